/*
 * Loads one page of up to ten comments from a caller-supplied Firestore query, marks the ones the
 * user has liked, and posts them as a GetPostCommentEvents. The caller passes in the liked comment
 * ids and the base query. After a non-empty page, the job builds loadMoreQuery starting after the
 * last document and returns it in the event, so the next page can be requested by another job. The
 * page is reversed before posting, so its order is the opposite of the query's.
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
import com.ixnorix.app.model.firestore.PostCommentModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetCommentsJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(GetCommentsJob.class);

    private String postId;
    private List<String> commentLikes;
    private Query commentQuery;
    /**
     * Stays null until a non-empty page arrives. Empty, null and failed results therefore send
     * null as the next-page query, meaning no further page was built.
     */
    private Query loadMoreQuery = null;

    public GetCommentsJob(String postId, List<String> commentLikes, Query commentQuery) {
        super(new Params(Priority.HIGH).groupBy("post_comments"));
        this.postId = postId;
        this.commentLikes = commentLikes;
        this.commentQuery = commentQuery;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        commentQuery
                .limit(10)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null) {
                            if (!queryDocumentSnapshots.isEmpty()) {
                                // The cursor is taken from the last document in query order,
                                // before reversing, so the next page continues where this one
                                // stopped. For example, with ten documents it is the one at index
                                // 9.
                                final DocumentSnapshot lastPostSnapshot = queryDocumentSnapshots.getDocuments().get(queryDocumentSnapshots.size() - 1);
                                // startAfter is applied to commentQuery without the limit, so the
                                // returned query carries no page size of its own. This job adds
                                // limit(10) whenever it runs a query.
                                loadMoreQuery = commentQuery.startAfter(lastPostSnapshot);
                                List<PostCommentModel> postCommentModels = queryDocumentSnapshots.toObjects(PostCommentModel.class);
                                for (int i = 0; i < postCommentModels.size(); i++) {
                                    // commentLikes must be non-null. Each comment whose id appears
                                    // in it is flagged as liked, using a linear scan of the list
                                    // per comment.
                                    if (commentLikes.contains(postCommentModels.get(i).getId())) {
                                        postCommentModels.get(i).setCommentLiked(true);
                                    }
                                }
                                // Reversing after marking likes keeps each flag with its comment
                                // while flipping the page order. For example, a page read as
                                // c1..c10 is posted as c10..c1.
                                Collections.reverse(postCommentModels);
                                AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetPostCommentEvents(postCommentModels, true, "", loadMoreQuery));
                            } else {
                                AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetPostCommentEvents(new ArrayList<>(), true, "", loadMoreQuery));
                            }
                        } else {
                            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetPostCommentEvents(new ArrayList<>(), true, "", loadMoreQuery));
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The failure event carries the exception message, unlike cancellation,
                        // which sends an empty message.
                        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetPostCommentEvents(null, false, e.getMessage(), loadMoreQuery));
                    }
                });
    }

    @Override
    protected void onCancel() {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetPostCommentEvents(null, false, "", loadMoreQuery));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }
}
