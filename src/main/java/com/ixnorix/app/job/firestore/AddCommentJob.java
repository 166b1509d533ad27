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
import com.ixnorix.app.model.firestore.PostCommentModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;
import java.util.Map;

public class AddCommentJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(AddCommentJob.class);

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

    public AddCommentJob(String postId, String commentType, String content, String authorName, String authorEmail, String authorIp, String imageUrl, int width, int height, String commentParentId) {

        // Shares the add_comment group with AddSubCommentJob, so the job queue runs these jobs one
        // at a time. onRun only starts the Firestore calls and returns, so this ordering covers
        // the start of each write, not its callbacks.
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
        // The author id is read from the stored preference when the job runs, not passed into the
        // constructor.
        commentDataMap.put("author_id", AppDelegate.get().getAppPreference().getUserId());
        commentDataMap.put("author_email", authorEmail);
        commentDataMap.put("author_ip", authorIp);
        commentDataMap.put("author_name", authorName);
        commentDataMap.put("commentType", commentType);
        commentDataMap.put("content", content);
        // Counters start at zero for a new comment; AddSubCommentJob later overwrites
        // reply_comment_count on this document as replies are added.
        commentDataMap.put("like_count", 0);
        commentDataMap.put("height", height);
        commentDataMap.put("width", width);
        commentDataMap.put("image_url", imageUrl);
        commentDataMap.put("os", "android");
        commentDataMap.put("comment_parent", commentParentId);
        // Both timestamps are server placeholders, which Firestore fills with the server's time
        // when it applies the write, so the device clock plays no part.
        commentDataMap.put("created_at", FieldValue.serverTimestamp());
        commentDataMap.put("updated_at", FieldValue.serverTimestamp());
        commentDataMap.put("reply_comment_count", 0);

        // document() with no argument creates a reference with a random id on the client, with no
        // network round trip. The id must exist before the write so it can also be stored inside
        // the document as the id field.
        final String documentId = AppDelegate.get()
                .getFireStoreDB()
                .collection("posts")
                .document(String.valueOf(postId))
                .collection("post_comments")
                .document()
                .getId();

        commentDataMap.put("id", documentId);

        // set() writes the whole map under the reserved id. The success and failure listeners run
        // asynchronously, after onRun has already returned.
        AppDelegate.get()
                .getFireStoreDB()
                .collection("posts")
                .document(String.valueOf(postId))
                .collection("post_comments")
                .document(documentId)
                .set(commentDataMap)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        // Points at the same path and id that were just written.
                        final DocumentReference addedDocRef =
                                AppDelegate.get()
                                        .getFireStoreDB()
                                        .collection("posts")
                                        .document(String.valueOf(postId))
                                        .collection("post_comments")
                                        .document(documentId);

                        // The read-back and the recount start together and neither waits for the
                        // other.
                        getAddedCommentModel(addedDocRef, documentId);
                        updateCommentCountInPost(postId);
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

    /**
     * The queue calls this when it cancels the job, which includes the case where onRun throws,
     * because shouldReRunOnThrowable never asks for a retry.
     */
    @Override
    protected void onCancel() {

        notifyResult(null, false, "unable to post comment.");
    }

    @Override
    public void onAdded() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {

        return false;
    }

    /**
     * Counts the post's comment documents with a full collection read and stores that number as
     * comment_count on the post. For example, two earlier comments plus this one make the query
     * return 3, so comment_count becomes 3. An empty or failed read leaves comment_count
     * unchanged, and the result of the update itself is not observed.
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
     * Loads the stored comment and posts it as a successful event, setting the model's id from
     * docId rather than from the stored data. A failed or empty read still reports success with a
     * null model, because the write before it has already succeeded.
     */
    private void getAddedCommentModel(DocumentReference docRef, final String docId) {

        docRef.get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(Task<DocumentSnapshot> task) {

                        if (task.isSuccessful() && task.getResult() != null) {

                            final PostCommentModel commentModel = task.getResult().toObject(PostCommentModel.class);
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
     * Each outcome this job reports ends here as a sticky event carrying the model, a success flag
     * and a message.
     */
    private void notifyResult(PostCommentModel commentModel, boolean isSuccess, String msg) {

        AppDelegate.get()
                .getEventBus()
                .postSticky(new FireStoreEvent.AddCommentEventSticky(commentModel, isSuccess, msg));
    }
}
