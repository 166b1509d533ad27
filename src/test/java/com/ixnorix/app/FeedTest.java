/*
 * Tests the post feed under Robolectric: order and paging, the filters of the bottom tabs, card
 * contents, the hashtag strip, the bell's unread badge, pull-to-refresh, likes, bookmarks and
 * sharing. Before each test the shared state is reset and a user is signed in. Each test then
 * seeds posts with post and write and opens the feed with openFeed. It works on cards through card
 * and waits for stored or shown results with waitFor, which polls the condition while advancing
 * the main looper. card and the text readers scroll and lay out the list first, so every item they
 * read has a view holder.
 */
package com.ixnorix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixnorix.app.model.NotificationModel;
import com.ixnorix.app.ui.activity.BlogListActivity;
import com.ixnorix.app.ui.activity.HashTagSearchActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * Signed in before each test. Its uid is checked on stored likes and bookmarks.
     */
    private FirebaseUser user;

    @BeforeClass
    public static void servers() throws Exception {
        // Fetched once for the class; the returned handle is not needed here.
        Screens.backend();
    }

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        user = Screens.signedInUser("asha@example.com", "Asha Rao");
    }

    /** Feed order, page size and the published / not deleted rule, then the bottom tabs' type filters. */
    @Test
    public void feedShowsPublishedPostsNewestFirstTenAtATimeAndTabsFilterByType() throws Exception {
        // Post i gets types[i % 4], so 1, 5 and 9 are image, 2, 6 and 10 video, 3, 7 and 11
        // fashion, and 4, 8 and 12 post. It is created i*10 minutes ago, so Post 1 is the newest
        // (10 min) and Post 12 the oldest (120 min).
        String[] types = {"post", "image", "video", "fashion"};
        for (int i = 1; i <= 12; i++) {
            write(post("p" + i, types[i % 4], "Post " + i, i * 10));
        }
        // Both are created 1 minute ago, newer than every listed post, so they would head the list
        // if the published and not-deleted rule did not drop them.
        Map<String, Object> deleted = post("gone", "image", "Deleted post", 1);
        deleted.put("flag_deleted", true);
        Map<String, Object> draft = post("draft", "image", "Draft post", 1);
        draft.put("status", "draft");
        write(deleted);
        write(draft);

        BlogListActivity feed = openFeed();
        RecyclerView list = feed.findViewById(R.id.blogListRecyclerView);
        // The first page is the ten newest published posts.
        assertEquals(Arrays.asList("Post 1", "Post 2", "Post 3", "Post 4", "Post 5", "Post 6", "Post 7", "Post 8",
                "Post 9", "Post 10"), titles(list));

        // Letting go at the last card loads the next page, which adds the two oldest posts, 11 and
        // 12.
        scrollToEnd(list);
        waitForTitles(list, "Post 1", "Post 2", "Post 3", "Post 4", "Post 5", "Post 6", "Post 7", "Post 8",
                "Post 9", "Post 10", "Post 11", "Post 12");

        // The photo tab keeps image posts (1, 5, 9) and the video tab keeps video posts (2, 6,
        // 10). The third tab keeps the fashion and post types together (3, 4, 7, 8, 11, 12).
        feed.findViewById(R.id.bnav_photo).performClick();
        waitForTitles(list, "Post 1", "Post 5", "Post 9");
        feed.findViewById(R.id.bnav_video).performClick();
        waitForTitles(list, "Post 2", "Post 6", "Post 10");
        feed.findViewById(R.id.bnav_imbb).performClick();
        waitForTitles(list, "Post 3", "Post 4", "Post 7", "Post 8", "Post 11", "Post 12");
    }

    /** Cards with their counts, slider and lock badges; the hashtag strip; the bell's unread count; pull to refresh. */
    @Test
    public void feedShowsCardsHashtagsUnreadCountAndRefreshes() throws Exception {
        Map<String, Object> open = post("open", "image", "Open photo", 5);
        open.put("like_count", 3);
        open.put("comment_count", 2);
        // The single gallery image is added twice, so the card's slider has 2 pages.
        List<Object> gallery = new ArrayList<Object>((List<?>) open.get("gallery"));
        gallery.add(gallery.get(0));
        open.put("gallery", gallery);
        // Posts closed to free users show the premium badge, open image posts the unlock badge,
        // and the post-type article no badge at all.
        Map<String, Object> locked = post("locked", "video", "Members video", 10);
        locked.put("open_for_free_user", false);
        write(open);
        write(locked);
        write(post("article", "post", "Article", 15));
        Map<String, Object> tag = new HashMap<>();
        tag.put("name", "#fitness");
        tag.put("title", "Fitness");
        tag.put("updated_at", new Timestamp(System.currentTimeMillis() / 1000, 0));
        FirebaseFirestore.getInstance().collection("merge_tags").document("fitness").set(tag);
        // Three local notifications. Note 3 has subtype "0" and the others "1", and the bell is
        // expected to read 2.
        for (int i = 1; i <= 3; i++) {
            NotificationModel.Table.insert(new NotificationModel().setId(i).setTitle("Note " + i)
                    .setSubtype(i == 3 ? "0" : "1").setTimestamp(System.currentTimeMillis() / 1000));
        }

        BlogListActivity feed = openFeed();
        RecyclerView list = feed.findViewById(R.id.blogListRecyclerView);
        // Cards come newest first: open (5 min), locked (10 min), article (15 min).
        View card = card(list, 0);
        assertEquals("Open photo", text(card, R.id.blogTitleTextView));
        assertEquals("Mira Sen", text(card, R.id.blogAuthorTextView));
        assertEquals("3", text(card, R.id.blogDetailLikeCount));
        assertEquals("2", text(card, R.id.blogDetailCommentCount));
        assertEquals(2, ((ViewPager) card.findViewById(R.id.post_viewpager)).getAdapter().getCount());
        assertEquals(R.drawable.ic_unlock, lock(card));
        assertEquals(R.drawable.ic_premium, lock(card(list, 1)));
        assertEquals(View.GONE, card(list, 2).findViewById(R.id.layout_lock_unlock).getVisibility());
        assertEquals("2", ((TextView) feed.findViewById(R.id.batch_tv)).getText().toString());

        final RecyclerView strip = feed.findViewById(R.id.hashListRecyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return strip.getAdapter().getItemCount() == 1;
            }
        });
        // The strip gets a measure and a layout pass so the chip's view holder exists.
        strip.measure(0, 0);
        strip.layout(0, 0, 480, 100);
        View chip = strip.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Fitness", text(chip, R.id.tv_hashTag));
        chip.performClick();
        Intent hashtag = Screens.next(feed, 2000);
        assertEquals(HashTagSearchActivity.class.getName(), hashtag.getComponent().getClassName());
        // The extra is "fitness", without the '#' that the tag's name field carries.
        assertEquals("fitness", hashtag.getStringExtra("INTENT_HASH_TEXT"));

        // Written after the feed has loaded, so it can only appear through the refresh.
        write(post("fresh", "fashion", "Fresh look", 0));
        SwipeRefreshLayout pull = feed.findViewById(R.id.swipeRefreshContainer);
        // Reads SwipeRefreshLayout's private listener field by reflection so onRefresh can be
        // called as a pull would call it, with no touch simulation.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // After the refresh the fresh post, created 0 minutes ago, leads the list.
        waitForTitles(list, "Fresh look", "Open photo", "Members video", "Article");
    }

    /** The heart likes and unlikes (like document and recounted like_count); a double tap on the picture likes. */
    @Test
    public void heartAndDoubleTapLikeAndUnlikeAPost() throws Exception {
        write(post("p1", "image", "First", 1));
        write(post("p2", "video", "Second", 2));
        BlogListActivity feed = openFeed();
        final RecyclerView list = feed.findViewById(R.id.blogListRecyclerView);

        card(list, 0).findViewById(R.id.blogLikeImageParent).performClick();
        // Waits until both the post's like_count and its number of like documents are 1.
        waitFor(likeCountIs("p1", 1));
        DocumentSnapshot like = docs(posts().document("p1").collection("post_likes")).get(0);
        assertEquals(user.getUid(), like.get("user_id"));
        assertEquals("p1", like.get("post_id"));
        assertEquals("1", text(card(list, 0), R.id.blogDetailLikeCount));
        assertEquals(R.drawable.drawable_vector_fill_white_heart_icon, shadowOf(((ImageView) card(list, 0)
                .findViewById(R.id.blogLikeImage)).getDrawable()).getCreatedFromResId());

        Thread.sleep(1600);
        card(list, 0).findViewById(R.id.blogLikeImageParent).performClick();
        waitFor(likeCountIs("p1", 0));
        assertTrue(docs(posts().document("p1").collection("post_likes")).isEmpty());
        // With zero likes the count text is empty rather than "0".
        assertEquals("", text(card(list, 0), R.id.blogDetailLikeCount));

        Thread.sleep(1600);
        View picture = card(list, 1).findViewById(R.id.imgFrameLayout);
        // Two clicks on the picture in a row act as a double tap, which likes p2.
        picture.performClick();
        picture.performClick();
        waitFor(likeCountIs("p2", 1));
        assertEquals("1", text(card(list, 1), R.id.blogDetailLikeCount));
    }

    /** Hearts on two posts before either result: a refused unlike is undone on its own post. */
    @Test
    public void heartsOnTwoPostsSettleEachPostsOwnResult() throws Exception {
        // h1 starts liked by this user, with like_count 1 and like document l1, so the feed opens
        // showing it liked.
        Map<String, Object> liked = post("h1", "image", "First", 1);
        liked.put("like_count", 1);
        write(liked);
        write(post("h2", "video", "Second", 2));
        Map<String, Object> like = new HashMap<>();
        like.put("post_id", "h1");
        like.put("user_id", user.getUid());
        posts().document("h1").collection("post_likes").document("l1").set(like);
        BlogListActivity feed = openFeed();
        final RecyclerView list = feed.findViewById(R.id.blogListRecyclerView);
        // The like is removed elsewhere, so this screen's unlike finds none and is refused.
        posts().document("h1").collection("post_likes").document("l1").delete();

        // The refused unlike on h1 is tapped before the like on h2. Both results must land on
        // their own card: h2 reads 1, and h1 goes back to 1.
        card(list, 0).findViewById(R.id.blogLikeImageParent).performClick();
        Thread.sleep(1600);
        card(list, 1).findViewById(R.id.blogLikeImageParent).performClick();
        waitFor(likeCountIs("h2", 1));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(text(card(list, 0), R.id.blogDetailLikeCount));
            }
        });
        assertEquals("1", text(card(list, 1), R.id.blogDetailLikeCount));
    }

    /** The card's bookmark icon bookmarks, its menu removes the bookmark; a toast tells which. */
    @Test
    public void bookmarkIconAndMenuBookmarkAndUnbookmark() throws Exception {
        write(post("p1", "image", "First", 1));
        BlogListActivity feed = openFeed();
        final RecyclerView list = feed.findViewById(R.id.blogListRecyclerView);
        // The bookmarks are kept under the user's own document.
        final com.google.firebase.firestore.Query bookmarks = FirebaseFirestore.getInstance()
                .collection("users").document(user.getUid()).collection("bookmarks");

        // A plain click on the menu icon bookmarks; a long press opens the menu, as menu below
        // does.
        card(list, 0).findViewById(R.id.blogMenuParent).performClick();
        assertEquals("Bookmarked", ShadowToast.getTextOfLatestToast());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return docs(bookmarks).size() == 1;
            }
        });
        assertEquals("p1", docs(bookmarks).get(0).get("post_id"));
        assertEquals(user.getUid(), docs(bookmarks).get(0).get("user_id"));
        assertEquals(R.drawable.ic_vector_bookmark_fill, shadowOf(((ImageView) card(list, 0)
                .findViewById(R.id.blogMenuImage)).getDrawable()).getCreatedFromResId());

        Thread.sleep(1600);
        // The menu's bookmark item removes the bookmark once the card shows one.
        menu(card(list, 0), R.id.menu_bookmark);
        assertEquals("Bookmark removed", ShadowToast.getTextOfLatestToast());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return docs(bookmarks).isEmpty();
            }
        });
        assertEquals(R.drawable.ic_vector_bookmark_border, shadowOf(((ImageView) card(list, 0)
                .findViewById(R.id.blogMenuImage)).getDrawable()).getCreatedFromResId());

        // Reloaded (another tab), the card still shows neither a bookmark nor a like.
        feed.findViewById(R.id.bnav_home).performClick();
        waitForTitles(list, "First");
        assertEquals(R.drawable.ic_vector_bookmark_border, shadowOf(((ImageView) card(list, 0)
                .findViewById(R.id.blogMenuImage)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.drawable_vector_heart_icon, shadowOf(((ImageView) card(list, 0)
                .findViewById(R.id.blogLikeImage)).getDrawable()).getCreatedFromResId());
    }

    /** The card's menu shares the post's link through a chooser. */
    @Test
    public void menuSharesThePostLink() throws Exception {
        write(post("p1", "image", "First", 1));
        BlogListActivity feed = openFeed();
        // The share item of the card's menu.
        menu(card((RecyclerView) feed.findViewById(R.id.blogListRecyclerView), 0), R.id.menu_share);

        Intent chooser = Screens.next(feed, 1000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT, and the shared text is the link
        // ending in id=p1.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://share-links.example/V9Hh?id=p1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Long-presses the card's menu icon and picks the item from the menu that opens. */
    static void menu(View card, int item) {
        // After the long press, the latest popup menu is taken and its item listener is called
        // directly with the chosen item.
        card.findViewById(R.id.blogMenuParent).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    static com.google.firebase.firestore.CollectionReference posts() {
        return FirebaseFirestore.getInstance().collection("posts");
    }

    static Callable<Boolean> likeCountIs(final String postId, final long count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The post is found by its id field through a query, and the condition also counts
                // its like documents. Both must equal count.
                List<DocumentSnapshot> post = docs(posts().whereEqualTo("id", postId));
                return ((Number) post.get(0).get("like_count")).longValue() == count
                        && docs(posts().document(postId).collection("post_likes")).size() == count;
            }
        };
    }

    static List<DocumentSnapshot> docs(com.google.firebase.firestore.Query query) {
        // The looper is idled before getResult, which throws if the task has not completed by
        // then.
        com.google.android.gms.tasks.Task<com.google.firebase.firestore.QuerySnapshot> task = query.get();
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult().getDocuments();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The lock badge's picture on a card. */
    private static int lock(View card) {
        // Asserts that the badge is visible before reading its drawable, so a hidden badge fails
        // here and does not return a stale id.
        assertEquals(View.VISIBLE, card.findViewById(R.id.layout_lock_unlock).getVisibility());
        return shadowOf(((ImageView) card.findViewById(R.id.img_lock_unlock)).getDrawable()).getCreatedFromResId();
    }

    static BlogListActivity openFeed() throws Exception {
        final BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        final RecyclerView list = feed.findViewById(R.id.blogListRecyclerView);
        // Returns only once at least one card has been adapted, so callers can read card 0 at
        // once.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0;
            }
        });
        return feed;
    }

    /** A user scrolling to the list's last card and letting go there. */
    static void scrollToEnd(final RecyclerView list) throws Exception {
        // The count is taken before scrolling so the wait can tell when the next page has added
        // items. The wait also requires the scroll to have come to rest.
        final int count = list.getAdapter().getItemCount();
        card(list, count - 1);
        list.smoothScrollBy(0, 200);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > count && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    private static List<String> titles(RecyclerView list) {
        return texts(list, R.id.blogTitleTextView);
    }

    /** The text of one view of every item of a list, read by scrolling each item into view. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // The item count is read again on each loop. Each item is read through card, which scrolls
        // it into view and lays it out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) card(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    static View card(RecyclerView list, int position) {
        // The same scroll, measure and layout at 480 by 800 as CommentsTest.row, so
        // findViewHolderForAdapterPosition finds a holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitForTitles(RecyclerView list, String... titles) throws Exception {
        waitForTexts(list, R.id.blogTitleTextView, titles);
    }

    static void waitForTexts(final RecyclerView list, final int id, String... texts) throws Exception {
        final List<String> expected = Arrays.asList(texts);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares the whole ordered list, so extra, missing or reordered items all keep
                // the wait going.
                return texts(list, id).equals(expected);
            }
        });
    }

    /** Runs the main looper (background jobs run meanwhile) until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 8000 ms of wall time. The condition is checked first, so one that
        // already holds returns at once. Otherwise each round sleeps 50 ms and then advances the
        // looper 50 ms, which gives about 160 rounds at most.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** A posts document with the fields the app maps (PostModel) and filters on, published and open to free users. */
    static Map<String, Object> post(String id, String type, String title, int minutesAgo) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", id);
        doc.put("post_type", type);
        doc.put("title", title);
        doc.put("excerpt", "About " + title);
        doc.put("content", "<p>" + title + "</p>");
        // Every post carries the tag fitness.
        doc.put("tags", "fitness");
        doc.put("author_id", "author-1");
        doc.put("author_name", "Mira Sen");
        doc.put("plan_type", "rb_plan_regular");
        doc.put("open_for_free_user", true);
        doc.put("like_count", 0);
        doc.put("comment_count", 0);
        doc.put("status", "publish");
        doc.put("flag_deleted", false);
        doc.put("search_feed", true);
        Map<String, Object> image = new HashMap<>();
        image.put("image_url", "https://img.example/" + id + ".jpg");
        image.put("width", 800);
        image.put("height", 600);
        doc.put("gallery", Arrays.asList(image));
        doc.put("image_url", "https://img.example/" + id + ".jpg");
        // Only video posts get a video URL; all other types store null.
        doc.put("video_url", "video".equals(type) ? "https://video.example/" + id + ".m3u8" : null);
        // created_at and updated_at are the same time, now - minutesAgo*60 seconds; for example,
        // 10 gives 600 seconds before now.
        Timestamp time = new Timestamp(System.currentTimeMillis() / 1000 - minutesAgo * 60L, 0);
        doc.put("created_at", time);
        doc.put("updated_at", time);
        return doc;
    }

    static void write(Map<String, Object> doc) {
        // The document id is taken from the map's id field. Idling lets the write's listeners run
        // before the caller goes on.
        FirebaseFirestore.getInstance().collection("posts").document((String) doc.get("id")).set(doc);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
