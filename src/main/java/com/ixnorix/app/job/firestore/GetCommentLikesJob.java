/*
 * Finds which comments on one post the current user has liked and publishes their ids as a
 * GetCommentLikesByCurrentUserEvent. A collection-group query scans every comments_likes
 * subcollection for documents whose user_id matches the stored user id and whose post_id matches
 * the given post. Each match is then mapped to its comment_id. A null or empty result posts an
 * empty list with success true, and a query failure posts null with success false.
 */
package com.ixnorix.app.job.firestore;

import android.os.Build;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.CommentLikeModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class GetCommentLikesJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(GetCommentLikesJob.class);
    private String postId;

    public GetCommentLikesJob(String postId) {
        super(new Params(Priority.HIGH).groupBy("post_comment_likes"));
        this.postId = postId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        log.debug("user_id-"+AppDelegate.get().getAppPreference().getUserId());
        log.debug("blog_id-"+postId);
        // collectionGroup matches comments_likes subcollections under any parent document, so
        // likes for this post are found wherever they are stored. Both equality filters must hold
        // for a document to match.
        AppDelegate.get().getFireStoreDB()
                .collectionGroup("comments_likes")
                .whereEqualTo("user_id", AppDelegate.get().getAppPreference().getUserId())
                .whereEqualTo("post_id",postId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null) {
                            final List<DocumentSnapshot> commentLikes = queryDocumentSnapshots.getDocuments();
                            if (!commentLikes.isEmpty()) {
                                final List<CommentLikeModel> likeModels = queryDocumentSnapshots.toObjects(CommentLikeModel.class);
                                // toObjects returns one model per document, so once the snapshot
                                // is known to be non-empty this list is non-empty as well.
                                if (!likeModels.isEmpty()) {
                                    final List<String> strings;
                                    // Streams need API level 24 (Nougat). Older devices take the
                                    // index loop, which builds the same list of comment ids in the
                                    // same order.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        strings = likeModels.stream().map(CommentLikeModel::getComment_id).collect(Collectors.toList());
                                    } else {
                                        strings = new ArrayList<>();
                                        for(int i=0;i < likeModels.size();i++)
                                        {
                                            strings.add(likeModels.get(i).getComment_id());
                                        }
                                    }
                                    AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetCommentLikesByCurrentUserEvent(strings,true));
                                }
                            } else {
                                // No likes is a valid answer. It is reported as an empty list with
                                // success true rather than as null.
                                AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetCommentLikesByCurrentUserEvent(new ArrayList<>(),true));
                            }
                        } else {
                            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetCommentLikesByCurrentUserEvent(new ArrayList<>(),true));
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Only a failed query sends a null list, so listeners can tell a failure
                        // from no likes by the list as well as by the flag.
                        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetCommentLikesByCurrentUserEvent(null,false));
                    }
                });
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // No retry on throwable. Firestore errors reach the failure listener above rather than
        // this method.
        return false;
    }
}
