/*
 * Robolectric tests of plans and subscriptions: upgrading from the menu, the plan list, purchase
 * screens that must end in a failure dialog, and Firestore subscription records checked against
 * their expiry. They also cover a shop service merged into the user's services, cancelling a web
 * subscription, the in-app purchase flag, the review flag hiding the plan sheet, and a forced
 * update. Before each test `Screens.reset()` runs, the backend's FAQ reply is set, and a user is
 * signed in. Records are written with `MenuPagesTest.write` and read back with `read`, which idles
 * the main looper so the Firestore task completes.
 */
package com.ixnorix.app;

import static com.ixnorix.app.MenuPagesTest.openMenu;
import static com.ixnorix.app.MenuPagesTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixnorix.app.helper.AppPreference;
import com.ixnorix.app.ui.activity.AppUpdateAvailableActivity;
import com.ixnorix.app.ui.activity.BlogListActivity;
import com.ixnorix.app.ui.activity.InAppPlanActivity;
import com.ixnorix.app.ui.activity.MenuActivity;
import com.ixnorix.app.ui.activity.PostFetchActivity;
import com.ixnorix.app.ui.activity.SubscriptionActivity;
import com.ixnorix.app.ui.activity.SubscriptionInAppActivity;
import com.ixnorix.app.ui.activity.SubscriptionPlansActivity;
import com.ixnorix.app.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86400000L;
    /**
     * The dialog text that every purchase attempt in these tests must end with.
     */
    private static final String FAILED = "The subscription could not be completed.";

    /**
     * Signed in again for each test; its uid names the user's subscription and service documents.
     */
    private FirebaseUser user;

    @BeforeClass
    public static void servers() throws Exception {
        Screens.backend();
    }

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        // Every test gets the same FAQ reply: an empty list, with `cancel__subscription_needed`
        // set to true.
        Screens.backend().setFaqData("{\"faq\":[],\"cancel__subscription_needed\":true}");
        user = Screens.signedInUser("asha@example.com", "Asha Rao");
    }

    @Test
    public void upgradeFromMenuOffersPaidPlansAndPlayPurchaseEndsUnpaid() throws Exception {
        MenuActivity menu = openMenu();
        menu.findViewById(R.id.menu_upgrade_tv).performClick();
        SubscriptionPlansActivity plans = Screens.start(shadowOf(menu).getNextStartedActivity());
        List<String> texts = Screens.visibleTexts(plans);
        // Opened as an upgrade, the plan list offers Monthly but no Free plan.
        assertTrue(texts.toString(), texts.contains("Monthly") && !texts.contains("Free"));

        clickText(plans, "Subscribe");
        SubscriptionInAppActivity purchase = Screens.start(shadowOf(plans).getNextStartedActivity());
        assertTrue(Screens.visibleTexts(purchase).contains("Subscribe for 1 month (INR 199) to read every post."));
        purchase.findViewById(R.id.subscriptionBtn).performClick();
        Screens.next(purchase, 500);
        assertTrue(Screens.dialogTexts().toString(), Screens.dialogTexts().contains(FAILED));
        // A failed purchase leaves user type 2, the value a user has with no subscription
        // counting, and sets neither the preference nor the static purchase flag.
        assertEquals(2, prefs().getUserType());
        assertFalse(prefs().isInAppPurchased() || Constants.IS_INAPP_PURCHASED);
    }

    @Test
    public void freePlanKeepsAFreeUserAndOpensTheFeed() throws Exception {
        // Opened not for an upgrade (as the in-app URL router would): every plan, and no way back.
        SubscriptionPlansActivity plans = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SubscriptionPlansActivity.class));
        assertTrue(Screens.visibleTexts(plans).containsAll(Arrays.asList("Monthly", "Free")));
        plans.onBackPressed();
        assertFalse(plans.isFinishing());

        // Continue on the free plan opens the feed, finishes the plan list and leaves user type 2.
        clickText(plans, "Continue");
        assertEquals(BlogListActivity.class.getName(), shadowOf(plans).getNextStartedActivity().getComponent().getClassName());
        assertTrue(plans.isFinishing());
        assertEquals(2, prefs().getUserType());
    }

    @Test
    public void subscriptionCountsUntilItExpiresByTheServerClock() throws Exception {
        String record = "users/" + user.getUid() + "/user_subscription/s1";
        // A subscription that began a day ago and expires in 29 days makes user type 3 and hides
        // the upgrade entry.
        write(record, "user_id", user.getUid(), "source", "web", "os", "web", "product_id", "sub_123",
                "subscribed_at", System.currentTimeMillis() - DAY, "expire_at", System.currentTimeMillis() + 29 * DAY, "auto_renewing", true);
        MenuActivity menu = openMenu();
        assertEquals(3, prefs().getUserType());
        assertFalse(menu.findViewById(R.id.menu_upgrade_tv).isShown());

        // Rewritten to have expired a day ago, the same record gives user type 2 and shows upgrade
        // again.
        write(record, "user_id", user.getUid(), "source", "web", "os", "web", "product_id", "sub_123",
                "subscribed_at", System.currentTimeMillis() - 31 * DAY, "expire_at", System.currentTimeMillis() - DAY, "auto_renewing", true);
        menu = openMenu();
        assertEquals(2, prefs().getUserType());
        assertTrue(menu.findViewById(R.id.menu_upgrade_tv).isShown());
        DocumentSnapshot stored = read(record);
        // The app also writes back to the stale record, setting `expire_at` to 0 and
        // `auto_renewing` to false.
        assertEquals(0L, ((Number) stored.get("expire_at")).longValue());
        assertEquals(false, stored.get("auto_renewing"));
    }

    @Test
    public void webShopServiceIsMergedIntoTheUsersServices() throws Exception {
        write("plan_services/rb_plan_gold", "id", "rb_plan_gold", "name", "gold club");
        // A shop record for the signed-in user's email, not yet processed, whose service expires
        // in 20 days.
        write("service_shopify/shop1", "id", "shop1", "email", "asha@example.com", "isProcessed", false, "created_at", new Timestamp(new java.util.Date()));
        long expiry = System.currentTimeMillis() + 20 * DAY;
        write("service_shopify/shop1/user_services/rb_plan_gold", "id", "rb_plan_gold", "source", "shopify", "os", "web",
                "product_id", "gold", "order_id", "o1", "expire_at", expiry);
        openMenu();
        String merged = "users/" + user.getUid() + "/user_services/rb_plan_gold";
        // Polls for up to 5000 ms until the service has been copied under the user.
        for (long end = System.currentTimeMillis() + 5000; !read(merged).exists() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expiry, ((Number) read(merged).get("expire_at")).longValue());
        // Merging copies the expiry exactly and marks the shop record as processed, so it is not
        // merged a second time.
        assertEquals(true, read("service_shopify/shop1").get("isProcessed"));

        // The merged service and its expiry are the user's at once.
        MenuActivity menu = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class));
        Screens.next(menu, 1000);
        // A new menu shows the plan name as "Gold Club" from the stored "gold club", with the
        // expiry date as `CommonUtils.getDate` formats it.
        assertTrue(Screens.visibleTexts(menu).containsAll(Arrays.asList("Gold Club", com.ixnorix.app.utils.CommonUtils.getDate(expiry))));
    }

    @Test
    public void webSubscriptionIsCancelledFromTheMenu() throws Exception {
        // Registers `sub_123` on the backend, so the test can later see that the subscription was
        // cancelled there.
        Screens.backend().addWebSubscription("sub_123");
        String record = "users/" + user.getUid() + "/user_subscription/s1";
        write(record, "user_id", user.getUid(), "source", "web", "os", "web", "product_id", "sub_123",
                "subscribed_at", System.currentTimeMillis() - DAY, "expire_at", System.currentTimeMillis() + 29 * DAY, "auto_renewing", true);
        MenuActivity menu = openMenu();
        View cancel = menu.findViewById(R.id.menu_cancelsubscription_tv);
        assertTrue(cancel.isShown());

        // Tapping cancel opens a confirmation dialog, and its "Yes" is clicked in the dialog's own
        // view tree.
        cancel.performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        // Polls for up to 5000 ms until the cancel entry is hidden.
        for (long end = System.currentTimeMillis() + 5000; cancel.isShown() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(cancel.isShown());
        assertTrue(Screens.backend().isWebSubscriptionCancelled("sub_123"));
        Screens.next(menu, 1000);
        // After the backend cancels, the Firestore record's `auto_renewing` becomes false.
        assertEquals(false, read(record).get("auto_renewing"));
    }

    @Test
    public void inAppPurchaseFlagMakesThePremiumUser() throws Exception {
        // Sets the static flag directly, and on the next menu load the user becomes type 3 with
        // the purchase stored in preferences.
        Constants.IS_INAPP_PURCHASED = true;
        MenuActivity menu = openMenu();
        assertEquals(3, prefs().getUserType());
        assertTrue(prefs().isInAppPurchased());
        assertFalse(menu.findViewById(R.id.menu_upgrade_tv).isShown());
    }

    @Test
    public void specialPlanSheetIsHiddenWhileTheAppIsInReview() throws Exception {
        write("plan_services/rb_plan_gold", "id", "rb_plan_gold", "name", "gold club");
        Timestamp now = new Timestamp(new java.util.Date());
        Map<String, Object> image = new HashMap<>();
        image.put("image_url", "https://img.example/g1.jpg");
        image.put("width", 800);
        image.put("height", 600);
        // A published image post tied to the gold plan and closed to free users, so opening it
        // brings up the plan sheet.
        write("posts/g1", "id", "g1", "post_type", "image", "title", "Gold look", "plan_type", "rb_plan_gold",
                "open_for_free_user", false, "status", "publish", "flag_deleted", false, "created_at", now, "updated_at", now,
                "gallery", Collections.singletonList(image));
        assertTrue(openLockedPost().toString(), openLockedPost().toString().contains("Gold Club"));

        // Once `app_store/app_in_review` has `android_app_in_review` set to true (with
        // `android_review_vc` 78), opening the same post shows no sheet at all.
        write("app_store/app_in_review", "android_app_in_review", true, "android_review_vc", 78L);
        assertEquals(Collections.emptyList(), openLockedPost());
    }

    @Test
    public void newerForcedUpdateOpensTheUpdateScreen() throws Exception {
        // A `force_update` record with `android_vc` 79 must send the feed on to the update screen.
        write("app_store/force_update", "android_vc", 79L);
        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        Screens.reach(feed, AppUpdateAvailableActivity.class);
    }

    @Test
    public void legacyPurchaseScreensFromWebLinksEndUnpaid() throws Exception {
        // The web router opens the plan screen with its plan id; buying there leads to the
        // purchase screen and then to the failure dialog.
        Activity plan = route("InAppPlanActivity?INTENT_EXTRA_PLAN_ID=rb_master_access_plan");
        assertTrue(Screens.visibleTexts(plan).containsAll(Arrays.asList("Master access", "499/-", "Save 100")));
        plan.findViewById(R.id.btn_buy_now).performClick();
        SubscriptionInAppActivity purchase = Screens.start(shadowOf(plan).getNextStartedActivity());
        assertTrue(Screens.visibleTexts(purchase).containsAll(Arrays.asList("Master access", "Subscribe for INR 499 to read every post.")));
        purchase.findViewById(R.id.subscriptionBtn).performClick();
        Screens.next(purchase, 500);
        assertTrue(Screens.dialogTexts().contains(FAILED));

        // The price is URL-encoded in the link ("INR%20199").
        Activity subscription = route("SubscriptionActivity?INTENT_EXTRA_PLAN_ID=plan_monthly&INTENT_EXTRA_PLAN_PRICE=INR%20199");
        subscription.findViewById(R.id.subscriptionBtn).performClick();
        Screens.next(subscription, 500);
        assertTrue(Screens.dialogTexts().contains(FAILED));
        // Neither legacy screen changes user type or purchase state.
        assertEquals(2, prefs().getUserType());
        assertFalse(prefs().isInAppPurchased() || Constants.IS_INAPP_PURCHASED);
    }

    // ---- helpers ----

    private static AppPreference prefs() {
        return AppDelegate.get().getAppPreference();
    }

    /** Starts the feed (which reads the review flag), then opens the post as a notification does; returns the sheet's texts. */
    private static List<String> openLockedPost() throws Exception {
        // Waits for the feed so it has read the review flag before the post is opened.
        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        Screens.next(feed, 1500);
        // Each call removes one queued start, so the loop empties the queue and the next start
        // read is the post screen.
        while (shadowOf(feed).getNextStartedActivity() != null) {
            // earlier starts of this run are not what is followed here
        }
        PostFetchActivity.startSelfForFetchPost(feed, "g1");
        Activity post = Screens.start(shadowOf(feed).getNextStartedActivity());
        Screens.next(post, 2000);
        // Returns the texts of the dialog on show; an empty list means no sheet appeared.
        return Screens.dialogTexts();
    }

    /** A link to an in-app URL tapped in the app's web view. */
    private static Activity route(String path) throws Exception {
        // A plain http link with the blog host is given to the web view client, and the activity
        // the router starts is then started.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("web_view_url_extra", "https://brand-site.example/pages/plans").putExtra("web_view_title_extra", "Plans");
        WebViewActivity web = Screens.start(intent);
        WebView view = web.findViewById(R.id.webView);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://blog.ixnorix.example/" + path);
        return Screens.start(shadowOf(web).getNextStartedActivity());
    }

    private static DocumentSnapshot read(String path) throws Exception {
        // Splits at the last slash: "users/u1/user_subscription/s1" gives collection
        // "users/u1/user_subscription" and document "s1".
        int slash = path.lastIndexOf('/');
        com.google.android.gms.tasks.Task<DocumentSnapshot> task = FirebaseFirestore.getInstance()
                .collection(path.substring(0, slash)).document(path.substring(slash + 1)).get();
        // The read completes on the main looper, so it is idled before `getResult`, which would
        // throw for a task that has not completed.
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    private static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Clicks the first shown `TextView` whose text matches exactly, fails if there is none, and
     * idles the looper afterwards.
     */
    private static void clickText(View root, String text) {
        View found = find(root, text);
        if (found == null) throw new AssertionError("no " + text);
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, parent before children. A view that is not shown can still have its children
     * searched, but cannot match itself.
     */
    private static View find(View view, String text) {
        if (view.isShown() && view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
