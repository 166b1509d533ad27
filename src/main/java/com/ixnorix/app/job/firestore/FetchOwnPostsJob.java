/*
 * Fetches one page of posts from a query supplied by the caller, prepares each post for display
 * and posts a sticky FetchOwnPostsEvent holding the posts, a query for the following page and the
 * author id. For each post it sets liked and bookmarked flags from the user's lists in ModelUtils,
 * rewrites gallery image URLs, derives display width and height from the gallery dimensions, and
 * stores the result in PostManager's local cache. Paging works by passing the event's next query
 * into a new FetchOwnPostsJob.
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
import com.ixnorix.app.model.firestore.GalleryModel;
import com.ixnorix.app.model.firestore.PostManager;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.model.firestore.utils.ModelUtils;
import com.ixnorix.app.utils.CommonUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.List;

public class FetchOwnPostsJob extends Job {
    private static final LogFactory.Log log = LogFactory.getLog(FetchOwnPostsJob.class);
    /**
     * The page query to run; the next query sent in the event is this one extended with a
     * startAfter cursor.
     */
    private Query nextQuery;
    /**
     * Not used to build the query; it is only copied into every event this job posts.
     */
    private String authorId;

    public FetchOwnPostsJob(Query query, String authorId) {
        super(new Params(Priority.HIGH).groupBy("fetch_own_post_jobs"));
        nextQuery = query;
        this.authorId = authorId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        nextQuery.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot documentSnapshots) {

                // Only a non-empty snapshot is processed; with 10 documents the cursor is the
                // document at index 9, and the next page starts right after it.
                if (documentSnapshots != null && !documentSnapshots.isEmpty()) {

                    // Get the last visible document
                    DocumentSnapshot lastVisible = documentSnapshots.getDocuments()
                            .get(documentSnapshots.size() - 1);

                    // Construct a new query starting after this document
                    Query next = nextQuery
                            .startAfter(lastVisible);

                    // The mapped objects are changed in place below, so the same instances are
                    // cached and sent in the event.
                    List<PostModel> postModelList
                            = documentSnapshots.toObjects(PostModel.class);

                    for (int i = 0; i < postModelList.size(); i++) {
                        PostModel postModel = postModelList.get(i);
                        // Flags are only ever set to true here; a post missing from the user's
                        // like or bookmark list keeps the value it got from the mapping.
                        if (ModelUtils.getUserPostLikeList()
                                .contains(postModel.getId())) {
                            postModelList.get(i).setLiked(true);
                        }

                        if (ModelUtils.getUserBookmarkedPostsList()
                                .contains(postModel.getId())) {
                            postModelList.get(i).setBookmarked(true);
                        }

                        if (postModel.getGallery() != null
                                && !postModel.getGallery().isEmpty()) {
                            // Tracks the tallest derived height among this post's gallery items;
                            // the post's width, height and container height follow whichever item
                            // set it.
                            int maxHeightValue = 0;
                            for (GalleryModel galleryModel
                                    : postModel.getGallery()) {
                                galleryModel.setImage_url(CommonUtils
                                        .getUpdatedCloudinaryImageUrl(galleryModel.getImage_url()));

                                // Video posts (type matched case-insensitively) use the thumbnail
                                // aspect helper, every other type the image helper; both return
                                // {width, height}.
                                if (postModel.getPost_type()
                                        .equalsIgnoreCase("video")) {
                                    int widthHeight[] = CommonUtils.getVideoThumbnailAspectRatioWidthHeight(galleryModel.getWidth(), galleryModel.getHeight());

                                    if (maxHeightValue < widthHeight[1]) {
                                        maxHeightValue = widthHeight[1];
                                        postModel.setImageContainerHeight(maxHeightValue);
                                        postModel.setWidth(widthHeight[0]);
                                        postModel.setHeight(widthHeight[1]);
                                    }

                                    // Each item takes the post's current size, which is the
                                    // tallest seen so far rather than the final one: derived
                                    // heights 300, 500, 400 give the items 300, 500 and 500.
                                    galleryModel.setWidth(postModel.getWidth());
                                    galleryModel.setHeight(postModel.getHeight());
                                } else {

                                    int widthHeight[] = CommonUtils.getAspectRatioWidthHeight(galleryModel.getWidth(), galleryModel.getHeight());

                                    if (maxHeightValue < widthHeight[1]) {
                                        maxHeightValue = widthHeight[1];
                                        postModel.setImageContainerHeight(maxHeightValue);
                                        postModel.setWidth(widthHeight[0]);
                                        postModel.setHeight(widthHeight[1]);
                                    }

                                    galleryModel.setWidth(postModel.getWidth());
                                    galleryModel.setHeight(postModel.getHeight());

                                }
                            }

                            // If no item produced a derived height above zero, the container
                            // height falls back to the post's own height field.
                            if (maxHeightValue == 0) {
                                postModel.setImageContainerHeight(postModel.getHeight());
                            }

                        }

                        // Cached after all adjustments, so the cache holds the prepared model.
                        PostManager.get().updatePostModelLocalCache(postModel);

                    }

                    notifyResult(postModelList, next, true);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                log.debug("Own Post List Failure = ", e.getMessage());
                // A failure sends null posts and a null next query, so there is no cursor to
                // continue from.
                notifyResult(null, null, false);
            }
        });
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning false keeps the queue from re-running the job when onRun throws.
        return false;
    }

    @Override
    protected void onCancel() {
        log.error(FetchOwnPostsJob.class.getSimpleName(), "onCancel()");
        // Cancellation is reported exactly like a query failure.
        notifyResult(null, null, false);
    }

    private void notifyResult(List<PostModel> postModelList, Query next, boolean success) {
        FireStoreEvent.FetchOwnPostsEvent event =
                new FireStoreEvent.FetchOwnPostsEvent(postModelList, next, success, authorId);
        AppDelegate.get().getEventBus().postSticky(event);
    }
}
