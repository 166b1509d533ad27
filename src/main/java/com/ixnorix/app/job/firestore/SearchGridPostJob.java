/*
 * Fetches one page of searchable image and video posts from the Algolia posts index, converts the
 * hits to PostModel objects and prepares each one for the grid before posting the page on the
 * event bus. Preparation rewrites image URLs through CommonUtils and marks posts the user has
 * liked or bookmarked, using the local lists in ModelUtils. It also sizes gallery items to a
 * common aspect ratio and stores each post in the PostManager cache. The result event carries the
 * next page number when hits were found, the same page number for an empty page, and a null list
 * with failure on errors or cancellation.
 */
package com.ixnorix.app.job.firestore;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.google.gson.reflect.TypeToken;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchGridPostJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(SearchGridPostJob.class);

    private final int pageNumber;
    /**
     * Algolia filter syntax: video or image posts that are flagged for the search feed, not
     * deleted and published.
     */
    private final String filterStr = "(post_type: video OR post_type: image) AND search_feed: true AND flag_deleted: false AND status: publish";
    /**
     * Page size; with Algolia's zero-based pages, page 2 covers hits 90 to 134.
     */
    private final int LIMIT_PER_PAGE = 45;
    private final int comingFrom;


    public SearchGridPostJob(int page,int comingFrom) {
        super(new Params(Priority.HIGH).groupBy("search_grid_posts"));
        this.pageNumber = page;
        this.comingFrom = comingFrom;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        Index index = AppDelegate.get().getAlgoliaClient().getIndex("posts");
        // Clearing the client-side cache makes the request go to the server, so asking for the
        // same page again returns fresh data.
        index.clearSearchCache();

        Query query = new Query()
                .setPage(pageNumber)
                .setFilters(filterStr)
                .setHitsPerPage(LIMIT_PER_PAGE);

        // searchAsync returns at once and the handler runs later, so onRun finishes before any
        // results arrive.
        index.searchAsync(query, new CompletionHandler() {
            @Override
            public void requestCompleted(JSONObject content, AlgoliaException error) {
                // Null content without an error is also treated as a failure.
                if (error == null && content != null) {
                    try {

                        JSONArray hits = content.getJSONArray("hits");

                        if(hits.length()!=0){
                            Type type = new TypeToken<ArrayList<PostModel>>(){}.getType();
                            // Gson maps each raw hit to PostModel by field name, and hit fields
                            // with no matching model field are ignored.
                            List<PostModel> postModelList = AppDelegate.get().getGson().fromJson(hits.toString(), type);

                            for(int i=0;i<postModelList.size();i++){

                                PostModel postModel = postModelList.get(i);

                                // update image link with new cloudinary image transformation
                                String image_url = postModel.getImage_url();
                                postModel.setImage_url(CommonUtils.getUpdatedCloudinaryImageUrl(image_url));

                                // The liked and bookmarked flags are only ever set to true here;
                                // posts missing from the lists keep whatever value the model
                                // already holds.
                                if (ModelUtils.getUserPostLikeList().contains(postModel.getId())) {
                                    postModel.setLiked(true);
                                }

                                if (ModelUtils.getUserBookmarkedPostsList().contains(postModel.getId())) {
                                    postModel.setBookmarked(true);
                                }

                                // Each gallery item is sized, and the tallest height seen so far
                                // sets the post's container height, width and height. Each item
                                // takes the post's size as it stands at that item's turn, so with
                                // computed heights 300 then 500 the first item stays at 300 while
                                // the post ends at 500.
                                if (postModel.getGallery()!=null && !postModel.getGallery().isEmpty()) {
                                    int viewContainerHeight = 0;
                                    for (GalleryModel galleryModel : postModel.getGallery()) {
                                        // update image link/thumbnail with new cloudinary thumbnail transformation
                                        String urlStr = galleryModel.getImage_url();
                                        galleryModel.setImage_url(CommonUtils.getUpdatedCloudinaryImageUrl(urlStr));
                                        int[] dimensions;
                                        // Video and image items differ only in which CommonUtils
                                        // function computes their width and height.
                                        if (postModel.getPost_type().equalsIgnoreCase("video")) {
                                            dimensions = CommonUtils.getVideoThumbnailAspectRatioWidthHeight(galleryModel.getWidth(), galleryModel.getHeight());

                                            if (viewContainerHeight < dimensions[1]) {
                                                viewContainerHeight = dimensions[1];
                                                postModel.setImageContainerHeight(viewContainerHeight);
                                                postModel.setWidth(dimensions[0]);
                                                postModel.setHeight(dimensions[1]);

                                            }

                                            // update gallery-model with latest UI aspect ratio
                                            galleryModel.setWidth(postModel.getWidth());
                                            galleryModel.setHeight(postModel.getHeight());
                                        } else {
                                            dimensions = CommonUtils.getAspectRatioWidthHeight(galleryModel.getWidth(), galleryModel.getHeight());

                                            if (viewContainerHeight < dimensions[1]) {
                                                viewContainerHeight = dimensions[1];
                                                postModel.setImageContainerHeight(viewContainerHeight);
                                                postModel.setWidth(dimensions[0]);
                                                postModel.setHeight(dimensions[1]);

                                            }

                                            // update gallery-model with latest UI aspect ratio
                                            galleryModel.setWidth(postModel.getWidth());
                                            galleryModel.setHeight(postModel.getHeight());
                                        }


                                    }

                                    // If no item produced a positive height, the container falls
                                    // back to the post's own height.
                                    if (viewContainerHeight == 0) {
                                        postModel.setImageContainerHeight(postModel.getHeight());
                                    }

                                }
                                // Every post is cached after preparation, including posts without
                                // a gallery.
                                PostManager.get().updatePostModelLocalCache(postModel);
                            }


                            // A page with hits advances the page number; for example, page 0 with
                            // hits reports 1 for the next request.
                            notifyResult(postModelList,pageNumber+1,true);
                        }
                        else{

                            // An empty page reports success with an empty list, not null, and
                            // keeps the same page number.
                            notifyResult(new ArrayList<>(),pageNumber,true);

                        }

                        } catch (JSONException exception) {

                        // A missing hits array raises JSONException and is reported as a failure
                        // with a null list.
                        notifyResult(null,pageNumber,false);
                    }
                } else {

                    notifyResult(null,pageNumber,false);
                }
            }
        });
    }

    @Override
    protected void onCancel() {

        // Cancellation also posts a failure event, so a subscriber still receives a result.
        notifyResult(null,pageNumber,false);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {

        log.error("Error - ",throwable.getMessage());
        return false;
    }

    private void notifyResult(List<PostModel> posts, int pageNumber,boolean isSuccess) {
        // comingFrom is passed through unchanged so the event carries the value the job was
        // created with.
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.SearchGridEvent(posts, pageNumber, isSuccess,comingFrom));
    }
}
