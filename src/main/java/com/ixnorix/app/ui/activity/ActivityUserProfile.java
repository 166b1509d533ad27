/*
 * Shows a user's profile, reading the user id and profile type from the launching intent. init
 * sets visibility and the toolbar for the type. When the id matches the stored signed-in user,
 * init fills the screen straight from that stored model. Otherwise it queues a job and fills the
 * screen from the sticky result event. Tabs come from a static adapter and a static title list
 * that the public static updateBookmarkTabCount can rewrite by position, and onDestroy releases
 * both only if this screen's pager still holds that adapter. Icon click handlers read currentUser,
 * which setProfileData sets, and open links or the edit screen, whose result onActivityResult
 * handles.
 */
package com.ixnorix.app.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.GetOtherUserDetailJob;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.ixnorix.app.ui.fragment.ProfileBlogListFragment;
import com.ixnorix.app.ui.fragment.ProfileBookmarkFragment;
import com.ixnorix.app.utils.CommonUtils;
import com.ixnorix.app.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This screen show profile information of signed in or other user's
 */
public class ActivityUserProfile extends BaseAppCompatActivity {

    /**
     * Values for the type extra; init checks only bookmark and user, so any other value, author
     * included, keeps the layout as inflated.
     */
    public static final String PROFILE_TYPE_AUTHOR = "author";
    public static final String PROFILE_TYPE_USER = "user";
    public static final String PROFILE_TYPE_BOOKMARK = "bookmark";

    /**
     * Key for the user id that startSelf writes and init reads back.
     */
    private static final String INTENT_USER_ID_EXTRA = "intent_user_id_extra";
    private static final String INTENT_USER_TYPE = "intent_user_type_extra";
    private static final String INTENT_IS_FOR_APPROVAL_EXTRA = "intent_is_for_approval_extra";
    private static final String INTENT_IS_FOR_ASSIGN_ROLE_EXTRA = "intent_is_for_assign_role_extra";
    private static final String INTENT_IS_OPENED_RECURSIVE = "intent_is_opened_recursive";

    /**
     * Passed to the edit screen and matched in onActivityResult to reload the stored profile after
     * a successful edit.
     */
    private static final int REQUEST_CODE_EDIT_PROFILE = 251;

    private static final LogFactory.Log log = LogFactory.getLog(ActivityUserProfile.class);

    @BindView(R.id.userProfileImage)
    ImageView userProfileImage;
    @BindView(R.id.twitterImage)
    ImageView twitterImage;
    @BindView(R.id.facebookImage)
    ImageView facebookImage;
    @BindView(R.id.instagramImage)
    ImageView instagramImage;
    @BindView(R.id.emailImage)
    ImageView emailImage;
    @BindView(R.id.blogLinkImage)
    ImageView blogLinkImage;
    @BindView(R.id.userProfileLocationText)
    TextView userProfileLocationText;
    @BindView(R.id.userProfileProfessionText)
    TextView userProfileProfessionText;
    @BindView(R.id.userProfileNumberText)
    TextView userProfileNumberText;
    @BindView(R.id.tv_username)
    TextView usernameText;
    @BindView(R.id.tv_useremail)
    TextView useremailText;
    @BindView(R.id.userProfileaboutText)
    TextView userProfileaboutTv;
    @BindView(R.id.userProfileaboutTexttitle)
    TextView userProfileaboutTexttitle;
    @BindView(R.id.profileTabs)
    TabLayout profileTabsLayout;
    @BindView(R.id.profileViewPager)
    ViewPager profileViewPager;
    /**
     * Static so updateBookmarkTabCount can reach it without an activity instance; setupViewPager
     * replaces it on every call.
     */
    public static ViewPagerAdapter adapter;
    @BindView(R.id.userProfileEdit)
    View userProfileEdit;
    @BindView(R.id.profile_view)
    LinearLayout appBarLayout_view;
    @BindView(R.id.ll_profile_main)
    LinearLayout mainlayout_ll;
    @BindView(R.id.edit_profile)
    ImageView edit_profile;

    private SparseBooleanArray mCollapsedStatus;
    /**
     * True only when the intent id matches the stored signed-in user's id; it stays false when the
     * id is empty or missing.
     */
    private boolean isUserSelf;
    /**
     * Last model given to setProfileData; every click handler does nothing while it is null, for
     * example before the job's event arrives.
     */
    private FireStoreUserModel currentUser;
    private String usertype;

    private String userId;
    /**
     * Tab titles indexed by tab position. Each adapter keeps the list that was current when it was
     * built, so setupViewPager starts a new list before a new adapter adds tabs.
     */
    public static List<String> mFragmentTitleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_firebase);
        // Views must be bound before init runs, because init changes their visibility at once.
        ButterKnife.bind(this);
        init();
    }

    /**
     * NEW_TASK lets a non-activity context launch this screen, and CLEAR_TOP brings forward an
     * instance already in the task, finishing the activities above it.
     */
    public static void startSelf(Context context, String userId, boolean isForApproval, String userType) {

        try {
            Intent intent = new Intent(context, ActivityUserProfile.class);
            intent.putExtra(INTENT_USER_ID_EXTRA, userId);
            intent.putExtra(INTENT_USER_TYPE, userType);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    // Reads the intent extras and configures the screen for the given profile type
    private void init() {
        mCollapsedStatus = new SparseBooleanArray();
        userId = getIntent().getStringExtra(INTENT_USER_ID_EXTRA);
        usertype = getIntent().getStringExtra(INTENT_USER_TYPE);

        // Bookmark hides the header and tabs and leaves only the pager; user hides the tabs and
        // pager and leaves the header on a grey background.
        if (usertype.equals(PROFILE_TYPE_BOOKMARK)) {
            appBarLayout_view.setVisibility(View.GONE);
            profileTabsLayout.setVisibility(View.GONE);
            setToolbarwithback(getResources().getColor(R.color.white), "Bookmark");
        } else if (usertype.equals(PROFILE_TYPE_USER)) {
            setToolbarwithback(getResources().getColor(R.color.white), "My Profile");
            profileTabsLayout.setVisibility(View.GONE);
            profileViewPager.setVisibility(View.GONE);
            mainlayout_ll.setBackgroundColor(getResources().getColor(R.color.profile_grey));
        }
        //if id is not null
        if (!TextUtils.isEmpty(userId)) {
            // Both ids are trimmed and compared ignoring case, so " Abc" and "abc" count as the
            // same user.
            isUserSelf = userId.trim().equalsIgnoreCase(AppDelegate.get().getAppPreference().getFireStoreUserModel().getId().trim());
        }

        // The own profile is drawn from the stored model with no network call; for another user
        // the screen stays empty under a progress dialog until onGetUserProfileEvent.
        if (isUserSelf) {
            setProfileData(AppDelegate.get().getAppPreference().getFireStoreUserModel());
            setupViewPager(profileViewPager, AppDelegate.get().getAppPreference().getFireStoreUserModel());
        } else {
            callUserProfileJob(userId);
        }
    }

    // Adds the posts tab for authors and the bookmark tab for the signed-in user
    private void setupViewPager(ViewPager viewPager, FireStoreUserModel model) {
        if (model == null) {
            return;
        }
        // Position the bookmark tab will take: 0 when it is the first tab, 1 when an author's
        // posts tab comes before it.
        int pos = 0;
        // A new title list lets these tabs start at position 0 without touching another screen's tabs.
        mFragmentTitleList = new ArrayList<>();
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // An author viewing their own profile gets posts at 0 and bookmarks at 1, so pos becomes
        // 1; the bookmark type skips the posts tab, so bookmarks sit at 0.
        if (!usertype.equals(PROFILE_TYPE_BOOKMARK)) {
            if (model.getRoles().contains("author")) {
                // Each title starts with a count of 0 on a second line, which
                // updateBookmarkTabCount later replaces by position.
                adapter.addFragment(new ProfileBlogListFragment(0,userId), getString(R.string.profile_tab_post_text)+"\n"+"(0)");
                pos = 1;
            }
        }

        // Only the signed-in user's own profile gets a bookmark tab, so another user who is not an
        // author gets an adapter with no tabs.
        if ((model.getId().equalsIgnoreCase(AppDelegate.get().getAppPreference().getFireStoreUserModel().getId()))) {
            adapter.addFragment(new ProfileBookmarkFragment(pos), getString(R.string.profile_tab_bookmark_text)+"\n"+"(0)");
        }
        viewPager.setAdapter(adapter);
        // The tab layout builds its tabs from the adapter's getPageTitle values, so titles must be
        // added before this call.
        profileTabsLayout.setupWithViewPager(viewPager);
    }
    /**
     * Replaces the title at pos in whichever list the static field now holds, then notifies the
     * adapter so the pager and linked tabs redraw. pos must be an index already added, or set
     * throws IndexOutOfBoundsException. The method is synchronized on the class, so callers update
     * one at a time.
     */
    public static synchronized void updateBookmarkTabCount(int pos, String s){
        mFragmentTitleList.set(pos,s);
        adapter.notifyDataSetChanged();
    }
    /**
     * Sets the given text as the toolbar title, with the same white colour that init passes.
     */
    public void updateBookmarkTitle(String title){
        setToolbarwithback(getResources().getColor(R.color.white), title);
    }
    //if condition for profile images, location name,city,country, email-id, about,
    private void setProfileData(FireStoreUserModel model) {
        // Stored before the null check, so a null model also clears currentUser and the click
        // handlers then do nothing.
        currentUser = model;

        if (model == null) {
            return;
        }

        ImageUtils.showRoundedGlideImage(userProfileImage, model.getProfile_image());

        String location = model.getCity();
        String state = model.getState();
        String country = model.getCountry();


        //if city and state  are available
        if (!TextUtils.isEmpty(location) && !TextUtils.isEmpty(state)) {
            location += ", " + state + (TextUtils.isEmpty(country) ? "" : ", " + country);
        } else if (TextUtils.isEmpty(location)) {
            //if city is not available
            if (!TextUtils.isEmpty(state)) {
            location = state + (TextUtils.isEmpty(country) ? "" : ", " + country);
            }else {
                location = "";
            }
        }

        if (!TextUtils.isEmpty(location)) {
            userProfileLocationText.setVisibility(View.VISIBLE);
            userProfileLocationText.setText(location);
        } else {
            // INVISIBLE keeps the row's space, while the profession row below uses GONE and
            // collapses.
            userProfileLocationText.setVisibility(View.INVISIBLE);
        }

        String profession = model.getProfession();

        //if profesion is available
        if (!TextUtils.isEmpty(profession)) {

            userProfileProfessionText.setVisibility(View.VISIBLE);
            userProfileProfessionText.setText(profession);
        } else {
            userProfileProfessionText.setVisibility(View.GONE);
        }

        usernameText.setText(model.getName());
        useremailText.setText(model.getEmail());//set email-id

        String about = model.getAbout();
        about = model.getAbout();
        //about condition
        if (about == null || about.isEmpty() || about.equals("") || about.equals("\n\n")) {
            userProfileaboutTv.setVisibility(View.GONE);
            userProfileaboutTexttitle.setVisibility(View.GONE);

        } else {
            userProfileaboutTv.setVisibility(View.VISIBLE);
            userProfileaboutTexttitle.setVisibility(View.VISIBLE);
            userProfileaboutTv.setText(model.getAbout());

        }

        // Icons are refreshed every time profile data is set, including after an edit returns.
        isSocialProfileAvailable(model);
    }

    // If faacebook or twitter,instagram,email,blog link available icon should be visibily,otherwise show inactive icon

    private void isSocialProfileAvailable(FireStoreUserModel model) {
        // Each link icon shows its inactive drawable when the link is null or empty; the email
        // icon follows the show-email flag, not the address.
        facebookImage.setImageDrawable(ContextCompat.getDrawable(this, TextUtils.isEmpty(model.getFacebook_link()) ? R.drawable.ic_facebook_inactive_vector_icon : R.drawable.ic_facebook_vector_icon));
        instagramImage.setImageDrawable(ContextCompat.getDrawable(this, TextUtils.isEmpty(model.getInstagram_link()) ? R.drawable.ic_instagram_inactive_vector_icon : R.drawable.ic_instagram_vector_icon));
        twitterImage.setImageDrawable(ContextCompat.getDrawable(this, TextUtils.isEmpty(model.getTwitter_link()) ? R.drawable.ic_twitter_inactive_vector_icon : R.drawable.ic_twitter_vector_icon));
        emailImage.setImageDrawable(ContextCompat.getDrawable(this, model.isShow_email() ? R.drawable.ic_email_active_vector_icon : R.drawable.ic_email_inactive_vector_icon));
        blogLinkImage.setImageDrawable(ContextCompat.getDrawable(this, TextUtils.isEmpty(model.getBlog_link()) ? R.drawable.ic_weblink_inactive_vector_icon : R.drawable.ic_weblink_active_vector_icon));
    }

    // Show user profile job
    private void callUserProfileJob(String id) {
        // The dialog is hidden in onGetUserProfileEvent on both success and failure.
        showProgressDialog("");
        AppDelegate.get().getJobManager().addJob(new GetOtherUserDetailJob(id));
    }

    // After job result it gives user details in event object,if its success,update the screen with lateste user information
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetUserProfileEvent(FireStoreEvent.GetUserProfileEvent event) {
        event.removeSelf();
        hideProgressDialog();
        // A success that carries a null model changes nothing and shows no message; only a failed
        // event shows the snackbar.
        if (event.isSuccess()) {
            if (event.getUserModel() != null) {
                setProfileData(event.getUserModel());
                setupViewPager(profileViewPager, event.getUserModel());
            }
        } else {
            showLongSnackBar(getString(R.string.user_detail_not_found));
        }
    }

    // if edit logo clicked
    @OnClick(R.id.userProfileEdit)
    public void onProfileEditIcon(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        // The header edit icon and edit_profile open the same screen with the same request code,
        // so onActivityResult handles both.
        UserOtherDetailActivity.startSelfForResult(this, REQUEST_CODE_EDIT_PROFILE, true);
    }

    @OnClick(R.id.blogLinkImageParent)
    public void onProfileBlogLinkClick(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        // Opens the trimmed blog link in the in-app web view and uses the same text as the page
        // title; clicks on the blogLinkImage child go to onBlogImageClick, which opens a browser
        // instead.
        if (currentUser == null || TextUtils.isEmpty(currentUser.getBlog_link())) {
            return;
        }

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("web_view_url_extra", currentUser.getBlog_link().trim());
        intent.putExtra("web_view_title_extra", currentUser.getBlog_link().trim());
        startActivity(intent);
    }

    //if email is clicked, it is compose mail screen will be visible
    @OnClick(R.id.emailImageParent)
    public void onProfileEmailClick(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        //If current user is null condition
        if (currentUser == null) {
            return;
        }
        // Composing is allowed when the user shares their email, or when the shown profile belongs
        // to the signed-in user, with ids compared ignoring case.
        if (currentUser.isShow_email() || currentUser.getId().equalsIgnoreCase(AppDelegate.get().getAppPreference().getUserId())) {
            CommonUtils.composeEmail(this);
        }
    }

    @OnClick(R.id.edit_profile)
    public void onEditImageClick(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        UserOtherDetailActivity.startSelfForResult(this, REQUEST_CODE_EDIT_PROFILE, true);
    }

    @OnClick(R.id.twitterImageParent)
    public void onTwitterImageClick(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        if (currentUser == null) {
            return;
        }

        // The link is read only after the null guard above, so the handler does nothing when no
        // user is loaded or the link is empty.
        String twitterLink = currentUser.getTwitter_link();

        //If current user is not null and twitter link is set, open the link
        if (currentUser != null && !TextUtils.isEmpty(twitterLink)) {
            openBrowser(currentUser.getTwitter_link());
        }
    }

    @OnClick(R.id.facebookImageParent)
    public void onFacebookImageClick(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }

        // Same guard as the other link handlers: nothing opens until a user with a non-empty link
        // is loaded.
        if (currentUser == null || TextUtils.isEmpty(currentUser.getFacebook_link())) {
            return;
        }

        openBrowser(currentUser.getFacebook_link());
    }

    @OnClick(R.id.instagramImageParent)
    public void onInstagramImageClick(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        if (currentUser == null) {
            return;
        }
        String instagramLink = currentUser.getInstagram_link();

        if (currentUser != null && !TextUtils.isEmpty(instagramLink)) {
            openBrowser(instagramLink);
        }
    }

    @OnClick(R.id.blogLinkImage)
    public void onBlogImageClick(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        if (currentUser == null) {
            return;
        }

        // The same link as the parent container, but it is sent to an external browser rather than
        // the in-app web view.
        String blogLink = currentUser.getBlog_link();
        //if blog link is null,do nothing.If present,open it in browser
        if (currentUser != null && !TextUtils.isEmpty(blogLink)) {
            openBrowser(blogLink);
        }
    }

    // Opens the link in Chrome, falling back to any other browser
    private void openBrowser(String link) {
        link = CommonUtils.generateValidURL(link);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Limiting the intent to the Chrome package makes startActivity throw
        // ActivityNotFoundException when Chrome cannot handle it; clearing the package then lets
        // any app that views this URI take it.
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Chrome browser presumably not installed so allow user to choose instead
            intent.setPackage(null);
            startActivity(intent);
        }
    }


    @Override
    protected boolean needEventBus() {
        // Tells the base activity that this screen uses the event bus, which onGetUserProfileEvent
        // needs in order to receive its event.
        return true;
    }

    //Android Activity's onActivityResult() method allows you to get data back from the started second (child) activity.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        log.debug("onActivityResult", requestCode, resultCode);

        // Only a successful edit reloads the header from the stored profile; the tabs are not
        // rebuilt, so their titles keep their last values.
        if (requestCode == REQUEST_CODE_EDIT_PROFILE && resultCode == RESULT_OK) {
            setProfileData(AppDelegate.get().getAppPreference().getFireStoreUserModel());
            showShortSnackBar("Profile Successfully Updated !!!");
        }
    }
    /**
     * Fragments are held per adapter, while titles go into the static list that was current when
     * the adapter was built. Both grow together in addFragment, so index i names fragment i.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fragments belong to this adapter alone, in the order addFragment received them.
         */
        private  final List<Fragment> mFragmentList = new ArrayList<>();
        /**
         * Holds the list the static field referenced when this adapter was built; later
         * assignments to the static field do not change which list this adapter reads.
         */
        private final List<String> mTitleList = mFragmentTitleList;


        public ViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // The position matches insertion order, for example 0 for posts and 1 for bookmarks
            // when an author views their own profile.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from fragments only; titles stay in step because addFragment appends
            // to both lists.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mTitleList.add(title);
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared adapter and titles only when they belong to this screen.
        if (adapter != null && profileViewPager.getAdapter() == adapter) {
            mFragmentTitleList.clear();
            adapter = null;
        }
        finish();
    }
}
