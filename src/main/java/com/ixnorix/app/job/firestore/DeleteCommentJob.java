/*
 * Deletes one comment document under posts/{postId}/post_comments and then rewrites the post's
 * comment_count from the number of comment documents that remain. The steps are chained through
 * listeners. A successful delete triggers updateCommentCountInPost, which counts the collection,
 * updates the post, and only then posts a sticky DeleteCommentEventSticky with a success flag and
 * the new count. A failure at any step posts (false, 0). Cancellation posts nothing.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;

public class DeleteCommentJob extends Job {
    private static final LogFactory.Log log = LogFactory.getLog(DeleteCommentJob.class);
    private String postId;
    private String commentId;

    public DeleteCommentJob(String postId, String commentId) {
        // Delete jobs in this group run one after another, though each onRun returns once the
        // delete request is started.
        super(new Params(Priority.HIGH).groupBy("delete_comment"));
        this.postId = postId;
        this.commentId = commentId;
    }

    public void onAdded() {

    }

    public void onRun() throws Throwable {
        // The try only covers building the request and registering listeners. A failed delete
        // arrives later in the failure listener, which posts a failure event.
        try {
            // In Firestore, deleting a document does not delete its subcollections, so the
            // comment's comments_likes and comment_replies documents are left in place.
            AppDelegate.get().getFireStoreDB().collection("posts").document(String.valueOf(postId)).collection("post_comments").document(commentId).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                                                                                                                                         public void onSuccess(Void aVoid) {
                                                                                                                                                             // The count runs only after the delete succeeds, so
                                                                                                                                                             // the removed comment is not included in it.
                                                                                                                                                             DeleteCommentJob.this.updateCommentCountInPost(DeleteCommentJob.this.postId);
                                                                                                                                                         }
                                                                                                                                                     }
            ).addOnFailureListener(new OnFailureListener() {
                                       public void onFailure(Exception e) {
                                           DeleteCommentJob.this.notifyResult(false, 0);
                                       }
                                   }
            );
        } catch (Exception e) {
            log.error("DeleteCommentJob()", e.getMessage());
        }

    }

    /**
     * No event is posted for a cancelled job.
     */
    protected void onCancel() {

    }

    /**
     * No retry: a throwable from onRun ends the job.
     */
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    /**
     * Counts the post's comment documents, writes that count to the post's comment_count, and
     * reports the result only when that post update has finished.
     */
    private void updateCommentCountInPost(String postId) {
        try {
            FirebaseFirestore firebaseFirestore = AppDelegate.get().getFireStoreDB();
            firebaseFirestore.collection("posts").document(String.valueOf(postId)).collection("post_comments").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                public void onComplete(Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        if (task.getResult() != null) {
                            // The count is the number of comment documents; for example, 5
                            // comments before the delete give 4 here. Replies live in
                            // subcollections and are not counted.
                            final int commentCount = task.getResult().size();
                            HashMap<String, Object> updateMap = new HashMap();
                            updateMap.put("comment_count", commentCount);
                            // The result is reported once the post update completes.
                            AppDelegate.get().getFireStoreDB().collection("posts").document(String.valueOf(postId)).update(updateMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                public void onComplete(Task<Void> updateTask) {
                                    if (updateTask.isSuccessful()) {
                                        DeleteCommentJob.this.notifyResult(true, Math.max(commentCount, 0));
                                    } else {
                                        // A failed post update reports failure with count 0, even
                                        // though the comment itself was deleted.
                                        DeleteCommentJob.this.notifyResult(false, 0);
                                    }
                                }
                            });
                        } else {
                            DeleteCommentJob.this.notifyResult(false, 0);
                        }
                    } else {
                        DeleteCommentJob.this.notifyResult(false, 0);
                    }

                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building the request reach this point. They are logged,
            // and no event is posted for them.
            log.error("error in updateCommentCountInPost()", e.getMessage());
        }

    }

    /**
     * The count is meaningful only when success is true; every failure path passes 0.
     */
    private void notifyResult(boolean success, int commentCount) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.DeleteCommentEventSticky(success, commentCount));
    }
}
