/*
 * Shows a full-screen prompt saying an app update is available, with a choice between opening the
 * store listing and quitting the app. onCreate sets the layout and flags the update page as
 * visible on the app delegate. It then binds views and hides both toolbars before filling in the
 * texts; binding must come after setContentView so the ids can be found. Clicks arrive through the
 * binder's listeners and are ignored when isTooEarlyMultipleClicks says so. Otherwise they open
 * the store page or run exitApp. Back presses are swallowed, so the prompt cannot be dismissed
 * that way.
 */
package com.ixnorix.app.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;

public class AppUpdateAvailableActivity extends BaseAppCompatActivity {

    /*-------------------------------------------------------------------------------*/

    private static final LogFactory.Log log = LogFactory.getLog(AppUpdateAvailableActivity.class);

    /*-------------------------------------------------------------------------------*/

    // bound by AppUpdateAvailableActivity$$ViewBinder
    TextView updateAppTitleTextView;
    TextView updateAppIntroTextView;
    TextView updateAppNoteTextView;
    Button updateAppButton;
    /**
     * Package-private, not private, because the generated binder in this package assigns these
     * fields directly.
     */
    ImageView cancelImageView;

    /*-------------------------------------------------------------------------------*/

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Hide Action Bar & Set view:
        getSupportActionBar().hide();
        // Reuses layout_subscription; the binder maps its subscription ids onto the update fields,
        // and the texts set below replace its content.
        setContentView(R.layout.layout_subscription);

        // this is activity is visible
        AppDelegate.get().setAppUpdatePageVisibility(true);

        // bind butter knife
        ButterKnife.bind(this);

        // hide toolbar
        toolbar.setVisibility(View.GONE);
        topActivityToolbar.setVisibility(View.GONE);

        // set buttons
        updateAppButton.setText(getString(R.string.label_app_update_now));
        updateAppTitleTextView.setText(getString(R.string.app_update_available));
        updateAppIntroTextView.setText(getString(R.string.label_app_update_intro_text));
        // INVISIBLE rather than GONE keeps the note's space in the layout, so the other views do
        // not shift.
        updateAppNoteTextView.setVisibility(View.INVISIBLE);

        // set colors
        cancelImageView.setColorFilter(ContextCompat.getColor(this, R.color.active_icons), PorterDuff.Mode.SRC_IN);
    }

    /*-------------------------------------------------------------------------------*/

    public void onUpdateNowButtonClick(View buttonView) {
        if (isTooEarlyMultipleClicks(buttonView)) { return; }
        installLatestApplication(buttonView);
    }

    public void onExitClick(View exitView) {
        if (isTooEarlyMultipleClicks(exitView)) { return; }
        exitApp();
    }

    /**
     * The visibility flag is cleared first, since nothing runs after System.exit; finishAffinity
     * closes this activity and those below it in the task, and the exit then ends the process
     * itself.
     */
    private void exitApp() {

        // this is activity is NOT visible any more
        AppDelegate.get().setAppUpdatePageVisibility(false);

        // close all activities
        this.finishAffinity();

        // then kill app! cause it's still alive on background...
        System.exit(0);
    }

    /*-------------------------------------------------------------------------------*/

    /**
     * Opens play store or a web url based on application id
     */
    public void installLatestApplication(View v) {
        // The market scheme resolves only when a store app is installed; without one,
        // startActivity throws ActivityNotFoundException and the https listing opens in whatever
        // app handles web links. Any other exception takes the same fallback.
        try {
            openAppUpdatePage("market://details?id=com.ratibeauty.app");
        } catch (ActivityNotFoundException anfe) {
            openAppUpdatePage("https://play.google.com/store/apps/details?id=com.ratibeauty.app");
        } catch (Exception e) {
            openAppUpdatePage("https://play.google.com/store/apps/details?id=com.ratibeauty.app");
        }
    }

    /**
     * Builds an ACTION_VIEW intent for the parsed URL; startActivity throws when no app can handle
     * it, which is how installLatestApplication detects that it must fall back.
     */
    private void openAppUpdatePage(String url) {
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
    }

    /*-------------------------------------------------------------------------------*/

    @Override
    public void onBackPressed() {
        // INFO: do not call superclass method!
    }
}
