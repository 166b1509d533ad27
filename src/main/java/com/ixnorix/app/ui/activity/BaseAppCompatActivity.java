/*
 * Wraps each subclass's layout in a shared frame that holds a custom toolbar, bottom navigation
 * and a content container, and adds toolbar, toast, snackbar, progress-dialog, shared-element and
 * comment-sheet helpers on top of it. onCreate picks the frame layout, binds the toolbar views and
 * installs the toolbar as the support action bar before the subclass calls setContentView, which
 * then places views into contentRootView instead of replacing the window content. Subclasses steer
 * this through the overridable hooks near the end: root override, drawer frame, event bus,
 * automatic shared elements and font wrapping. A static class list shared by every instance
 * records which activity classes are alive; onCreate pushes to it and onDestroy removes from it.
 * Lifecycle callbacks also register for connectivity changes and, when enabled, for the app event
 * bus.
 */
package com.ixnorix.app.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.Constants;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.fcm.FCMHandler;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.model.firestore.PostCommentModel;
import com.ixnorix.app.receiver.ConnectivityReceiver;
import com.ixnorix.app.ui.adapter.CommentViewAdapter;
import com.ixnorix.app.ui.tracker.TrackerActivity;
import com.ixnorix.app.ui.widget.ActivityToast;
import com.ixnorix.app.utils.DialogHelper;
import com.ixnorix.app.utils.PermissionCompat;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the connectivity listener, the navigation item listener (which declines every item)
 * and the click listener for the toolbar's weight icon.
 */
public class BaseAppCompatActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    private static final LogFactory.Log log = LogFactory.getLog(BaseAppCompatActivity.class);

    /**
     * Static, so every instance of every subclass shares it; push adds at the head, so peek
     * returns the most recently created class.
     */
    private static final LinkedList<Class> activityClassStack = new LinkedList<>();

    //-------------------------< declaration --------------------
    protected Toolbar toolbar;
    protected ImageView companyLogoOnToolbar;
    protected RelativeLayout rel_toolbar;
    public BottomNavigationView bottomNavigationView;
    protected RelativeLayout topActivityToolbar;
    protected View upgradeIcon;
    protected ProgressDialog progressDialog;
    protected TextView toolbarTitle;
    private TextView toolbarButtonTextView;
    private TextView centerTextView;
    private TextView toolbarOtherButtonTextView;
    /**
     * Written only by networkSnackBar, so it holds the last reported connectivity state and stays
     * false until the first change arrives.
     */
    public boolean internet;
    private TextView batch_tv;
    private ImageView toolbarIcon;
    /**
     * Package-private; bound in onCreate only when the root view is overridden, and its taps go to
     * onClick.
     */
    ImageView weight_menu_iv;
    //-----------------------< View >---------------------------
    private View activityRootView;
    /**
     * With the frame, this is the inner container for subclass views; without it, the platform
     * content container. Snackbars, activity toasts and the shared-element scan all anchor here.
     */
    private ViewGroup contentRootView;

    //-----------------------< Others > -------------------------
    private final SparseArray<Long> viewClickTimeStampSparseArray = new SparseArray<>();

    /**
     * Lazily built cache of views with transition names; null until the first scan and reset to
     * null in onDestroy.
     */
    private List<Pair<View, String>> sharedElementPairList;

    //_________________________< onCreate() >_______________________
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before preOnCreate and super.onCreate so the status bar is white from the first
        // frame; the per-window status bar colour call needs Lollipop or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }

        // Hook that runs before the superclass restores state and before any layout exists; the
        // default does nothing.
        preOnCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        // The toolbar, title, button and badge fields are bound only on this branch, so the
        // helpers that use them expect shouldOverrideRootView to return true.
        if (shouldOverrideRootView()) {
            // Drawer activities get a different frame layout; both layouts must contain every id
            // looked up below, since the logo and weight icon are used without null checks.
            if (isDrawerActivity())
                super.setContentView(R.layout.base_drawer_activity_abstract_layout);
            else
                super.setContentView(R.layout.base_activity_abstract_layout);

            contentRootView = findViewById(R.id.base_activity_content_layout);

            toolbar = findViewById(R.id.baseActivityToolbar);
            rel_toolbar = findViewById(R.id.relative_toolbar);
            toolbarTitle = findViewById(R.id.baseActivityToolbarTitle);
            toolbarButtonTextView = findViewById(R.id.baseActivityToolbarButtonTextView);
            centerTextView = findViewById(R.id.toolbar_center_text);
            toolbarOtherButtonTextView = findViewById(R.id.baseActivityToolbarOtherButtonTextView);
            batch_tv = findViewById(R.id.batch_tv);
            toolbarIcon = findViewById(R.id.baseActivityToolbarIcon);
            topActivityToolbar = findViewById(R.id.topActivityToolbar);
            companyLogoOnToolbar = findViewById(R.id.companyLogoOnToolbar);
            bottomNavigationView = findViewById(R.id.bottomNavigationView);
            upgradeIcon = findViewById(R.id.upgrade_view);
            weight_menu_iv = findViewById(R.id.iv_weight_menu);

            // The logo starts hidden; setToolbarwithback(int, String) hides it again.
            companyLogoOnToolbar.setVisibility(View.GONE);

            // Taps on the weight icon reach onClick, which opens the tracker screen.
            weight_menu_iv.setOnClickListener(this);

            if (toolbar != null) {
                // The custom toolbar can only become the action bar when the theme provides none;
                // a theme with its own action bar makes onCreate throw rather than show two bars.
                if (getSupportActionBar() == null) {
                    setSupportActionBar(toolbar);
                    setActionBarElevationAndColor();
                } else {
                    log.error("Unable to add custom toolbar, already added one, change your theme to use custom one.");
                    throw new RuntimeException("Unable to add custom toolbar, already added one, change your theme to use custom one.");
                }
            }

            // Sets the default up-arrow icon; it is only drawn once home-as-up display is enabled,
            // for example through setActionBarBackEnable.
            if (getSupportActionBar() != null)
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_arrow_back);
        } else {
            // Without the frame, content goes straight into the platform container, and
            // setContentView(int) later takes its first child as activityRootView.
            contentRootView = findViewById(android.R.id.content);
        }
        // The zoom animation applies to the transition that opened this activity.
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

        // Built once per activity and reused by every showProgressDialog call.
        initProgressDialog();

        // Pushed last, so an exception earlier in onCreate leaves the class unrecorded.
        onActivityCreatedPushToStack();
    }

    /**
     * Overriders run with no content view and before super.onCreate.
     */
    protected void preOnCreate(Bundle savedInstanceState) {
    }

    /**
     * Tints the drawable with the colour resource using SRC_ATOP, so its opaque pixels take the
     * tint, then uses it as the up indicator; requires an existing action bar and a valid drawable
     * resource.
     */
    protected void setActionButtonColornIcon(int drawable, int color) {
        Drawable upArrow = ContextCompat.getDrawable(this, drawable);
        upArrow.setColorFilter(ContextCompat.getColor(this, color), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    /**
     * Push the activity className to a stack
     */
    private void onActivityCreatedPushToStack() {
        // Pushes one entry per instance. So two instances of the same class opened back to back
        // leave two entries, and each destruction removes one of them.
        Class newClass = BaseAppCompatActivity.this.getClass();
        // Head insertion matches the peek and pop in onActivityDestroyedPopStack.
        activityClassStack.push(newClass);
    }

    /**
     * Runs after onCreate, and therefore after the subclass's setContentView, so the
     * shared-element scan sees the full view tree; later startActivity calls reuse the cached
     * result.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && isAutoSharedElementSupported()) {
            prepareSharedElementPairList();
        }
    }

    //_________________________< setContentView() >_______________________
    @Override
    public final void setContentView(final int layoutResId) {
        // Final, so subclasses cannot bypass the frame. With attachToRoot true, inflate returns
        // contentRootView itself rather than the inflated layout, so activityRootView is the
        // container on this branch.
        if (shouldOverrideRootView()) {
            activityRootView = getLayoutInflater().inflate(layoutResId, contentRootView, true);
        } else {
            super.setContentView(layoutResId);
            // The platform container holds only the inflated layout, so its first child is the
            // layout's root.
            activityRootView = contentRootView.getChildAt(0);
        }
        // Every setContentView variant ends by applying toolbarNeeded, so a subclass that hides
        // the toolbar must answer that hook correctly before setting content.
        updateActionBarVisibility();
    }

    /**
     * Unlike the resource variant, this one records the passed view itself as activityRootView on
     * both branches.
     */
    @Override
    public void setContentView(final View view) {
        if (shouldOverrideRootView()) {
            contentRootView.addView(view);
        } else {
            super.setContentView(view);
        }
        activityRootView = view;
        updateActionBarVisibility();
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        if (shouldOverrideRootView()) {
            // The params apply to the view inside contentRootView, not to the window content.
            contentRootView.addView(view, params);
        } else {
            super.setContentView(view, params);
        }
        activityRootView = view;
        updateActionBarVisibility();
    }

    //_________________________< Activity Lifecycles >_______________________
    @Override
    protected void onStart() {
        super.onStart();

        // Registration spans onStart to onStop, so sticky events such as the forced-update one are
        // delivered each time the activity becomes visible.
        if (needEventBus()) {
            AppDelegate.get().getEventBus().register(this);
        }
    }

    @Override
    protected void onResume() {
        // Each resume hands this instance to AppDelegate as the connectivity listener; changes
        // then arrive in onNetworkConnectionChanged.
        super.onResume();
        //Register network changes onResume
        AppDelegate.get().setConnectivityListener_(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors onStart's check; needEventBus must return the same value throughout the
        // lifecycle or registration and unregistration fall out of step.
        if (needEventBus()) {
            AppDelegate.get().getEventBus().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the cached view references, and dismisses the dialog before super.onDestroy so it
        // is not left showing on a window that is going away.
        sharedElementPairList = null;
        hideProgressDialog();
        super.onDestroy();
        // The class entry is removed only after the platform teardown.
        onActivityDestroyedPopStack();
    }

    /**
     * Remove activity name class from stack when activity destroyed
     */
    public void onActivityDestroyedPopStack() {
        // If the most recent entry is this class it is popped; otherwise the first match from the
        // head is removed. For a list of [B, A, A], a destroyed A removes index 1, leaving [B, A].
        // An empty list or an absent class leaves it unchanged.
        Class currentActivityClass = activityClassStack.peek();
        Class clazz = BaseAppCompatActivity.this.getClass();
        if (currentActivityClass != null) {
            if (currentActivityClass == clazz) {
                activityClassStack.pop();
            } else {
                int indexOfClazz = activityClassStack.indexOf(clazz);
                if (indexOfClazz != -1) {
                    activityClassStack.remove(indexOfClazz);
                }
            }
        }
    }

    //_________________________< onOptionsItemSelected() >_______________________
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it follows the same back logic and
        // exit animation as the system back action.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * toolbarNeeded is asked on every setContentView call, not cached.
     */
    private void updateActionBarVisibility() {
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            if (toolbarNeeded()) {
                supportActionBar.show();
            } else {
                supportActionBar.hide();
            }
        }
    }

    /**
     * Turns on the up arrow with the white back icon, replacing the default arrow set in onCreate.
     */
    protected void setActionBarBackEnable() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_arrow_white);
        } else {
            log.debug("setActionBarBackEnable, can not find supportActionBar");
        }
    }

    /**
     * Hides the up arrow but keeps the last indicator drawable, so enabling it again shows the
     * same icon.
     */
    protected void hideActionBarBack() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        } else {
            log.debug("hideActionBarBack, can not find supportActionBar");
        }
    }

    /**
     * ActionBar elevation is in pixels, so 2 is two pixels rather than two dp; on versions before
     * Lollipop nothing changes.
     */
    protected void setActionBarElevationAndColor() {
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getSupportActionBar().setElevation(2);
            }
        } else {
            log.debug("setElevation, can not find supportActionBar");
        }
    }

    /**
     * Zero elevation removes the toolbar shadow.
     */
    protected void setActionBarNoElevation() {
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getSupportActionBar().setElevation(0);
            }
        } else {
            log.debug("setElevation, can not find supportActionBar");
        }
    }

    /**
     * Writes to the custom title TextView rather than ActionBar.setTitle; the action bar check
     * only confirms that the toolbar was installed.
     */
    protected final void setActionBarTitle(final String title) {
        if (getSupportActionBar() != null) {
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarTitle.setText(title);
        } else {
            log.debug("setActionBarTitle, can not find supportActionBar");
        }
    }

    /**
     * The first argument is passed to setBackgroundColor, so it must be an ARGB colour value, not
     * a resource id. Shows the centred title, hides the logo and enables the black back arrow.
     */
    protected void setToolbarwithback(int id, String s) {
        toolbar.setBackgroundColor(id);
        centerTextView.setVisibility(View.VISIBLE);
        centerTextView.setText(s);
        companyLogoOnToolbar.setVisibility(View.GONE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_arrow_back_black_new);
        }
    }

    /**
     * Same as the String variant, but takes a string resource and leaves the logo's visibility as
     * it is.
     */
    protected void setToolbarwithback(int id, int s) {
        toolbar.setBackgroundColor(id);
        centerTextView.setVisibility(View.VISIBLE);
        centerTextView.setText(s);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_arrow_back_black_new);
        }
    }

    /**
     * Posted to contentRootView's message queue, so the action bar is checked and the subtitle set
     * on a later main-thread pass, not at call time.
     */
    protected final void setActionBarSubTitle(final String subtitle) {
        contentRootView.post(new Runnable() {
            @Override
            public void run() {
                if (BaseAppCompatActivity.this.getSupportActionBar() != null) {
                    BaseAppCompatActivity.this.getSupportActionBar().setSubtitle(subtitle);
                }
            }
        });
    }

    protected final void setHomeAsUpIndicator(final int drawableResId) {
        if (BaseAppCompatActivity.this.getSupportActionBar() != null) {
            BaseAppCompatActivity.this.getSupportActionBar().setHomeAsUpIndicator(drawableResId);
        } else {
            log.debug("setHomeAsUpIndicator, can not find supportActionBar");
        }
    }

    /**
     * Takes a View visibility constant. With the frame, activityRootView is usually
     * contentRootView, so the whole content area changes; before any setContentView this does
     * nothing.
     */
    public final void updateContentViewVisibility(int visible) {
        if (activityRootView != null) {
            activityRootView.setVisibility(visible);
        }
    }

    /**
     * Shows the toolbar's main text button; the listener replaces any set earlier.
     */
    protected final void setActionBarButtonText(final int textResId, final View.OnClickListener onClickListener) {
        toolbarButtonTextView.setVisibility(View.VISIBLE);
        toolbarButtonTextView.setText(textResId);
        toolbarButtonTextView.setOnClickListener(onClickListener);
    }

    protected final void setActionBarButtonText(final String text, final View.OnClickListener onClickListener) {
        toolbarButtonTextView.setVisibility(View.VISIBLE);
        toolbarButtonTextView.setText(text);
        toolbarButtonTextView.setOnClickListener(onClickListener);
    }

    /**
     * A non-zero resource gives an icon-only button with the listener. Zero clears only the icon
     * and leaves visibility, text and listener as they were.
     */
    protected void setActionBarButtonDrawableLeft(int drawableResId, View.OnClickListener onClickListener) {
        if (drawableResId != 0) {
            toolbarButtonTextView.setVisibility(View.VISIBLE);
            toolbarButtonTextView.setText("");
            toolbarButtonTextView.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
            toolbarButtonTextView.setOnClickListener(onClickListener);
        } else {
            toolbarButtonTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * The badge is independent of the icon: with shownotification true, batch is shown as text (3
     * becomes "3"); false hides the badge. A zero drawable clears only the icon.
     */
    protected void setActionBarOtherButtonDrawableLeft(int drawableResId, View.OnClickListener onClickListener, boolean shownotification, int batch) {
        if (drawableResId != 0) {
            toolbarOtherButtonTextView.setVisibility(View.VISIBLE);
            toolbarOtherButtonTextView.setText("");
            toolbarOtherButtonTextView.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
            toolbarOtherButtonTextView.setOnClickListener(onClickListener);
        } else {
            toolbarOtherButtonTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (shownotification) {
            batch_tv.setVisibility(View.VISIBLE);
            batch_tv.setText(batch + "");
        } else {
            batch_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the listener but sets the view to GONE, so the icon stays hidden until something else
     * changes its visibility.
     */
    protected void setUpgradeIcon(View.OnClickListener onClickListener) {
        upgradeIcon.setVisibility(View.GONE);
        upgradeIcon.setOnClickListener(onClickListener);
    }

    /**
     * Returns the same TextView that the text and drawable setters change.
     */
    protected View getDrawableLeftButton() {
        return toolbarButtonTextView;
    }

    protected View getDrawableLeftOtherButton() {
        return toolbarOtherButtonTextView;
    }

    protected void updateActionBarButtonDrawableLeftVisibility(int visibility) {
        toolbarButtonTextView.setVisibility(visibility);
    }

    protected void updateActionBarOtherButtonDrawableLeftVisibility(int visibility) {
        toolbarOtherButtonTextView.setVisibility(visibility);
    }

    /**
     * Debounce keyed by view id. A tap within ms of the last accepted tap on the same id returns
     * true and is not recorded, so the window is measured from accepted taps only. With ms 1000
     * and an accepted tap at t=5000, a tap at 5600 is rejected and one at 6000 is accepted. Views
     * that share an id, including NO_ID, share one timestamp.
     */
    protected boolean isTooEarlyMultipleClicks(View view, int ms) {
        // The default of 0 means the first tap on a view is accepted.
        long lastClickTime = viewClickTimeStampSparseArray.get(view.getId(), 0l);
        long currentClickTime = System.currentTimeMillis();
        if (lastClickTime + ms > currentClickTime) {
            return true;
        }
        viewClickTimeStampSparseArray.put(view.getId(), currentClickTime);
        return false;
    }

    /**
     * One-second window.
     */
    protected boolean isTooEarlyMultipleClicks(View view) {
        return isTooEarlyMultipleClicks(view, 1000);
    }

    //___________________________< Toast & SnackBar >_____________________________
    public final void showShortToast(final String message) {
        // Platform toasts, not tied to this activity's views; the ActivityToast helpers below take
        // contentRootView instead.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final void showLongToast(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public final void showShortToast(final int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final void showLongToast(final int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the snackbar that is already showing, so callers can dismiss it or add an action.
     */
    public final Snackbar showShortSnackBar(final String text) {
        Snackbar snackbar = makeSnackBar(text, BaseTransientBottomBar.LENGTH_SHORT);
        snackbar.show();
        return snackbar;
    }

    public final Snackbar showLongSnackBar(final String text) {
        Snackbar snackbar = makeSnackBar(text, BaseTransientBottomBar.LENGTH_LONG);
        snackbar.show();
        return snackbar;
    }

    /**
     * Centres the message and makes it white; R.id.snackbar_text is the Material library's message
     * view.
     */
    private Snackbar makeSnackBar(final String text, final int duration) {
        Snackbar snackbar = Snackbar.make(contentRootView, text, duration);
        final TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        return snackbar;
    }

    /**
     * Besides showing the message, records the state in the public internet field.
     */
    public final Snackbar networkSnackBar(boolean isConnected) {

        String message;

        if (isConnected) {
            internet = true;
            message = "Connected to Internet.";
        } else {
            internet = false;
            message = "Sorry! Not connected to Internet.";
        }

        Snackbar snackbar = Snackbar.make(contentRootView, message, Snackbar.LENGTH_LONG);
        final TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
        return snackbar;
    }

    /**
     * Long snackbar with an OK action that dismisses it; the anonymous listener captures the local
     * snackbar.
     */
    public final Snackbar customSnackBar(final String text) {
        Snackbar snackbar = Snackbar.make(contentRootView, text, Snackbar.LENGTH_LONG);
        final TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.setAction(getString(R.string.button_label_ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(Color.YELLOW);
        snackbar.show();
        return snackbar;
    }

    public final ActivityToast showShortActivityToast(final int messageResId) {
        // Durations are in milliseconds: 2000 here and 3000 in the long variant.
        ActivityToast activityToast = ActivityToast.makeText(contentRootView, messageResId, 2000L);
        activityToast.show();
        return activityToast;
    }

    public final ActivityToast showLongActivityToast(final int messageResId) {
        ActivityToast activityToast = ActivityToast.makeText(contentRootView, messageResId, 3000L);
        activityToast.show();
        return activityToast;
    }

    public final void showSimpleActivityToast(final String message, final String actionMessage, final long duration, final View.OnClickListener onClickListener) {
        // Inflates the single-action layout and fills its message and action views. A null or
        // empty actionMessage hides the action with INVISIBLE, which keeps its space, and ignores
        // onClickListener.
        ActivityToast activityToast = ActivityToast.makeText(contentRootView, R.layout.activity_toast_single_action_layout, duration);
        ((TextView) (activityToast.getView().findViewById(R.id.activityToastTextMessage))).setText(message);
        final TextView actionTextView = activityToast.getView().findViewById(R.id.activityToastActionText);

        if (TextUtils.isEmpty(actionMessage)) {
            actionTextView.setVisibility(View.INVISIBLE);
        } else {
            actionTextView.setText(actionMessage);
            actionTextView.setOnClickListener(onClickListener);
        }
        activityToast.show();
    }

    //_________________________< Calligraphy >_______________________
    @Override
    protected final void attachBaseContext(Context newBase) {
        // Final, so subclasses choose wrapping only through needCalligraphyContextWrapping.
        // ViewPump wraps the base context so view inflation passes through its interceptors; this
        // runs before onCreate.
        if (needCalligraphyContextWrapping()) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    //_________________________< Shared Element Transition >_______________________
    @Override
    public void startActivity(Intent intent) {
        // When enabled, every plain startActivity becomes a scene transition that carries each
        // view with a transition name found under contentRootView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isAutoSharedElementSupported()) {
            startActivity(intent, createSharedElementBundle());
        } else {
            super.startActivity(intent);
        }
    }

    public void startActivityForResult(final Intent intent, final int requestCode) {
        // Same shared-element rule as startActivity, keeping the request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isAutoSharedElementSupported()) {
            startActivityForResult(intent, requestCode, createSharedElementBundle());
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Reuses the cached list if there is one, so views added or renamed after the first scan are
     * not part of the transition.
     */
    private Bundle createSharedElementBundle() {
        prepareSharedElementPairList();
        return ActivityOptionsCompat.makeSceneTransitionAnimation(BaseAppCompatActivity.this,
                sharedElementPairList.toArray(new Pair[0])).toBundle();
    }

    /**
     * Builds the list at most once per activity instance; onDestroy resets it.
     */
    private void prepareSharedElementPairList() {
        if (sharedElementPairList == null) {
            // The elapsed time is in milliseconds and is only logged.
            long nanoTimeStart = System.currentTimeMillis();
            log.debug("prepareSharedElementPairList started");
            sharedElementPairList = new ArrayList();
            recursiveCreatePairFromSharedElement(contentRootView, sharedElementPairList);
            log.debug("prepareSharedElementPairList ended " + (System.currentTimeMillis() - nanoTimeStart) + " millis.");
        }
    }

    /**
     * Depth-first walk that adds a view before its children and visits children from last to
     * first, so later siblings come before earlier ones. Each view with a non-empty transition
     * name adds one pair, and duplicate names are not filtered.
     */
    private void recursiveCreatePairFromSharedElement(View rootView, List<Pair<View, String>> sharedElementPairList) {
        // getTransitionName needs API 21; every caller checks for Lollipop first.
        if (!TextUtils.isEmpty(rootView.getTransitionName())) {
            sharedElementPairList.add(Pair.create(rootView, rootView.getTransitionName()));
        }

        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            for (int index = viewGroup.getChildCount() - 1; index >= 0; index--) {
                recursiveCreatePairFromSharedElement(viewGroup.getChildAt(index), sharedElementPairList);
            }
        }
    }

    //_______________________< ProgressDialog >_______________________
    private void initProgressDialog() {
        // Indeterminate dialog with the app's spinner drawable and default message.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.progress_dialog_default_message));
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));
    }

    /**
     * Does nothing while the dialog is showing, so a second call cannot change the message or
     * cancel flag. An empty message keeps the previous text, which may come from an earlier call.
     * A null cancelable fails on unboxing, and that error, like any failure to show, is swallowed.
     */
    public void showProgressDialog(String message, final Boolean cancelable) {
        try {
            if (progressDialog != null && !progressDialog.isShowing()) {
                if (!TextUtils.isEmpty(message)) {
                    progressDialog.setMessage(message);
                }
                progressDialog.setCancelable(cancelable);
                progressDialog.show();
            }
        } catch (Throwable th) {/*ignore*/}
    }

    /**
     * Not cancelable by default.
     */
    public void showProgressDialog(String message) {
        showProgressDialog(message, false);
    }

    /**
     * A null message keeps the last text; on first use that is the default from
     * initProgressDialog.
     */
    public void showDefaultProgressDialog() {
        showProgressDialog(null);
    }

    /**
     * Can be called repeatedly or with nothing showing; errors from dismiss are swallowed.
     */
    public void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Throwable th) {/*ignore*/}
    }

    //_______________________< permission >_______________________
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The app-wide handler sees the result first, then the superclass dispatches it as usual.
        PermissionCompat.handleGenericOnRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //_______________________< REST Error Model >_______________________
    protected final void showRestErrorNeutralDialog(String message, ErrorModel errorModel, DialogHelper.NeutralDialogCallback neutralDialogCallback) {
        // Passes the caller's message, the model's error text and a Close label to DialogHelper;
        // errorModel must not be null.
        DialogHelper.showErrorDialogWithNeutralButton(this, message, errorModel.getErrorMsg(), getString(R.string.close), neutralDialogCallback);
    }

    public void finishWithTransition() {
        // finish comes first; overridePendingTransition must follow it to replace the closing
        // animation with the slide to the right.
        finish();
        try {
            overridePendingTransition(R.anim.anim_enter_from_left, R.anim.anim_exit_to_right);
        } catch (Exception e) {/* defensive call*/}
    }

    /**
     * @return true if given activity class present in activity stack
     */
    public static boolean isActivityClassInStack(Class activityClassName) {
        // Linear search by class identity; one or more live instances of the class count as
        // present.
        return activityClassStack.indexOf(activityClassName) != -1;
    }

    @Override
    public void onBackPressed() {
        // Enabled callbacks on the back dispatcher take priority; otherwise the activity finishes
        // with the slide-out animation instead of the default.
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            super.onBackPressed();
        } else {
            finishWithTransition();
        }
    }

    //_______________________< on Network Status Change >_______________________
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Every change, to connected or disconnected, shows a long snackbar on this activity.
        networkSnackBar(isConnected);
    }

    //_______________________< Logout >_______________________
    protected void logOutUser() {

        //Signout from FireBaseAuth
        if (AppDelegate.get().getFireBaseAuth().getCurrentUser() != null) {
            // Does nothing unless a user is signed in. The purchase flag is read before
            // clearPreference wipes the preferences and written back after, so it survives logout,
            // while the in-memory Constants copies are reset.
            AppDelegate.get().getFireBaseAuth().signOut();
            //Signout from Google Account
            if (AppDelegate.get().getmGoogleSignInClient() != null) {
                AppDelegate.get().getmGoogleSignInClient().signOut();
            }

            boolean isInAppPurchased = AppDelegate.get().getAppPreference().isInAppPurchased();

            //clear preference
            AppDelegate.get().getAppPreference().clearPreference();

            // Disable FCM subscribe
            FCMHandler.disableFCM();

            //Reset inApp purchase data and variables
            AppDelegate.get().getAppPreference().setInAppPurchased(isInAppPurchased);
            Constants.IS_INAPP_PURCHASED = false;
            Constants.INAPP_PURCHASE_MODEL = null;

            // finishAffinity closes this activity and those below it with the same affinity, so
            // back from the sign-in screen cannot return to signed-in screens.
            Intent intent = new Intent(this, ActivitySignIn.class);
            startActivity(intent);
            finishAffinity();
        }
    }

    /**
     * Callback for the action button of showNetworkSnackBar.
     */
    public interface SnackBarButtonListener {
        void onSnackBarButtonClick();
    }

    /**
     * Indefinite, so it stays until dismissed; the action calls the listener unless it is null or
     * a tap on a view with the same id was accepted less than a second earlier.
     */
    public void showNetworkSnackBar(String message, String actionButtonName, final SnackBarButtonListener snackBarButtonListener) {
        Snackbar snackbar = Snackbar.make(contentRootView, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(actionButtonName, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (snackBarButtonListener != null && !isTooEarlyMultipleClicks(v)) {
                            snackBarButtonListener.onSnackBarButtonClick();
                        }
                    }
                });

        snackbar.setActionTextColor(Color.YELLOW);
        final TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void onClick(View view) {
        // Only the weight icon is handled; other views using this activity as their listener are
        // ignored.
        switch (view.getId()) {
            case R.id.iv_weight_menu:
                // Goes through the overridden startActivity, so it uses the shared-element
                // transition when that is enabled.
                Intent intent = new Intent(getBaseContext(), TrackerActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sticky and delivered on the main thread, so an event posted before this activity registered
     * still arrives on registration, but only when needEventBus returns true.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onForceUpdateAvailableEvent(FireStoreEvent.AppForceUpdateAvailableEvent appForceUpdateAvailableEvent) {
        if (appForceUpdateAvailableEvent != null) {
            appForceUpdateAvailableEvent.removeSelf();
            // When an update is flagged, the update screen is started and finishAffinity closes
            // this activity and those below it, so back cannot return to the app.
            if (appForceUpdateAvailableEvent.isUpdateAvailable()) {
                startActivity(new Intent(this, AppUpdateAvailableActivity.class));
                finishAffinity();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false tells NavigationView not to show the item as selected.
        return false;
    }

    //___________________________< Initialisation Implementation methods >_______________________________

    protected boolean toolbarNeeded() {
        // Read by updateActionBarVisibility after each setContentView.
        return true;
    }

    /**
     * Read in onCreate and in each setContentView; it must give the same answer each time because
     * the two branches use different roots.
     */
    protected boolean shouldOverrideRootView() {
        return true;
    }

    /**
     * Opt-in for automatic shared-element transitions on startActivity and startActivityForResult.
     */
    protected boolean isAutoSharedElementSupported() {
        return false;
    }

    /**
     * Only matters when shouldOverrideRootView is true, where it selects the drawer frame layout.
     */
    protected boolean isDrawerActivity() {
        return false;
    }

    /**
     * Called from attachBaseContext, before onCreate, so it must not rely on anything set up
     * there.
     */
    protected boolean needCalligraphyContextWrapping() {
        return true;
    }

    /**
     * Controls registration in onStart and unregistration in onStop; the forced-update subscriber
     * only receives events when this is true.
     */
    protected boolean needEventBus() {
        return false;
    }

    /**
     * Opens a full-height comment sheet. A null or empty list shows a count of 0 and leaves the
     * recycler without an adapter; otherwise the list goes to the adapter as it is.
     */
    public void showBottomSheetDialog(List<PostCommentModel> commentModels) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_comment);
        TextView tv_count = bottomSheetDialog.findViewById(R.id.comment_bottomsheet_count);
        RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.comment_bottomsheet_recycler);
        // The sheet is sized before show, so it opens expanded at full height.
        setupFullHeight(bottomSheetDialog);
        if (commentModels != null && commentModels.size() > 0) {
            tv_count.setText("Comments ( " + commentModels.size() + " )");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            CommentViewAdapter commentViewAdapter = new CommentViewAdapter(commentModels, this);
            recyclerView.setAdapter(commentViewAdapter);
        } else {
            tv_count.setText("Comments ( 0 )");
        }
        bottomSheetDialog.show();
    }

    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        // BottomSheetBehavior.from throws when the view has no bottom sheet behaviour, so this id
        // must name the sheet container in bottom_sheet_comment.
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.standard_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        // Without layout params the height change is skipped, but setLayoutParams and the expanded
        // state still run.
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        // The expanded state skips the peek height, so the whole sheet shows at once.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Height in pixels of the default display as reported by getMetrics, which may be less
        // than the physical screen height.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return height;
    }
}
