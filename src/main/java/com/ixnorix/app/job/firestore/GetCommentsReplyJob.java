/*
 * Loads up to twenty replies from a caller-supplied Firestore query and posts them as a
 * GetPostCommentReplyEvents. Results are reversed before posting. Every outcome, including failure
 * and cancellation, returns the same query object in the event. Null or empty results post an
 * empty list with success true, and a failed query posts null with the exception message and
 * success false.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.PostCommentReplyModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetCommentsReplyJob extends Job {


    private static final LogFactory.Log log = LogFactory.getLog(GetCommentsReplyJob.class);

    /**
     * Held exactly as given and passed back unchanged in each event.
     */
    private Query commentQuery;

    public GetCommentsReplyJob(String postId, Query commentQuery) {
        super(new Params(Priority.HIGH).groupBy("get_comment_reply"));
        this.commentQuery = commentQuery;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // limit(20) returns a new query, so the stored commentQuery itself carries no limit when
        // it is sent back in the event.
        commentQuery
                .limit(20)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null) {
                            if (!queryDocumentSnapshots.isEmpty()) {
                                final DocumentSnapshot lastPostSnapshot = queryDocumentSnapshots.getDocuments().get(queryDocumentSnapshots.size() - 1);

                                List<PostCommentReplyModel> postCommentReplyModels = queryDocumentSnapshots.toObjects(PostCommentReplyModel.class);

                                // Reversal flips the page from query order. For example, replies
                                // r1..r20 are posted as r20..r1.
                                Collections.reverse(postCommentReplyModels);
                                AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetPostCommentReplyEvents(postCommentReplyModels, true, "", commentQuery));
                            } else {
                                AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetPostCommentReplyEvents(new ArrayList<>(), true, "", commentQuery));
                            }
                        } else {
                            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetPostCommentReplyEvents(new ArrayList<>(), true, "", commentQuery));
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // e.getMessage() may be null. The event then carries a null message rather
                        // than the empty string sent on cancel.
                        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetPostCommentReplyEvents(null, false, e.getMessage(), commentQuery));
                    }
                });
    }

    @Override
    protected void onCancel() {
        // Cancellation reports null with success false, like a failed query, but with an empty
        // message.
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetPostCommentReplyEvents(null, false, "", commentQuery));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // No retry on throwable. Firestore errors reach the failure listener, not this method.
        return false;
    }
}
