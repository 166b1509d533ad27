/*
 * Shows a paged feed of Firestore posts, newest update first, filtered by post type through the
 * bottom navigation tabs, with a horizontal strip of featured hashtags above it. Loading happens
 * in two stages: getPostLike_Bookmark first puts the user's liked and bookmarked post ids into
 * ModelUtils, then callBlogListJob queues a GetPostsJob, and the results come back as sticky
 * EventBus events handled on the main thread. blogModelList, loadMorePostQuery and the isRefresh
 * and isLoadingMore flags are shared by the refresh, filter, scroll and event paths, so each reset
 * path clears them together before it fetches. Like and bookmark taps change the post at once and
 * queue a job, and the matching result event either rolls the change back or records it.
 */
package com.ixnorix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.App;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.Constants;
import com.ixnorix.app.R;
import com.ixnorix.app.advertisements.GoogleInterstitialAd;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.inapp.IabBroadcastReceiver;
import com.ixnorix.app.job.firestore.CheckAppInReviewJob;
import com.ixnorix.app.job.firestore.FetchFaqJob;
import com.ixnorix.app.job.firestore.FetchParentHashTagsJob;
import com.ixnorix.app.job.firestore.FetchPlansJob;
import com.ixnorix.app.job.firestore.FetchUserServicesJob;
import com.ixnorix.app.job.firestore.FetchUserSubscriptionJob;
import com.ixnorix.app.job.firestore.GetPostsJob;
import com.ixnorix.app.job.firestore.PostBookmarkJob;
import com.ixnorix.app.job.firestore.PostLikeJob;
import com.ixnorix.app.job.firestore.PostPurchaseJob;
import com.ixnorix.app.job.firestore.UpdateFCMTokenJob;
import com.ixnorix.app.jzplayer.JZVideoPlayer;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.NotificationModel;
import com.ixnorix.app.model.firestore.FeatureHashTagModel;
import com.ixnorix.app.model.firestore.PostManager;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.model.firestore.UserPostLikeModel;
import com.ixnorix.app.model.firestore.utils.ModelUtils;
import com.ixnorix.app.ui.adapter.FeatureHashTagAdapter;
import com.ixnorix.app.ui.adapter.PostListAdapter;
import com.ixnorix.app.ui.widget.EndlessRecyclerViewScrollListener;
import com.ixnorix.app.utils.CommonUtils;
import com.ixnorix.app.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BlogListActivity handles the user news feed
 */
public class BlogListActivity extends BaseDrawerActivity implements PostListAdapter.LessClickListener {
    /**
     * Extra keys passed to the screens opened from the feed; the three private keys below are read
     * in init to restrict the feed.
     */
    public static final String INTENT_BLOG_AUTHOR_ROLE_EXTRA = "intent_blog_author_role";
    public static final String INTENT_BLOG_ID_EXTRA = "intent_blog_id_extra";
    private static final String INTENT_CAT_EXTRA = "intent_cat_extra";
    private static final String INTENT_SEARCH_TEXT_EXTRA = "intent_search_text_extra";
    private static final String INTENT_TAG_EXTRA = "intent_tag_extra";
    private static final int LIST_ITEM_REQ_COUNT = 10;
    public static final String INTENT_BLOG_COMMENT_CLICK = "intent_blog_comment_click";

    private static final LogFactory.Log log = LogFactory.getLog(BlogListActivity.class);
    /**
     * While true, each fetch shows the skeleton and hideLoaders hides it; it turns false after the
     * first result or failure, and refreshItems sets it back to true.
     */
    private boolean isFirstTimeLoading = true;
    RecyclerView blogListRecyclerView;
    RecyclerView hashTagRecyclerView;
    View blogEmptyViewLayout;
    CheckBox blogPostCheckBox;
    CheckBox videoCheckBox;
    CheckBox photoCheckBox;
    SwipeRefreshLayout mSwipeRefreshLayout;
    View parentRecyclerView;
    RelativeLayout mainContainer;
    View mediaImageItemProgress;

    private PostListAdapter adapter;
    /**
     * isRefresh marks a fetch whose result replaces the list; isLoadingMore is set while the
     * bottom loading row is in the list and blocks a second load-more trigger.
     */
    private boolean isListSearchFiltered, isRefresh = false;
    private boolean isLoadMore = true, isLoadingMore = false;
    /**
     * Each field holds the post whose result is being handled. Toggled posts are kept by id in
     * pendingModels, and each result event names its post.
     */
    private PostModel likeBlogModel, bookMarkModel;
    private final Map<String, PostModel> pendingModels = new HashMap<>();
    private GoogleInterstitialAd interstitialAd;
    private Context ctx;
    private ActionMode mActionMode;
    private String searchText, categoryText, tagText;
    private RecyclerViewSkeletonScreen skeletonScreen;
    private FeatureHashTagAdapter hashTagAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    // IAB
    IabBroadcastReceiver mBroadcastReceiver;
    private List<PostModel> blogModelList;
    /**
     * First-page query over the posts collection; GetPostsJob receives it together with pTypeList
     * and the page size.
     */
    Query postRef = AppDelegate.get().getFireStoreDB().collection("posts")
            .orderBy("updated_at", Query.Direction.DESCENDING);
    /**
     * Null means the next fetch starts from postRef; onPostListEvent stores the query for the
     * following page after each non-empty result.
     */
    Query loadMorePostQuery = null;
    /**
     * Post type strings sent with every posts fetch; rebuilt from the selected tab by
     * generatePTypeString or set directly by the tab listener.
     */
    private List<String> pTypeList = new ArrayList<>();
    private boolean isPostDataFetching = false;
    /**
     * Number of posts requested per fetch.
     */
    private int LIMIT_PER_QUERY = 10;
    // for notification
    private boolean isNotificationUnread = false;
    /**
     * Count of notification rows with subtype "1"; getNotification only adds to it, so
     * refreshItems zeroes it before counting again.
     */
    private int unread_noti_count = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_list);
        // Views must be bound before init, which uses the recycler views, checkboxes and swipe
        // layout straight away.
        ButterKnife.bind(this);
        init();

    }


    protected void bottomNavigationVisible() {
        bottomNavigationView.setVisibility(View.VISIBLE);

        // Each filter tab rebuilds pTypeList itself and then calls filterTheList(int), which does
        // not rebuild it, so the types set here are the ones sent. The menu tab opens MenuActivity
        // without fetching again.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.bnav_imbb:
                        pTypeList.clear();
                        pTypeList.add("post");
                        pTypeList.add("fashion");
                        filterTheList(R.id.bnav_imbb);
                        item.setChecked(true);
                        break;
                    case R.id.bnav_photo:
                        pTypeList.clear();
                        pTypeList.add("image");
                        filterTheList(R.id.bnav_photo);
                        item.setChecked(true);

                        break;
                    case R.id.bnav_video:
                        pTypeList.clear();
                        pTypeList.add("video");
                        filterTheList(R.id.bnav_video);
                        item.setChecked(true);
                        break;
                    case R.id.bnav_home:
                        pTypeList.clear();
                        pTypeList.add("post");
                        pTypeList.add("fashion");
                        pTypeList.add("image");
                        pTypeList.add("video");
                        filterTheList(R.id.bnav_home);
                        item.setChecked(true);
                        break;
                    case R.id.bnav_menu:
                        checkDevice();
                        startActivity(new Intent(ctx, MenuActivity.class));
                        break;
                }

                // Returning false tells BottomNavigationView not to select the item by itself, so
                // the filter cases call setChecked and the menu case leaves the current tab
                // selected.
                return false;
            }
        });
    }


    /**
     * Order matters here: setAdapterListener has to run before getPostLike_Bookmark, because the
     * skeleton and the result handlers need the adapter and scroll listener that it creates.
     */
    private void init() {
        ctx = this;
        checkSubscriptionStatus();
        setToolbar();
        bottomNavigationView.setVisibility(View.VISIBLE);
        blogModelList = new ArrayList<>();
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isTooEarlyMultipleClicks(view)) {
                    blogListRecyclerView.scrollToPosition(0);
                }
            }
        });
        companyLogoOnToolbar.setVisibility(View.VISIBLE);
        initCheckBoxes();
        categoryText = getIntent().getStringExtra(INTENT_CAT_EXTRA);
        tagText = getIntent().getStringExtra(INTENT_TAG_EXTRA);
        searchText = getIntent().getStringExtra(INTENT_SEARCH_TEXT_EXTRA);
        // A tag alone does not count as a filter; only a category or search text hides the left
        // action bar button.
        isListSearchFiltered = !TextUtils.isEmpty(categoryText) || !TextUtils.isEmpty(searchText);

        if (isListSearchFiltered) {
            updateActionBarButtonDrawableLeftVisibility(View.GONE);
        }
        setAdapterListener();

        generatePTypeString();
        callHashTagApi();
        // Starts the feed load; the posts fetch itself is queued only after the like and bookmark
        // ids arrive.
        getPostLike_Bookmark();
        updateFCMToken();

        // fetch faq
        fetchFaq();
        bottomNavigationVisible();
        // This call also installs the action bar buttons, because the notification button needs
        // the unread state counted there.
        getNotification();

    }


    protected void getNotification() {
        isNotificationUnread = false;
        List<NotificationModel> notiModelList = new ArrayList<>();
        long get_last_registered = System.currentTimeMillis() / 1000;
        Cursor c = App.getInstance().getContentResolver().query(NotificationModel.Table.CONTENT_URI, null, null, null, "timestamp DESC");
        // The loop ends at once for a null or empty cursor; rows arrive newest first by timestamp.
        while (c != null && c.getCount() != 0 && c.moveToNext()) {
            notiModelList.add(NotificationModel.Table.fromCursor(c));
        }
        if (c != null) {
            c.close();
        }

        for (int i = 0; i < notiModelList.size(); i++) {
            // Rows whose subtype is "1" count as unread, and any such row turns the badge flag on.
            if (notiModelList.get(i).getSubtype().equals("1")) {
                unread_noti_count++;
                isNotificationUnread = true;
            }
        }
        setActionBarListener();
    }


    @Override
    protected void checkSubscriptionStatus() {
        fetchUserServices();
        checkAppInReview();
        callHashTagApi();
        if (AppDelegate.get().getAppPreference().isInAppPurchased() || Constants.IS_INAPP_PURCHASED) {
            AppDelegate.get().getAppPreference().setInAppPurchased(true);
            AppDelegate.get().getAppPreference().setPurchaseAutoRenew(true);
            AppDelegate.get().getAppPreference().setPurchaseType(1);
            // refreshDashboard runs only when the stored type changes to 3, so a user who already
            // has type 3 is not restarted on every call.
            if (AppDelegate.get().getAppPreference().getUserType() != 3) {
                AppDelegate.get().getAppPreference().setUserType(3);
                refreshDashboard();
            }
            Constants.IS_INAPP_PURCHASED = true;
            if (Constants.INAPP_PURCHASE_MODEL != null) {
                AppDelegate.get().getJobManager().addJob(new PostPurchaseJob(Constants.INAPP_PURCHASE_MODEL));
            }
        } else {
            AppDelegate.get().getJobManager().addJob(new FetchUserSubscriptionJob(AppDelegate.get().getAppPreference().getUserId()));
        }
    }

    private void fetchUserServices() {
        AppDelegate.get().getJobManager().addJob(new FetchUserServicesJob());
    }

    private void checkAppInReview() {
        // The version code string is parsed to an int before queuing; parseInt throws
        // NumberFormatException if it is not numeric.
        AppDelegate.get().getJobManager().addJob(new CheckAppInReviewJob(Integer.parseInt(DeviceUtils.getAppVersionCode())));
    }

    /**
     * Starts a fresh copy of this screen and finishes this activity along with those beneath it in
     * the task that share its affinity, so the feed is rebuilt under the new user type.
     */
    private void refreshDashboard() {
        Intent intent = new Intent(this, BlogListActivity.class);
        startActivity(intent);
        finishAffinity();
    }

    private void setToolbar() {
        topActivityToolbar.setBackgroundResource(R.color.white);
        companyLogoOnToolbar.setImageResource(R.drawable.n_logo_pink);
        weight_menu_iv.setVisibility(View.VISIBLE);
    }

    /**
     * Search opens with fixed arguments, the notification button shows the flag and count from
     * getNotification, and the upgrade icon appears only for users whose type is not 3.
     */
    private void setActionBarListener() {

        log.debug("cursor_2" + isNotificationUnread);
        setActionBarButtonDrawableLeft(R.drawable.drawable_vector_search_grey_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isTooEarlyMultipleClicks(v)) {
                    SearchActivity.startSearch(BlogListActivity.this, false, "makeup");
                }
            }
        });
        setActionBarOtherButtonDrawableLeft(R.drawable.n_toolbar_noti, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isTooEarlyMultipleClicks(v)) {
                    startActivity(new Intent(ctx, NotificationListActivity.class));
                }
            }
        }, isNotificationUnread,unread_noti_count);
        if (AppDelegate.get().getAppPreference().getUserType() != 3) {
            setUpgradeIcon(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isTooEarlyMultipleClicks(view)) {
                        SubscriptionPlansActivity.startSelf(BlogListActivity.this, true);
                    }
                }
            });
        }
    }

    /**
     * Shows placeholder rows in blogListRecyclerView in place of adapter until skeletonScreen.hide
     * restores it, so adapter must already exist.
     */
    private void initSkeleton() {
        skeletonScreen = Skeleton.bind(blogListRecyclerView)
                .adapter(adapter)
                .load(R.layout.item_skeleton_blog_items)
                .show();
    }

    private void callHashTagApi() {
        AppDelegate.get().getJobManager().addJob(new FetchParentHashTagsJob());

    }

    private void setAdapterListener() {
        // The scroll listener below shares this layout manager and reads visible positions from
        // it.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        blogListRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PostListAdapter(BlogListActivity.this, 0, blogModelList);
        adapter.setOnLessClickListener(this);
        blogListRecyclerView.setAdapter(adapter);
        // With zero change duration and change animations turned off, the many
        // notifyDataSetChanged calls after likes and bookmarks redraw rows without a cross-fade.
        blogListRecyclerView.getItemAnimator().setChangeDuration(0);
        RecyclerView.ItemAnimator animator = blogListRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // add horizontal divider
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(blogListRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.horizontal_divider));
        blogListRecyclerView.addItemDecoration(dividerItemDecoration);

        // Pull to refresh resets and reloads the feed and checks the subscription again.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
                checkSubscriptionStatus();
            }
        });
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll event posts a check that runs 3000 ms later. A first visible
                // position above 1 hides the hashtag strip, 0 or -1 shows it, and exactly 1 leaves
                // it as it is.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (linearLayoutManager.findFirstVisibleItemPosition() > 1) {
                            hashTagRecyclerView.setVisibility(View.GONE);
                        }
                        if (linearLayoutManager.findFirstVisibleItemPosition() <= 0) {
                            hashTagRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }, 3000);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when scrolling stops with the last row visible, more than
                // five posts listed and no load running. Example: with 10 posts and last visible
                // position 9, isLoadingMore turns true and a loading row is appended.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1 && blogModelList.size() > 5 && !isLoadingMore) {
                        isLoadingMore = true;
                        showBottomProgressBar();
                    }
                }
            }

            @Override
            public void onLoadMore(final int page, final int totalItemsCount, RecyclerView view) {
            }

        };
        blogListRecyclerView.addOnScrollListener(scrollListener);

        LinearLayoutManager hashLayoutManger = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        hashTagRecyclerView.setLayoutManager(hashLayoutManger);

        hashTagAdapter = new FeatureHashTagAdapter();
        hashTagRecyclerView.setAdapter(hashTagAdapter);

        // Featured tag taps open hashtag search with the trimmed name; null models and blank names
        // are ignored.
        hashTagAdapter.setHashTagItemListener(new FeatureHashTagAdapter.HashTagItemClickListener() {
            @Override
            public void onItemClicked(FeatureHashTagModel model, int position) {
                if (model != null) {
                    if (!TextUtils.isEmpty(model.getName())) {
                        HashTagSearchActivity.startHashSearch(BlogListActivity.this, model.getName().trim());
                    }
                }
            }
        });
        adapter.setOnMenuItemClickListener(new PostListAdapter.MenuItemClickListener() {
            @Override
            public void onMenuOptionClick(PostModel postModel, MenuItem menuItemId) {
                switch (menuItemId.getItemId()) {
                    case R.id.menu_bookmark: {
                        if (postModel != null) {
                            bookMarkModel = postModel;
                            bookmarked(!postModel.isBookmarked());
                            pendingModels.put(postModel.getId(), postModel);
                            // The job is queued with the bookmark state from before the toggle;
                            // the flip happens on the next line. The post is kept by id so the
                            // bookmark result events can roll the change back.
                            AppDelegate.get().getJobManager().addJob(new PostBookmarkJob(postModel.getId(), postModel.isBookmarked(), 0));
                            bookMarkModel.setBookmarked(!postModel.isBookmarked());
                            // Copies the new flag into the post that PostManager holds for this
                            // id.
                            PostManager.get().getPostById(postModel.getId()).setBookmarked(bookMarkModel.isBookmarked());
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    }
                    case R.id.menu_share: {
                        CommonUtils.sharePost(BlogListActivity.this, postModel);
                        break;
                    }
                }
            }
        });
        adapter.setOnBlogItemListener(new PostListAdapter.BlogItemClickListener() {
            @Override
            public void onItemClicked(PostModel blogItem, View imageView, int position, int clickedImageIndex) {
                // Text posts ("fashion" or "post") open the detail screen, "image" opens the hover
                // viewer and "video" opens the video screen; any other type, such as the "loading"
                // row, does nothing.
                if (blogItem.getPost_type().equalsIgnoreCase("fashion")
                        || blogItem.getPost_type().equalsIgnoreCase("post")) {
                    startBlogDetail(blogItem, position);
                } else if (blogItem.getPost_type().equalsIgnoreCase("image")) {
                    startBlogHoverDetail(blogItem, imageView, position, clickedImageIndex);
                } else if (blogItem.getPost_type().equalsIgnoreCase("video")) {
                    openVideoPostActivity(blogItem, position);
                }
            }
        });

        adapter.setOnAuthorClickListener(new PostListAdapter.AuthorClickListener() {
            @Override
            public void onAuthorClicked(String authorId) {
                openUserProfile(authorId);
            }
        });

        adapter.setOnTagsClickListener(new PostListAdapter.TagsClickListener() {
            @Override
            public void onTagsClick(String tagName) {
            }
        });

        adapter.setOnImageDoubleClickListener(new PostListAdapter.ImageDoubleClickListener() {
            @Override
            public void onImageDoubleClick(PostModel model, ImageView imgLikeAnim) {
                // A double tap only ever likes; the state change and the job happen when the pulse
                // animation ends.
                likeBlogModel = model;
                startLikeAnimation(BlogListActivity.this, imgLikeAnim, model);
            }
        });

        adapter.setOnBookmarkClickListener(new PostListAdapter.BookmarkClickListener() {
            @Override
            public void onBookmarkClickListener(PostModel postModel, int position) {

                if (postModel != null) {
                    bookMarkModel = postModel;
                    pendingModels.put(postModel.getId(), postModel);
                    bookmarked(!postModel.isBookmarked());
                    // Same steps as the bookmark menu option: the job receives the flag as it was
                    // before the toggle.
                    AppDelegate.get().getJobManager().addJob(new PostBookmarkJob(postModel.getId(), postModel.isBookmarked(), 0));
                    bookMarkModel.setBookmarked(!postModel.isBookmarked());
                    PostManager.get().getPostById(postModel.getId()).setBookmarked(bookMarkModel.isBookmarked());
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setOnHeartClickListener(new PostListAdapter.HeartClickListener() {
            @Override
            public void onHeartClickListener(PostModel model) {
                // Toggles the like at once. The job receives the state before the flip, then the
                // flag flips and the count moves by one in both this model and PostManager's copy.
                // Example: an unliked post with 4 likes becomes liked with 5.
                likeBlogModel = model;
                pendingModels.put(model.getId(), model);
                AppDelegate.get().getJobManager().addJob(new PostLikeJob(model.getId(), model.isLiked(), 0));
                likeBlogModel.setLiked(!model.isLiked());
                PostManager.get().getPostById(model.getId()).setLiked(likeBlogModel.isLiked());

                if (likeBlogModel.isLiked()) {
                    likeBlogModel.setLike_count(likeBlogModel.getLike_count() + 1);
                    PostManager.get().getPostById(model.getId()).setLike_count(likeBlogModel.getLike_count());
                } else {
                    likeBlogModel.setLike_count(likeBlogModel.getLike_count() - 1);
                    PostManager.get().getPostById(model.getId()).setLike_count(likeBlogModel.getLike_count());
                }
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnImageSignleClickListener(new PostListAdapter.ImageSingleClickListener() {
            @Override
            public void onImageSingleClick(PostModel blogItem, View imageView, int position, int clickedImageIndex) {
                // Routes by post type exactly as an item click does.
                if (blogItem.getPost_type().equalsIgnoreCase("fashion")
                        || blogItem.getPost_type().equalsIgnoreCase("post")) {
                    startBlogDetail(blogItem, position);
                } else if (blogItem.getPost_type().equalsIgnoreCase("image")) {
                    startBlogHoverDetail(blogItem, imageView, position, clickedImageIndex);
                } else if (blogItem.getPost_type().equalsIgnoreCase("video")) {
                    openVideoPostActivity(blogItem, position);
                }
            }
        });
        adapter.setOnCommentClickListener(new PostListAdapter.CommentClickListener() {
            @Override
            public void onCommentClick(PostModel postModel, int position) {
                openCommentList(postModel, position);
            }
        });

        adapter.setOnHashTagClickListener(new PostListAdapter.HashTagClickListener() {
            @Override
            public void onHashTagClick(String hashTagStr) {
                if (!TextUtils.isEmpty(hashTagStr)) {
                    HashTagSearchActivity.startHashSearch(BlogListActivity.this, hashTagStr.trim());
                }
            }
        });
    }


    /**
     * Hides the view 400 ms later; the Timer fires on its own thread, so the visibility change is
     * posted back to the UI thread.
     */
    private void setTransitionDelayProgress(final View view) {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.GONE);
                    }
                });
            }
        }, 400);
    }

    /**
     * The detail screen opens first; free users then see the interstitial only if an ad object
     * exists and has finished loading.
     */
    private void startBlogDetail(PostModel postModel, int position) {
        openBlogDetail(postModel, position);
        if (isFreeUser()) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.showAd();
            }
        }
    }

    private void openBlogDetail(PostModel postModel, int position) {
        if (postModel == null) {
            return;
        }
        Log.d("blog_id-", postModel.getId());
        Intent intent = new Intent(this, BlogDetailActivity.class);
        // The id is sent as a string extra along with the list position.
        intent.putExtra(INTENT_BLOG_ID_EXTRA, "" + postModel.getId());
        intent.putExtra("intent_blog_item_pos", position);
        startActivity(intent);
    }

    private void startBlogHoverDetail(PostModel postModel, View imageView, int position, int clickedImageIndex) {
        // When the user may not open an image post, a plan lookup runs instead, and its result in
        // onPlanName opens the upgrade flow.
        if (CommonUtils.isOpenPostForCurrentUser(postModel)) {
            Intent intent = new Intent(this, BlogDetailHoverActivity.class);
            intent.putExtra(INTENT_BLOG_ID_EXTRA, "" + postModel.getId());
            intent.putExtra("intent_blog_item_pos", position);


            intent.putExtra("INTENT_CLICKED_IMAGE_INDEX", clickedImageIndex);
            startActivity(intent);
            if (isFreeUser()) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.showAd();
                }
            }
        } else {
            fetchPlanName(postModel);
        }
    }

    private void fetchPlanName(PostModel postModel) {
        AppDelegate.get().getJobManager().addJob(new FetchPlansJob(postModel));
    }

    private void openVideoPostActivity(PostModel postModel, int position) {

        // Unlike the image path, opening a video post shows no interstitial.
        if (CommonUtils.isOpenPostForCurrentUser(postModel)) {
            Intent intent = new Intent(this, PostVideoActivity.class);
            intent.putExtra(INTENT_BLOG_ID_EXTRA, "" + postModel.getId());
            intent.putExtra("intent_blog_item_pos", position);
            startActivity(intent);
        } else {
            fetchPlanName(postModel);
        }
    }

    /**
     * Full reset: paging goes back to the first page, the list is cleared and the skeleton is
     * turned back on. Then the like and bookmark ids are reloaded, and that reload fetches the
     * first page. The notification count is zeroed before it is counted again.
     */
    private void refreshItems() {
        isFirstTimeLoading = true;
        generatePTypeString();
        isRefresh = true;
        isLoadingMore = false;
        loadMorePostQuery = null;
        blogModelList.clear();
        adapter.notifyDataSetChanged();
        isPostDataFetching = false;
        blogEmptyViewLayout.setVisibility(View.GONE);
        getPostLike_Bookmark();

        unread_noti_count = 0;
        getNotification();
    }

    /**
     * Keeps at least one type checkbox checked: unchecking the last checked box checks it again,
     * and any other change filters the feed again. Example: with only video checked, unchecking
     * video finds blog and photo unchecked and checks video again.
     */
    private void initCheckBoxes() {
        blogPostCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!videoCheckBox.isChecked() && !photoCheckBox.isChecked()) {
                    blogPostCheckBox.setChecked(true);
                } else {
                    filterTheList(blogModelList);
                }
            }
        });

        videoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!blogPostCheckBox.isChecked() && !photoCheckBox.isChecked()) {
                    videoCheckBox.setChecked(true);
                } else {
                    filterTheList(blogModelList);
                }
            }
        });

        photoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!blogPostCheckBox.isChecked() && !videoCheckBox.isChecked()) {
                    photoCheckBox.setChecked(true);
                } else {
                    filterTheList(blogModelList);
                }
            }
        });
    }

    /**
     * Rebuilds the types from the selected tab, resets paging to the first page, clears the given
     * list (the feed list at every call site) and fetches while showing a progress dialog.
     */
    private void filterTheList(List<PostModel> postModels) {
        generatePTypeString();
        isRefresh = true;
        isLoadingMore = false;
        loadMorePostQuery = null;

        showProgressDialog(null);
        postModels.clear();
        adapter.notifyDataSetChanged();
        isPostDataFetching = false;
        callBlogListJob();

    }

    /**
     * Resets paging and fetches like the list version, but keeps pTypeList as the tab listener set
     * it.
     */
    private void filterTheList(int id) {
        checkDevice();
        isRefresh = true;
        isLoadingMore = false;
        loadMorePostQuery = null;
        showProgressDialog(null);
        blogModelList.clear();
        adapter.notifyDataSetChanged();
        isPostDataFetching = false;
        callBlogListJob();
    }

    /**
     * Maps the selected tab to post types; an id that matches none of the four tabs leaves the
     * list empty.
     */
    private void generatePTypeString() {
        pTypeList.clear();
        int id = bottomNavigationView.getSelectedItemId();
        if (id == R.id.bnav_home) {
            pTypeList.add("post");
            pTypeList.add("fashion");
            pTypeList.add("video");
            pTypeList.add("image");
        }
        if (id == R.id.bnav_imbb) {
            pTypeList.add("post");
            pTypeList.add("fashion");
        }
        if (id == R.id.bnav_video) {
            pTypeList.add("video");
        }
        if (id == R.id.bnav_photo) {
            pTypeList.add("image");
        }
    }

    /**
     * The first page uses postRef and later pages use the query saved from the last result; the
     * skeleton shows only during a first load.
     */
    private void callBlogListJob() {
        if (isFirstTimeLoading) {
            initSkeleton();
        }
        Query postQuery;
        if (loadMorePostQuery == null) {
            postQuery = postRef;
        } else {
            postQuery = loadMorePostQuery;
        }
        isPostDataFetching = true;
        AppDelegate.get().getJobManager().addJob(new GetPostsJob(pTypeList, postQuery, 0, LIMIT_PER_QUERY));
    }

    /**
     * Fetches the user's likes and bookmarks in parallel from the post_likes and bookmarks
     * collection groups and replaces the shared id lists in ModelUtils. Only then does it queue
     * the posts fetch, so rows are drawn with known like and bookmark state.
     */
    private void getPostLike_Bookmark() {
        if (isFirstTimeLoading) {
            initSkeleton();
        }
        Query userLikedPosts = AppDelegate.get()
                .getFireStoreDB()
                .collectionGroup("post_likes")
                .whereEqualTo("user_id", AppDelegate.get().getAppPreference().getUserId());
        Query userBookmarkedPosts = AppDelegate.get()
                .getFireStoreDB()
                .collectionGroup("bookmarks")
                .whereEqualTo("user_id", AppDelegate.get().getAppPreference().getUserId());
        Tasks.whenAllSuccess(userLikedPosts.get(), userBookmarkedPosts.get()).addOnCompleteListener(new OnCompleteListener<List<Object>>() {
            @Override
            public void onComplete(Task<List<Object>> task) {
                if (task.isSuccessful()) {
                    ModelUtils.getUserPostLikeList().clear();
                    ModelUtils.getUserBookmarkedPostsList().clear();
                    // whenAllSuccess keeps the order of its tasks, so index 0 holds likes and
                    // index 1 holds bookmarks.
                    QuerySnapshot userLikedPostsQuerySnapshot = (QuerySnapshot) task.getResult().get(0);
                    QuerySnapshot userBookmarkedPostsSnapshot = (QuerySnapshot) task.getResult().get(1);
                    List<UserPostLikeModel> userLikedPostsList = userLikedPostsQuerySnapshot.toObjects(UserPostLikeModel.class);
                    List<UserPostLikeModel> userBookmarkedPostsList = userBookmarkedPostsSnapshot.toObjects(UserPostLikeModel.class);
                    // With no likes and no bookmarks the lists stay cleared and the posts fetch
                    // still runs.
                    if (!userLikedPostsList.isEmpty() || !userBookmarkedPostsList.isEmpty()) {
                        List<String> userLikedPostIdList;
                        List<String> userBookmarkedPostIdList;
                        // Streams need API level 24 (N); older devices build the same id lists
                        // with loops.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            userLikedPostIdList = userLikedPostsList.stream().map(
                                    UserPostLikeModel::getPost_id).collect(Collectors.toList());
                            userBookmarkedPostIdList = userBookmarkedPostsList.stream().map(
                                    UserPostLikeModel::getPost_id).collect(Collectors.toList());
                        } else {
                            userLikedPostIdList = new ArrayList<>();
                            userBookmarkedPostIdList = new ArrayList<>();
                            for (int i = 0; i < userLikedPostsList.size(); i++) {
                                userLikedPostIdList.add(userLikedPostsList.get(i).getPost_id());
                            }
                            for (int i = 0; i < userBookmarkedPostsList.size(); i++) {
                                userBookmarkedPostIdList.add(userBookmarkedPostsList.get(i).getPost_id());
                            }
                        }
                        ModelUtils.getUserPostLikeList().addAll(userLikedPostIdList);
                        ModelUtils.getUserBookmarkedPostsList().addAll(userBookmarkedPostIdList);
                    }
                    callBlogListJob();
                } else {
                    log.error("getPostLike_Bookmark error", task.getException());
                    // On failure no posts fetch is queued; only the loaders are hidden.
                    hideLoaders();
                }
            }
        });
    }

    /**
     * The skeleton is hidden once per first load, while the progress dialog and refresh spinner
     * are cleared every time.
     */
    private void hideLoaders() {
        if (isFirstTimeLoading) {
            skeletonScreen.hide();
            isFirstTimeLoading = false;
        }
        hideProgressDialog();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBlogList(Events.BlogListStickyEvent event) {
        final Events.BlogListStickyEvent stickyEvent = event;
        event.removeSelf();
        hideProgressDialog();
        if (isFirstTimeLoading) {
            skeletonScreen.hide();
            isFirstTimeLoading = false;
        }
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A success during refresh empties the list and resets the endless scroll state. A failure
        // outside refresh lowers the listener's previous total by one and stops further loads.
        if (stickyEvent.isSuccess()) {
            isLoadMore = true;
            if (isRefresh) {
                isRefresh = false;
                blogModelList.clear();
                scrollListener.resetState();
            }
        } else {
            log.debug("onEventBlogList error : " + stickyEvent.getError().toString());
            if (!isRefresh) {
                scrollListener.previousTotalItemCount -= 1;
                isLoadMore = false;
            }
            isRefresh = false;
        }
    }

    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBlogListRefresh(Events.BlogListRefreshStickyEvent event) {
        event.removeSelf();
        // Fetches again with the current paging query, which this handler leaves unchanged.
        if (event.isRefresh) {
            log.debug("onEventBlogListRefresh Called !!!");
            isRefresh = true;
            callBlogListJob();
        }
    }

    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBlogListUpdate(Events.GetUpdateCommentCountDashboardEvent event) {
        event.removeSelf();
        if (event.isAdded()) {
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBlogListAdapterNotify(final FireStoreEvent.NotifyAdapterAtDashboardEvent event) {
        if (event != null) {
            event.removeSelf();
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressWarnings({"unused", "Duplicates"})
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostLikeEvent(FireStoreEvent.LikePostEventSticky postLikeEventSticky) {
        postLikeEventSticky.removeSelf();
        // Only results from this screen are handled, meaning source 0, the value passed to the
        // jobs here, and the post is found by id in pendingModels. A failed like sets the post
        // back to unliked and one lower in both copies; a success records the id in ModelUtils.
        if (postLikeEventSticky.getComingFrom() == 0) {
            likeBlogModel = pendingModels.get(postLikeEventSticky.getPostId());
            if (likeBlogModel != null && !postLikeEventSticky.isSuccess()) {
                likeBlogModel.setLiked(false);
                PostManager.get().getPostById(likeBlogModel.getId()).setLiked(false);
                likeBlogModel.setLike_count(likeBlogModel.getLike_count() - 1);
                PostManager.get().getPostById(likeBlogModel.getId()).setLike_count(likeBlogModel.getLike_count());
            } else if (likeBlogModel != null) {
                ModelUtils.addLike(likeBlogModel.getId());
                likeBlogModel = null;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressWarnings({"unused", "Duplicates"})
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostBookMarkEvent(FireStoreEvent.BookmarkPostEvent bookmarkPostEvent) {
        bookmarkPostEvent.removeSelf();
        if (bookmarkPostEvent.getComingFrom() == 0) {
            // A failed bookmark clears the flag and redraws, while a success only records the id,
            // leaving the state already shown in place.
            bookMarkModel = pendingModels.get(bookmarkPostEvent.getPostId());
            if (!bookmarkPostEvent.isSuccess()) {
                if (bookMarkModel != null) {
                    bookMarkModel.setBookmarked(false);
                    PostManager.get().getPostById(bookMarkModel.getId()).setBookmarked(false);
                    bookMarkModel = null;
                }
                adapter.notifyDataSetChanged();
            } else if (bookMarkModel != null) {
                ModelUtils.addBookmark(bookMarkModel.getId());
                bookMarkModel = null;
            }
        }
    }

    @SuppressWarnings({"unused", "Duplicates"})
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostDislikeEvent(FireStoreEvent.DislikePostEventSticky dislikeEvent) {
        dislikeEvent.removeSelf();
        if (dislikeEvent.getComingFrom() == 0) {
            // Mirror of the like handler: a failed unlike restores the liked flag and adds the
            // like back, and a success removes the id from ModelUtils.
            likeBlogModel = pendingModels.get(dislikeEvent.getPostId());
            if (!dislikeEvent.isSuccess()) {
                if (likeBlogModel != null) {
                    likeBlogModel.setLiked(true);
                    PostManager.get().getPostById(likeBlogModel.getId()).setLiked(true);
                    likeBlogModel.setLike_count(likeBlogModel.getLike_count() + 1);
                    PostManager.get().getPostById(likeBlogModel.getId()).setLike_count(likeBlogModel.getLike_count());
                }
                adapter.notifyDataSetChanged();
            } else if (likeBlogModel != null) {
                ModelUtils.deleteLike(likeBlogModel.getId());
                likeBlogModel = null;
            }
        }
    }

    @SuppressWarnings({"unused", "Duplicates"})
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostUnBookmarkEvent(FireStoreEvent.UnBookmarkPostEvent unbookmarkPostEvent) {
        unbookmarkPostEvent.removeSelf();
        if (unbookmarkPostEvent.getComingFrom() == 0) {
            // A failed unbookmark restores the flag; a success removes the id from the bookmark
            // list.
            bookMarkModel = pendingModels.get(unbookmarkPostEvent.getPostId());
            if (!unbookmarkPostEvent.isSuccess()) {
                if (bookMarkModel != null) {
                    bookMarkModel.setBookmarked(true);
                    PostManager.get().getPostById(bookMarkModel.getId()).setBookmarked(true);
                    bookMarkModel = null;
                }
                adapter.notifyDataSetChanged();
            } else if (bookMarkModel != null) {
                ModelUtils.deleteBookmark(bookMarkModel.getId());
                bookMarkModel = null;
            }
        }
    }

    @SuppressWarnings({"unused", "Duplicates"})
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDashboardListUpdateEvent(FireStoreEvent.UpdateCommentLikeStatusEvent event) {
        event.removeSelf();
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings({"unused", "Duplicates"})
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPlanName(FireStoreEvent.GetPlanNameEvents getPlanEvents) {
        getPlanEvents.removeSelf();
        // Opens the upgrade flow for the post that was refused, naming the plan that FetchPlansJob
        // found.
        if (getPlanEvents.isSuccess()) {
            CommonUtils.goForUpgrade(this, getPlanEvents.getModel(), getPlanEvents.getplanServiceDetail().getName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is null only before init; each return to this screen redraws every row.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // If the first release throws IllegalStateException it is tried once more, and a second
        // throw propagates.
        try {
            JZVideoPlayer.releaseAllVideos();
        } catch (IllegalStateException exception) {
            JZVideoPlayer.releaseAllVideos();
        }
    }


    /**
     * Plays the pulse on the overlay image. When it ends, the post is liked only if it is not
     * already liked, and the job receives false, the state before the change, as in the heart
     * path.
     */
    private void startLikeAnimation(Context context, ImageView imgLikeAnim, PostModel postModel) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pulse_fade_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imgLikeAnim.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgLikeAnim.setVisibility(View.GONE);

                if (!postModel.isLiked()) {
                    postModel.setLiked(true);
                    PostManager.get().getPostById(postModel.getId()).setLiked(true);
                    if (postModel.isLiked()) {
                        postModel.setLike_count(postModel.getLike_count() + 1);
                        PostManager.get().getPostById(postModel.getId()).setLike_count(postModel.getLike_count());
                    }
                    adapter.notifyDataSetChanged();
                    AppDelegate.get().getJobManager().addJob(new PostLikeJob(postModel.getId(), false, 0));
                    pendingModels.put(postModel.getId(), postModel);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imgLikeAnim.startAnimation(animation);
    }

    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHashTagListEvent(FireStoreEvent.ParentTagsEvent parentTagsEvent) {
        if (parentTagsEvent != null) {
            parentTagsEvent.removeSelf();
            if (parentTagsEvent.isSuccess()) {
                // The strip's tags are replaced only on success with a non-null list.
                if (hashTagAdapter != null && parentTagsEvent.getTagList() != null)
                    hashTagAdapter.setHashTagList(parentTagsEvent.getTagList());
            }
        }
    }

    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostListEvent(FireStoreEvent.PostListEvent postListEvent) {
        // Loaders are hidden for every result, and the loading row is removed before new posts are
        // appended, so it never ends up in the middle of the list.
        hideLoaders();
        if (isLoadingMore) {
            hideBottomProgressBar();
        }
        if (postListEvent != null) {
            postListEvent.removeSelf();
            // Only results for this screen (source 0) are appended. An empty page or a failure
            // shows the empty view only while no next-page query exists, which means the first
            // page came back empty.
            if (postListEvent.isSuccess() && postListEvent.getCallingFrom() == 0) {
                if (postListEvent.getPostModelList() != null && !postListEvent.getPostModelList().isEmpty()) {
                    blogModelList.addAll(postListEvent.getPostModelList());
                    adapter.setPostModelList(blogModelList);
                    // Saved so the next load-more continues from this page.
                    loadMorePostQuery = postListEvent.getNextQuery();
                    blogEmptyViewLayout.setVisibility(View.GONE);
                } else if (loadMorePostQuery == null) {
                    blogEmptyViewLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (loadMorePostQuery == null) {
                    blogEmptyViewLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private boolean isFreeUser() {
        // Type 3 is the only user type not treated as free; the interstitials depend on this
        // check.
        return AppDelegate.get().getAppPreference().getUserType() != 3;
    }

    private void openCommentList(PostModel postModel, int position) {
        // "post" and "fashion" posts always open comments; other types need CommonUtils to allow
        // the post for this user, and otherwise the plan lookup runs.
        if (CommonUtils.isOpenPostForCurrentUser(postModel) || postModel.getPost_type().equalsIgnoreCase("post")
                || postModel.getPost_type().equalsIgnoreCase("fashion")) {
            CommentsListActivity.startSelf(BlogListActivity.this, postModel.getId(), postModel.getPost_type(), postModel.getTitle(), true, position, postModel.getComment_count());
        } else {
            fetchPlanName(postModel);
        }
    }

    private void openUserProfile(String userId) {
        ActivityAuthorProfile.startSelf(this, userId, false);
    }

    private void setGoogleAdListener() {
        if (interstitialAd != null) {
            // Once an ad closes, a new one is loaded so the next show has one ready.
            interstitialAd.setListener(new GoogleInterstitialAd.GoogleAdListener() {
                @Override
                public void onAdClosed() {
                    if (interstitialAd != null) {
                        interstitialAd.loadAd();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdClicked() {

                }

            });
        }

    }

    @Override
    protected boolean needEventBus() {
        // Returning true asks BaseDrawerActivity for EventBus use, which the @Subscribe handlers
        // here rely on.
        return true;
    }

    private void showBottomProgressBar() {
        // Posting moves the insertion out of the scroll callback, where RecyclerView warns against
        // adapter changes. The "loading" PostModel is the placeholder row, and the fetch then uses
        // the saved next-page query.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PostModel postModel = new PostModel();
                postModel.setPost_type("loading");
                blogModelList.add(postModel);
                adapter.notifyItemInserted(blogModelList.size() - 1);
                callBlogListJob();
            }
        });
    }

    private void hideBottomProgressBar() {
        if (blogModelList.size() > 0) {
            // The last item is taken to be the placeholder. After removal the old last index
            // equals the new size: with 11 items, index 10 is removed, the size becomes 10 and
            // notifyItemRemoved(10) is called.
            blogModelList.remove((blogModelList.size() - 1));
            adapter.notifyItemRemoved(blogModelList.size());
            isLoadingMore = false;
        }
    }


    private void updateFCMToken() {
        AppDelegate.get().getJobManager().addJob(new UpdateFCMTokenJob());
    }

    private void bookmarked(boolean isBookmarked) {
        if (isBookmarked) {
            // The toast reflects the state passed in, which callers give as the state after the
            // toggle.
            showShortToast(getString(R.string.bookmarked));
        } else {
            showShortToast(getString(R.string.unbookmarked));
        }
    }

    @Override
    public void onBackPressed() {

        // Ends the process with System.exit(0) at every SDK level instead of the default back
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            System.exit(0);
        } else {
            System.exit(0);
        }
    }

    private void fetchFaq() {
        AppDelegate.get().getJobManager().addJob(new FetchFaqJob(3));
    }

    // on upgrade Event
    @SuppressWarnings({"unused", "Duplicates"})
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserServicePrefUpdateEvent(FireStoreEvent.UserServicesUpgradeEvent userServicePrefUpdateEvent) {
        if (userServicePrefUpdateEvent != null) {
            userServicePrefUpdateEvent.removeSelf();
            if (userServicePrefUpdateEvent.isSuccess()) {
                // Redraws every row after a successful service update.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLessClick(int pos) {
        // Scrolls the feed to the position the adapter passes back through this callback.
        blogListRecyclerView.scrollToPosition(pos);
    }
}
