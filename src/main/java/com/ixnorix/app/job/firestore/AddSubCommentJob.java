package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.PostCommentReplyModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;
import java.util.Map;

public class AddSubCommentJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(AddSubCommentJob.class);

    private String postId;
    private String commentType;
    private String content;
    private String authorName;
    private String authorEmail;
    private String authorIp;
    private String imageUrl;
    private int width;
    private int height;
    private String commentParentId;

    public AddSubCommentJob(String postId, String commentType, String content, String authorName, String authorEmail, String authorIp, String imageUrl, int width, int height, String commentParentId) {

        // Uses the same add_comment group as AddCommentJob, so the queue starts replies and
        // top-level comments one at a time, in its own order.
        super(new Params(Priority.HIGH).groupBy("add_comment"));
        this.postId = postId;
        this.commentType = commentType;
        this.content = content;
        this.authorName = authorName;
        this.authorEmail = authorEmail;
        this.authorIp = authorIp;
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
        this.commentParentId = commentParentId;
    }

    @Override
    public void onRun() throws Throwable {

        final Map<String, Object> commentDataMap = new HashMap<>();
        commentDataMap.put("post_id", postId);
        // The author id comes from the stored preference at run time, as for top-level comments.
        commentDataMap.put("author_id", AppDelegate.get().getAppPreference().getUserId());
        commentDataMap.put("author_email", authorEmail);
        commentDataMap.put("author_ip", authorIp);
        commentDataMap.put("author_name", authorName);
        commentDataMap.put("commentType", commentType);
        commentDataMap.put("content", content);
        commentDataMap.put("like_count", 0);
        commentDataMap.put("height", height);
        commentDataMap.put("width", width);
        commentDataMap.put("image_url", imageUrl);
        commentDataMap.put("os", "android");
        // comment_parent repeats the parent id that is also a segment of the document path.
        commentDataMap.put("comment_parent", commentParentId);
        // Server timestamp placeholders, which Firestore fills in when it applies the write.
        commentDataMap.put("created_at", FieldValue.serverTimestamp());
        commentDataMap.put("updated_at", FieldValue.serverTimestamp());

        // commentParentId is a path segment here and must name an existing parent comment. The
        // random id is generated locally, with no network call.
        final String documentId = AppDelegate.get()
                .getFireStoreDB()
                .collection("posts")
                .document(String.valueOf(postId))
                .collection("post_comments")
                .document(commentParentId)
                .collection("comment_replies")
                .document()
                .getId();

        // The generated id is both the document key and a field inside the document.
        commentDataMap.put("id", documentId);

        // Writes under the same parent path that produced the id, so the stored location matches
        // the id field.
        AppDelegate.get()
                .getFireStoreDB()
                .collection("posts")
                .document(String.valueOf(postId))
                .collection("post_comments")
                .document(commentParentId)
                .collection("comment_replies")
                .document(documentId)
                .set(commentDataMap)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        final DocumentReference addedDocRef =
                                AppDelegate.get()
                                        .getFireStoreDB()
                                        .collection("posts")
                                        .document(String.valueOf(postId))
                                        .collection("post_comments")
                                        .document(commentParentId)
                                        .collection("comment_replies")
                                        .document(documentId);

                        // Both follow-ups start at once, so the event from the read-back can
                        // arrive before or after the parent's counter changes.
                        getAddedCommentModel(addedDocRef, documentId);
                        // Refreshes only the parent comment's reply counter; the post-level
                        // comment_count is not touched on this path.
                        updateCommentLikeCount(postId, commentParentId);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        // A failed write posts failure, using the exception's message as the event
                        // text.
                        notifyResult(null, false, e.getMessage());
                    }
                });
    }

    @Override
    protected void onCancel() {

        // Cancellation, including after onRun throws, posts failure with a fixed message.
        notifyResult(null, false, "unable to post comment.");
    }

    @Override
    public void onAdded() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {

        // Returning false means a throw from onRun is not retried: the queue cancels the job and
        // onCancel reports the failure.
        return false;
    }

    /**
     * Uses the same full-collection recount as AddCommentJob. The number of documents in
     * post_comments is written to the post's comment_count, and an empty or failed read leaves it
     * as it was.
     */
    private void updateCommentCountInPost(final String postId) {

        AppDelegate.get()
            .getFireStoreDB()
            .collection("posts")
            .document(String.valueOf(postId))
            .collection("post_comments")
            .get()
            .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(Task<QuerySnapshot> task) {

                    if (task.isSuccessful()) {

                        if (task.getResult() != null && !task.getResult().isEmpty()) {

                            final int commentsSize = task.getResult().size();
                            final Map<String, Object> map = new HashMap<>();
                            map.put("comment_count", commentsSize);

                            AppDelegate.get()
                                .getFireStoreDB()
                                .collection("posts")
                                .document(String.valueOf(postId))
                                .update(map);
                        }
                    }
                }
            });
    }

    /**
     * Counts the documents in the parent comment's comment_replies and writes that size to the
     * parent's reply_comment_count. For example, a third reply makes the query return 3 documents,
     * so 3 is stored. Unlike the post recount, an empty snapshot still writes, so the value can
     * become 0.
     */
    private void updateCommentLikeCount(final String postId, final String commentId) {

        AppDelegate.get()
                .getFireStoreDB()
                .collection("posts")
                .document(String.valueOf(postId))
                .collection("post_comments")
                .document(commentId)
                .collection("comment_replies")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                        if (queryDocumentSnapshots != null) {

                            final Map<String, Object> map = new HashMap<>();
                            map.put("reply_comment_count", queryDocumentSnapshots.size());

                            AppDelegate.get()
                                    .getFireStoreDB()
                                    .collection("posts")
                                    .document(String.valueOf(postId))
                                    .collection("post_comments")
                                    .document(commentId)
                                    .update(map);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    // A failed count is ignored: the reply stays stored and no event is posted
                    // about it.
                    @Override
                    public void onFailure(Exception e) {

                    }
                });
    }

    /**
     * Loads the stored reply and posts it as a success, setting the model's id from docId. A
     * failed or empty read still reports success with a null model, since the write has already
     * completed.
     */
    private void getAddedCommentModel(DocumentReference docRef, final String docId) {

        docRef.get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(Task<DocumentSnapshot> task) {

                        if (task.isSuccessful() && task.getResult() != null) {

                            final PostCommentReplyModel commentModel = task.getResult().toObject(PostCommentReplyModel.class);
                            if (commentModel != null)
                                commentModel.setId(docId);
                            notifyResult(commentModel, true, "");
                        } else {

                            notifyResult(null, true, "");
                        }
                    }
                });
    }

    /**
     * Each reported outcome of this job ends here as a sticky event.
     */
    private void notifyResult(PostCommentReplyModel commentModel, boolean isSuccess, String msg) {

        AppDelegate.get()
                .getEventBus()
                .postSticky(new FireStoreEvent.AddSubCommentEventSticky(commentModel, isSuccess, msg));
    }
}
