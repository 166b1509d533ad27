/*
 * Toggles the current user's like on a post in Firestore, where each like is a document in
 * posts/{postId}/post_likes. The isLiked flag gives the state before the toggle, so true removes
 * the like and false adds one. After the document is added or removed, the job updates the local
 * like cache through ModelUtils, posts a sticky result event carrying callFrom and postId, and
 * recounts the subcollection to store like_count on the post. Every Firestore call is
 * asynchronous, so onRun returns before any result, and the job is not retried after a throwable.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.utils.ModelUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;
import java.util.Map;

public class PostLikeJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(PostLikeJob.class);
    private String postId;
    private boolean isLiked;
    /**
     * callFrom is only carried into the result events; this job never reads or changes it.
     */
    private int callFrom ;

    public PostLikeJob(String postId, boolean isLiked,int callFrom) {
        super(new Params(Priority.HIGH).groupBy("post_like"));
        this.postId = postId;
        this.isLiked = isLiked;
        this.callFrom = callFrom;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        // isLiked is the state before the tap, so true means the existing like is undone.
        if (isLiked) {
            log.debug("PostLikeJob","go for dislike");
            disLike(postId);
        } else  {
            log.debug("PostLikeJob","go for like");
            like(postId);
        }
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        log.verbose("shouldReRunOnThrowable",throwable);
        return false;
    }

    private void like(final String postId) {
        // document() with no argument makes a new random id locally without writing anything; the
        // same id is saved in the document's own id field.
        final String id = AppDelegate.get().getFireStoreDB().collection("posts").document(String.valueOf(postId)).collection("post_likes").document().getId();

        Map<String, Object> params = new HashMap<>();
        params.put("post_id", postId);
        params.put("user_id", AppDelegate.get().getAppPreference().getUserId());
        params.put("created_at", FieldValue.serverTimestamp());
        params.put("updated_at", FieldValue.serverTimestamp());
        params.put("id", id);

        AppDelegate.get().getFireStoreDB().collection("posts")
                .document(String.valueOf(postId))
                .collection("post_likes")
                .document(id)
                .set(params)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Add value in user's local cache for instant show.
                        ModelUtils.addLike(postId);
                        // The success event goes out before the recount, so listeners see the like
                        // while like_count on the post may still hold the old value.
                        notifyLikeTaskStatus(true);
                        // update like count
                        updateLikeCount(postId);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On failure neither the local cache nor like_count changes.
                        notifyLikeTaskStatus(false);
                    }
                });
    }

    /**
     * Finds the user's like by querying every post_likes subcollection for a document with this
     * post_id and user_id, then deletes it by id under this post's path.
     */
    private void disLike(final String postId) {
        AppDelegate.get().getFireStoreDB().collectionGroup("post_likes")
                .whereEqualTo("post_id", postId)
                .whereEqualTo("user_id", AppDelegate.get().getAppPreference().getUserId())
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful() && task.getResult() != null) {
                            if (!task.getResult().getDocuments().isEmpty()) {
                                // Only the first matching document is deleted; any further matches
                                // stay and are still counted by updateLikeCount.
                                String id = task.getResult().getDocuments().get(0).getId(); // extract like document id and delete from collection
                                AppDelegate.get().getFireStoreDB().collection("posts")
                                        .document(String.valueOf(postId))
                                        .collection("post_likes")
                                        .document(id)
                                        .delete()
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                ModelUtils.deleteLike(postId);
                                                notifyDisLikeTaskStatus(true);
                                                // update like count
                                                updateLikeCount(postId);
                                            }
                                        })
                                        .addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(Exception e) {
                                                notifyDisLikeTaskStatus(false);
                                            }
                                        });
                            } else {
                                // Finding no matching like is reported as a failed dislike, the
                                // same as a failed or empty query result below.
                                notifyDisLikeTaskStatus(false);
                            }
                        } else {
                            notifyDisLikeTaskStatus(false);
                        }
                    }
                });
    }


    /**
     * Recomputes like_count by reading the whole post_likes subcollection and writing its size;
     * for example, three like documents set like_count to 3. No failure listener is attached, so a
     * failed read leaves like_count as it was.
     */
    private void updateLikeCount(final String postId) {
        AppDelegate.get().getFireStoreDB().collection("posts")
                .document(String.valueOf(postId))
                .collection("post_likes")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        Map<String, Object> likeCount = new HashMap<>();
                        likeCount.put("like_count", queryDocumentSnapshots.size());

                        // update changes only like_count and fails if the post document does not
                        // exist.
                        AppDelegate.get().getFireStoreDB().collection("posts")
                                .document(String.valueOf(postId))
                                .update(likeCount);
                    }
                });
    }

    private void notifyLikeTaskStatus(boolean status) {
        // A sticky post keeps the latest event of this type on the bus, so a subscriber that
        // registers later still receives it.
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.LikePostEventSticky(callFrom,status,postId));
    }

    private void notifyDisLikeTaskStatus(boolean status) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.DislikePostEventSticky(callFrom,status,postId));
    }
}
