/*
 * Robolectric tests that drive the sign-in, details, intro and menu screens and check the results
 * in FirebaseAuth, Firestore, the app preference and the toasts shown. Each test first shapes an
 * account in Firestore through the helpers below: its age, which devices it lists, and whether its
 * user document exists. It then signs in or relaunches through Screens and asserts which activity
 * is started next. Firestore work is read through await, which idles the main looper before taking
 * a task's result. Writes the app makes on its own are polled for, up to 100 times at 50 ms each.
 * setUp resets Screens and sets a 30-day other-device window before every test, and tearDown
 * settles pending work afterwards.
 */
package com.ixnorix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.ui.activity.ActivitySignIn;
import com.ixnorix.app.ui.activity.BasicDetailsActivity;
import com.ixnorix.app.ui.activity.BlogListActivity;
import com.ixnorix.app.ui.activity.IntroductionActivity;
import com.ixnorix.app.ui.activity.MenuActivity;
import com.ixnorix.app.ui.activity.UserMappingActivity;
import com.ixnorix.app.utils.DeviceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Sign-in, account creation, relaunch, intro, deregistration and logout, and the device limit. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The account the picker returns in every sign-in; the details form is expected to come back
     * prefilled with these values.
     */
    private static final String EMAIL = "ana@example.com";
    private static final String NAME = "Ana Lima";

    /**
     * Calls Screens.backend() once before any test runs; later tests reach the same object through
     * that call to change its settings.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        Screens.backend();
    }

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        // Default window for the one-other-device tests. An account 10 days old with one other
        // device is refused under 30 days. When a test sets 7, this device is added instead.
        Screens.backend().setOtherDeviceSupportDay(30);
    }

    /** Device registration and user mapping wait for writes that complete on this test's main looper. */
    @After
    public void tearDown() {
        Screens.settle();
    }

    @Test
    public void signInFromLauncherRegistersDeviceAndOpensFeed() throws Exception {
        // A 40-day-old account with no other devices. Signing out makes the launcher lead to the
        // sign-in screen.
        String uid = account(40, 0);
        FirebaseAuth.getInstance().signOut();
        Activity signIn = Screens.reach(Screens.launch(), ActivitySignIn.class);

        Intent next = signInWith(signIn, EMAIL, NAME);

        assertEquals(BlogListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
        // Polls because device registration is written asynchronously; the list must hold exactly
        // this device.
        assertEquals(Collections.singletonList(DeviceUtils.getDeviceId()), waitForDevices(uid, 1));
    }

    @Test
    public void googleButtonAlsoOpensTheAccountPicker() throws Exception {
        // The first child of the sign-in button is clicked, since performClick on the group itself
        // may not reach the button's handler.
        Activity signIn = Screens.start(signInIntent());
        ((ViewGroup) signIn.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, shadowOf(signIn).getNextStartedActivity().getAction());
    }

    @Test
    public void signInWithTwoOtherDevicesIsRefused() throws Exception {
        // Two other devices are refused even on a 400-day-old account, and the count staying at 2
        // shows this device was never written.
        String uid = account(400, 2);
        assertSignedOutTo(signInOnThisDevice(), R.string.alert_device_limit);
        assertEquals(2, deviceIds(uid).size());
    }

    @Test
    public void signInWithOneOtherDeviceWithinServerWindowIsRefused() throws Exception {
        // 10 days is inside the 30-day window set in setUp, so a second device is refused.
        String uid = account(10, 1);
        assertSignedOutTo(signInOnThisDevice(), R.string.alert_other_device_restrict);
        assertEquals(1, deviceIds(uid).size());
    }

    @Test
    public void signInWithOneOtherDeviceAfterServerWindowAddsThisDevice() throws Exception {
        Screens.backend().setOtherDeviceSupportDay(7);
        String uid = account(10, 1);
        assertEquals(BlogListActivity.class.getName(), signInOnThisDevice().getComponent().getClassName());
        assertTrue(waitForDevices(uid, 2).contains(DeviceUtils.getDeviceId()));
    }

    @Test
    public void newGoogleUserCreatesAccountSeesIntroAndGetsStarted() throws Exception {
        // Banners must exist before sign-in so the intro has pages to show.
        banners();
        Intent next = signInWith(Screens.start(signInIntent()), EMAIL, NAME);
        // No account was created, so the sign-in leads to the details form.
        BasicDetailsActivity details = Screens.start(next);
        assertEquals(EMAIL, text(details, R.id.et_email));
        assertEquals(NAME, text(details, R.id.et_fullname));

        ((EditText) details.findViewById(R.id.et_username)).setText("ana_lima");
        details.findViewById(R.id.bt_basicdetail_submit).performClick();
        IntroductionActivity intro = Screens.reach(details, IntroductionActivity.class);

        String uid = FirebaseAuth.getInstance().getUid();
        DocumentSnapshot user = await(db().collection("users").document(uid).get());
        assertEquals("ana_lima", user.get("username"));
        assertEquals(NAME, user.get("name"));
        assertEquals(Collections.singletonList("user"), user.get("roles"));
        assertEquals(Collections.singletonList(DeviceUtils.getDeviceId()), waitForDevices(uid, 1));

        // Only the two active banners become pages. Track has created_at 1 and Share has 2, so
        // Track is on the first page and Share on the second.
        ViewPager pager = waitForPages(intro);
        assertEquals(uid, await(db().collection("user_mapping").document(uid).get()).get("user_id"));
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(Screens.visibleTexts(intro).contains("Track"));
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // On the intro reached after account creation, the get-started button shows on the last
        // page.
        assertTrue(intro.findViewById(R.id.bt_introduction_getstarted).isShown());
        intro.findViewById(R.id.bt_introduction_getstarted).performClick();
        assertEquals(BlogListActivity.class.getName(), Screens.next(intro, 1000).getComponent().getClassName());
    }

    @Test
    public void namesShorterThanThreeOrTakenUsernameAreRefused() throws Exception {
        // A username stored under old_users counts as taken, even though no users document holds
        // it.
        Map<String, Object> other = new HashMap<>();
        other.put("username", "taken");
        db().collection("old_users").document("old-1").set(other);
        BasicDetailsActivity details = Screens.start(signInWith(Screens.start(signInIntent()), EMAIL, NAME));
        EditText username = details.findViewById(R.id.et_username);

        // Two characters is below the three-character minimum, so the username field gets the
        // error.
        username.setText("ab");
        details.findViewById(R.id.bt_basicdetail_submit).performClick();
        assertEquals(details.getString(R.string.snack_enter_user_name), String.valueOf(username.getError()));

        Thread.sleep(1000);
        EditText fullName = details.findViewById(R.id.et_fullname);
        fullName.setText("Al");
        username.setText("ana_lima");
        details.findViewById(R.id.bt_basicdetail_submit).performClick();
        assertEquals(details.getString(R.string.snack_enter_full_name), String.valueOf(fullName.getError()));
        fullName.setText(NAME);

        Thread.sleep(1000);
        username.setText("taken");
        details.findViewById(R.id.bt_basicdetail_submit).performClick();
        // Polls until the taken-name message is visible, because the availability check completes
        // asynchronously.
        waitFor(details, details.getString(R.string.error_user_name_already_exist));
        // No next screen within 500 ms, and the user document has no username written.
        assertNull(Screens.next(details, 500));
        assertNull(await(db().collection("users").document(FirebaseAuth.getInstance().getUid()).get()).get("username"));
    }

    @Test
    public void relaunchWithThisDeviceRegisteredOpensFeed() throws Exception {
        // signedInUser leaves a this-device document registered, which account() deletes when a
        // test needs the device to be unknown.
        FirebaseUser user = Screens.signedInUser(EMAIL, NAME);
        Screens.reach(Screens.launch(), BlogListActivity.class);
        assertEquals(user.getUid(), FirebaseAuth.getInstance().getUid());
        // The device's app version is brought up to date.
        DocumentReference device = db().collection("users").document(user.getUid()).collection("devices").document("this-device");
        // Polls for up to 100 × 50 ms, about 5 s, because the version code is written after
        // launch.
        for (int i = 0; i < 100 && await(device.get()).get("app_version_code") == null; i++) {
            Thread.sleep(50);
        }
        assertEquals(DeviceUtils.getAppVersionCode(), await(device.get()).get("app_version_code"));
    }

    @Test
    public void relaunchOnUnknownDeviceWithTwoOthersSignsOut() throws Exception {
        account(400, 2);
        // 8000 ms is the longest wait for the launcher to route.
        assertSignedOutTo(Screens.next(Screens.launch(), 8000), R.string.alert_device_limit);
    }

    @Test
    public void relaunchOnUnknownDeviceWithOneOtherWithinServerWindowSignsOut() throws Exception {
        account(10, 1);
        assertSignedOutTo(Screens.next(Screens.launch(), 8000), R.string.alert_other_device_restrict);
    }

    @Test
    public void relaunchOnUnknownDeviceWithOneOtherAfterServerWindowAddsThisDevice() throws Exception {
        Screens.backend().setOtherDeviceSupportDay(7);
        String uid = account(10, 1);
        assertEquals(BlogListActivity.class.getName(), Screens.next(Screens.launch(), 8000).getComponent().getClassName());
        assertTrue(waitForDevices(uid, 2).contains(DeviceUtils.getDeviceId()));
    }

    @Test
    public void relaunchWithoutUserDocumentOffersOldOrNewUser() throws Exception {
        String uid = Screens.signedInUser(EMAIL, NAME).getUid();
        // With no user document, the user stays signed in and is sent to choose between an old and
        // a new user.
        db().collection("users").document(uid).delete();
        assertEquals(UserMappingActivity.class.getName(), Screens.next(Screens.launch(), 8000).getComponent().getClassName());
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
    }

    @Test
    public void howItWorksFromMenuShowsActiveBanners() throws Exception {
        banners();
        MenuActivity menu = menu();
        menu.findViewById(R.id.menu_howtowork).performClick();
        IntroductionActivity intro = Screens.start(Screens.next(menu, 1000));
        ViewPager pager = waitForPages(intro);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.visibleTexts(intro).contains("Share"));
        // Reached from the menu, the intro shows no get-started button, even on its last page.
        assertTrue(!intro.findViewById(R.id.bt_introduction_getstarted).isShown());
    }

    @Test
    public void deregisterAllDevicesFromMenuSignsOut() throws Exception {
        MenuActivity menu = menu();
        String uid = FirebaseAuth.getInstance().getUid();
        // A second device is added so the test shows that deregistering removes every device, not
        // only this one.
        Map<String, Object> other = new HashMap<>();
        other.put("device_id", "other-device");
        db().collection("users").document(uid).collection("devices").document("other").set(other);

        menu.findViewById(R.id.menu_deregister_tv).performClick();
        confirm();

        // 0 skips the toast check, since these flows are only required to end on sign-in.
        assertSignedOutTo(Screens.next(menu, 5000), 0);
        assertEquals(Collections.emptyList(), deviceIds(uid));
    }

    @Test
    public void logoutFromMenuSignsOutAndKeepsInAppPurchaseFlag() throws Exception {
        MenuActivity menu = menu();
        String uid = FirebaseAuth.getInstance().getUid();
        // Set before logout so the assertions can show that logout keeps this flag while it clears
        // the stored user model.
        AppDelegate.get().getAppPreference().setInAppPurchased(true);

        menu.findViewById(R.id.menu_logout_tv).performClick();
        confirm();

        assertSignedOutTo(Screens.next(menu, 5000), 0);
        assertTrue(AppDelegate.get().getAppPreference().isInAppPurchased());
        assertNull(AppDelegate.get().getAppPreference().getFireStoreUserModel());
        assertEquals(Collections.singletonList(DeviceUtils.getDeviceId()), deviceIds(uid));
    }

    // ---- helpers ----

    private static FirebaseFirestore db() {
        return FirebaseFirestore.getInstance();
    }

    private static Intent signInIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), ActivitySignIn.class);
    }

    /** A signed-in account created {@code daysOld} days ago with {@code otherDevices} devices, none of them this one. */
    private static String account(int daysOld, int otherDevices) throws Exception {
        // Creates a signed-in account, then deletes this-device so the device counts as new on the
        // next sign-in or launch.
        String uid = Screens.signedInUser(EMAIL, NAME).getUid();
        CollectionReference devices = db().collection("users").document(uid).collection("devices");
        devices.document("this-device").delete();
        for (int i = 0; i < otherDevices; i++) {
            Map<String, Object> device = new HashMap<>();
            // Other devices get ids other-device-0, other-device-1 and so on, so none of them
            // matches this device's id.
            device.put("device_id", "other-device-" + i);
            device.put("platform", "android");
            devices.document("other-" + i).set(device);
        }
        Map<String, Object> created = new HashMap<>();
        // Backdates creation. With daysOld 10, created_at becomes now minus 864,000,000 ms.
        created.put("created_at", new Timestamp(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysOld))));
        db().collection("users").document(uid).update(created);
        // The writes above are not awaited. Idling the main looper lets the work posted there run
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return uid;
    }

    /** Signed out, signs in again with the account on the sign-in screen. */
    private static Intent signInOnThisDevice() throws Exception {
        FirebaseAuth.getInstance().signOut();
        return signInWith(Screens.start(signInIntent()), EMAIL, NAME);
    }

    /** Taps the login button, answers the account picker with the account, and waits for the next screen. */
    private static Intent signInWith(Activity signIn, String email, String name) throws Exception {
        signIn.findViewById(R.id.login_btn).performClick();
        // The login button must start the Google account picker. Its intent is taken so the result
        // can be delivered to it.
        Intent picker = shadowOf(signIn).getNextStartedActivity();
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, picker.getAction());
        // Answers the picker as if the user chose the account, which starts the app's own sign-in
        // handling.
        shadowOf(signIn).receiveResult(picker, Activity.RESULT_OK, Screens.chosenAccount(email, name));
        return Screens.next(signIn, 8000);
    }

    private static void assertSignedOutTo(Intent next, int toast) {
        assertEquals(ActivitySignIn.class.getName(), next.getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // 0 means the caller expects no particular toast.
        if (toast != 0) {
            assertEquals(RuntimeEnvironment.getApplication().getString(toast), ShadowToast.getTextOfLatestToast());
        }
    }

    /** Signs in a user whose account exists and opens the menu from the feed. */
    private static MenuActivity menu() throws Exception {
        Screens.signedInUser(EMAIL, NAME);
        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        feed.findViewById(R.id.bnav_menu).performClick();
        return Screens.start(Screens.next(feed, 2000));
    }

    private static void confirm() {
        android.app.Dialog dialog = ShadowAlertDialog.getLatestDialog();
        // Confirms through the app's own dialog layout, whose positive button has the id
        // alertDialogPositiveButton.
        dialog.findViewById(R.id.alertDialogPositiveButton).performClick();
    }

    /** Two active banners and an inactive one. */
    private static void banners() {
        // Each row holds a title, the created_at seconds and the active flag. The inactive Old
        // banner must never become a page.
        String[][] banners = {{"Share", "2", "true"}, {"Old", "0", "false"}, {"Track", "1", "true"}};
        for (String[] b : banners) {
            Map<String, Object> banner = new HashMap<>();
            banner.put("title", b[0]);
            banner.put("description", b[0] + " description");
            banner.put("image_url", "");
            // created_at is a Timestamp of that many seconds with no nanoseconds, so the order is
            // set only by those small values.
            banner.put("created_at", new Timestamp(Long.parseLong(b[1]), 0));
            banner.put("is_active", Boolean.parseBoolean(b[2]));
            db().collection("banners").document(b[0]).set(banner);
        }
    }

    private static ViewPager waitForPages(IntroductionActivity intro) throws Exception {
        ViewPager pager = intro.findViewById(R.id.intro_viewpager);
        // Up to 100 rounds of idling and 50 ms sleeps. The pager is returned even if its adapter
        // is still null, so the caller's assertions fail there.
        for (int i = 0; i < 100 && pager.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return pager;
    }

    private static void waitFor(Activity activity, String text) throws Exception {
        for (int i = 0; i < 100 && !Screens.visibleTexts(activity).contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(Screens.visibleTexts(activity).contains(text));
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * getResult throws if the task has not completed, so idling the main looper first lets its
     * callbacks finish.
     */
    private static <T> T await(Task<T> task) {
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    private static List<String> deviceIds(String uid) {
        List<String> ids = new ArrayList<>();
        QuerySnapshot devices = await(db().collection("users").document(uid).collection("devices").get());
        for (DocumentSnapshot device : devices) {
            // Collects each device document's device_id; the document ids themselves are ignored.
            ids.add((String) device.get("device_id"));
        }
        return ids;
    }

    private static List<String> waitForDevices(String uid, int count) throws Exception {
        // Stops polling once at least count devices exist or about 5 s have passed. The returned
        // list can then be shorter than count.
        for (int i = 0; i < 100 && deviceIds(uid).size() < count; i++) {
            Thread.sleep(50);
        }
        return deviceIds(uid);
    }
}
