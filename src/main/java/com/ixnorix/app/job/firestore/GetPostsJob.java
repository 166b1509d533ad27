/*
 * Loads one page of published, non-deleted posts of the given types by adding filters to a query
 * supplied by the caller. Each post is prepared for display, and the page is posted with a cursor
 * for the next page as a sticky PostListEvent. For each PostModel the job sets the liked and
 * bookmarked flags from the user lists in ModelUtils and resizes the gallery through the
 * CommonUtils aspect-ratio helpers. It then writes the post into the PostManager cache before the
 * event goes out. An empty result, a failure or a cancellation posts a null list with false.
 */
package com.ixnorix.app.job.firestore;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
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

import java.util.Arrays;
import java.util.List;

public class GetPostsJob extends Job {

  private static final LogFactory.Log log = LogFactory.getLog(GetPostsJob.class);

  /**
   * The post_type values the page is restricted to, matched with whereIn.
   */
  private List<String> filterList;

  /**
   * The base query without the type, deletion and status filters. Those filters are added on every
   * run. The cursor returned in the event is derived from this base query, so each follow-up job
   * adds the filters again itself.
   */
  private Query postQuery;

  /**
   * Copied into every PostListEvent so subscribers can match a result to the request that produced
   * it.
   */
  private int callingFrom;

  /**
   * The maximum number of documents fetched per page, passed to limit().
   */
  private int LIMIT_PER_QUERY;


  public GetPostsJob(List<String> filterList, Query postQuery, int callingFrom, int LIMIT_PER_QUERY) {
    super(new Params(Priority.HIGH)
            .groupBy("get_posts"));

    this.filterList = filterList;
    this.postQuery = postQuery;
    this.callingFrom = callingFrom;
    this.LIMIT_PER_QUERY = LIMIT_PER_QUERY;
  }

  @Override
  public void onAdded() {

  }

  @Override
  public void onRun() throws Throwable {

    postQuery
            .whereIn("post_type", Arrays.asList(filterList.toArray()))
            .whereEqualTo("flag_deleted", false)
            .whereEqualTo("status", "publish")
            .limit(LIMIT_PER_QUERY)
            .get()
            .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
              @Override
              public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                // An empty page is reported as false with a null cursor. A caller paging forward
                // therefore sees false once it passes the last post.
                if (queryDocumentSnapshots == null || queryDocumentSnapshots.isEmpty()) {
                  notifyResult(null, false, null);
                  return;
                }

                // The cursor is the last document of this page. For example, with a limit of 10
                // and 10 results, the next query starts after the 10th document.
                DocumentSnapshot lastVisible = queryDocumentSnapshots.getDocuments().get(queryDocumentSnapshots.size() - 1);

                Query nextQuery = postQuery.startAfter(lastVisible);


                for (int i = 0; i < queryDocumentSnapshots.size(); i++) {
                  Log.d("post-id", queryDocumentSnapshots.getDocuments().get(i).toObject(PostModel.class).getCreated_at().toString());
                }

                List<PostModel> postModelList = queryDocumentSnapshots.toObjects(PostModel.class);


                Log.d("post-list", new Gson().toJson(postModelList));

                for (int i = 0; i < postModelList.size(); i++) {
                  Log.d("post-id", postModelList.get(i).getId());

                  PostModel postModel = postModelList.get(i);

                  // The flags are only ever set to true here. A post missing from these lists
                  // keeps the value toObjects gave it.
                  if (ModelUtils.getUserPostLikeList().contains(postModel.getId())) {
                    postModel.setLiked(true);
                  }

                  if (ModelUtils.getUserBookmarkedPostsList().contains(postModel.getId())) {

                    postModel.setBookmarked(true);
                  }


                  // Holds the tallest height found so far in this gallery. The post's width,
                  // height and container height follow whichever item produced that height.
                  int max_gallery_height = 0;

                  if (postModel.getGallery() != null && !postModel.getGallery().isEmpty()) {

                    /**
                     * Checking for the max gallery item height
                     * and calculating the aspect ratio of the gallery item.
                     */

                    for (GalleryModel galleryItem : postModel.getGallery()) {

                      // Video posts use the video-thumbnail helper and all other types use the
                      // general one. Both return an array of {width, height}.
                      if (postModel.getPost_type().equalsIgnoreCase("video")) {

                        int[] aspectRation = CommonUtils.getVideoThumbnailAspectRatioWidthHeight(galleryItem.getWidth(), galleryItem.getHeight());

                        // The comparison is strict, so when two items have the same height, the
                        // first item's size is kept.
                        if (max_gallery_height < aspectRation[1]) {
                          max_gallery_height = aspectRation[1];

                          postModel.setImageContainerHeight(max_gallery_height);
                          postModel.setWidth(aspectRation[0]);
                          postModel.setHeight(aspectRation[1]);
                        }

                        // Each item is overwritten with the post's size at that moment, which is
                        // the tallest size found so far. For example, if the helper returns
                        // heights 300 and then 500, the first item gets 300, the second gets 500,
                        // and the post ends at 500.
                        galleryItem.setWidth(postModel.getWidth());

                        galleryItem.setHeight(postModel.getHeight());

                      } else {

                        int[] aspectRation = CommonUtils.getAspectRatioWidthHeight(galleryItem.getWidth(), galleryItem.getHeight());

                        if (max_gallery_height < aspectRation[1]) {
                          max_gallery_height = aspectRation[1];


                          postModel.setImageContainerHeight(max_gallery_height);
                          postModel.setWidth(aspectRation[0]);
                          postModel.setHeight(aspectRation[1]);
                        }

                        galleryItem.setWidth(postModel.getWidth());

                        galleryItem.setHeight(postModel.getHeight());

                      }
                    }

                    // If no helper returned a positive height, the container height falls back to
                    // the post's stored height.
                    if (max_gallery_height == 0) {
                      postModel.setImageContainerHeight(postModel.getHeight());
                    }

                  }


                  // Each post is written to the cache before the event is posted, so subscribers
                  // reading the cache see the prepared models.
                  PostManager.get().updatePostModelLocalCache(postModel);


                }
                // The list posted here is the same list whose models were prepared and cached
                // above, paired with the cursor for the next page.
                notifyResult(postModelList, true, nextQuery);
              }
            })
            .addOnFailureListener(new OnFailureListener() {
              @Override
              public void onFailure(Exception e) {
                notifyResult(null, false, null);
              }
            });
  }

  @Override
  protected boolean shouldReRunOnThrowable(Throwable throwable) {
    // A throwable ends the job without a retry.
    return false;
  }

  @Override
  protected void onCancel() {

    // Cancellation posts the same null/false result as a failure.
    notifyResult(null, false, null);
  }


  private void notifyResult(List<PostModel> postList, boolean b, Query nextQuery) {

    // The event is posted sticky and carries callingFrom unchanged, so a subscriber that registers
    // late still gets the last page.
    AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.PostListEvent(postList, nextQuery, b, callingFrom));
  }


}
