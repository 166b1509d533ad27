/*
 * Robolectric scenario tests that drive the app's post screens: each test seeds Firestore
 * documents through the helpers at the bottom, reaches the feed or starts a screen by intent, then
 * checks views, started intents, dialogs and stored counts. Firestore tasks and posted UI work
 * only finish when the main looper is idled, so every helper that reads or writes idles it, and
 * await re-idles while polling a condition for up to 15 s. Started-activity queues are drained
 * before a tap whose effect is checked, so intents that other screens started earlier are not
 * taken for the tap's result.
 */
package com.ixnorix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.ui.activity.ActivitySignIn;
import com.ixnorix.app.ui.activity.BlogDetailActivity;
import com.ixnorix.app.ui.activity.BlogDetailDeepLinkShallowActivity;
import com.ixnorix.app.ui.activity.FAQActivity;
import com.ixnorix.app.ui.activity.PostFetchActivity;
import com.ixnorix.app.ui.activity.SplashActivity;
import com.ixnorix.app.ui.activity.WebViewActivity;
import com.ixnorix.app.ui.widget.BasicJSInterface;
import com.ixnorix.app.utils.DeviceUtils;
import com.ixnorix.app.ui.activity.BlogDetailHoverActivity;
import com.ixnorix.app.ui.activity.BlogListActivity;
import com.ixnorix.app.ui.activity.HashTagSearchActivity;
import com.ixnorix.app.ui.activity.PostVideoActivity;
import com.ixnorix.app.ui.activity.PostVideoActivity2;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PostScreensTest {

    /**
     * One day in milliseconds (24 × 60 × 60 × 1000 = 86,400,000), used both for service expiry
     * offsets and for post ages.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Runs once for the class, before the per-test reset below.
     */
    @BeforeClass
    public static void servers() throws Exception {
        Screens.backend();
    }

    @Before
    public void setUp() {
        // Each test starts from whatever state Screens.reset leaves; the master-plan test calls it
        // again partway through to switch to a second user.
        Screens.reset();
    }

    @Test
    public void readAnArticleFromTheFeed() throws Exception {
        Screens.signedInUser("asha@example.com", "Asha Rao");
        // A "post" type on the regular plan, created now; tapping it is expected to open the
        // article screen, not the hover screen.
        Map<String, Object> post = post("art-1", "post", "Morning Routine", "rb_plan_regular", 0);
        post.put("content", "<p>Stretch before you run.</p>");
        // The loaded counts appear on screen as "2" and "1"; after the like tap the screen shows
        // 3, the loaded 2 plus this like.
        post.put("like_count", 2);
        post.put("comment_count", 1);
        write(post);

        // Screens.reach walks from the launch screen to the feed; Screens.next returns the intent
        // the feed started after the tap and Screens.start launches it.
        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        card(feed, "Morning Routine").performClick();
        Activity detail = Screens.start(Screens.next(feed, 3000));
        assertTrue(detail instanceof BlogDetailActivity);
        // Idle so the detail screen's loads and bindings have run before the view checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(Screens.visibleTexts(detail).containsAll(Arrays.asList("Morning Routine", "By : Asha Rao", "2", "1")));
        WebView body = detail.findViewById(R.id.blogDetailContentWebView);
        // The article body goes into the WebView through loadDataWithBaseURL, so the check reads
        // that call's data and not a loaded URL.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Stretch before you run."));

        detail.findViewById(R.id.blogLikeImageParent1).performClick();
        // The like is written asynchronously, so the stored count is polled; it is awaited at 1,
        // matching the single post_likes document checked next.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ((Number) doc("posts/art-1").get("like_count")).intValue() == 1;
            }
        });
        assertEquals(1, query("posts/art-1/post_likes").size());
        assertTrue(Screens.visibleTexts(detail).contains("3"));
    }

    @Test
    public void viewAnImagePostWithTheUsersPlan() throws Exception {
        Screens.signedInUser("asha@example.com", "Asha Rao");
        // An active gold service: its expiry is 30 × 86,400,000 = 2,592,000,000 ms after now.
        service("rb_plan_gold", System.currentTimeMillis() + 30 * DAY);
        // Gold-plan image post, 90 days old and closed to free users, so only the active gold
        // service lets it open.
        Map<String, Object> post = post("img-1", "image", "Leg Day", "rb_plan_gold", 90);
        post.put("open_for_free_user", false);
        post.put("content", "Squats and lunges #legday");
        post.put("gallery", Arrays.asList(image("img-1a"), image("img-1b")));
        write(post);

        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        // Waits until the preferences hold the user's services; a tap made earlier would be routed
        // without knowing the gold plan.
        awaitServices(feed);
        card(feed, "Leg Day").performClick();
        Activity hover = Screens.start(Screens.next(feed, 3000));
        assertTrue(hover instanceof BlogDetailHoverActivity);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = hover.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        TextView description = hover.findViewById(R.id.descriptionTextView);
        assertEquals("Squats and lunges #legday", description.getText().toString());
        // In "Squats and lunges #legday" the '#' sits at index 18 and the text is 25 characters
        // long, so the range 18 to 25 covers exactly "#legday" and its clickable span.
        ClickableSpan[] tags = ((Spanned) description.getText()).getSpans(18, 25, ClickableSpan.class);
        // Clicking the hashtag span starts the hashtag search screen, read back from the shadow's
        // started-activity queue.
        tags[0].onClick(description);
        Intent next = shadowOf(hover).getNextStartedActivity();
        assertEquals(HashTagSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void watchAVideoPost() throws Exception {
        Screens.signedInUser("asha@example.com", "Asha Rao");
        Map<String, Object> post = post("vid-1", "video", "Plank Form", "rb_plan_regular", 0);
        // An HLS master playlist URL; the player's current media item must carry this exact URI.
        post.put("video_url", "https://video.example/plank/master.m3u8");
        write(post);

        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        card(feed, "Plank Form").performClick();
        Activity video = Screens.start(Screens.next(feed, 3000));
        assertTrue(video instanceof PostVideoActivity);
        shadowOf(Looper.getMainLooper()).idle();

        PlayerView player = video.findViewById(R.id.playerView);
        assertEquals("https://video.example/plank/master.m3u8",
                player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        // The player stays hidden until the poster image is tapped.
        assertEquals(View.GONE, player.getVisibility());
        video.findViewById(R.id.postImageView).performClick();
        assertEquals(View.VISIBLE, player.getVisibility());

        // The video screen's like control uses a different id from the article screen's.
        video.findViewById(R.id.blogLikeImageParent).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ((Number) doc("posts/vid-1").get("like_count")).intValue() == 1;
            }
        });
    }

    /** The other video screen (opened by the in-app URL router) plays in its own player, where a double tap toggles the info panel and its close control. */
    @Test
    public void doubleTapOnThePlayerTogglesTheInfoPanel() throws Exception {
        Screens.signedInUser("asha@example.com", "Asha Rao");
        Map<String, Object> post = post("vid-3", "video", "Squat", "rb_plan_regular", 0);
        post.put("video_url", "https://video.example/squat/master.m3u8");
        write(post);
        // Started directly with the post id extra instead of through the feed, the same way the
        // URL router would start it.
        final Activity video = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PostVideoActivity2.class)
                .putExtra("intent_blog_id_extra", "vid-3"));
        // The player view only turns visible once the post has loaded.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return video.findViewById(R.id.jz_video).getVisibility() == View.VISIBLE;
            }
        });
        View cross = video.findViewById(R.id.layoutCross);
        // Only a change in the close control's visibility is asserted, not its direction, so
        // either starting state passes.
        int before = cross.getVisibility();
        // The player view's first child receives the taps.
        View screen = ((ViewGroup) video.findViewById(R.id.jz_video)).getChildAt(0);
        // Two back-to-back clicks make the double tap; the looper is idled only after both so the
        // toggle has run before the check.
        screen.performClick();
        screen.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(before != cross.getVisibility());
    }

    @Test
    public void openASharedVideoPostById() throws Exception {
        Screens.signedInUser("asha@example.com", "Asha Rao");
        Map<String, Object> post = post("vid-2", "video", "Side Plank", "rb_plan_regular", 0);
        post.put("video_url", "https://video.example/side/master.m3u8");
        write(post);
        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        card(feed, "Side Plank").performClick();
        Activity video = Screens.start(Screens.next(feed, 3000));
        shadowOf(Looper.getMainLooper()).idle();

        // The shared text taken from the chooser is then opened as a browser link would be.
        String link = share(video);
        Activity shown = openLink(link, PostVideoActivity.class);
        assertTrue(Screens.visibleTexts(shown).contains("Side Plank"));
    }

    @Test
    public void shareLinkNeedsASignedInUserAndAKnownPost() throws Exception {
        // With nobody signed in, the share link's screen hands off to the splash screen.
        Activity deepLink = Screens.start(view("https://share-links.example/V9Hh?id=vid-3"));
        assertEquals(SplashActivity.class.getName(), Screens.next(deepLink, 1000).getComponent().getClassName());

        Screens.signedInUser("asha@example.com", "Asha Rao");
        // Signed in, an id with no post document goes to the fetch screen, which shows the
        // unavailable dialog.
        deepLink = Screens.start(view("https://share-links.example/V9Hh?id=nothing-here"));
        Activity fetch = Screens.start(Screens.next(deepLink, 1000));
        assertTrue(fetch instanceof PostFetchActivity);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // getLatestDialog is null until some dialog has been created, hence the null check
                // before isShowing.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.blogUnavailableOk).performClick();
        // Confirming the unavailable dialog finishes the fetch screen.
        assertTrue(fetch.isFinishing());
    }

    @Test
    public void openAnArticleLinkBySlug() throws Exception {
        Screens.signedInUser("asha@example.com", "Asha Rao");
        // The linked post: type "fashion", 400 days old; post() gives it the slug "art-3-slug",
        // which the article's anchor uses.
        Map<String, Object> linked = post("art-3", "fashion", "Summer Colours", "rb_plan_regular", 400);
        write(linked);
        Map<String, Object> post = post("art-2", "post", "Warm Up", "rb_plan_regular", 0);
        post.put("content", "<p>See <a href=\"https://fashion.ixnorix.example/art-3-slug/\">colours</a></p>");
        write(post);
        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        card(feed, "Warm Up").performClick();
        Activity article = Screens.start(Screens.next(feed, 3000));
        shadowOf(Looper.getMainLooper()).idle();

        WebView body = article.findViewById(R.id.blogDetailContentWebView);
        // Calls the WebViewClient directly, as a tap on the anchor would, so the app's own routing
        // handles the slug URL.
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "https://fashion.ixnorix.example/art-3-slug/");
        Intent link = shadowOf(article).getNextStartedActivity();
        // openIntent reopens only the started intent's data as a VIEW link, which must land on the
        // shallow deep-link screen.
        Activity shown = openIntent(link, BlogDetailDeepLinkShallowActivity.class);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return Screens.visibleTexts(shown).contains("Summer Colours");
            }
        });
        // A like from the deep-linked screen is written to the linked post, not to the article
        // that held the link.
        shown.findViewById(R.id.blogLikeImageParent).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ((Number) doc("posts/art-3").get("like_count")).intValue() == 1;
            }
        });
    }

    @Test
    public void webPageWithItsBridgeAndInAppLinks() throws Exception {
        // With nobody signed in, launching reaches the sign-in screen, whose terms text opens the
        // web page.
        Activity signIn = Screens.reach(Screens.launch(), ActivitySignIn.class);
        signIn.findViewById(R.id.termsConditionTextView).performClick();
        Activity page = Screens.start(Screens.next(signIn, 1000));
        assertTrue(page instanceof WebViewActivity);
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://shop.example/pages/terms-of-use", shadowOf(web).getLastLoadedUrl());
        assertTrue(Screens.visibleTexts(page).contains("Terms of use"));

        // The page exposes a JavaScript interface named "app"; the test calls its methods the way
        // page script would.
        BasicJSInterface app = (BasicJSInterface) shadowOf(web).getJavascriptInterface("app");
        app.setTitle("Our terms");
        app.showToast("Saved", false);
        // Idle so any work the interface calls posted to the main thread has run before the title
        // and toast checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.visibleTexts(page).contains("Our terms"));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // An "open" URL on the blog host is routed to the named app screen, with its query
        // parameter passed on as a string extra.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://blog.ixnorix.example/open/FAQActivity?from=web");
        Intent routed = shadowOf(page).getNextStartedActivity();
        assertEquals(FAQActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals("web", routed.getStringExtra("from"));
        // A URL that is not routed stays in the WebView and becomes its last loaded URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://shop.example/pages/privacy");
        assertEquals("https://shop.example/pages/privacy", shadowOf(web).getLastLoadedUrl());

        app.finish();
        assertTrue(page.isFinishing());
    }

    @Test
    public void postAccessFollowsTheUsersPlans() throws Exception {
        Screens.signedInUser("asha@example.com", "Asha Rao");
        long now = System.currentTimeMillis();
        // Gold is active for 30 more days and silver expired a day ago, so silver posts must show
        // the upgrade sheet.
        service("rb_plan_gold", now + 30 * DAY);
        service("rb_plan_silver", now - DAY);
        // Plan documents give the sheet its plan names; the sheet shows them title-cased, e.g.
        // "silver plan" becomes "Silver Plan".
        plan("rb_plan_silver", "silver plan");
        plan("rb_plan_bronze", "bronze plan");
        write(locked("g-1", "rb_plan_gold", false, 90));
        write(locked("s-1", "rb_plan_silver", false, 90));
        write(locked("pa-1", "partial_access", false, 90));
        // Both bronze posts are open to free users and differ only by age: at 2 days old it opens,
        // at 40 days old it shows the bronze sheet.
        write(locked("b-new", "rb_plan_bronze", true, 2));
        write(locked("b-old", "rb_plan_bronze", true, 40));
        // A closed regular post sends a non-premium user to the subscription plans screen, until
        // the user type is set to 3 below.
        write(locked("r-1", "rb_plan_regular", false, 90));
        write(locked("r-free", "rb_plan_regular", true, 2));
        // The feed is stopped once the services have loaded, so it sits as a covered screen while
        // each post is opened by id.
        stop(awaitServices(Screens.reach(Screens.launch(), BlogListActivity.class)));

        assertEquals("BlogDetailHoverActivity", openById("g-1"));
        assertEquals("BlogDetailHoverActivity", openById("pa-1"));
        assertEquals("BlogDetailHoverActivity", openById("b-new"));
        assertEquals("BlogDetailHoverActivity", openById("r-free"));
        assertEquals("This post is for members of Silver Plan ", openById("s-1"));
        assertEquals("This post is for members of Bronze Plan ", openById("b-old"));
        assertEquals("SubscriptionPlansActivity", openById("r-1"));

        // a premium user (type 3, as a purchase leaves it; set here by the test) opens regular posts
        AppDelegate.get().getAppPreference().setUserType(3);
        assertEquals("BlogDetailHoverActivity", openById("r-1"));
    }

    @Test
    public void masterPlanOpensEveryPostAndReviewHidesTheShopSheet() throws Exception {
        Screens.signedInUser("asha@example.com", "Asha Rao");
        // The master plan, active for one more day, opens a silver post with no silver service
        // held.
        service("rb_master_access_plan", System.currentTimeMillis() + DAY);
        write(locked("m-1", "rb_plan_silver", false, 90));
        stop(awaitServices(Screens.reach(Screens.launch(), BlogListActivity.class)));
        assertEquals("BlogDetailHoverActivity", openById("m-1"));

        Screens.reset();
        Screens.signedInUser("ravi@example.com", "Ravi Iyer");
        // For the second user the master plan expired a day ago, so the silver post would
        // otherwise need the silver plan.
        service("rb_master_access_plan", System.currentTimeMillis() - DAY);
        plan("rb_plan_silver", "silver plan");
        write(locked("m-2", "rb_plan_silver", false, 90));
        Map<String, Object> review = new HashMap<>();
        review.put("android_app_in_review", true);
        // The review flag names this build's version code, so the app counts itself as the build
        // in review.
        review.put("android_review_vc", Long.parseLong(DeviceUtils.getAppVersionCode()));
        FirebaseFirestore.getInstance().collection("app_store").document("app_in_review").set(review);
        stop(awaitServices(Screens.reach(Screens.launch(), BlogListActivity.class)));
        // The review state reaches the preferences asynchronously, so it is polled before opening
        // the post.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return AppDelegate.get().getAppPreference().isAppInReview();
            }
        });
        // null means the fetch screen started nothing and showed no new sheet within openById's
        // 2.5 s window.
        assertEquals(null, openById("m-2"));
    }

    // ---- helpers ----

    static Map<String, Object> locked(String id, String plan, boolean free, int daysOld) {
        // An image post titled "Post " + id whose free-user flag is set explicitly instead of the
        // default true.
        Map<String, Object> post = post(id, "image", "Post " + id, plan, daysOld);
        post.put("open_for_free_user", free);
        return post;
    }

    /**
     * Writes plan_services/{id} holding the plan's id and the display name the upgrade sheet uses.
     */
    static void plan(String id, String name) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", id);
        doc.put("name", name);
        FirebaseFirestore.getInstance().collection("plan_services").document(id).set(doc);
    }

    /**
     * Opens the post by id as a notification does; returns the simple name of the screen it
     * starts, the text of the upgrade sheet it shows, or null when nothing follows.
     */
    static String openById(String id) throws Exception {
        // The dialog showing before the open is remembered so an older sheet is not taken for this
        // post's result.
        Dialog before = ShadowDialog.getLatestDialog();
        // Empties the application-wide started-activity queue; the loop does all its work in its
        // condition.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the feed started before; this check looks only at what the post opens
        }
        // Starts the fetch screen with the extras a notification would carry, with the comment
        // flag off.
        Activity fetch = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PostFetchActivity.class)
                .putExtra("postId", id).putExtra("isCommentNotify", false));
        String shown = null;
        // Polls for up to 2500 ms, sleeping 50 ms and idling each round so Firestore callbacks and
        // screen starts can happen.
        long end = System.currentTimeMillis() + 2500;
        while (shown == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(fetch).getNextStartedActivity();
            Dialog sheet = ShadowDialog.getLatestDialog();
            if (next != null) {
                // Keeps only the simple class name: the greedy ".*\." removes everything through
                // the last dot, so "com.ixnorix.app.ui.activity.BlogDetailHoverActivity" becomes
                // "BlogDetailHoverActivity".
                shown = next.getComponent().getClassName().replaceAll(".*\\.", "");
            } else if (sheet != null && sheet != before && sheet.isShowing()) {
                shown = ((TextView) sheet.findViewById(R.id.tv_bottomsheet_text)).getText().toString();
            }
        }
        // The fetch screen is stopped before the next call so it sits like a covered screen.
        stop(fetch);
        return shown;
    }

    /** Taps share in the post screen's menu and returns the link the chooser would send. */
    static String share(Activity screen) {
        // The menu control opens a PopupMenu; its listener is called directly with the share item
        // instead of through a real menu tap.
        screen.findViewById(R.id.blogMenuParent).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_share));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT, and the link is that intent's
        // EXTRA_TEXT.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** A VIEW intent for the link, resolved as Android would through the manifest's filters. */
    static Intent view(String link) {
        // BROWSABLE is added as browsers add it, so only manifest filters that declare that
        // category can match.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity gives null when no filter matches, which fails the assertion with the
        // link in its message.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen opens " + link, handler);
        // An explicit component lets Screens.start launch the matched screen directly.
        return intent.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
    }

    static <T extends Activity> T openLink(String link, Class<T> target) throws Exception {
        // Starts the screen the link resolves to and follows its hand-offs until the target screen
        // is reached.
        return Screens.reach(Screens.start(view(link)), target);
    }

    static <T extends Activity> T openIntent(Intent link, Class<T> target) throws Exception {
        // Only the data string is kept; the started intent's component and extras are dropped, so
        // the link resolves through the manifest again.
        return openLink(link.getDataString(), target);
    }

    /**
     * Defaults: a published, undeleted post open to free users, with one gallery image and zero
     * counts; name is id + "-slug", the slug that article links use.
     */
    static Map<String, Object> post(String id, String type, String title, String plan, int daysOld) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", id);
        doc.put("name", id + "-slug");
        doc.put("post_type", type);
        doc.put("title", title);
        doc.put("content", title);
        doc.put("author_id", "author-1");
        doc.put("author_name", "Asha Rao");
        doc.put("plan_type", plan);
        doc.put("open_for_free_user", true);
        doc.put("like_count", 0);
        doc.put("comment_count", 0);
        doc.put("status", "publish");
        doc.put("flag_deleted", false);
        doc.put("gallery", Arrays.asList(image(id)));
        doc.put("image_url", "https://img.example/" + id + ".jpg");
        // Seconds before now for the given age; DAY is long, so the product cannot overflow int:
        // 90 days gives 90 × 86,400,000 / 1000 = 7,776,000 s.
        Timestamp time = new Timestamp(System.currentTimeMillis() / 1000 - daysOld * DAY / 1000, 0);
        doc.put("created_at", time);
        doc.put("updated_at", time);
        return doc;
    }

    /**
     * An 800 × 600 gallery entry whose URL is built from the given name.
     */
    static Map<String, Object> image(String name) {
        Map<String, Object> image = new HashMap<>();
        image.put("image_url", "https://img.example/" + name + ".jpg");
        image.put("width", 800);
        image.put("height", 600);
        return image;
    }

    /**
     * Keyed by the map's "id", so writing the same id again replaces the post; the idle lets the
     * write's main-looper callbacks run.
     */
    static void write(Map<String, Object> doc) {
        FirebaseFirestore.getInstance().collection("posts").document((String) doc.get("id")).set(doc);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A service the user holds, as users/{uid}/user_services/{plan} with its expiry in ms. */
    static void service(String plan, long expireAt) {
        // Must follow Screens.signedInUser: with no current user, getCurrentUser returns null and
        // getUid throws.
        Map<String, Object> doc = new HashMap<>();
        doc.put("expire_at", expireAt);
        FirebaseFirestore.getInstance().collection("users")
                .document(com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection("user_services").document(plan).set(doc);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stops the screen as Android does when another screen covers it. */
    static void stop(Activity screen) {
        // A fresh Instrumentation drives only onStop; the screen is not finished.
        new android.app.Instrumentation().callActivityOnStop(screen);
    }

    /**
     * Returns the feed so a call can be nested inside stop(...).
     */
    static Activity awaitServices(Activity feed) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !AppDelegate.get().getAppPreference().getUserServices().isEmpty();
            }
        });
        return feed;
    }

    /**
     * The path alternates collection and document names, e.g. "posts/art-1/post_likes/x"; it needs
     * an even number of parts, or indexing part[i + 1] throws.
     */
    static DocumentSnapshot doc(String path) {
        String[] part = path.split("/");
        com.google.firebase.firestore.DocumentReference ref = FirebaseFirestore.getInstance().collection(part[0]).document(part[1]);
        for (int i = 2; i < part.length; i += 2) ref = ref.collection(part[i]).document(part[i + 1]);
        // The get only completes once the main looper is idled; getResult throws if the task has
        // not finished or has failed.
        com.google.android.gms.tasks.Task<DocumentSnapshot> task = ref.get();
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    /**
     * With no slash the path is a top-level collection; otherwise "posts/art-1/post_likes" reads
     * posts/art-1 and then lists its post_likes subcollection.
     */
    static QuerySnapshot query(String path) {
        int cut = path.lastIndexOf('/');
        com.google.android.gms.tasks.Task<QuerySnapshot> task = (cut < 0 ? FirebaseFirestore.getInstance().collection(path)
                : ((DocumentSnapshot) doc(path.substring(0, cut))).getReference().collection(path.substring(cut + 1))).get();
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    /**
     * The condition is checked after each idle, so it is tried at least once even past the 15,000
     * ms deadline; on timeout an AssertionError is thrown.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(50);
        }
    }

    /** The feed card showing the title, once the feed has loaded it. */
    static View card(final Activity feed, final String title) throws Exception {
        // A RecyclerView only binds rows near the viewport, so each position is scrolled into view
        // and its bound children searched in turn.
        final RecyclerView list = feed.findViewById(R.id.blogListRecyclerView);
        // A one-element array lets the anonymous Callable hand the found row back out.
        final View[] found = new View[1];
        await(new Callable<Boolean>() {
            public Boolean call() {
                for (int p = 0; found[0] == null && p < list.getAdapter().getItemCount(); p++) {
                    list.scrollToPosition(p);
                    shadowOf(Looper.getMainLooper()).idle();
                    findIn(list, title, found);
                }
                return found[0] != null;
            }
        });
        // Screens left behind stay started under the test host (the splash still answers the
        // feed's device check by starting the feed again); what they started is not this tap's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop it
        }
        return found[0];
    }


    /**
     * Searches only the rows currently attached; contentEquals compares the title against the
     * TextView's CharSequence without converting it to a String.
     */
    private static void findIn(RecyclerView list, String title, View[] found) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // While the feed reloads, its skeleton rows hold a plain view under the title's id.
            View text = list.getChildAt(i).findViewById(R.id.blogTitleTextView);
            // When two attached rows match, the later one wins.
            if (text instanceof TextView && title.contentEquals(((TextView) text).getText())) found[0] = list.getChildAt(i);
        }
    }
}
