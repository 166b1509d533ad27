/*
 * Tests the post comments screen against Firestore and a local backend under Robolectric: reading,
 * paging, likes, replies, posting, attaching and zooming an image, swipe-to-delete with undo, and
 * the permission and authorship checks. Each test seeds posts with the imported post and write
 * helpers and seeds comments with comment and set here. It then opens the comments screen from the
 * post's card in the feed. After that it drives views and waits on adapter counts or on stored
 * documents. The helpers idle the main looper after each action, so listeners and UI updates have
 * run before the next assertion.
 */
package com.ixnorix.app;

import static com.ixnorix.app.PostScreensTest.await;
import static com.ixnorix.app.PostScreensTest.card;
import static com.ixnorix.app.PostScreensTest.doc;
import static com.ixnorix.app.PostScreensTest.post;
import static com.ixnorix.app.PostScreensTest.query;
import static com.ixnorix.app.PostScreensTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixnorix.app.ui.activity.ActivityAuthorProfile;
import com.ixnorix.app.ui.activity.BlogListActivity;
import com.ixnorix.app.ui.activity.CommentsListActivity;
import com.ixnorix.app.ui.activity.MultiTouchActivity;
import com.ixnorix.app.ui.activity.SubscriptionPlansActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * Kept for the whole class so the image test can ask the backend for the bytes it received
     * under a stored URL.
     */
    private static backend.BackendServer backend;

    @BeforeClass
    public static void servers() throws Exception {
        // Fetched once, before any test of the class runs.
        backend = Screens.backend();
    }

    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void readCommentsNewestFirstWithLikesRepliesAndPaging() throws Exception {
        // The uid of the signed-in user, used below as the liker of comment c12.
        String me = Screens.signedInUser("asha@example.com", "Asha Rao").getUid();
        write(post("cp-1", "post", "Core Basics", "rb_plan_regular", 0));
        // Comments c1 to c12. Comment i gets a created_at of now - 3600 + 60*i seconds, so c1 is
        // the oldest (now - 3540 s) and c12 the newest (now - 2880 s).
        for (int i = 1; i <= 12; i++) comment("cp-1", "c" + i, "author-2", "Comment " + i, i);
        // A like by the signed-in user on c12, so c12's row should show the filled heart and no
        // other row should.
        Map<String, Object> like = new HashMap<>();
        like.put("post_id", "cp-1");
        like.put("user_id", me);
        like.put("comment_id", "c12");
        FirebaseFirestore.getInstance().collection("posts").document("cp-1").collection("post_comments")
                .document("c12").collection("comments_likes").document("l1").set(like);
        // c11 is stored again with reply_comment_count 1, which is what offers its view-replies
        // control.
        Map<String, Object> parent = comment("cp-1", "c11", "author-2", "Comment 11", 11);
        parent.put("reply_comment_count", 1);
        set("posts/cp-1/post_comments/c11", parent);
        // The reply copies c11's fields, then takes its own id, content and a comment_parent of
        // c11, and goes under c11's comment_replies.
        Map<String, Object> reply = new HashMap<>(parent);
        reply.put("id", "r1");
        reply.put("content", "Reply one");
        reply.put("comment_parent", "c11");
        set("posts/cp-1/post_comments/c11/comment_replies/r1", reply);

        CommentsListActivity comments = open("cp-1", "Core Basics");
        final RecyclerView list = comments.findViewById(R.id.allCommentsRecyclerView);
        awaitCount(list, 10);
        // chat order: the page of the ten newest, oldest at the top
        assertEquals("Comment 3", text(row(list, 0), R.id.expandable_text));
        // The first page holds c3 to c12, so c3 is in row 0 and c12 in row 9.
        assertEquals("Comment 12", text(row(list, 9), R.id.expandable_text));
        // Row 9 is c12, which the seeded like marks; row 8 is c11, which no like marks.
        assertTrue(liked(row(list, 9)));
        assertFalse(liked(row(list, 8)));

        // Row 8 is c11. Its replies list is awaited until visible, and only then is the reply text
        // looked for among the visible texts.
        row(list, 8).findViewById(R.id.viewreplycomment).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return row(list, 8).findViewById(R.id.subcomment_recyclerview).getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(Screens.visibleTexts(comments).contains("Reply one"));

        Thread.sleep(1500);
        // The load-more button sits on the top row. Loading the older page adds c1 and c2, giving
        // 12 rows with c1 at the top.
        row(list, 0).findViewById(R.id.bt_comments_loadmore).performClick();
        awaitCount(list, 12);
        assertEquals("Comment 1", text(row(list, 0), R.id.expandable_text));
    }

    @Test
    public void postACommentAndAReply() throws Exception {
        Screens.signedInUser("asha@example.com", "Asha Rao");
        write(post("cp-2", "post", "Hip Mobility", "rb_plan_regular", 0));
        // Done by hand rather than through open, because the feed is kept to check the card's
        // comment count afterwards.
        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        View card = card(feed, "Hip Mobility");
        card.findViewById(R.id.blogCommentImageParent).performClick();
        CommentsListActivity comments = (CommentsListActivity) Screens.start(Screens.next(feed, 3000));
        final RecyclerView list = comments.findViewById(R.id.allCommentsRecyclerView);

        // Nothing is awaited on screen for this send. The test instead waits on the post's
        // comment_count reaching 1.
        send(comments, "Great tips");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ((Number) doc("posts/cp-2").get("comment_count")).intValue() == 1;
            }
        });
        // The only comment in the collection, so index 0 is the one just sent.
        DocumentSnapshot stored = query("posts/cp-2/post_comments").getDocuments().get(0);
        assertEquals("Great tips", stored.get("content"));
        assertEquals("post", stored.get("commentType"));
        // The stored author name is the display name given to signedInUser, lower-cased with the
        // space replaced by an underscore.
        assertEquals("asha_rao", stored.get("author_name"));
        // The feed card behind the comments screen must already show the new count of 1.
        assertEquals("1", text(card(feed, "Hip Mobility"), R.id.blogDetailCommentCount));

        awaitCount(list, 1);
        // Tapping reply on the row opens the reply detail view. The next send is then stored as a
        // reply under that comment rather than as a new comment.
        row(list, 0).findViewById(R.id.tv_reply).performClick();
        assertTrue(comments.findViewById(R.id.reply_detail_view).isShown());
        Thread.sleep(1000);
        send(comments, "Thanks!");
        final String commentId = stored.getId();
        await(new Callable<Boolean>() {
            public Boolean call() {
                // A reply is confirmed by the parent's reply_comment_count, not by the post's
                // comment_count.
                return ((Number) doc("posts/cp-2/post_comments/" + commentId).get("reply_comment_count")).intValue() == 1;
            }
        });
        DocumentSnapshot answer = query("posts/cp-2/post_comments/" + commentId + "/comment_replies").getDocuments().get(0);
        assertEquals(commentId, answer.get("comment_parent"));
        // endsWith allows the stored reply content to carry text before the typed words.
        assertTrue(((String) answer.get("content")).endsWith("Thanks!"));
        assertTrue(Screens.visibleTexts(comments).toString().contains("Thanks!"));
    }

    @Test
    public void likeAComment() throws Exception {
        Screens.signedInUser("asha@example.com", "Asha Rao");
        write(post("cp-3", "post", "Glute Bridge", "rb_plan_regular", 0));
        comment("cp-3", "k1", "author-2", "Nice form", 1);
        CommentsListActivity comments = open("cp-3", "Glute Bridge");
        RecyclerView list = comments.findViewById(R.id.allCommentsRecyclerView);
        awaitCount(list, 1);

        // The like is confirmed by the comment's stored like_count, and then by the row's label,
        // which reads "1 like" for a count of 1.
        row(list, 0).findViewById(R.id.commentLikeImageView).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ((Number) doc("posts/cp-3/post_comments/k1").get("like_count")).intValue() == 1;
            }
        });
        assertEquals("1 like", text(row(list, 0), R.id.commentItemLikeCountText));
    }

    @Test
    public void attachAnImageToACommentAndZoomIt() throws Exception {
        Screens.signedInUser("asha@example.com", "Asha Rao");
        write(post("cp-4", "post", "Desk Stretch", "rb_plan_regular", 0));
        CommentsListActivity comments = open("cp-4", "Desk Stretch");
        RecyclerView list = comments.findViewById(R.id.allCommentsRecyclerView);
        // Camera permission is granted before the attach icon is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        comments.findViewById(R.id.ivPostImage).performClick();
        // The photo-library option of the dialog starts an activity for result. The test takes
        // that intent so it can answer it below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bsimg_photolib).performClick();
        Intent chooser = shadowOf(comments).getNextStartedActivityForResult().intent;
        // A 40 by 30 pixel JPEG is written to the cache dir and returned as the picked file's Uri.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadowOf(comments).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The cross over the attached image is awaited until shown, which marks the picture as
        // attached.
        final View attached = comments.findViewById(R.id.imageViewCross);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return attached.isShown();
            }
        });

        send(comments, "My setup");
        awaitCount(list, 1);
        DocumentSnapshot stored = query("posts/cp-4/post_comments").getDocuments().get(0);
        // With an attachment the comment is stored with commentType image. The bytes the backend
        // holds under its image_url must equal the picked file exactly.
        assertEquals("image", stored.get("commentType"));
        String url = (String) stored.get("image_url");
        assertArrayEquals(java.nio.file.Files.readAllBytes(picture.toPath()), backend.getUploadedFile(url));

        // Tapping the comment's image starts MultiTouchActivity, which is then started itself to
        // check that its touch image view is shown.
        row(list, 0).findViewById(R.id.commentImageLayout).performClick();
        Intent zoom = shadowOf(comments).getNextStartedActivity();
        assertEquals(MultiTouchActivity.class.getName(), zoom.getComponent().getClassName());
        Activity image = Screens.start(zoom);
        assertTrue(image.findViewById(R.id.touchImageView).isShown());
    }

    @Test
    public void swipeDeletesOwnCommentWithUndo() throws Exception {
        String me = Screens.signedInUser("asha@example.com", "Asha Rao").getUid();
        Map<String, Object> post = post("cp-5", "post", "Calf Raise", "rb_plan_regular", 0);
        // comment_count is seeded as 2 to match the two seeded comments, so one delete should
        // leave it at 1.
        post.put("comment_count", 2);
        write(post);
        comment("cp-5", "d1", me, "Mine to delete", 1);
        comment("cp-5", "d2", me, "Mine to keep", 2);
        CommentsListActivity comments = open("cp-5", "Calf Raise");
        RecyclerView list = comments.findViewById(R.id.allCommentsRecyclerView);
        awaitCount(list, 2);

        // Row 0 is d1, the older comment. The swipe takes it out of the adapter at once, and undo
        // puts it back.
        swipe(comments, list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        clickUndo(comments);
        assertEquals(2, list.getAdapter().getItemCount());

        swipe(comments, list, 0);
        // The second swipe is not undone. The looper is advanced five seconds before the store is
        // checked, and only d1 must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ((Number) doc("posts/cp-5").get("comment_count")).intValue() == 1;
            }
        });
        assertFalse(doc("posts/cp-5/post_comments/d1").exists());
        assertTrue(doc("posts/cp-5/post_comments/d2").exists());
    }

    @Test
    public void commentingNeedsPermissionAndDeletingNeedsAuthorship() throws Exception {
        String me = Screens.signedInUser("asha@example.com", "Asha Rao").getUid();
        Map<String, Object> off = new HashMap<>();
        off.put("comment_enabled", false);
        // With comment_enabled false on the user's document, sending is refused with the restrict
        // toast below.
        FirebaseFirestore.getInstance().collection("users").document(me).update(off);
        // cp-6 is closed to free users, so its comment icon must lead to the subscription plans
        // screen instead of the comments.
        Map<String, Object> locked = post("cp-6", "image", "Locked Pose", "rb_plan_regular", 90);
        locked.put("open_for_free_user", false);
        write(locked);
        write(post("cp-7", "post", "Open Talk", "rb_plan_regular", 0));
        comment("cp-7", "o1", "author-2", "Someone else's", 1);

        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        card(feed, "Locked Pose").findViewById(R.id.blogCommentImageParent).performClick();
        assertEquals(SubscriptionPlansActivity.class.getName(), Screens.next(feed, 3000).getComponent().getClassName());

        Thread.sleep(1500);
        card(feed, "Open Talk").findViewById(R.id.blogCommentImageParent).performClick();
        CommentsListActivity comments = (CommentsListActivity) Screens.start(Screens.next(feed, 3000));
        RecyclerView list = comments.findViewById(R.id.allCommentsRecyclerView);
        awaitCount(list, 1);
        send(comments, "Let me in");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_comment_restrict), ShadowToast.getTextOfLatestToast());

        // o1 was written by another author, so the swipe leaves the row in place. After five
        // seconds of looper time, a real pause and another idle, the store still holds the
        // comment.
        swipe(comments, list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, query("posts/cp-7/post_comments").size());

        // Tapping the commenter's name starts the author profile screen.
        row(list, 0).findViewById(R.id.commentItemNameTextView).performClick();
        assertEquals(ActivityAuthorProfile.class.getName(), shadowOf(comments).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    static Map<String, Object> comment(String postId, String id, String authorId, String text, int minutesAgo) {
        // Builds a comment document, stores it at posts/<postId>/post_comments/<id> and returns
        // the map so callers can change it and store it again. created_at is now - 3600 +
        // minutesAgo*60 seconds, so a larger minutesAgo gives a later time: 1 gives 59 minutes
        // before now, and 12 gives 48.
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", id);
        doc.put("post_id", postId);
        doc.put("author_id", authorId);
        doc.put("author_name", "user_" + authorId);
        doc.put("content", text);
        doc.put("image_url", "");
        doc.put("like_count", 0);
        doc.put("reply_comment_count", 0);
        doc.put("comment_parent", "");
        doc.put("created_at", new Timestamp(System.currentTimeMillis() / 1000 - 3600 + minutesAgo * 60L, 0));
        set("posts/" + postId + "/post_comments/" + id, doc);
        return doc;
    }

    static void set(String path, Map<String, Object> data) {
        // The path alternates collection and document segments and must have an even number of
        // them; an odd count would index past the array at part[i + 1]. For example,
        // posts/cp-1/post_comments/c11/comment_replies/r1 splits into 6 parts and walks three
        // levels deep.
        String[] part = path.split("/");
        com.google.firebase.firestore.DocumentReference ref = FirebaseFirestore.getInstance().collection(part[0]).document(part[1]);
        for (int i = 2; i < part.length; i += 2) ref = ref.collection(part[i]).document(part[i + 1]);
        ref.set(data);
        // Idling runs the write's callbacks and any listeners before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the post's comments from its card in the feed. */
    static CommentsListActivity open(String postId, String title) throws Exception {
        // The cast holds only if the intent started from the card opens the comments screen.
        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        card(feed, title).findViewById(R.id.blogCommentImageParent).performClick();
        return (CommentsListActivity) Screens.start(Screens.next(feed, 3000));
    }

    static void send(Activity comments, String text) {
        ((EditText) comments.findViewById(R.id.comment)).setText(text);
        // The text must be set before the click, because the post icon sends whatever the field
        // holds.
        comments.findViewById(R.id.ivPostComment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void awaitCount(final RecyclerView list, final int count) throws Exception {
        // Polls the adapter's item count through the imported await until it equals count exactly,
        // so a larger count does not satisfy it.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        });
    }

    /** The row at the adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // The row is scrolled to, then measured and laid out at 480 by 800. Without a layout pass,
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the row's heart shows the comment as liked by this user. */
    static boolean liked(View row) {
        android.graphics.drawable.Drawable heart = ((android.widget.ImageView) row.findViewById(R.id.commentLikeImageView)).getDrawable();
        // Compares the resource id the heart drawable was created from, as Robolectric's drawable
        // shadow records it.
        return shadowOf(heart).getCreatedFromResId() == R.drawable.drawable_vector_fill_white_heart_icon;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A left swipe on the row, as the list's item touch helper reports it. */
    static void swipe(CommentsListActivity comments, RecyclerView list, int position) {
        // row is called first so a view holder exists for the position. Then the activity's swipe
        // callback is called directly with ItemTouchHelper.LEFT, with no touch events at all.
        row(list, position);
        comments.onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickUndo(Activity comments) {
        // The undo control is the Material snackbar's action view, found by that library's id.
        View undo = comments.findViewById(com.google.android.material.R.id.snackbar_action);
        undo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
