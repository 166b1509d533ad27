/*
 * Shows the signed-in user's bookmarked posts in a profile tab and keeps that list, the tab label
 * and the shared PostManager cache in step. Work runs as queued jobs whose results come back as
 * sticky event-bus events, handled on the main thread: onActivityCreated asks for the bookmark
 * count, the count handler queues the first page query, and each page result is appended and
 * supplies the query for the next page, which endless scrolling and swipe refresh drive. Adapter
 * callbacks change like and bookmark state on the spot, queue a job, and the matching result
 * handler undoes the change on failure. Handlers then post sticky refresh events for other
 * screens.
 */
package com.ixnorix.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.google.firebase.firestore.Query;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.advertisements.GoogleInterstitialAd;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.FetchBookmarkedPostsJob;
import com.ixnorix.app.job.firestore.FetchPlansJob;
import com.ixnorix.app.job.firestore.GetTotalBookmarkedCountJob;
import com.ixnorix.app.job.firestore.PostBookmarkJob;
import com.ixnorix.app.job.firestore.PostLikeJob;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.PostManager;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.model.firestore.utils.ModelUtils;
import com.ixnorix.app.ui.activity.ActivityAuthorProfile;
import com.ixnorix.app.ui.activity.ActivityUserProfile;
import com.ixnorix.app.ui.activity.BaseAppCompatActivity;
import com.ixnorix.app.ui.activity.BlogDetailActivity;
import com.ixnorix.app.ui.activity.BlogDetailHoverActivity;
import com.ixnorix.app.ui.activity.CommentsListActivity;
import com.ixnorix.app.ui.activity.HashTagSearchActivity;
import com.ixnorix.app.ui.activity.PostVideoActivity;
import com.ixnorix.app.ui.adapter.PostListAdapter;
import com.ixnorix.app.ui.widget.EndlessRecyclerViewScrollListener;
import com.ixnorix.app.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileBookmarkFragment extends Fragment {

    private static final LogFactory.Log log = LogFactory.getLog(ProfileBookmarkFragment.class);
    private RecyclerView mRecyclerView;
    private PostListAdapter listAdapter;

    /**
     * Page size for the first query only; later pages use the query carried by each fetch result.
     */
    private int LIMIT_POST_COUNT = 10;
    /**
     * The same list instance goes to the adapter, so removals here change the adapter's data once
     * it is notified.
     */
    private List<PostModel> postModelList = new ArrayList<>();
    /**
     * Null means no further page is known. The scroll listener then fetches nothing, and
     * showEmptyView may show the empty layout only while it is null.
     */
    private Query loadMoreQuery = null;
    private View blogEmptyViewLayout;
    /**
     * Only the count event writes this. The menu-bookmark path shows this value minus one without
     * storing the result.
     */
    private int totalBookmarkCount = 0;
    private BaseAppCompatActivity mActivity = null;
    /**
     * Stays true until the first fetch result or showEmptyView hides the skeleton. Both reset it,
     * so hide() runs at most once.
     */
    private boolean isFirstTimeLoading = true;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerViewSkeletonScreen skeletonScreen;
    /**
     * The model last acted on. Result handlers reload it from pendingModels by the event's post
     * id.
     */
    private PostModel bookMarkModel;
    private PostModel likeBlogModel;
    /** Toggled posts by id, so each result event finds its own post. */
    private final Map<String, PostModel> pendingModels = new HashMap<>();
    private PostModel interstitialAdPostModel = null;
    private int interstitialAdPosition;
    private GoogleInterstitialAd interstitialAd;

    /**
     * Tab position handed to the profile activities' static tab-count updaters.
     */
    private int pagerIndex;

    /**
     * The index is kept both in the field and in the arguments bundle. onCreate reads it back from
     * the bundle, which the system keeps when it rebuilds the fragment.
     */
    public ProfileBookmarkFragment(int pagerIndex) {
        this.pagerIndex = pagerIndex;
        Bundle args = new Bundle();
        args.putInt("pager_index", pagerIndex);
        setArguments(args);
    }

    /**
     * For the system, which rebuilds the fragment after a restart; onCreate reads the arguments.
     */
    public ProfileBookmarkFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the field from the arguments for both ways of construction, so a rebuilt
        // instance regains its tab position.
        pagerIndex = getArguments().getInt("pager_index");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_blog_list_layout, container, false);

        mRecyclerView = view.findViewById(R.id.userBlogListRecyclerView);

        blogEmptyViewLayout = view.findViewById(R.id.blogEmptyViewLayout);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshContainerBookmark);

        // The endless-scroll listener below is built on this same layout manager.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        listAdapter = new PostListAdapter(getActivity(), 0, postModelList);
        mRecyclerView.setAdapter(listAdapter);

        // Disabling change animations stops rows from cross-fading each time notifyDataSetChanged
        // redraws them after a like or bookmark toggle.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator != null && itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        DividerItemDecoration itemDecorator = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.horizontal_divider));

        mRecyclerView.addItemDecoration(itemDecorator);

        // Calls onLoadMore when scrolling nears the end. A page is requested only if the last
        // result supplied a next query.
        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (loadMoreQuery != null) {
                    fetchPosts(loadMoreQuery);
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);

        // Needs listAdapter to exist already, because every listener is set on it.
        initAdapterListeners();

        //Top Swipe To Refresh Configuration
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh drops the list and restarts from the count; the spinner is stopped in
                // onTotalBookmarkedCount.
                resetList();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fields outlive the view, so a recreated view after the first load gets no skeleton.
        // The count is still requested each time, which restarts paging.
        if (isFirstTimeLoading) {
            initSkeleton();
        }
        getTotalCountViaApi();
    }

    /**
     * The result arrives as a sticky GetTotalBookmarkPostsCount event in onTotalBookmarkedCount.
     * The id comes from the stored Firestore user model.
     */
    private void getTotalCountViaApi() {
        AppDelegate.get().getJobManager().addJob(
                new GetTotalBookmarkedCountJob(
                        AppDelegate.get().getAppPreference().getFireStoreUserModel().getId()
                )
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // EventBus hands over pending sticky events during register. That happens before
        // onCreateView has built listAdapter, which is why several handlers return early when it
        // is null.
        AppDelegate.get().getEventBus().register(this);

        // mActivity stays null for any other host. Toasts are then skipped, and onPlanName passes
        // null to the upgrade helper.
        if (context instanceof BaseAppCompatActivity) {
            mActivity = ((BaseAppCompatActivity) context);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        AppDelegate.get().getEventBus().unregister(this);
    }


    private void initSkeleton() {
        // The skeleton wraps listAdapter until a fetch result or showEmptyView hides it.
        skeletonScreen = Skeleton.bind(mRecyclerView)
                .adapter(listAdapter)
                .load(R.layout.item_skeleton_blog_items)
                .show();
    }


    /**
     * The result comes back as a sticky FetchBookmarkedPostsEvent.
     */
    private void fetchPosts(Query query) {
        AppDelegate.get().getJobManager().addJob(
                new FetchBookmarkedPostsJob(query)
        );
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTotalBookmarkedCount(FireStoreEvent.GetTotalBookmarkPostsCount event) {
        // Removing the sticky event means it is handled once, even if the fragment registers
        // again.
        event.removeSelf();
        // One left from before this fragment's views is dropped; the fragment asks again.
        if (listAdapter == null) {
            return;
        }
        // A failed call, null ids, or a count of zero all end in showEmptyView. Only the branch
        // with non-null ids updates the tab label, so a count of 0 there still shows "(0)".
        if (event.isSuccess()) {
            if (event.getBookmarkedPostIds() != null) {
                if (event.getTotalCount() > 0) {
                    this.totalBookmarkCount = event.getTotalCount();
                    // Searches every "bookmarks" subcollection in the database, newest first,
                    // filtered to this user's id from preferences. It is capped at
                    // LIMIT_POST_COUNT, so with a total of 25 the first page holds at most 10.
                    Query nextQuery = AppDelegate.get().getFireStoreDB().collectionGroup("bookmarks")
                            .orderBy("created_at", Query.Direction.DESCENDING)
                            .whereEqualTo("user_id", AppDelegate.get().getAppPreference().getUserId())
                            .limit(LIMIT_POST_COUNT);

                    fetchPosts(nextQuery);
                } else {
                    showEmptyView();
                }
                // The label uses the server total, not the number of rows loaded so far.
                updateBookmarkCountAtTab(event.getTotalCount());

            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }

        // stop top to refresh loading
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }



    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFetchBookmarkedPostsEvent(FireStoreEvent.FetchBookmarkedPostsEvent event) {
        event.removeSelf();
        if (listAdapter == null) {
            return;
        }
        // The skeleton is hidden before the success check, so a failed first fetch also removes
        // it.
        if (isFirstTimeLoading) {
            skeletonScreen.hide();
            isFirstTimeLoading = false;
        }

        if (event.isSuccess()) {
            // When a page comes back empty but has a next query, that next page is requested at
            // once. Empty pages are skipped until posts appear or no next query is left.
            if (event.getPostModels() != null && !event.getPostModels().isEmpty()) {
                // Each page is appended, so earlier pages stay; refreshes clear the list first.
                postModelList.addAll(event.getPostModels());

                listAdapter.setPostModelList(postModelList);
                // A null next query ends paging. From then on the scroll listener fetches nothing.
                loadMoreQuery = event.getNextQuery();
                blogEmptyViewLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else if (event.getNextQuery() != null) {
                fetchPosts(event.getNextQuery());
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Before its view exists the fragment has no adapter, so there is nothing to reconcile.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
            if (!postModelList.isEmpty()) {
                // Removes rows whose cached post is no longer bookmarked, for example after an
                // unbookmark on another screen. Stepping i back keeps the loop on the shifted
                // element. With [A,B,C] and B unbookmarked at i=1, i becomes 0, the loop raises it
                // to 1 and checks C. Posts missing from the cache are kept.
                for (int i = 0; i < postModelList.size(); i++) {
                    PostModel postModel =
                            PostManager.get().getPostById(postModelList.get(i).getId());
                    if (postModel != null) {
                        if (!postModel.isBookmarked()) {
                            postModelList.remove(i);
                            i--;
                        }
                    }
                }
                // From here on the tab shows the local row count instead of the server total.
                updateBookmarkCountAtTab(postModelList.size());
                listAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Only redraws rows. The models it shows are changed elsewhere.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBookmarkListUpdateEvent(FireStoreEvent.UpdateCommentLikeStatusAtProfileBookmarkEvent event) {
        if (event != null) {
            event.removeSelf();
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }

        }
    }


    /**
     * On ActivityAuthorProfile only its tab title is set. On ActivityUserProfile both the visible
     * title and the stored title for pagerIndex are set. getString needs the fragment attached.
     */
    private void updateBookmarkCountAtTab(int bookmarkCount) {
        // The author profile gets a line break before the count and the user profile a space. A
        // count of 4 gives "<label>\n(4)" versus "<label> (4)". Any host that is not
        // ActivityAuthorProfile must be ActivityUserProfile, or the cast throws
        // ClassCastException.
        if (getActivity() instanceof ActivityAuthorProfile) {
            ActivityAuthorProfile.updateBookmarkTabCount(pagerIndex, getString(R.string.profile_tab_bookmark_text) + "\n(" + bookmarkCount + ")");
            return;
        }
        ((ActivityUserProfile) getActivity())
                .updateBookmarkTitle(getString(R.string.profile_tab_bookmark_text) + " (" + bookmarkCount + ")");
        ActivityUserProfile.updateBookmarkTabCount(pagerIndex, getString(R.string.profile_tab_bookmark_text) + " (" + bookmarkCount + ")");
    }


    /**
     * Sets every adapter callback. Inline bookmark clicks are wired in setBookmarkListener.
     */
    private void initAdapterListeners() {

        setBookmarkListener();

        listAdapter.setOnMenuItemClickListener(new PostListAdapter.MenuItemClickListener() {
            @Override
            public void onMenuOptionClick(PostModel model, MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.menu_share:
                        CommonUtils.sharePost(getActivity(), model);

                        break;

                    // Storing the model in pendingModels before the job is queued lets the result
                    // handler find it by id. The job is queued with true and source 1, and the
                    // result handlers here act only on source 1. The toast uses the negated
                    // current state. The cached copy is marked unbookmarked, and the row is
                    // removed by equality. With a total of 7 the tab shows "(6)".
                    case R.id.menu_bookmark:
                        if (model != null) {
                            bookMarkModel = model;
                            pendingModels.put(model.getId(), model);
                            bookmarked(!model.isBookmarked());
                            AppDelegate.get().getJobManager().addJob(
                                    new PostBookmarkJob(
                                            model.getId(),
                                            true,
                                            1
                                    )
                            );
                            if (PostManager.get().getPostById(model.getId()) != null) {
                                PostManager.get().getPostById(model.getId()).setBookmarked(false);
                            }
                            updateBookmarkCountAtTab(totalBookmarkCount - 1);
                            postModelList.remove(model);
                            listAdapter.notifyDataSetChanged();

                        }
                        break;
                }

            }
        });

        listAdapter.setOnBlogItemListener(new PostListAdapter.BlogItemClickListener() {
            @Override
            public void onItemClicked(PostModel model, View view, int index, int imgIndex) {

                // The post type must be non-null. "fashion" and "post" open the detail screen,
                // "image" the hover viewer and "video" the video screen; other types do nothing.
                if (model.getPost_type().equalsIgnoreCase("fashion") || model.getPost_type().equalsIgnoreCase("post")) {
                    startBlogDetail(model, index);
                } else if (model.getPost_type().equalsIgnoreCase("image")) {
                    startBlogHoverDetail(model, view, index, imgIndex);
                } else if (model.getPost_type().equalsIgnoreCase("video")) {
                    openVideoPostActivity(model, index);
                }
            }
        });

        listAdapter.setOnImageDoubleClickListener(new PostListAdapter.ImageDoubleClickListener() {
            @Override
            public void onImageDoubleClick(PostModel model, ImageView view) {

                // The like is applied only when the pulse animation ends, in startLikeAnimation.
                likeBlogModel = model;
                pendingModels.put(model.getId(), model);
                startLikeAnimation(getActivity(), view, model);
            }
        });
        listAdapter.setOnHeartClickListener(new PostListAdapter.HeartClickListener() {
            @Override
            public void onHeartClickListener(PostModel model) {
                likeBlogModel = model;
                pendingModels.put(model.getId(), model);
                // The job gets the liked state from before the toggle. Starting unliked with 5
                // likes, the job gets false, the model becomes liked with 6, and the cached copy
                // is updated to match. From liked with 6, it gets true and drops to 5.
                AppDelegate.get().getJobManager().addJob(
                        new PostLikeJob(
                                model.getId(),
                                model.isLiked(),
                                1
                        )
                );

                likeBlogModel.setLiked(!likeBlogModel.isLiked());
                if (PostManager.get().getPostById(likeBlogModel.getId()) != null) {
                    PostManager.get().getPostById(likeBlogModel.getId()).setLiked(likeBlogModel.isLiked());

                }

                if (likeBlogModel.isLiked()) {
                    likeBlogModel.setLike_count(likeBlogModel.getLike_count() + 1);
                    if (PostManager.get().getPostById(likeBlogModel.getId()) != null) {
                        PostManager.get().getPostById(likeBlogModel.getId()).setLike_count(likeBlogModel.getLike_count());

                    }
                } else {
                    likeBlogModel.setLike_count(likeBlogModel.getLike_count() - 1);
                    if (PostManager.get().getPostById(likeBlogModel.getId()) != null) {
                        PostManager.get().getPostById(likeBlogModel.getId()).setLike_count(likeBlogModel.getLike_count());

                    }
                }
                listAdapter.notifyDataSetChanged();
            }
        });

        listAdapter.setOnImageSignleClickListener(new PostListAdapter.ImageSingleClickListener() {
            @Override
            public void onImageSingleClick(PostModel model, View view, int index, int imgIndex) {
                // Same routing by post type as a row click.
                if (model.getPost_type().equalsIgnoreCase("fashion") || model.getPost_type().equalsIgnoreCase("post")) {
                    startBlogDetail(model, index);
                } else if (model.getPost_type().equalsIgnoreCase("image")) {
                    startBlogHoverDetail(model, view, index, imgIndex);
                } else if (model.getPost_type().equalsIgnoreCase("video")) {
                    openVideoPostActivity(model, index);
                }
            }
        });

        listAdapter.setOnCommentClickListener(new PostListAdapter.CommentClickListener() {
            @Override
            public void onCommentClick(PostModel model, int index) {
                openCommentList(model, index);
            }
        });

        listAdapter.setOnHashTagClickListener(new PostListAdapter.HashTagClickListener() {
            @Override
            public void onHashTagClick(String clickedHashTag) {
                // Empty tags are ignored and the tag is trimmed before the search opens.
                if (!TextUtils.isEmpty(clickedHashTag)) {
                    HashTagSearchActivity.startHashSearch(getActivity(), clickedHashTag.trim());
                }
            }
        });
    }


    /**
     * The detail screen opens first. Free users then see an interstitial only if one is already
     * loaded.
     */
    private void startBlogDetail(PostModel model, int index) {
        openBlogDetail(model, index);
        if (isFreeUser()) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.showAd();
            }
        }
    }


    /**
     * A null model opens nothing. Opening resets the stored interstitial target.
     */
    private void openBlogDetail(PostModel model, int index) {
        if (model == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), BlogDetailActivity.class);
        intent.putExtra("intent_blog_id_extra", model.getId() + "");
        intent.putExtra("intent_blog_item_pos", index);
        startActivity(intent);
        interstitialAdPostModel = null;
        interstitialAdPosition = 0;
    }


    private void startBlogHoverDetail(PostModel model, View view, int index, int imgIndex) {
        // Posts the user may not open lead to a plan lookup, and its result event prompts an
        // upgrade through onPlanName.
        if (CommonUtils.isOpenPostForCurrentUser(model)) {
            Intent intent = new Intent(getActivity(), BlogDetailHoverActivity.class);
            intent.putExtra("intent_blog_id_extra", model.getId() + "");
            intent.putExtra("intent_blog_item_pos", index);
            intent.putExtra("INTENT_CLICKED_IMAGE_INDEX", imgIndex);
            startActivity(intent);

            if (isFreeUser()) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.showAd();
                }
            }

        } else {
            fetchPlanName(model);
        }
    }

    /**
     * The result arrives as a sticky GetPlanNameEvents.
     */
    private void fetchPlanName(PostModel model) {
        AppDelegate.get().getJobManager().addJob(
                new FetchPlansJob(model)
        );
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPlanName(FireStoreEvent.GetPlanNameEvents event) {
        event.removeSelf();
        // A failed lookup shows nothing. On success the upgrade prompt gets the post and the
        // plan's name.
        if (event.isSuccess()) {
            CommonUtils.goForUpgrade(mActivity, event.getModel(), event.getplanServiceDetail().getName());
        }
    }

    private void openVideoPostActivity(PostModel model, int index) {
        // Same access check as the image viewer, but without an interstitial.
        if (CommonUtils.isOpenPostForCurrentUser(model)) {
            Intent intent = new Intent(getActivity(), PostVideoActivity.class);
            intent.putExtra("intent_blog_id_extra", model.getId() + "");
            intent.putExtra("intent_blog_item_pos", index);
            startActivity(intent);
        } else {
            fetchPlanName(model);
        }
    }


    /**
     * The heart overlay is shown for the length of the pulse animation and hidden when it ends.
     */
    private void startLikeAnimation(final Context context, final ImageView animView, final PostModel model) {
        Animation animFadeIn = AnimationUtils.loadAnimation(context, R.anim.pulse_fade_in);
        animFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animView.setVisibility(View.GONE);

                // A double tap on a post that is already liked changes nothing, so it never
                // unlikes. Otherwise it sets the like, adds one to the count, mirrors both into
                // the cache, and queues a like job with false, the state before the change.
                if (!model.isLiked()) {
                    model.setLiked(true);
                    if (PostManager.get().getPostById(model.getId()) != null) {
                        PostManager.get().getPostById(model.getId()).setLiked(true);
                    }

                    if (model.isLiked()) {
                        model.setLike_count(model.getLike_count() + 1);
                        if (PostManager.get().getPostById(model.getId()) != null) {
                            PostManager.get().getPostById(model.getId()).setLike_count(model.getLike_count());
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                    AppDelegate.get().getJobManager().addJob(
                            new PostLikeJob(
                                    model.getId(),
                                    false,
                                    1
                            )
                    );
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animView.startAnimation(animFadeIn);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostLikeEvent(FireStoreEvent.LikePostEventSticky event) {
        event.removeSelf();
        // Only source-1 results are handled. The like jobs queued here all use 1.
        if (event.getComingFrom() == 1) {
            likeBlogModel = pendingModels.get(event.getPostId());
            if (likeBlogModel != null) {
                // On failure the optimistic like is undone. With 6 likes after the tap, the count
                // goes back to 5 and the cache entry is restored.
                if (!event.isSuccess()) {
                    likeBlogModel.setLiked(false);
                    likeBlogModel.setLike_count(likeBlogModel.getLike_count() - 1);
                    if (PostManager.get().getPostById(likeBlogModel.getId()) != null) {
                        PostManager.get().getPostById(likeBlogModel.getId()).setLiked(false);
                        PostManager.get().getPostById(likeBlogModel.getId()).setLike_count(likeBlogModel.getLike_count());
                    }
                }
            }
            listAdapter.notifyDataSetChanged();
        }

        // This sits outside the source test, so it reports whatever likeBlogModel holds at that
        // point.
        if (likeBlogModel != null) {
            notifyDashboard(likeBlogModel.getId());
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostBookMarkEvent(FireStoreEvent.BookmarkPostEvent event) {
        event.removeSelf();
        // The inline bookmark listener queues with source 0, so its results are not handled here.
        if (event.getComingFrom() == 1) {
            bookMarkModel = pendingModels.get(event.getPostId());
            // On failure the model and its cache entry are marked unbookmarked. The dashboard is
            // told about the post whether or not the job worked.
            if (!event.isSuccess()) {
                if (bookMarkModel != null) {
                    bookMarkModel.setBookmarked(false);
                    if (PostManager.get().getPostById(bookMarkModel.getId()) != null) {
                        PostManager.get().getPostById(bookMarkModel.getId()).setBookmarked(false);
                    }
                }
                listAdapter.notifyDataSetChanged();
            }
            if (bookMarkModel != null) {
                notifyDashboard(bookMarkModel.getId());
            }
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostDislikeEvent(FireStoreEvent.DislikePostEventSticky event) {
        event.removeSelf();
        // Answers the like jobs queued with true, meaning the post was liked before the tap.
        if (event.getComingFrom() == 1) {
            likeBlogModel = pendingModels.get(event.getPostId());
            // On failure the removed like is restored, adding one back. On success the local like
            // record is deleted and likeBlogModel is cleared.
            if (!event.isSuccess()) {
                if (likeBlogModel != null) {
                    likeBlogModel.setLiked(true);
                    likeBlogModel.setLike_count(likeBlogModel.getLike_count() + 1);
                    if (PostManager.get().getPostById(likeBlogModel.getId()) != null) {
                        PostManager.get().getPostById(likeBlogModel.getId()).setLiked(true);
                        PostManager.get().getPostById(likeBlogModel.getId()).setLike_count(likeBlogModel.getLike_count());
                    }
                }
                listAdapter.notifyDataSetChanged();

            } else {
                if (likeBlogModel != null) {
                    ModelUtils.deleteLike(likeBlogModel.getId());
                    notifyDashboard(likeBlogModel.getId());
                    likeBlogModel = null;
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostUnBookmarkEvent(FireStoreEvent.UnBookmarkPostEvent event) {
        event.removeSelf();
        if (event.getComingFrom() == 1) {
            bookMarkModel = pendingModels.get(event.getPostId());
            // On failure the bookmark is restored on the model and the cache. On success the cache
            // entry is marked unbookmarked, the local bookmark record is deleted, and other
            // screens are notified.
            if (!event.isSuccess()) {
                if (bookMarkModel != null) {
                    bookMarkModel.setBookmarked(true);
                    if (PostManager.get().getPostById(bookMarkModel.getId()) != null) {
                        PostManager.get().getPostById(bookMarkModel.getId()).setBookmarked(true);
                    }
                }
                listAdapter.notifyDataSetChanged();
            } else {
                if (bookMarkModel != null) {
                    if (PostManager.get().getPostById(bookMarkModel.getId()) != null) {
                        PostManager.get().getPostById(bookMarkModel.getId()).setBookmarked(false);
                    }
                    ModelUtils.deleteBookmark(bookMarkModel.getId());
                    notifyDashboard(bookMarkModel.getId());
                }
            }
        }
    }


    /**
     * Posts three sticky events: one to refresh this post on the dashboard, one for the profile
     * tabs, and one for the user's own post list. Being sticky, they also reach screens that
     * register later.
     */
    private void notifyDashboard(String postId) {
        log.info("notifyDashboard()");
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.NotifyAdapterAtDashboardEvent(postId));
        refreshProfileTabs();
        refreshOwnPostList();
    }

    private void refreshProfileTabs() {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.RefreshProfileTabs(true));
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshProfileTabs(FireStoreEvent.RefreshProfileTabs event) {
        if (event != null) {
            event.removeSelf();
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Every user type other than 3 counts as free, which decides whether interstitials show.
     */
    private boolean isFreeUser() {
        // user type 3 is the paid plan
        return (AppDelegate.get().getAppPreference().getUserType() != 3);
    }


    private void openCommentList(PostModel model, int index) {

        // "post" and "fashion" comments always open. Other types need access, or they trigger the
        // plan lookup.
        if (CommonUtils.isOpenPostForCurrentUser(model)
                || model.getPost_type().equalsIgnoreCase("post")
                || model.getPost_type().equalsIgnoreCase("fashion")) {
            CommentsListActivity.startSelf(
                    getActivity(),
                    model.getId(),
                    model.getPost_type(),
                    model.getTitle(),
                    true,
                    index,
                    model.getComment_count()
            );
        } else {
            fetchPlanName(model);
        }
    }


    private void setGoogleAdListener() {
        // Loading a new ad after one closes means the next detail opening has an ad ready to show.
        interstitialAd.setListener(new GoogleInterstitialAd.GoogleAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                // load new ad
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

    /**
     * Sticky event telling the user's own post list to refresh.
     */
    private void refreshOwnPostList() {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.RefreshOwnListEvent(true));
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshBookmarkPostListEvent(FireStoreEvent.RefreshBookmarkListEvent event) {

        // Only events with isRefresh true reset the list, and only once the adapter exists.
        if (event != null) {
            event.removeSelf();
            // One left from before this fragment's views is dropped.
            if (event.isRefresh() && listAdapter != null) {
                resetList();
            }
        }
    }

    /**
     * Clearing loadMoreQuery first stops the scroll listener from fetching an old page and lets
     * showEmptyView show the empty layout. The count request then starts paging from the first
     * page again.
     */
    private void resetList() {
        loadMoreQuery = null;
        postModelList.clear();
        listAdapter.setPostModelList(postModelList);
        getTotalCountViaApi();
    }

    /**
     * The flag picks the text: true gives the bookmarked message, false the unbookmarked one.
     * Without a BaseAppCompatActivity host no toast appears.
     */
    private void bookmarked(boolean bookmark) {
        if (mActivity != null) {
            mActivity.showShortToast(getString(bookmark ? R.string.bookmarked : R.string.unbookmarked));
        }
    }

    /**
     * The empty layout replaces the list only when no next page is pending. If page 1 left a next
     * query and page 2 fails, the loaded rows stay visible.
     */
    private void showEmptyView() {
        if (isFirstTimeLoading) {
            skeletonScreen.hide();
            isFirstTimeLoading = false;
        }

        if (loadMoreQuery == null) {
            blogEmptyViewLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The inline bookmark icon path. It queues with source 0 and the state from before the toggle,
     * and it does not use pendingModels. The row is removed by its adapter index and the tab shows
     * the new row count: removing one of 5 rows shows "(4)".
     */
    private void setBookmarkListener() {
        listAdapter.setOnBookmarkClickListener(
                new PostListAdapter.BookmarkClickListener() {
                    @Override
                    public void onBookmarkClickListener(PostModel model, int index) {
                        if (model != null) {
                            bookMarkModel = model;
                            bookmarked(!model.isBookmarked());
                            AppDelegate.get().getJobManager().addJob(
                                    new PostBookmarkJob(
                                            model.getId(),
                                            model.isBookmarked(),
                                            0
                                    )
                            );
                            bookMarkModel.setBookmarked(!model.isBookmarked());
                            PostManager.get().getPostById(model.getId()).setBookmarked(bookMarkModel.isBookmarked());
                            postModelList.remove(index);
                            updateBookmarkCountAtTab(postModelList.size());
                            listAdapter.notifyDataSetChanged();

                        }
                    }
                }
        );
    }

}
