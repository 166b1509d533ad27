/*
 * Shows a user's profile: name, picture, location, profession, about text, social link icons and
 * up to two tabs of fragments. onCreate resets the static tab state, binds the views and calls
 * init. For the logged-in user, init fills the screen from the model kept in app preferences. For
 * another user it queues GetOtherUserDetailJob and waits for the sticky GetUserProfileEvent to
 * fill it with the fetched model. The tab titles and the adapter are static, so
 * updateBookmarkTabCount can rename a tab from outside an instance, once setupViewPager has made
 * the adapter. Icon clicks open stored links in a browser, an email composer or the edit screen,
 * whose result refreshes the header.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.autolinklibrary.AutoLinkMode;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.GetOtherUserDetailJob;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.ixnorix.app.ui.fragment.ProfileBlogListFragment;
import com.ixnorix.app.ui.fragment.ProfileBookmarkFragment;
import com.ixnorix.app.ui.widget.ExpandableTextView;
import com.ixnorix.app.utils.CommonUtils;
import com.ixnorix.app.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityAuthorProfile extends BaseAppCompatActivity {

    private static final LogFactory.Log log = LogFactory.getLog(ActivityAuthorProfile.class);

    private static final String INTENT_USER_ID_EXTRA = "intent_user_id_extra";

    private static final String INTENT_IS_FOR_APPROVAL_EXTRA = "intent_is_for_approval_extra";

    private static final String INTENT_IS_OPENED_RECURSIVE = "intent_is_opened_recursive";

    private static final String INTENT_IS_FOR_ASSIGN_ROLE_EXTRA = "intent_is_for_assign_role_extra";

    private static final int REQUEST_CODE_EDIT_PROFILE = 251;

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

    @BindView(R.id.userProfileAboutText)
    ExpandableTextView userProfileAboutText;

    @BindView(R.id.profileTabs)
    TabLayout profileTabsLayout;

    @BindView(R.id.profileViewPager)
    ViewPager profileViewPager;

    @BindView(R.id.userProfileEdit)
    View userProfileEdit;

    private boolean isUserSelf;
    private String userId;
    private FireStoreUserModel currentUser;
    private SparseBooleanArray mCollapsedStatus;
    /**
     * Shared by every instance and read by ViewPagerAdapter.getPageTitle, so its indices must stay
     * in step with the current adapter's fragment list.
     */
    public static List<String> mFragmentTitleList = new ArrayList<>();
    /**
     * The adapter built most recently by any instance; onDestroy clears it only when it still
     * belongs to the activity being destroyed.
     */
    public static ViewPagerAdapter adapter;

    @Override
    protected boolean needEventBus() {
        // Registers this activity with the event bus, which onGetUserProfileEvent needs in order
        // to receive the profile result.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author_profile);
        ButterKnife.bind(this);
        setActionBarBackEnable();

        // Clears titles and the adapter left by an earlier instance before init builds new tabs,
        // so new titles start again at index 0.
        mFragmentTitleList.clear();
        adapter = null;

        init();
    }

    public static void startSelf(Context mOrgContext, String userId, boolean isApproval) {
        try {
            Intent intent = new Intent(mOrgContext, ActivityAuthorProfile.class);
            intent.putExtra(INTENT_USER_ID_EXTRA, userId);
            // NEW_TASK lets a non-activity context start this screen; CLEAR_TOP brings an existing
            // instance of it to the top rather than stacking another.
            intent.setFlags((Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            mOrgContext.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    private void init() {
        mCollapsedStatus = new SparseBooleanArray();

        // A missing or empty id leaves isUserSelf false, so the job path below is taken.
        userId = getIntent().getStringExtra(INTENT_USER_ID_EXTRA);
        // Ids are trimmed and compared ignoring case, so " AB1" matches "ab1".
        if (!TextUtils.isEmpty(userId))
            isUserSelf = userId.trim().equalsIgnoreCase(AppDelegate.get().getAppPreference().getFireStoreUserModel().getId().trim());

        // Only the profile's owner sees the edit control.
        userProfileEdit.setVisibility(isUserSelf ? View.VISIBLE : View.GONE);

        if (isUserSelf) {
            setProfileData(AppDelegate.get().getAppPreference().getFireStoreUserModel());
            setupViewPager(profileViewPager, AppDelegate.get().getAppPreference().getFireStoreUserModel());
        } else {
            callUserProfileJob(userId);
        }
    }

    /**
     * @description add up to two tabs
     * posts tab - only for authors
     * bookmark tab - only for the logged in user
     */
    private void setupViewPager(ViewPager viewpager, FireStoreUserModel fireStoreUserModel) {
        if (fireStoreUserModel == null)
            return;

        // Index the bookmark tab will take: 0 when it is the only tab, 1 when the posts tab comes
        // first; the value is passed to ProfileBookmarkFragment.
        int mShowingFragmentPosition = 0;
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        if (fireStoreUserModel.getRoles().contains("author")) {
            // Each title is the label followed by a line break and a count that starts at "(0)".
            adapter.addFragment(new ProfileBlogListFragment(0, userId), getString(R.string.profile_tab_post_text) + "\n(0)");
            mShowingFragmentPosition = 1;
        }

        // Unlike init, this match is case-insensitive but does not trim, so the bookmark tab
        // appears only for the logged-in user's own profile.
        if (fireStoreUserModel.getId().equalsIgnoreCase(AppDelegate.get().getAppPreference().getFireStoreUserModel().getId()))
            adapter.addFragment(new ProfileBookmarkFragment(mShowingFragmentPosition), getString(R.string.profile_tab_bookmark_text) + "\n(0)");

        viewpager.setAdapter(adapter);
        profileTabsLayout.setupWithViewPager(viewpager);
    }

    /**
     * Replaces the title at the given index with the given text and refreshes the tabs; the
     * adapter must already exist, and the index must be one that setupViewPager added.
     */
    public synchronized static void updateBookmarkTabCount(int mShowingFragmentPosition, String size) {
        mFragmentTitleList.set(mShowingFragmentPosition, size);
        adapter.notifyDataSetChanged();
    }

    /**
     * @description set User details
     */
    private void setProfileData(FireStoreUserModel otherUserModel) {
        // Stored before the null check, so a null model also leaves the click handlers with
        // nothing to open.
        currentUser = otherUserModel;
        if (currentUser == null)
            return;

        setActionBarTitle(currentUser.getName());

        ImageUtils.showRoundedGlideImage(userProfileImage, currentUser.getProfile_image());
        String location = "";
        String city = currentUser.getCity();
        String state = currentUser.getState();
        String country = currentUser.getCountry();
        // City "A", state "B", country "C" gives "A, B, C". State only gives "B, C", and city only
        // gives "A". Country alone is never shown, and a missing country is left out.
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(state)) {
            location = city + ", " + state + (TextUtils.isEmpty(country) ? "" : ", " + country);
        } else if (TextUtils.isEmpty(city)) {
            if (!TextUtils.isEmpty(state)) location = state + (TextUtils.isEmpty(country) ? "" : ", " + country);
        } else {
            location = city;
        }
        if (!TextUtils.isEmpty(location)) {
            userProfileLocationText.setVisibility(View.VISIBLE);
            userProfileLocationText.setText(location);
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so the rows below do not shift.
            userProfileLocationText.setVisibility(View.INVISIBLE);
        }
        String profession = currentUser.getProfession();
        if (!TextUtils.isEmpty(profession)) {
            userProfileProfessionText.setVisibility(View.VISIBLE);
            userProfileProfessionText.setText(profession);
        } else {
            userProfileProfessionText.setVisibility(View.INVISIBLE);
        }
        usernameText.setText(currentUser.getUsername());
        userProfileAboutText.setLinkMode(AutoLinkMode.MODE_CUSTOM);
        // The about text is passed together with the shared collapse-state array and key 0.
        userProfileAboutText.setText(currentUser.getAbout(),mCollapsedStatus,0);

        isSocialProfileAvailable(currentUser);

    }

    /**
     * Picks an active or inactive icon for each link; email follows the show_email flag rather
     * than whether an address exists.
     */
    private void isSocialProfileAvailable(FireStoreUserModel currentUser) {
        facebookImage.setImageDrawable(ContextCompat.getDrawable(this, TextUtils.isEmpty(currentUser.getFacebook_link()) ? R.drawable.ic_facebook_inactive_vector_icon : R.drawable.ic_facebook_vector_icon));
        instagramImage.setImageDrawable(ContextCompat.getDrawable(this, TextUtils.isEmpty(currentUser.getInstagram_link()) ? R.drawable.ic_instagram_inactive_vector_icon : R.drawable.ic_instagram_vector_icon));
        twitterImage.setImageDrawable(ContextCompat.getDrawable(this, TextUtils.isEmpty(currentUser.getTwitter_link()) ? R.drawable.ic_twitter_inactive_vector_icon : R.drawable.ic_twitter_vector_icon));
        emailImage.setImageDrawable(ContextCompat.getDrawable(this, currentUser.isShow_email() ? R.drawable.ic_email_active_vector_icon : R.drawable.ic_email_inactive_vector_icon));
        blogLinkImage.setImageDrawable(ContextCompat.getDrawable(this, TextUtils.isEmpty(currentUser.getBlog_link()) ? R.drawable.ic_weblink_inactive_vector_icon : R.drawable.ic_weblink_active_vector_icon));
    }

    /**
     * @description Call profile api job
     */
    private void callUserProfileJob(String userId) {
        // The dialog stays up until onGetUserProfileEvent hides it on success or failure.
        showProgressDialog("");
        AppDelegate.get().getJobManager().addJob(new GetOtherUserDetailJob(userId));
    }

    /**
     * set other user profile data
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetUserProfileEvent(FireStoreEvent.GetUserProfileEvent event) {
        // Sticky delivery also hands over an event posted before this activity registered, so the
        // result is not lost if the job finishes first; removeSelf is called before any handling.
        event.removeSelf();
        hideProgressDialog();
        if (event.isSuccess()) {
            // A successful event with no model changes nothing on screen.
            if (event.getUserModel() != null) {
                setProfileData(event.getUserModel());
                setupViewPager(profileViewPager, event.getUserModel());
            }
        } else {
            showLongSnackBar(getString(R.string.user_detail_not_found));
        }
    }

    public void onProfileEditIcon(View view) {
        if (!isTooEarlyMultipleClicks(view)) {
            UserOtherDetailActivity.startSelfForResult(this, REQUEST_CODE_EDIT_PROFILE, true);
        }
    }

    public void onProfileBlogLinkClick(View view) {
        if (isTooEarlyMultipleClicks(view))
            return;
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getBlog_link())) {
            Intent intent = new Intent(ActivityAuthorProfile.this, WebViewActivity.class);
            intent.putExtra("web_view_url_extra", currentUser.getBlog_link().trim());
            intent.putExtra("web_view_title_extra", currentUser.getBlog_link().trim());
            startActivity(intent);
        }
    }

    public void onProfileEmailClick(View view) {
        if (isTooEarlyMultipleClicks(view))
            return;
        // The address opens when the user chose to show it, or when the profile's id matches the
        // logged-in user id from preferences, ignoring case.
        if (currentUser != null && (currentUser.isShow_email() || currentUser.getId().equalsIgnoreCase(AppDelegate.get().getAppPreference().getUserId())))
            CommonUtils.composeEmail(ActivityAuthorProfile.this, currentUser.getEmail().trim());
    }

    public void onTwitterImageClick(View view) {
        if (isTooEarlyMultipleClicks(view))
            return;
        // The link is read only when a model exists, so the empty check also covers a profile that
        // has not loaded.
        String twitterLink = currentUser != null ? currentUser.getTwitter_link() : null;
        if (currentUser != null && !TextUtils.isEmpty(twitterLink))
            openBrowser(currentUser.getTwitter_link());
    }

    public void onFacebookImageClick(View view) {
        if (isTooEarlyMultipleClicks(view))
            return;
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getFacebook_link()))
            openBrowser(currentUser.getFacebook_link());
    }

    public void onInstagramImageClick(View view) {
        if (isTooEarlyMultipleClicks(view))
            return;
        String instagramLink = currentUser != null ? currentUser.getInstagram_link() : null;
        if (currentUser != null && !TextUtils.isEmpty(instagramLink))
            openBrowser(instagramLink);
    }

    public void onBlogImageClick(View view) {
        if (isTooEarlyMultipleClicks(view))
            return;
        String blogLink = currentUser != null ? currentUser.getBlog_link() : null;
        if (currentUser != null && !TextUtils.isEmpty(blogLink))
            openBrowser(blogLink);
    }

    // Prefers Chrome and falls back to any browser if it is not installed
    private void openBrowser(String linkUrl) {
        String url = CommonUtils.generateValidURL(linkUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage(null);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        log.debug("onActivityResult", requestCode, resultCode);
        switch (requestCode) {
            case REQUEST_CODE_EDIT_PROFILE:
                if (resultCode == RESULT_OK) {
                    // Refreshes only the header from the saved preference model; the tabs are not
                    // rebuilt.
                    setProfileData(AppDelegate.get().getAppPreference().getFireStoreUserModel());
                    showShortSnackBar("Profile Successfully Updated !!!");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Another instance may have replaced the static adapter since this one was created, so the
        // shared state is cleared only when it still belongs to this activity.
        if (adapter == profileViewPager.getAdapter()) {
            mFragmentTitleList.clear();
            adapter = null;
        }
        finish();
    }

    /**
     * Keeps fragments in its own list and titles in the static list; addFragment appends to both
     * at once, so position n in one matches position n in the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the shared static list, so a title changed through updateBookmarkTabCount
            // appears after the next refresh.
            return mFragmentTitleList.get(position);
        }

    }

}
