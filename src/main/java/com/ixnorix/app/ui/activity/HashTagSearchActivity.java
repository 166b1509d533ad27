/*
 * Shows the posts that match a hashtag in a three-column grid, with a horizontal strip of related
 * tags above it. On create it queues a merge-tags job. That job's sticky result fills the tag
 * strip and sets the search mode, then queues a paged post query. The post query's result either
 * appends posts to the list shared with the grid adapter or shows the empty view. Scrolling to the
 * end of a list longer than 20 items adds a null placeholder row and requests the next page. Taps
 * open detail, hover or video screens by post type. Locked posts start a plan lookup whose result
 * opens the upgrade flow.
 */
package com.ixnorix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.advertisements.GoogleInterstitialAd;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.FetchMergeTagsJob;
import com.ixnorix.app.job.firestore.FetchPlansJob;
import com.ixnorix.app.job.firestore.PostByQueryJob;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.MergeTagChildModel;
import com.ixnorix.app.model.firestore.MergeTagsModel;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.ui.adapter.HashTagGridAdapter;
import com.ixnorix.app.ui.adapter.MergeHashTagAdapter;
import com.ixnorix.app.utils.CommonUtils;
import com.ixnorix.app.utils.DialogHelper;
import com.ixnorix.app.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HashTagSearchActivity extends BaseAppCompatActivity {
    private static final LogFactory.Log log = LogFactory.getLog(HashTagSearchActivity.class);

    @BindView(R.id.hash_tag_recyclerView)
    RecyclerView mGridView;
    @BindView(R.id.emptyViewLayout)
    View emptyView;
    /**
     * Key under which startHashSearch stores the tag text and init reads it back.
     */
    private static final String EXTRA_INTENT_HASH_TEXT = "INTENT_HASH_TEXT";
    /**
     * Backing list shared with gridAdapter; pages are appended to it, and a trailing null entry
     * sits at its end while the next page loads.
     */
    private List<PostModel> postModelList = new ArrayList<>();

    /*********************
     List Adaptor
     *********************/
    private HashTagGridAdapter gridAdapter;

    /**
     * Passed unchanged to every PostByQueryJob; it admits exactly the four post types that the
     * grid click listener routes.
     */
    private String queryFilter = "(post_type: post OR post_type: fashion OR post_type: image OR post_type: video)"
            + " AND flag_deleted: false AND status: publish";
    private String queryText = "";
    /**
     * Page number of the last accepted result. It is copied from result events, never incremented
     * here, and page 0 alone triggers the network check and the progress dialog.
     */
    private int currentPage = 0;
    /**
     * Set by the scroll listener and cleared by the result handler, so only one next-page request
     * is queued at a time.
     */
    private boolean isGridLoadingMore = false;
    /**
     * Stays false until the first empty first-page result has scheduled its single retry; after
     * that, another empty first page shows the empty view.
     */
    private boolean isFirstTimeLoad = false;
    /**
     * Search mode handed to PostByQueryJob; it is 0 until the merge-tags result sets it to 7.
     */
    private int SEARCH_FOR = 0;
    private RecyclerView hashTagRecyclerView;
    private MergeHashTagAdapter hashTagAdapter;
    private GoogleInterstitialAd interstitialAd;
    private PostModel interstitialAdPostModel = null;
    private int interstitialAdPosition;

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hash_tag_search);
        // init must run before initAdapter, because it binds mGridView and finds
        // hashTagRecyclerView, which initAdapter configures; the fetch comes last, after queryText
        // has been read.
        init();
        initAdapter();
        // Starts the chain: related tags are fetched first, and posts are queried only from that
        // result's handler.
        fetchMergeHashTag(queryText);

    }

    private void init() {
        ButterKnife.bind(this);
        setActionBarBackEnable();
        // The tag strip isn't bound by ButterKnife, so it is looked up directly.
        hashTagRecyclerView = findViewById(R.id.hashListRecyclerView);

        // The extra is trimmed again here, so " shoes " appears in the toolbar as "#shoes".
        queryText = getIntent().getStringExtra(EXTRA_INTENT_HASH_TEXT).trim();
        setToolbarwithback(getResources().getColor(R.color.white), "#" + queryText);
    }

    private void initAdapter() {
        gridAdapter = new HashTagGridAdapter(HashTagSearchActivity.this, postModelList);
        mGridView.setAdapter(gridAdapter);
        final GridLayoutManager manager = new GridLayoutManager(HashTagSearchActivity.this, 3, GridLayoutManager.VERTICAL, false);
        mGridView.setLayoutManager(manager);
        mGridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Paging fires only when scrolling stops with the last item visible, more than 20
                // items loaded and no load in progress. For example, with 21 items, stopping at
                // position 20 triggers it, while a result of 20 or fewer items never pages.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (manager.findLastVisibleItemPosition() == manager.getItemCount() - 1) {
                        if (manager.getItemCount() > 20) {
                            if (!isGridLoadingMore) {
                                showGridBottomProgressBar();
                                // The flag is set right away; the placeholder insertion and the
                                // fetch happen on a later main-loop turn posted by
                                // showGridBottomProgressBar.
                                isGridLoadingMore = true;
                            }
                        }
                    }
                }
            }
        });

        gridAdapter.setItemClickListener(new HashTagGridAdapter.onItemClickListener() {
            @Override
            public void onItemClick(final PostModel postModel, int position) {
                // Null entries and posts whose type matches none of the four branches are ignored.
                if (postModel != null) {
                    if (postModel.getPost_type().equalsIgnoreCase("fashion") || postModel.getPost_type().equalsIgnoreCase("post")) {
                        startBlogDetail(postModel, position);
                    } else if (postModel.getPost_type().equalsIgnoreCase("video")) {
                        openVideoPostActivity(postModel, position);
                    } else if (postModel.getPost_type().equalsIgnoreCase("image")) {
                        // Image posts open the hover view at image index 0.
                        startBlogHoverDetail(postModel, position, 0);
                    }

                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(HashTagSearchActivity.this, RecyclerView.HORIZONTAL, false);
        hashTagRecyclerView.setLayoutManager(layoutManager);
        hashTagAdapter = new MergeHashTagAdapter();
        hashTagRecyclerView.setAdapter(hashTagAdapter);
        hashTagAdapter.setHashTagItemListener(new MergeHashTagAdapter.HashTagItemClickListener() {
            @Override
            public void onItemClicked(MergeTagChildModel mergeTagChildModel, int position) {
                if (mergeTagChildModel != null && !TextUtils.isEmpty(mergeTagChildModel.getName())) {

                    // Tapping a related tag opens a fresh instance for that tag and finishes this
                    // one, so page and list state never carry over.
                    HashTagSearchActivity.startHashSearch(HashTagSearchActivity.this, mergeTagChildModel.getName().trim());
                    finish();
                }
            }
        });
    }


    /**
     * The network check and the progress dialog apply only to page 0; later pages are requested
     * whatever the connectivity.
     */
    private void fetchHashTags(String text) {
        if (currentPage == 0 && !NetworkUtils.isNetworkConnect()) {
            DialogHelper.showNoNetworkDialog(HashTagSearchActivity.this);
            return;
        }

        if (currentPage == 0) {
            showProgressDialog(null);
        }
        fetchPost(text, currentPage);
    }

    /**
     * Uses the same page-0 gating, then queues FetchMergeTagsJob, whose outcome comes back as a
     * MergeTagsEvent.
     */
    private void fetchMergeHashTag(String text) {
        if (currentPage == 0 && !NetworkUtils.isNetworkConnect()) {
            DialogHelper.showNoNetworkDialog(HashTagSearchActivity.this);
            return;
        }

        if (currentPage == 0) {
            showProgressDialog(null);
        }
        AppDelegate.get().getJobManager().addJob(new FetchMergeTagsJob(text));
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMergeTagsResultEvent(FireStoreEvent.MergeTagsEvent event) {
        if (event != null) {
            event.removeSelf();
            if (event.isSuccess()) {
                // Only the first entry of the tag list is used; it is cast to MergeTagsModel, and
                // its children fill the tag strip. Posts are queried whether or not tags came
                // back, and only a failure ends the chain.
                if (event.getTagList() != null && !event.getTagList().isEmpty()) {
                    MergeTagsModel mergeTagsModel = (MergeTagsModel) event.getTagList().get(0);
                    // SEARCH_FOR must be set before fetchHashTags, because fetchPost reads it when
                    // it builds the job.
                    SEARCH_FOR = 7;
                    fetchHashTags(queryText);
                    ArrayList<MergeTagChildModel> tagsList = mergeTagsModel.getChilds();
                    hashTagAdapter.setHashTagList(tagsList);
                } else {

                    SEARCH_FOR = 7;
                    fetchHashTags(queryText);
                }

            } else {
                hideProgressDialog();
            }
        }
    }

    /**
     * The page is passed in explicitly; currentPage advances only from result events.
     */
    private void fetchPost(String text, int page) {
        AppDelegate.get().getJobManager().addJob(new PostByQueryJob(text, page, queryFilter, SEARCH_FOR));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onHashPostResultEvent(FireStoreEvent.SearchListEvent event) {
        // The dialog and the placeholder are cleared before the source check, so any
        // SearchListEvent clears them, even one ignored below.
        if (isFirstTimeLoad) {
            hideProgressDialog();
        }
        // At this point the last list entry is the null placeholder, which
        // hideGridBottomProgressBar removes.
        if (isGridLoadingMore) {
            hideGridBottomProgressBar();
            isGridLoadingMore = false;
        }
        // Only events whose source code is 7 or 9 are handled and removed; other values are left
        // untouched.
        if (event != null && (event.getComingFrom() == 7 || event.getComingFrom() == 9)) {
            // The next scroll-triggered fetch uses whatever page number the job reported.
            currentPage = event.getCurrentPageNumber();
            event.removeSelf();
            if (event.isSuccess()) {
                if (event.getPostModelList() != null && !event.getPostModelList().isEmpty()) {
                    hideProgressDialog();
                    // Pages are appended, so earlier results stay in the grid.
                    postModelList.addAll(event.getPostModelList());
                    gridAdapter.setItemList(postModelList);
                    emptyView.setVisibility(View.GONE);
                } else {
                    // An empty page other than 0 changes nothing, and the next scroll stop at the
                    // end can request again.
                    if (event.getCurrentPageNumber() == 0) {
                        if (!isFirstTimeLoad) {
                            // first empty result: retry once after a short delay
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    fetchHashTags(queryText);
                                }
                            }, 2000);
                            isFirstTimeLoad = true;

                        } else {
                            hideProgressDialog();
                            postModelList.clear();
                            gridAdapter.setItemList(postModelList);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                hideProgressDialog();
                // A failure shows the no-network dialog only for page 0; failed later pages just
                // drop the placeholder.
                if (currentPage == 0) {
                    DialogHelper.showNoNetworkDialog(this);
                }


            }
        }
    }

    /**
     * Result of fetchPlanName; on success it opens the upgrade flow with the post and the plan
     * name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPlanName(FireStoreEvent.GetPlanNameEvents event) {
        event.removeSelf();
        if (event.isSuccess()) {
            CommonUtils.goForUpgrade(this, event.getModel(), event.getplanServiceDetail().getName());

        }
    }

    private void startBlogDetail(PostModel model, int pos) {
        openBlogDetail(model, pos);
        // The detail screen is started first, and the interstitial shows only for free users whose
        // ad has already loaded; otherwise no ad appears.
        if (isFreeUser()) {
            if (interstitialAd != null) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.showAd();
                }
            }
        }
    }

    private void fetchPlanName(PostModel model) {
        AppDelegate.get().getJobManager().addJob(new FetchPlansJob(model));
    }

    private void openBlogDetail(PostModel model, int pos) {
        if (model == null) return;
        Intent intent = new Intent(this, BlogDetailActivity.class);
        // The id is sent as a string through concatenation.
        intent.putExtra("intent_blog_id_extra", "" + model.getId());
        intent.putExtra("intent_blog_item_pos", pos);
        startActivity(intent);

        interstitialAdPostModel = null;
        interstitialAdPosition = 0;
    }

    private void startBlogHoverDetail(PostModel model, int pos, int item) {
        // A post not open to the current user isn't opened; instead its plan is looked up, which
        // leads to the upgrade flow.
        if (CommonUtils.isOpenPostForCurrentUser(model)) {
            Intent intent = new Intent(this, BlogDetailHoverActivity.class);
            intent.putExtra("intent_blog_id_extra", "" + model.getId());
            intent.putExtra("intent_blog_item_pos", pos);
            intent.putExtra("INTENT_CLICKED_IMAGE_INDEX", item);
            startActivity(intent);
            if (isFreeUser()) {
                if (interstitialAd != null) {
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.showAd();
                    }
                }
            }
        } else {
            fetchPlanName(model);
        }
    }

    private void openVideoPostActivity(PostModel model, int pos) {
        if (CommonUtils.isOpenPostForCurrentUser(model)) {
            Intent intent = new Intent(this, PostVideoActivity.class);
            intent.putExtra("intent_blog_id_extra", "" + model.getId());
            intent.putExtra("intent_blog_item_pos", pos);
            startActivity(intent);
        } else {
            fetchPlanName(model);
        }
    }

    private boolean isFreeUser() {
        boolean isFreeUser = true;
        // Only user type 3 counts as not free; every other value, including 0, is treated as free.
        if (AppDelegate.get().getAppPreference().getUserType() == 3) {
            isFreeUser = false;
        }
        return isFreeUser;
    }

    private void showGridBottomProgressBar() {
        // Posted so the insertion runs after the scroll callback returns. It appends the null
        // placeholder, notifies the adapter, then queues the next page.
        new Handler().post(new Runnable() {
            public void run() {
                postModelList.add(null);
                gridAdapter.notifyItemInserted(postModelList.size() - 1);
                fetchHashTags(queryText);
            }
        });
    }

    private void hideGridBottomProgressBar() {
        // Removes whatever entry is last, guarded for an empty list. For example, 21 posts plus
        // the placeholder make 22 entries: index 21 is removed and position 21 is notified.
        if (postModelList.size() > 0) {
            postModelList.remove(postModelList.size() - 1);
            gridAdapter.notifyItemRemoved(postModelList.size());
            isGridLoadingMore = false;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context.
     */
    public static void startHashSearch(Context context, String hashText) {
        Intent intent = new Intent(context, HashTagSearchActivity.class);
        intent.putExtra(HashTagSearchActivity.EXTRA_INTENT_HASH_TEXT, hashText.trim());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void setGoogleAdListener() {
        interstitialAd.setListener(new GoogleInterstitialAd.GoogleAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                // Reloads after each close, so isAdLoaded can be true again for the next tap.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }
}
