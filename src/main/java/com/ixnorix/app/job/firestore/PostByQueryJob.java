/*
 * Runs one page of an Algolia search on the posts index and turns the hits into PostModel objects
 * for a sticky SearchListEvent. onRun picks the query shape from comingFrom. Value 2 searches the
 * text across title, content, name, author_name and tags with 10 hits per page. Value 7 searches
 * the text in tags only, and 9 sends no text; both use 45 hits. Any other value posts a failure
 * without searching. For each hit, the callback rewrites image URLs, sets liked and bookmarked
 * flags from the id lists shared in ModelUtils, sizes the gallery and updates the PostManager
 * cache before the whole page is posted. This job reads those lists but does not load them.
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

public class PostByQueryJob extends Job {
    private static final LogFactory.Log log = LogFactory.getLog(PostByQueryJob.class);
    private final String queryText;
    private final int pageNumber;
    private final String filterStr;
    private final int comingFrom;
    /**
     * Hits per page. onRun overwrites it for each known comingFrom before the query is sent, and
     * searchQuery uses whatever value the field holds at that moment.
     */
    private int LIMIT_PER_PAGE = 10;

    public PostByQueryJob(String queryText, int pageNumber, String filterStr, int comingFrom) {
        // Jobs in the post_by_query group run one at a time.
        super(new Params(Priority.HIGH).groupBy("post_by_query"));
        this.queryText = queryText;
        this.filterStr = filterStr;
        this.pageNumber = pageNumber;
        this.comingFrom = comingFrom;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Index postIndex = AppDelegate.get().getAlgoliaClient().getIndex("posts");
        Query query = null;
        // Each case sets the page size, page, filters and the attributes the text may match.
        // comingFrom values other than 2, 7 and 9 leave query null.
        switch (comingFrom) {
            case 2:
                LIMIT_PER_PAGE = 10;
                query = new Query(queryText);
                query.setPage(pageNumber);
                query.setFilters(filterStr);
                query.setRestrictSearchableAttributes(
                        "title",
                        "content",
                        "name",
                        "author_name",
                        "tags");
                break;
            case 9:
                LIMIT_PER_PAGE = 45;
                // With no query text, any record that passes filterStr can match, so the tags
                // restriction has no words to apply to in this case.
                query = new Query();
                query.setPage(pageNumber);
                query.setFilters(filterStr);
                query.setRestrictSearchableAttributes(
                        "tags");
                break;
            case 7:
                LIMIT_PER_PAGE = 45;
                query = new Query(queryText);
                query.setPage(pageNumber);
                query.setFilters(filterStr);
                query.setRestrictSearchableAttributes(
                        "tags");
                break;
        }

        if (query == null) {
            notifyResult(null, pageNumber, false);
            return;
        }
        // Set after the switch so the limit chosen by the case is the one sent. Algolia counts
        // pages from 0.
        query.setHitsPerPage(LIMIT_PER_PAGE);
        postIndex.searchAsync(query, new CompletionHandler() {
            @Override
            public void requestCompleted(JSONObject content, AlgoliaException error) {
                if (error == null && content != null) {
                    try {
                        // getJSONArray throws JSONException when "hits" is missing, and the catch
                        // below turns that into a failure event for the same page.
                        JSONArray resultArray = content.getJSONArray("hits");
                        log.debug("JSON ", resultArray.toString());
                        if (resultArray.length() != 0) {
                            // The anonymous TypeToken subclass keeps the generic type at runtime,
                            // so Gson builds PostModel objects rather than maps.
                            Type postListType = new TypeToken<ArrayList<PostModel>>() {
                            }.getType();

                            List<PostModel> postModelList = (List<PostModel>) AppDelegate.get().getGson().fromJson(resultArray.toString(), postListType);

                            for (int i = 0; i < postModelList.size(); i++) {
                                PostModel postModel = postModelList.get(i);
                                // The top-level image URL, and below it each gallery item's URL,
                                // pass through getUpdatedCloudinaryImageUrl before caching.
                                postModel.setImage_url(CommonUtils.getUpdatedCloudinaryImageUrl(postModel.getImage_url()));
                                // Flags come from whatever the shared lists already hold; if no
                                // other job has loaded them, no post is marked.
                                if (ModelUtils.getUserPostLikeList().contains(postModel.getId())) {
                                    postModel.setLiked(true);
                                }
                                if (ModelUtils.getUserBookmarkedPostsList().contains(postModel.getId())) {
                                    postModel.setBookmarked(true);
                                }
                                // For each gallery item, the taller computed height wins. When an
                                // item's second element exceeds the running maximum, the post's
                                // container height, width and height all take that item's computed
                                // size. The item is then given the post's current width and
                                // height. Items read before a taller one keep the earlier size:
                                // heights 300 then 400 leave the first item at 300 and the second
                                // at 400, while 400 then 300 leave both at 400. Video posts use
                                // the thumbnail ratio helper, and other types use the image one.
                                if (postModel.getGallery() != null && !postModel.getGallery().isEmpty()) {
                                    int maxContainerHeight = 0;
                                    for (GalleryModel model : postModel.getGallery()) {
                                        model.setImage_url(CommonUtils.getUpdatedCloudinaryImageUrl(model.getImage_url()));
                                        // video posts use the thumbnail aspect ratio
                                        if (postModel.getPost_type().equalsIgnoreCase("video")) {
                                            int[] aspectRatio = CommonUtils.getVideoThumbnailAspectRatioWidthHeight(model.getWidth(), model.getHeight());
                                            if (maxContainerHeight < aspectRatio[1]) {
                                                maxContainerHeight = aspectRatio[1];
                                                postModel.setImageContainerHeight(maxContainerHeight);
                                                // set width and height for parent also
                                                postModel.setWidth(aspectRatio[0]);
                                                postModel.setHeight(aspectRatio[1]);
                                            }
                                            // set width and height for video
                                            model.setWidth(postModel.getWidth());
                                            model.setHeight(postModel.getHeight());
                                        } else {
                                            int[] aspectRatio = CommonUtils.getAspectRatioWidthHeight(model.getWidth(), model.getHeight());
                                            if (maxContainerHeight < aspectRatio[1]) {
                                                maxContainerHeight = aspectRatio[1];
                                                postModel.setImageContainerHeight(maxContainerHeight);
                                                // set width and height for parent also
                                                postModel.setWidth(aspectRatio[0]);
                                                postModel.setHeight(aspectRatio[1]);
                                            }
                                            // set width and height for image
                                            model.setWidth(postModel.getWidth());
                                            model.setHeight(postModel.getHeight());
                                        }
                                    }
                                    // If no item computed a height above 0, the container falls
                                    // back to the post's own height from the hit.
                                    if (maxContainerHeight == 0) {
                                        postModel.setImageContainerHeight(postModel.getHeight());
                                    }
                                }
                                // Each post is cached as it is processed, before the page event is
                                // sent.
                                PostManager.get().updatePostModelLocalCache(postModel);
                            }
                            // A non-empty page reports the next page to request; for example, page
                            // 3 gives 4. An empty page reports success with an empty list and the
                            // same page number.
                            notifyResult(postModelList, pageNumber + 1, true);

                        } else {
                            notifyResult(new ArrayList<>(), pageNumber, true);
                        }
                    } catch (JSONException e) {
                        // A parse error reports failure with the unchanged page number.
                        log.error("JSON ERROR e", e.getMessage());
                        notifyResult(null, pageNumber, false);
                    }
                } else {
                    // An Algolia error or null content is reported as a failure with the unchanged
                    // page.
                    notifyResult(null, pageNumber, false);
                }
            }
        });
    }

    /**
     * Searches the text with the page and filters but no attribute restriction. It then runs the
     * same hit handling and reporting as onRun's callback, with LIMIT_PER_PAGE as currently set.
     */
    private void searchQuery(Index postIndex) {
        Query query = null;

        query = new Query(queryText);
        query.setPage(pageNumber);
        query.setFilters(filterStr);

        query.setHitsPerPage(LIMIT_PER_PAGE);
        postIndex.searchAsync(query, new CompletionHandler() {
            @Override
            public void requestCompleted(JSONObject content, AlgoliaException error) {
                if (error == null && content != null) {
                    try {
                        JSONArray resultArray = content.getJSONArray("hits");
                        log.debug("JSON ", resultArray.toString());
                        if (resultArray.length() != 0) {
                            Type postListType = new TypeToken<ArrayList<PostModel>>() {
                            }.getType();

                            List<PostModel> postModelList = (List<PostModel>) AppDelegate.get().getGson().fromJson(resultArray.toString(), postListType);

                            for (int i = 0; i < postModelList.size(); i++) {
                                PostModel postModel = postModelList.get(i);
                                postModel.setImage_url(CommonUtils.getUpdatedCloudinaryImageUrl(postModel.getImage_url()));
                                if (ModelUtils.getUserPostLikeList().contains(postModel.getId())) {
                                    postModel.setLiked(true);
                                }
                                if (ModelUtils.getUserBookmarkedPostsList().contains(postModel.getId())) {
                                    postModel.setBookmarked(true);
                                }
                                if (postModel.getGallery() != null && !postModel.getGallery().isEmpty()) {
                                    int maxContainerHeight = 0;
                                    for (GalleryModel model : postModel.getGallery()) {
                                        model.setImage_url(CommonUtils.getUpdatedCloudinaryImageUrl(model.getImage_url()));
                                        // video posts use the thumbnail aspect ratio
                                        if (postModel.getPost_type().equalsIgnoreCase("video")) {
                                            int[] aspectRatio = CommonUtils.getVideoThumbnailAspectRatioWidthHeight(model.getWidth(), model.getHeight());
                                            if (maxContainerHeight < aspectRatio[1]) {
                                                maxContainerHeight = aspectRatio[1];
                                                postModel.setImageContainerHeight(maxContainerHeight);
                                                // set width and height for parent also
                                                postModel.setWidth(aspectRatio[0]);
                                                postModel.setHeight(aspectRatio[1]);
                                            }
                                            // set width and height for video
                                            model.setWidth(postModel.getWidth());
                                            model.setHeight(postModel.getHeight());
                                        } else {
                                            int[] aspectRatio = CommonUtils.getAspectRatioWidthHeight(model.getWidth(), model.getHeight());
                                            if (maxContainerHeight < aspectRatio[1]) {
                                                maxContainerHeight = aspectRatio[1];
                                                postModel.setImageContainerHeight(maxContainerHeight);
                                                // set width and height for parent also
                                                postModel.setWidth(aspectRatio[0]);
                                                postModel.setHeight(aspectRatio[1]);
                                            }
                                            // set width and height for image
                                            model.setWidth(postModel.getWidth());
                                            model.setHeight(postModel.getHeight());
                                        }
                                    }
                                    if (maxContainerHeight == 0) {
                                        postModel.setImageContainerHeight(postModel.getHeight());
                                    }
                                }
                                PostManager.get().updatePostModelLocalCache(postModel);
                            }
                            notifyResult(postModelList, pageNumber + 1, true);

                        } else {
                            notifyResult(new ArrayList<>(), pageNumber, true);
                        }
                    } catch (JSONException e) {
                        log.error("JSON ERROR e", e.getMessage());
                        notifyResult(null, pageNumber, false);
                    }
                } else {
                    notifyResult(null, pageNumber, false);
                }
            }
        });
    }


    @Override
    protected void onCancel() {
        // Cancellation posts a failure for the requested page.
        log.error("JSON Cancel ");
        notifyResult(null, pageNumber, false);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        log.error("JSON ERROR ", throwable.getMessage());
        // Returning true asks the queue to run onRun again after a throwable, up to its retry
        // limit. Once retries run out, the job is cancelled and onCancel posts the failure.
        return true;
    }

    private void notifyResult(List<PostModel> postList, int nextPage, boolean isSuccess) {
        // comingFrom travels in the event so subscribers can tell which kind of search produced
        // the list. postSticky keeps the latest event for subscribers that register later.
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.SearchListEvent(postList, nextPage, isSuccess, comingFrom));
    }
}
