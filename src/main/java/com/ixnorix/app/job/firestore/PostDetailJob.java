/*
 * Loads one published, not-deleted post by its id from Firestore, marks whether the current user
 * liked or bookmarked it, sizes its image container, caches it and posts a sticky PostDetailEvent.
 * That event also carries an error message and comingFrom. When the liked list in ModelUtils is
 * empty, onRun first reloads the user's like and bookmark ids into the shared lists, and
 * fetchPostDetail then runs from that query's callback; otherwise it runs at once. An empty result
 * counts as a completed lookup with no post, while a failed query passes the exception message on.
 */
package com.ixnorix.app.job.firestore;

import android.os.Build;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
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

public class PostDetailJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(PostDetailJob.class);
    private String postId;
    /**
     * A value supplied by the caller and passed through unchanged into each event this job posts.
     */
    private int comingFrom;

    public PostDetailJob(String postId, int comingFrom) {
        // Jobs in the post_detail group run one at a time.
        super(new Params(Priority.HIGH).groupBy("post_detail"));
        this.postId = postId;
        this.comingFrom = comingFrom;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // An empty like list triggers the reload, so a user with no likes reloads on every run.
        if (ModelUtils.getUserPostLikeList().isEmpty()) {
            getLike_BookmarkData();
        } else {
            fetchPostDetail();
        }
    }

    @Override
    protected void onCancel() {
        log.debug("onCancel");
        notifyResult(null, false, "");
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        log.debug("throwable", throwable.getMessage());
        // No retry: the queue cancels the job after a throwable, so onCancel posts an incomplete
        // event with an empty message.
        return false;
    }

    private void getLike_BookmarkData() {
        Query postLikeQuery = AppDelegate.get().getFireStoreDB().collectionGroup("post_likes").whereEqualTo("user_id", AppDelegate.get().getAppPreference().getUserId());
        Query postBookmarkedQuery = AppDelegate.get().getFireStoreDB().collectionGroup("bookmarks").whereEqualTo("user_id", AppDelegate.get().getAppPreference().getUserId());
        // whenAllSuccess fails if either query fails. Otherwise it returns results in the order
        // the tasks were given: likes at index 0, bookmarks at index 1.
        Tasks.whenAllSuccess(postLikeQuery.get(), postBookmarkedQuery.get()).addOnCompleteListener(new OnCompleteListener<List<Object>>() {
            @Override
            public void onComplete(Task<List<Object>> task) {
                if (task.isSuccessful()) {
                    // Both lists are cleared before refilling so a reload does not duplicate ids.
                    ModelUtils.getUserPostLikeList().clear();
                    ModelUtils.getUserBookmarkedPostsList().clear();
                    QuerySnapshot likeSnapshot = (QuerySnapshot) task.getResult().get(0);
                    QuerySnapshot bookmarkSnapshot = (QuerySnapshot) task.getResult().get(1);
                    List<UserPostLikeModel> likesList = likeSnapshot.toObjects(UserPostLikeModel.class);
                    List<UserPostLikeModel> bookmarkList = bookmarkSnapshot.toObjects(UserPostLikeModel.class);
                    if (!likesList.isEmpty() || !bookmarkList.isEmpty()) {
                        List<String> likedPostIds = null;
                        List<String> bookmarkedPostIds = null;
                        // Streams need API level 24; older devices use loops that produce the same
                        // lists.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            likedPostIds = likesList.stream().map(UserPostLikeModel::getPost_id).collect(Collectors.toList());
                            bookmarkedPostIds = bookmarkList.stream().map(UserPostLikeModel::getPost_id).collect(Collectors.toList());
                        } else {
                            likedPostIds = new ArrayList<>();
                            bookmarkedPostIds = new ArrayList<>();
                            for (int i = 0; i < likesList.size(); i++) {
                                likedPostIds.add(likesList.get(i).getPost_id());
                            }
                            for (int i = 0; i < bookmarkList.size(); i++) {
                                bookmarkedPostIds.add(bookmarkList.get(i).getPost_id());
                            }
                        }
                        ModelUtils.getUserPostLikeList().addAll(likedPostIds);
                        ModelUtils.getUserBookmarkedPostsList().addAll(bookmarkedPostIds);
                    }
                    // Runs only after the id lists are filled, so the flags set on the post
                    // reflect this load.
                    fetchPostDetail();
                } else {
                    notifyResult(null, false, "");
                }
            }
        });
    }

    private void fetchPostDetail() {
        // Filters on the id field rather than the document id, along with flag_deleted and status.
        // There is no limit, so every match is fetched and only the first is used.
        AppDelegate.get().getFireStoreDB().collection("posts")
                .whereEqualTo("id", postId)
                .whereEqualTo("flag_deleted", false)
                .whereEqualTo("status", "publish")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty()) {
                            PostModel postModel = null;
                            List<DocumentSnapshot> documentSnapshotList = queryDocumentSnapshots.getDocuments();
                            postModel = documentSnapshotList.get(0).toObject(PostModel.class);
                            if (postModel != null) {
                                if (ModelUtils.getUserPostLikeList().contains(postModel.getId())) {
                                    postModel.setLiked(true);
                                }
                                if (ModelUtils.getUserBookmarkedPostsList().contains(postModel.getId())) {
                                    postModel.setBookmarked(true);
                                }
                                // The container height is the largest second element from
                                // getAspectRatioWidthHeight across gallery items; for example,
                                // 200, 500 and 350 give 500. When none is above 0, the post's own
                                // height is used. Item and post width and height are left as they
                                // are.
                                if (postModel.getGallery() != null && !postModel.getGallery().isEmpty()) {
                                    int maxContainerHeight = 0;
                                    for (GalleryModel model : postModel.getGallery()) {
                                        int[] aspectRatio = CommonUtils.getAspectRatioWidthHeight(model.getWidth(), model.getHeight());
                                        if (maxContainerHeight < aspectRatio[1]) {
                                            maxContainerHeight = aspectRatio[1];
                                            postModel.setImageContainerHeight(maxContainerHeight);
                                        }
                                    }
                                    if (maxContainerHeight == 0) {
                                        postModel.setImageContainerHeight(postModel.getHeight());
                                    }
                                }
                                // Cached before the event so subscribers reading the cache see the
                                // flags and height.
                                PostManager.get().updatePostModelLocalCache(postModel);
                                notifyResult(postModel, true, "");
                            }
                        } else {
                            // No matching post is reported as complete with no model, whereas
                            // PostByNameJob reports the same case as not complete.
                            notifyResult(null, true, "");
                        }
                    }

                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                log.error("PostDetailJob: Post Detail Api error - ", e.getMessage());
                // Query failures carry the exception message in the event; the other failure paths
                // pass an empty string.
                notifyResult(null, false, e.getMessage());
            }
        });
    }

    private void notifyResult(PostModel model, boolean isProcessComplete, String message) {
        log.debug("notifyResult ", isProcessComplete);
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.PostDetailEvent(model, isProcessComplete, message, comingFrom));
    }
}
