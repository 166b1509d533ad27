/*
 * Loads one page of the user's bookmarked posts using two Firestore reads. onRun runs the caller's
 * query over bookmark records, turns them into post ids with getIdsList, and builds a next-page
 * query that starts after the last record. fetchBookmarkedPosts then reads the matching published,
 * non-deleted posts. It marks each post liked or bookmarked, sizes its image container from the
 * gallery, and updates the local post cache. Every path ends in notifyResult, which posts a sticky
 * FetchBookmarkedPostsEvent with the posts, the next-page query and a success flag.
 */
package com.ixnorix.app.job.firestore;

import android.os.Build;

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
import com.ixnorix.app.model.firestore.UserPostLikeModel;
import com.ixnorix.app.model.firestore.utils.ModelUtils;
import com.ixnorix.app.utils.CommonUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class FetchBookmarkedPostsJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(FetchBookmarkedPostsJob.class);

    /**
     * Supplied by the caller. It must read documents that map to UserPostLikeModel with a post_id.
     * Its limit sets how many bookmark records make one page, and startAfter is applied to it to
     * build the next page.
     */
    private final Query fetchQuery;

    public FetchBookmarkedPostsJob(Query query) {
        super(new Params(Priority.HIGH).groupBy("fetch_bookmarked_post_jobs"));
        fetchQuery = query;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        fetchQuery.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot documentSnapshots) {

                if (documentSnapshots != null && !documentSnapshots.isEmpty()) {
                    List<DocumentSnapshot> documentSnapshotList = documentSnapshots.getDocuments();

                    // The index size()-1 is the last record of this page. For example, with 10
                    // records it is index 9, so the next page starts after the tenth record.
                    DocumentSnapshot lastDocumentSnapshot = documentSnapshotList.get(documentSnapshots.size() - 1);
                    // The cursor is built over bookmark records, not posts. Posts dropped later by
                    // the deleted or status filters do not shift it.
                    Query loadMoreQ = fetchQuery.startAfter(lastDocumentSnapshot);

                    List<UserPostLikeModel> userPostLikeModelList = documentSnapshots.toObjects(UserPostLikeModel.class);
                    List<String> postIdsModelList = getIdsList(userPostLikeModelList);

                    if (postIdsModelList != null && !postIdsModelList.isEmpty()) {

                        // Posts come back ordered by updated_at descending, not in bookmark order,
                        // and at most 10 are returned. Ids of deleted or unpublished posts match
                        // nothing, so a page can hold fewer posts than bookmark records.
                        Query bookMarkedPostQ = AppDelegate.get().getFireStoreDB().collection("posts")
                                .orderBy("updated_at", Query.Direction.DESCENDING)
                                .whereIn("id", postIdsModelList)
                                .whereEqualTo("flag_deleted", false)
                                .whereEqualTo("status", "publish")
                                .limit(10);

                        fetchBookmarkedPosts(bookMarkedPostQ, loadMoreQ);

                    } else {
                        // Records existed but yielded no ids. This still counts as success with an
                        // empty list, and the null query tells the caller there is no next page.
                        notifyResult(new ArrayList<>(), null, true);
                    }

                } else {
                    // No bookmark records means an empty list with success and no next-page query.
                    notifyResult(new ArrayList<>(), null, true);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                log.debug("BookMark Post Ids fetch Failure = ", e.getMessage());
                notifyResult(null, null, false);
            }
        });
    }

    @Override
    protected void onCancel() {
        log.error("FetchBookmarkedPostsJob", "onCancel()");
        notifyResult(null, null, false);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        log.error("FetchBookmarkedPostsJob", "throwable " + throwable.getMessage());
        return false;
    }


    /**
     * Returns null for a null list and also null, not an empty list, for an empty one. Otherwise
     * it gives one post_id per record, in the same order, including a null for any record without
     * a post_id.
     */
    private List<String> getIdsList(List<UserPostLikeModel> userPostLikeModelList) {

        if (userPostLikeModelList == null) return null;
        List<String> postIdsString = null;
        if (!userPostLikeModelList.isEmpty()) {
            // Streams need API 24. Older devices take the index loop, which builds the same list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                postIdsString = userPostLikeModelList
                        .stream()
                        .map(UserPostLikeModel::getPost_id)
                        .collect(Collectors.toList());
            } else {
                postIdsString = new ArrayList<>();
                for (int i = 0; i < userPostLikeModelList.size(); i++) {
                    postIdsString.add(userPostLikeModelList.get(i).getPost_id());
                }
            }
        }
        return postIdsString;
    }

    private void fetchBookmarkedPosts(Query query, Query loadMoreQ) {

        query.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot documentSnapshots) {
                if (documentSnapshots != null && !documentSnapshots.isEmpty()) {
                    List<PostModel> postModelList = documentSnapshots.toObjects(PostModel.class);

                    for (int i = 0; i < postModelList.size(); i++) {
                        PostModel postModel = postModelList.get(i);

                        // The liked flag comes from the post ids held in ModelUtils' liked list.
                        if (ModelUtils.getUserPostLikeList()
                                .contains(postModel.getId())) {
                            postModelList.get(i).setLiked(true);
                        }

                        // Every post here was found through a bookmark record, so all of them are
                        // marked bookmarked.
                        postModelList.get(i).setBookmarked(true);

                        // imgHeight holds the tallest scaled height seen so far. The post's width,
                        // height and container height change only when an item is taller.
                        int imgHeight = 0;
                        if (postModel.getGallery() != null && !postModel.getGallery().isEmpty()) {
                            // The post takes the size of its tallest gallery item
                            for (GalleryModel galleryModel : postModel.getGallery()) {


                                if (postModel.getPost_type().equalsIgnoreCase("video")) {

                                    int[] thumbWidthHeight = CommonUtils.getVideoThumbnailAspectRatioWidthHeight(galleryModel.getWidth(), galleryModel.getHeight());
                                    if (imgHeight < thumbWidthHeight[1]) {
                                        imgHeight = thumbWidthHeight[1];
                                        postModel.setImageContainerHeight(imgHeight);
                                        postModel.setWidth(thumbWidthHeight[0]);
                                        postModel.setHeight(thumbWidthHeight[1]);
                                    }
                                    // Each item takes the post's size as it stands at that point,
                                    // not the final one. For example, scaled heights of 300 and
                                    // then 500 leave the first item at 300 and the second at 500,
                                    // while the post ends at 500.
                                    galleryModel.setWidth(postModel.getWidth());
                                    galleryModel.setHeight(postModel.getHeight());
                                } else {

                                    int[] widthHeight = CommonUtils.getAspectRatioWidthHeight(galleryModel.getWidth(), galleryModel.getHeight());
                                    if (imgHeight < widthHeight[1]) {
                                        imgHeight = widthHeight[1];
                                        postModel.setImageContainerHeight(imgHeight);
                                        postModel.setWidth(widthHeight[0]);
                                        postModel.setHeight(widthHeight[1]);
                                    }

                                    galleryModel.setWidth(postModel.getWidth());
                                    galleryModel.setHeight(postModel.getHeight());
                                }
                            }

                            // If no item gave a height above zero, the container falls back to the
                            // post's own stored height.
                            if (imgHeight == 0) {
                                postModel.setImageContainerHeight(postModel.getHeight());
                            }
                        }
                        // The local cache is updated for each post before the event is posted, so
                        // subscribers see cached entries that already carry these flags and sizes.
                        PostManager.get().updatePostModelLocalCache(postModel);
                    }
                    notifyResult(postModelList, loadMoreQ, true);
                } else {
                    // Bookmarks existed but no post passed the filters. The next-page query is
                    // still sent, so the caller can go on paging.
                    notifyResult(new ArrayList<>(), loadMoreQ, true);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failed post read sends no next-page query, which stops paging.
                notifyResult(null, null, false);
            }
        });
    }

    private void notifyResult(List<PostModel> postModelList, Query loadMoreQ, boolean success) {
        AppDelegate.get().getEventBus().postSticky(
                new FireStoreEvent.FetchBookmarkedPostsEvent(postModelList, loadMoreQ, success));
    }
}
