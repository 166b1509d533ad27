package com.ixnorix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.ui.activity.BlogDetailActivity;
import com.ixnorix.app.ui.activity.BlogDetailHoverActivity;
import com.ixnorix.app.ui.activity.BlogListActivity;
import com.ixnorix.app.ui.activity.HashTagSearchActivity;
import com.ixnorix.app.ui.activity.PostVideoActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PostScreensTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @BeforeClass
    public static void servers() throws Exception {
        Screens.backend();
    }

    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void readAnArticleFromTheFeed() throws Exception {
        Screens.signedInUser("asha@example.com", "Asha Rao");
        Map<String, Object> post = post("art-1", "post", "Morning Routine", "rb_plan_regular", 0);
        post.put("content", "<p>Stretch before you run.</p>");
        post.put("like_count", 2);
        post.put("comment_count", 1);
        write(post);

        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        card(feed, "Morning Routine").performClick();
        Activity detail = Screens.start(Screens.next(feed, 3000));
        assertTrue(detail instanceof BlogDetailActivity);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(Screens.visibleTexts(detail).containsAll(Arrays.asList("Morning Routine", "By : Asha Rao", "2", "1")));
        WebView body = detail.findViewById(R.id.blogDetailContentWebView);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Stretch before you run."));

        detail.findViewById(R.id.blogLikeImageParent1).performClick();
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
        service("rb_plan_gold", System.currentTimeMillis() + 30 * DAY);
        Map<String, Object> post = post("img-1", "image", "Leg Day", "rb_plan_gold", 90);
        post.put("open_for_free_user", false);
        post.put("content", "Squats and lunges #legday");
        post.put("gallery", Arrays.asList(image("img-1a"), image("img-1b")));
        write(post);

        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        awaitServices(feed);
        card(feed, "Leg Day").performClick();
        Activity hover = Screens.start(Screens.next(feed, 3000));
        assertTrue(hover instanceof BlogDetailHoverActivity);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = hover.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        TextView description = hover.findViewById(R.id.descriptionTextView);
        assertEquals("Squats and lunges #legday", description.getText().toString());
        ClickableSpan[] tags = ((Spanned) description.getText()).getSpans(18, 25, ClickableSpan.class);
        tags[0].onClick(description);
        Intent next = shadowOf(hover).getNextStartedActivity();
        assertEquals(HashTagSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void watchAVideoPost() throws Exception {
        Screens.signedInUser("asha@example.com", "Asha Rao");
        Map<String, Object> post = post("vid-1", "video", "Plank Form", "rb_plan_regular", 0);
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
        assertEquals(View.GONE, player.getVisibility());
        video.findViewById(R.id.postImageView).performClick();
        assertEquals(View.VISIBLE, player.getVisibility());

        video.findViewById(R.id.blogLikeImageParent).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ((Number) doc("posts/vid-1").get("like_count")).intValue() == 1;
            }
        });
    }

    // ---- helpers ----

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
        Timestamp time = new Timestamp(System.currentTimeMillis() / 1000 - daysOld * DAY / 1000, 0);
        doc.put("created_at", time);
        doc.put("updated_at", time);
        return doc;
    }

    static Map<String, Object> image(String name) {
        Map<String, Object> image = new HashMap<>();
        image.put("image_url", "https://img.example/" + name + ".jpg");
        image.put("width", 800);
        image.put("height", 600);
        return image;
    }

    static void write(Map<String, Object> doc) {
        FirebaseFirestore.getInstance().collection("posts").document((String) doc.get("id")).set(doc);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A service the user holds, as users/{uid}/user_services/{plan} with its expiry in ms. */
    static void service(String plan, long expireAt) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("expire_at", expireAt);
        FirebaseFirestore.getInstance().collection("users")
                .document(com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection("user_services").document(plan).set(doc);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void awaitServices(Activity feed) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !AppDelegate.get().getAppPreference().getUserServices().isEmpty();
            }
        });
    }

    static DocumentSnapshot doc(String path) {
        String[] part = path.split("/");
        com.google.firebase.firestore.DocumentReference ref = FirebaseFirestore.getInstance().collection(part[0]).document(part[1]);
        for (int i = 2; i < part.length; i += 2) ref = ref.collection(part[i]).document(part[i + 1]);
        com.google.android.gms.tasks.Task<DocumentSnapshot> task = ref.get();
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    static QuerySnapshot query(String path) {
        int cut = path.lastIndexOf('/');
        com.google.android.gms.tasks.Task<QuerySnapshot> task = (cut < 0 ? FirebaseFirestore.getInstance().collection(path)
                : ((DocumentSnapshot) doc(path.substring(0, cut))).getReference().collection(path.substring(cut + 1))).get();
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(50);
        }
    }

    /** The feed card showing the title, once the feed has loaded it. */
    static View card(final Activity feed, final String title) throws Exception {
        final RecyclerView list = feed.findViewById(R.id.blogListRecyclerView);
        final View[] found = new View[1];
        await(new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView text = list.getChildAt(i).findViewById(R.id.blogTitleTextView);
                    if (text != null && title.contentEquals(text.getText())) {
                        found[0] = list.getChildAt(i);
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }
}
