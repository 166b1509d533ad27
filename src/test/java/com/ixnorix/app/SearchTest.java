/*
 * Drives the search screen, the hashtag screen and their post lists under Robolectric, using
 * FeedTest's helpers to write post documents, wait for list texts and read documents back. Each
 * test starts from Screens.reset() with a newly signed-in user and one plan_services document. It
 * then seeds posts, opens a screen, and checks which titles appear and which screen each tap
 * starts. The opens helper is the shared check: it taps a card and compares the started screen and
 * its intent_blog_id_extra with what is expected.
 */
package com.ixnorix.app;

import static com.ixnorix.app.FeedTest.card;
import static com.ixnorix.app.FeedTest.docs;
import static com.ixnorix.app.FeedTest.post;
import static com.ixnorix.app.FeedTest.waitFor;
import static com.ixnorix.app.FeedTest.waitForTexts;
import static com.ixnorix.app.FeedTest.write;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixnorix.app.ui.activity.BlogDetailActivity;
import com.ixnorix.app.ui.activity.BlogDetailHoverActivity;
import com.ixnorix.app.ui.activity.BlogListActivity;
import com.ixnorix.app.ui.activity.HashTagSearchActivity;
import com.ixnorix.app.ui.activity.PostVideoActivity;
import com.ixnorix.app.ui.activity.SearchActivity;
import com.ixnorix.app.ui.activity.SubscriptionPlansActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Signed in again before each test; its uid names the users document under which the bookmark
     * is looked for.
     */
    private FirebaseUser user;

    @BeforeClass
    public static void servers() throws Exception {
        Screens.backend();
    }

    @Before
    public void setUp() throws Exception {
        // Reset runs before the sign-in and the plan write, so those two are not undone by it.
        Screens.reset();
        user = Screens.signedInUser("asha@example.com", "Asha Rao");
        Map<String, Object> plan = new HashMap<>();
        plan.put("id", "rb_plan_regular");
        plan.put("name", "regular plan");
        // Stores one plan under id rb_plan_regular, with the same id also inside the document;
        // taps on locked posts in these tests are expected to reach SubscriptionPlansActivity.
        FirebaseFirestore.getInstance().collection("plan_services").document("rb_plan_regular").set(plan);
    }

    /** Explore grid first; typed text lists matching posts; results open through the access gate; like and bookmark from results. */
    @Test
    public void searchShowsExploreGridThenResultsThatOpenThroughTheGate() throws Exception {
        // The explore grid's position 1 is expected to be the squat video, between Yoga flow and
        // Locked yoga, which the first opens call below relies on.
        write(post("flow", "image", "Yoga flow", 1));
        write(post("squat", "video", "Squat video", 2));
        // Type post is an article: it is absent from the explore grid's expected titles but
        // matches the text search for yoga.
        write(post("article", "post", "Yoga article", 3));
        Map<String, Object> locked = post("locked", "image", "Locked yoga", 4);
        // Only this post is marked closed to free users, so only its card is expected to lead to
        // the plans screen instead of a detail screen.
        locked.put("open_for_free_user", false);
        write(locked);

        BlogListActivity feed = FeedTest.openFeed();
        // The feed's toolbar button starts the search screen; Screens.next hands back the intent
        // that was started, and Screens.start brings it up.
        feed.findViewById(R.id.baseActivityToolbarButtonTextView).performClick();
        SearchActivity search = Screens.start(Screens.next(feed, 2000));
        RecyclerView grid = search.findViewById(R.id.search_grid);
        waitForTexts(grid, R.id.grid_title_text, "Yoga flow", "Squat video", "Locked yoga");

        opens(search, card(grid, 1), PostVideoActivity.class, "squat");
        EditText input = search.findViewById(R.id.et_search_searchinput);
        input.setText("yoga");
        // The keyboard's done action runs the search here, while the paging test uses the search
        // button, so both ways in are covered.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView results = search.findViewById(R.id.search_recyclerView);
        // Squat video has no yoga in its title and is left out; the three matches are expected at
        // positions 0 to 2 in this order, as the taps below assume.
        waitForTexts(results, R.id.blogTitleTextView, "Yoga flow", "Yoga article", "Locked yoga");

        // An image post opens BlogDetailHoverActivity and an article opens BlogDetailActivity,
        // each carrying its post id.
        opens(search, card(results, 0), BlogDetailHoverActivity.class, "flow");
        opens(search, card(results, 1), BlogDetailActivity.class, "article");
        // A 1.6 second pause comes before every tap in this file, here before the gated card, as
        // inside opens.
        Thread.sleep(1600);
        card(results, 2).performClick();
        assertEquals(SubscriptionPlansActivity.class.getName(), Screens.next(search, 3000).getComponent().getClassName());

        Thread.sleep(1600);
        // Liking from the results list must bring the post's like count to one.
        card(results, 0).findViewById(R.id.blogLikeImageParent).performClick();
        waitFor(FeedTest.likeCountIs("flow", 1));
        Thread.sleep(1600);
        FeedTest.menu(card(results, 0), R.id.menu_bookmark);
        final com.google.firebase.firestore.Query bookmarks = FirebaseFirestore.getInstance()
                .collection("users").document(user.getUid()).collection("bookmarks");
        // Passes once the user has exactly one bookmark and it points at post flow; the collection
        // is read twice per poll.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return docs(bookmarks).size() == 1 && "flow".equals(docs(bookmarks).get(0).get("post_id"));
            }
        });
    }

    /** The tag's posts in the grid, its child tags in the strip; grid posts open through the access gate. */
    @Test
    public void hashtagScreenShowsTaggedPostsAndChildTags() throws Exception {
        write(post("flow", "image", "Yoga flow", 1));
        Map<String, Object> locked = post("locked", "video", "Locked squat", 2);
        locked.put("open_for_free_user", false);
        write(locked);
        Map<String, Object> other = post("other", "image", "Cake", 3);
        // Tagged baking rather than with the tags post() gives, this post is expected to stay out
        // of the fitness grid.
        other.put("tags", "baking");
        write(other);
        Map<String, Object> child = new HashMap<>();
        child.put("name", "#yoga");
        child.put("title", "Yoga");
        Map<String, Object> tag = new HashMap<>();
        tag.put("name", "#fitness");
        tag.put("title", "Fitness");
        // The fitness tag lists one child; the child's title Yoga, not its name, is the text
        // expected in the strip.
        tag.put("childs", Arrays.asList(child));
        // Timestamp takes whole seconds plus nanoseconds, so the millisecond clock is divided by
        // 1000.
        tag.put("updated_at", new Timestamp(System.currentTimeMillis() / 1000, 0));
        FirebaseFirestore.getInstance().collection("merge_tags").document("fitness").set(tag);

        // The tag is passed as fitness, the merge_tags document id, without the leading hash its
        // name carries.
        HashTagSearchActivity hashtag = Screens.start(new Intent(RuntimeEnvironment.getApplication(), HashTagSearchActivity.class)
                .putExtra("INTENT_HASH_TEXT", "fitness"));
        RecyclerView grid = hashtag.findViewById(R.id.hash_tag_recyclerView);
        waitForTexts(grid, R.id.grid_title_text, "Yoga flow", "Locked squat");
        waitForTexts((RecyclerView) hashtag.findViewById(R.id.hashListRecyclerView), R.id.tv_hashTag, "Yoga");

        // As in the search results, the open post goes to its detail screen and the one closed to
        // free users goes to the plans screen.
        opens(hashtag, card(grid, 0), BlogDetailHoverActivity.class, "flow");
        Thread.sleep(1600);
        card(grid, 1).performClick();
        assertEquals(SubscriptionPlansActivity.class.getName(), Screens.next(hashtag, 3000).getComponent().getClassName());
    }

    /** Deleted, unpublished and (for the explore grid) non-search-feed or article posts never come back; text results page by ten. */
    @Test
    public void searchesLeaveOutDeletedUnpublishedAndNonFeedPostsAndPage() throws Exception {
        // Eleven plain posts, one more than a page of ten, so Run 11 should appear in the text
        // results only after a scroll.
        for (int i = 1; i <= 11; i++) {
            write(post("run" + i, "image", "Run " + i, i));
        }
        // Each of the four odd posts differs from a plain one in a single field: flag_deleted,
        // status, search_feed or type.
        Map<String, Object> deleted = post("deleted", "image", "Run deleted", 0);
        deleted.put("flag_deleted", true);
        Map<String, Object> draft = post("draft", "video", "Run draft", 0);
        draft.put("status", "draft");
        Map<String, Object> notInFeed = post("hidden", "video", "Run hidden", 20);
        notInFeed.put("search_feed", false);
        write(deleted);
        write(draft);
        write(notInFeed);
        write(post("article", "post", "Run article", 21));

        // Started directly rather than from the feed, with INTENT_FOR_HASH_TAG false and an
        // unrelated tag text; the grid is still expected to list the eleven plain posts.
        SearchActivity search = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra(SearchActivity.INTENT_FOR_HASH_TAG, false).putExtra(SearchActivity.INTENT_HASH_TAG_CONTENT, "makeup"));
        waitForTexts((RecyclerView) search.findViewById(R.id.search_grid), R.id.grid_title_text, "Run 1", "Run 2", "Run 3",
                "Run 4", "Run 5", "Run 6", "Run 7", "Run 8", "Run 9", "Run 10", "Run 11");

        EditText input = search.findViewById(R.id.et_search_searchinput);
        input.setText("run");
        search.findViewById(R.id.iv_search_searchbutton).performClick();
        RecyclerView results = search.findViewById(R.id.search_recyclerView);
        // The first page lists Run 1 to Run 10; no later post is expected until the list is
        // scrolled.
        waitForTexts(results, R.id.blogTitleTextView, "Run 1", "Run 2", "Run 3", "Run 4", "Run 5", "Run 6", "Run 7",
                "Run 8", "Run 9", "Run 10");
        FeedTest.scrollToEnd(results);
        // After the scroll the results also include the post left out of the search feed and the
        // article, while the deleted and draft posts are still not listed.
        waitForTexts(results, R.id.blogTitleTextView, "Run 1", "Run 2", "Run 3", "Run 4", "Run 5", "Run 6", "Run 7",
                "Run 8", "Run 9", "Run 10", "Run 11", "Run hidden", "Run article");

        HashTagSearchActivity hashtag = Screens.start(new Intent(RuntimeEnvironment.getApplication(), HashTagSearchActivity.class)
                .putExtra("INTENT_HASH_TEXT", "fitness"));
        // The fitness hashtag grid expects the same thirteen titles as the paged text results.
        waitForTexts((RecyclerView) hashtag.findViewById(R.id.hash_tag_recyclerView), R.id.grid_title_text, "Run 1", "Run 2",
                "Run 3", "Run 4", "Run 5", "Run 6", "Run 7", "Run 8", "Run 9", "Run 10", "Run 11", "Run hidden", "Run article");
    }

    /** Taps an item and checks the screen it starts and the post id it passes. */
    private static void opens(Activity from, android.view.View item, Class<?> screen, String postId) throws Exception {
        Thread.sleep(1600);
        item.performClick();
        // Screens.next yields the intent the tap started; its component and its
        // intent_blog_id_extra must match the expected screen and post.
        Intent next = Screens.next(from, 3000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(postId, next.getStringExtra("intent_blog_id_extra"));
    }
}
