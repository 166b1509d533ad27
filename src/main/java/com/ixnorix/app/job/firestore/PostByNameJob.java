/*
 * Looks up one published post by its name in Firestore, marks whether the current user liked or
 * bookmarked it, works out its image container height, stores it in the post cache and posts a
 * sticky PostDeepLinkDetailEvent. onRun checks the liked-post id list held in ModelUtils, which
 * other jobs share. When that list is empty, getLike_BookmarkData reloads the user's likes and
 * bookmarks and then calls fetchPostDetail from its callback; otherwise fetchPostDetail runs at
 * once. Each branch of the two Firestore callbacks, and onCancel, ends in notifyResult, where
 * false means the lookup did not complete.
 */
package com.ixnorix.app.job.firestore;

import android.os.Build;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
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
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class PostByNameJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(PostByNameJob.class);
    private final String postName;
    /**
     * Values of post_type that the post query accepts through whereIn; the constructor fills it
     * with "post" and "fashion".
     */
    private ArrayList<String> filterList = new ArrayList<>();

    public PostByNameJob(String postName) {
        // Jobs with the same groupBy key run one at a time in the job queue, so two name lookups
        // never query at once.
        super(new Params(Priority.HIGH).groupBy("post_by_name"));
        this.postName = postName;
        filterList.add("post");
        filterList.add("fashion");
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // An empty like list is read as "not loaded yet". A user who has liked nothing keeps it
        // empty, so each run repeats both the like and bookmark queries before the post query.
        if (ModelUtils.getUserPostLikeList().isEmpty()) {
            getLike_BookmarkData();
        } else {
            fetchPostDetail();
        }
    }

    @Override
    protected void onCancel() {
        // Cancellation still posts an event, marked not complete and without a post, so
        // subscribers get a result for this lookup too.
        notifyResult(null, false);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning false means a throwable from onRun is not retried; the queue cancels the job
        // instead, which leads to onCancel.
        return false;
    }

    private void getLike_BookmarkData() {
        // Collection group queries search every subcollection named post_likes or bookmarks,
        // wherever it sits, and keep only documents whose user_id is the stored user id.
        Query postLikeQuery = AppDelegate.get().getFireStoreDB().collectionGroup("post_likes").whereEqualTo("user_id", AppDelegate.get().getAppPreference().getUserId());
        Query postBookmarkedQuery = AppDelegate.get().getFireStoreDB().collectionGroup("bookmarks").whereEqualTo("user_id", AppDelegate.get().getAppPreference().getUserId());
        // whenAllSuccess fails if either query fails. On success its result list keeps the order
        // of the tasks given, so index 0 is the likes snapshot and index 1 the bookmarks snapshot.
        Tasks.whenAllSuccess(postLikeQuery.get(), postBookmarkedQuery.get()).addOnCompleteListener(new OnCompleteListener<List<Object>>() {
            @Override
            public void onComplete(Task<List<Object>> task) {
                if (task.isSuccessful()) {
                    // Clearing before refilling stops ids from an earlier load being added twice;
                    // the lists are cleared even when both new results are empty.
                    ModelUtils.getUserPostLikeList().clear();
                    ModelUtils.getUserBookmarkedPostsList().clear();
                    QuerySnapshot likeSnapshot = (QuerySnapshot) task.getResult().get(0);
                    QuerySnapshot bookmarkSnapshot = (QuerySnapshot) task.getResult().get(1);
                    List<UserPostLikeModel> likesList = likeSnapshot.toObjects(UserPostLikeModel.class);
                    List<UserPostLikeModel> bookmarkList = bookmarkSnapshot.toObjects(UserPostLikeModel.class);
                    if (!likesList.isEmpty() || !bookmarkList.isEmpty()) {
                        List<String> likedPostIds = null;
                        List<String> bookmarkedPostIds = null;
                        // Streams need API level 24 (N); older devices build the same id lists
                        // with index loops.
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
                    // Called inside the callback so the liked and bookmarked checks below see the
                    // freshly loaded ids.
                    fetchPostDetail();
                } else {
                    notifyResult(null, false);
                }
            }
        });
    }

    private void fetchPostDetail() {
        // Matches on name, not deleted, status publish and a post_type of "post" or "fashion".
        // limit(1) means at most one document comes back, even if several posts share the name.
        AppDelegate.get().getFireStoreDB().collection("posts")
                .whereEqualTo("name", postName)
                .whereEqualTo("flag_deleted", false)
                .whereEqualTo("status", "publish")
                .whereIn("post_type", Arrays.asList(filterList.toArray()))
                .limit(1)
                .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                // A null snapshot or no matching document is reported as not complete, with no
                // post.
                if (queryDocumentSnapshots != null && !queryDocumentSnapshots.getDocuments().isEmpty()) {
                    List<PostModel> postModels = queryDocumentSnapshots.toObjects(PostModel.class);
                    if (!postModels.isEmpty()) {
                        PostModel postModel = postModels.get(0);
                        if (ModelUtils.getUserPostLikeList().contains(postModel.getId())) {
                            postModel.setLiked(true);
                        }
                        if (ModelUtils.getUserBookmarkedPostsList().contains(postModel.getId())) {
                            postModel.setBookmarked(true);
                        }
                        if (postModel.getGallery() != null && !postModel.getGallery().isEmpty()) {
                            // Keeps the largest second element (the height) returned by
                            // getAspectRatioWidthHeight across the gallery, and writes it to the
                            // post each time it grows. For items yielding 300 then 450, the
                            // container ends at 450. If no item yields more than 0, the post's own
                            // height is used.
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
                        // The cache is updated before the event is posted, so a subscriber that
                        // reads the cache finds the flagged and sized model.
                        PostManager.get().updatePostModelLocalCache(postModel);
                        notifyResult(postModels.get(0), true);
                    } else {
                        notifyResult(null, true);
                    }
                } else {
                    notifyResult(null, false);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                notifyResult(null, false);
            }
        });
    }

    private void notifyResult(PostModel model, boolean isProcessComplete) {
        // postSticky keeps the last event of this type on the bus, so a subscriber that registers
        // later still receives it. The message argument is an empty string on every call from this
        // class.
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.PostDeepLinkDetailEvent(model, isProcessComplete, ""));
    }
}
