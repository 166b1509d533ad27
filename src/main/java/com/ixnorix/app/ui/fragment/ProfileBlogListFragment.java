/*
 * Shows one author's published posts as a paged list and keeps likes and bookmarks on them in step
 * with the server. onActivityCreated queues a post-count job, and its sticky result event starts
 * the first page fetch. Each page event appends posts and stores the next query, which the scroll
 * listener fetches near the end of the list. Like, double-tap and bookmark taps change the model
 * at once, mirror it into the PostManager copy and queue a job tagged 6. The matching result event
 * looks the model up in pendingModels and either records the change through ModelUtils or undoes
 * it, so results arrive only while the fragment is attached and registered on the event bus.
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

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.google.firebase.firestore.Query;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.advertisements.GoogleInterstitialAd;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.FetchOwnPostsJob;
import com.ixnorix.app.job.firestore.FetchPlansJob;
import com.ixnorix.app.job.firestore.GetTotalOwnPostCountJob;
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

/**
 * Every subscriber here is sticky and runs on the main thread, so a result posted while the
 * fragment is detached is delivered when onAttach registers it again; each handler calls
 * removeSelf so the same event is not handled twice.
 */
public class ProfileBlogListFragment extends Fragment {

    private static final LogFactory.Log log = LogFactory.getLog(ProfileBlogListFragment.class);

    private RecyclerView                mRecyclerView;
    private PostListAdapter             listAdapter;
    /**
     * Posts shown by the adapter, in fetch order; pages are appended to it and resetList empties
     * it, and the same list object is handed back to the adapter after each change.
     */
    private List<PostModel>             postModelList;
    private RecyclerViewSkeletonScreen  skeletonScreen;
    private View                        blogEmptyViewLayout;
    /**
     * Page size for both first-page queries, so each fetch asks for at most 10 posts.
     */
    private int                         LIMIT_POST_COUNT = 10;
    /**
     * Null until the first page arrives; onFetchOwnPostsEvent replaces it with each page's next
     * query. The scroll listener fetches only while it is non-null, and showEmptyView shows the
     * empty layout only while it is null.
     */
    private Query                       loadMoreQuery = null;
    private int                         totalPostCount = 0;
    private String                      authorId;
    /**
     * Set in onAttach only when the host is a BaseAppCompatActivity, and left null otherwise;
     * bookmarked shows its toast only when it is set.
     */
    private BaseAppCompatActivity       mActivity = null;
    /**
     * True until the first page result or showEmptyView hides the skeleton; it is never set back,
     * so a fragment instance shows the skeleton at most once.
     */
    private boolean                     isFirstTimeLoading = true;
    /**
     * Post whose like or unlike is in flight; the like and dislike result handlers reload it from
     * pendingModels by post id and then set it back to null.
     */
    private PostModel                   likeBlogModel;
    /**
     * Post whose bookmark change is in flight, handled the same way as likeBlogModel by the
     * bookmark and unbookmark result handlers.
     */
    private PostModel                   bookMarkModel;
    /** Toggled posts by id, so each result event finds its own post. */
    private final Map<String, PostModel> pendingModels = new HashMap<>();
    /**
     * Checked for null and for a loaded ad before each use in startBlogDetail and
     * startBlogHoverDetail.
     */
    private GoogleInterstitialAd        interstitialAd;
    private PostModel                   interstitialAdPostModel = null;
    private int                         interstitialAdPosition;
    /**
     * Tab position passed to the host activity's updateBookmarkTabCount.
     */
    private int                         pagerIndex;

    /**
     * pagerIndex is the tab position passed to the host's updateBookmarkTabCount;
     * authorId selects whose posts are counted and fetched.
     */
    public ProfileBlogListFragment(int index,String id)
    {
        pagerIndex=index;
        authorId=id;
        // Both values are also stored as arguments under "pager_index" and "author_id", the keys
        // onCreate reads, so they survive when the system rebuilds the fragment with the
        // no-argument constructor.
        Bundle args = new Bundle();
        args.putInt("pager_index", index);
        args.putString("author_id", id);
        setArguments(args);
    }

    /**
     * For the system, which rebuilds the fragment after a restart; onCreate reads the arguments.
     */
    public ProfileBlogListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by the two-argument constructor; the fields are overwritten from
        // them on every creation, including the first.
        pagerIndex = getArguments().getInt("pager_index");
        authorId = getArguments().getString("author_id");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_blog_list_layout, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.userBlogListRecyclerView);
        blogEmptyViewLayout =  view.findViewById(R.id.blogEmptyViewLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // Each new view gets a new list and adapter. The adapter's listeners are set again in
        // initAdapterListeners below.
        postModelList = new ArrayList<>();
        listAdapter = new PostListAdapter(getActivity(), 0, postModelList);
        mRecyclerView.setAdapter(listAdapter);
        // Change animations are switched off so that a row rebound after a like or bookmark toggle
        // redraws in place instead of cross-fading.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.horizontal_divider));
        mRecyclerView.addItemDecoration(itemDecoration);

        // The page and item-count arguments are ignored, because the next page is defined only by
        // loadMoreQuery. Before the first page arrives that is null, so scrolling fetches nothing.
        EndlessRecyclerViewScrollListener layoutListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if ( null != loadMoreQuery) {
                        fetchPosts(loadMoreQuery);
                    }
            } };
        mRecyclerView.addOnScrollListener(layoutListener);
        // Must run after listAdapter is created above, since it only sets listeners on it.
        initAdapterListeners();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The skeleton is shown only before the first result, so a view rebuilt later starts
        // without placeholders.
        if ( isFirstTimeLoading ) {initSkeleton();}
        // Starts the loading chain: the count result in onTotalOwnPostCount decides whether to
        // fetch the first page or show the empty view.
        AppDelegate.get().getJobManager().addJob(new GetTotalOwnPostCountJob(authorId));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here, before onCreateView, means sticky events already posted are delivered
        // while listAdapter may still be null; the handlers check for that. Unregistering in
        // onDetach ends all deliveries until the next attach.
        AppDelegate.get().getEventBus().register(this);
        if (context instanceof BaseAppCompatActivity) { mActivity = (BaseAppCompatActivity) context; }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppDelegate.get().getEventBus().unregister(this);
    }

    private void initSkeleton() {
        // The skeleton library shows placeholder rows from item_skeleton_blog_items in place of
        // listAdapter until hide() is called in onFetchOwnPostsEvent or showEmptyView.
        skeletonScreen =
                Skeleton.bind(mRecyclerView)
                        .adapter(listAdapter)
                        .load(R.layout.item_skeleton_blog_items)
                        .show();
    }

    private void fetchPosts(Query query) {
        // The job's result comes back as a FetchOwnPostsEvent carrying the author id, which
        // onFetchOwnPostsEvent compares with this fragment's authorId.
        AppDelegate.get().getJobManager().addJob(new FetchOwnPostsJob(query, authorId));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTotalOwnPostCount(FireStoreEvent.GetTotalOwnPostsCountEvent events) {
        // Sticky events are handed to this subscriber again each time it registers in onAttach, so
        // the event is consumed before any branch and every outcome, success or failure, uses it
        // only once. One left from before this fragment's views, or for another author's list, is
        // dropped.
        events.removeSelf();
        // authorId must be non-null here, since equals is called on it.
        if (listAdapter == null || !authorId.equals(events.getAuthorId())) {
            return;
        }
        // Only a success with a non-null id list, a positive count and at least one id fetches the
        // first page; every other outcome shows the empty view.
        if (events.isSuccess()) {
            if ( events.getOwnPostIds() != null ) {
                if ( events.getTotalCount() > 0 ) {
                    totalPostCount = events.getTotalCount();
                    log.debug("author_id-", authorId);
                    log.debug("total_post-", totalPostCount);
                    if ( events.getOwnPostIds() != null && events.getOwnPostIds().size() > 0) {
                        // First page: newest updated_at first, this author's posts only, status
                        // "publish", not flagged deleted, at most LIMIT_POST_COUNT.
                        fetchPosts(AppDelegate.get()
                                .getFireStoreDB()
                                .collection("posts")
                                .orderBy("updated_at", Query.Direction.DESCENDING)
                                .whereEqualTo("author_id", authorId)
                                .whereEqualTo("status", "publish")
                                .whereEqualTo("flag_deleted",false)
                                .limit(LIMIT_POST_COUNT));
                    } else {  showEmptyView(); }
                } else { showEmptyView();  }
                // Runs whenever the id list is non-null, even for a count of zero; a count of 0
                // shows the empty view and also labels the tab with (0).
                updatePostCountAtTab(events.getTotalCount());
            } else { showEmptyView();  }
        } else { showEmptyView();  }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFetchOwnPostsEvent(FireStoreEvent.FetchOwnPostsEvent events) {
        events.removeSelf();
        // As with the count: a page from before this fragment's views, or another author's, is
        // dropped.
        if (listAdapter == null || !authorId.equals(events.getAuthorId())) {
            return;
        }
        // The skeleton is hidden on the first result whether it succeeded or not, so a failed
        // first fetch still reveals the empty layout.
        if ( isFirstTimeLoading) {
            skeletonScreen.hide();
            isFirstTimeLoading = false;
        }
        if (events.isSuccess()) {
            if ( events.getPostModels() != null && !events.getPostModels().isEmpty() ) {
                // New posts are appended after those already shown, and the same list is given
                // back to the adapter.
                postModelList.addAll(events.getPostModels());
                listAdapter.setPostModelList(postModelList);
                // A null next query here stops further paging, since the scroll listener checks
                // for null.
                loadMoreQuery = events.getNextQuery();
                mRecyclerView.setVisibility(View.VISIBLE);
                blogEmptyViewLayout.setVisibility(View.GONE);
            } else {
                // An empty page after earlier pages leaves the list visible: for example, a first
                // page of 10 posts sets loadMoreQuery, so when a second page comes back empty,
                // showEmptyView finds it non-null and hides nothing.
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row so that model changes made while the fragment was paused are drawn.
        if(listAdapter!=null)
            listAdapter.notifyDataSetChanged();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onOwnPostListUpdateEvent(FireStoreEvent.UpdateCommentLikeStatusAtProfileOwnPostEvent event) {
        // Consumes the event and only rebinds the rows; the list itself is not refetched.
        if ( event != null ) {
            event.removeSelf();
            if(this.listAdapter!=null)
                this.listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The label is the post-tab string, a newline and the count in parentheses, so 12 posts give
     * "label\n(12)". Any host other than ActivityAuthorProfile goes to ActivityUserProfile's
     * static method.
     */
    private void updatePostCountAtTab(int tabBookMarkCount) {
        if (getActivity() instanceof ActivityAuthorProfile)
            ActivityAuthorProfile.updateBookmarkTabCount(pagerIndex,getString(R.string.profile_tab_post_text) + "\n(" + tabBookMarkCount + ")");
        else
            ActivityUserProfile.updateBookmarkTabCount(pagerIndex,getString(R.string.profile_tab_post_text) + "\n(" + tabBookMarkCount + ")");
    }

    private void initAdapterListeners() {
        listAdapter.setOnMenuItemClickListener(new PostListAdapter.MenuItemClickListener() {
            @Override
            public void onMenuOptionClick(PostModel postModel, MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_bookmark:
                        if (postModel != null) {
                            // The clicked model is kept by id for onPostBookMarkEvent and
                            // onPostUnBookmarkEvent, which undo the optimistic change on failure.
                            ProfileBlogListFragment.this.bookMarkModel = postModel;
                            ProfileBlogListFragment.this.pendingModels.put(postModel.getId(), postModel);
                            // The toast reflects the state being switched to, computed before the
                            // model changes.
                            bookmarked(!postModel.isBookmarked());
                            boolean isBookmarked = postModel.isBookmarked();
                            // The job receives the state before the toggle, tagged 6 so that only
                            // this screen's result handlers act on its result. For example, an
                            // unbookmarked post shows the "bookmarked" toast, queues the job with
                            // false, and is then set to true below.
                            AppDelegate.get().getJobManager().addJob(new PostBookmarkJob(postModel.getId(), isBookmarked,6));
                            // The PostManager copy of the same post, if it holds one, gets the
                            // same new state so other screens agree.
                            PostModel bookmarkedCardModel = PostManager.get().getPostById(""+ProfileBlogListFragment.this.bookMarkModel.getId());
                            ProfileBlogListFragment.this.bookMarkModel.setBookmarked(!postModel.isBookmarked());
                            if (bookmarkedCardModel != null) {
                                bookmarkedCardModel.setBookmarked(ProfileBlogListFragment.this.bookMarkModel.isBookmarked());
                            }
                            ProfileBlogListFragment.this.listAdapter.notifyDataSetChanged();
                        }
                        break;

                    case R.id.menu_share:
                        CommonUtils.sharePost(getActivity() ,postModel);
                        break;

                    default:
                        break;
                }
            }

        });
        listAdapter.setOnBlogItemListener(new PostListAdapter.BlogItemClickListener() {
            @Override
            public void onItemClicked( PostModel postModel, View v, int pos, int imgClickedsPos) {
                // Routing is by post type, ignoring case: fashion and post open the detail screen,
                // image opens the hover screen, video opens the video screen, and any other type
                // does nothing.
                if (postModel.getPost_type().equalsIgnoreCase("fashion") || postModel.getPost_type().equalsIgnoreCase("post") ) {
                    startBlogDetail(postModel, pos);
                } else if (postModel.getPost_type().equalsIgnoreCase("image") ){
                    startBlogHoverDetail(postModel , v , pos,imgClickedsPos);
                }  else if (postModel.getPost_type().equalsIgnoreCase("video") ) {
                    openVideoPostActivity(postModel, pos);
                }
            }
        });

        listAdapter.setOnImageDoubleClickListener(new PostListAdapter.ImageDoubleClickListener() {
            @Override
            public void onImageDoubleClick(PostModel postModel, ImageView animationView) {
                // The model is kept by id, so a failure rolls back this post even after
                // another tap.
                ProfileBlogListFragment.this.likeBlogModel = postModel;
                ProfileBlogListFragment.this.pendingModels.put(postModel.getId(), postModel);
                // The like itself is applied only when the animation ends, and only if the post is
                // not already liked.
                startLikeAnimation(getActivity(), animationView, postModel);
            }

        });

        listAdapter.setOnHeartClickListener(new PostListAdapter.HeartClickListener() {
            @Override
            public void onHeartClickListener(PostModel postModel) {
                ProfileBlogListFragment.this.likeBlogModel = postModel;
                ProfileBlogListFragment.this.pendingModels.put(postModel.getId(), postModel);
                // As with bookmarks, the job gets the liked state before the toggle, tagged 6.
                AppDelegate.get().getJobManager().addJob(new PostLikeJob(postModel.getId(), postModel.isLiked(),6));
                ProfileBlogListFragment.this.likeBlogModel.setLiked(!postModel.isLiked());
                PostModel likedCardModel = PostManager.get().getPostById(""+ProfileBlogListFragment.this.likeBlogModel.getId());
                if (likedCardModel != null) {
                    likedCardModel.setLiked(ProfileBlogListFragment.this.likeBlogModel.isLiked());
                }
                // The count follows the new state. For example, an unliked post with 4 likes
                // queues the job with false, becomes liked and shows 5; a failure later in
                // onPostLikeEvent brings it back to unliked with 4.
                if (ProfileBlogListFragment.this.likeBlogModel.isLiked()) {
                    ProfileBlogListFragment.this.likeBlogModel.setLike_count(ProfileBlogListFragment.this.likeBlogModel.getLike_count() + 1);
                    if (likedCardModel != null) {
                        likedCardModel.setLike_count(ProfileBlogListFragment.this.likeBlogModel.getLike_count());
                    }
                } else {
                    ProfileBlogListFragment.this.likeBlogModel.setLike_count(ProfileBlogListFragment.this.likeBlogModel.getLike_count() -1);
                    if (likedCardModel != null) {
                        likedCardModel.setLike_count(ProfileBlogListFragment.this.likeBlogModel.getLike_count());
                    }
                }
                // Rebinds all rows because the adapter has no per-item notification here.
                ProfileBlogListFragment.this.listAdapter.notifyDataSetChanged();
            }
        });

        listAdapter.setOnImageSignleClickListener(new PostListAdapter.ImageSingleClickListener() {
            @Override
            public void onImageSingleClick(PostModel postModel, View view, int pos, int imgClicksPos) {
                // Same routing by post type as a tap on the item.
                if (postModel.getPost_type().equalsIgnoreCase("fashion") || postModel.getPost_type().equalsIgnoreCase("post")) {
                    startBlogDetail(postModel, pos);
                } else if (postModel.getPost_type().equalsIgnoreCase("image")) {
                    startBlogHoverDetail(postModel, view,pos,imgClicksPos);
                } else if (postModel.getPost_type().equalsIgnoreCase("video")) {
                    openVideoPostActivity(postModel, pos); }
            }
        });

        listAdapter.setOnCommentClickListener(new PostListAdapter.CommentClickListener() {
            @Override
            public void onCommentClick(PostModel postModel,int pos) {
                openCommentList(postModel,pos);
            }
        });

        listAdapter.setOnHashTagClickListener(new PostListAdapter.HashTagClickListener() {
            @Override
            public void onHashTagClick(String v) {
                // Empty tags are ignored, and other tags are trimmed before the search opens.
                if( !TextUtils.isEmpty(v)) {
                    HashTagSearchActivity.startHashSearch(getActivity(), v.trim());
                }
            }
        });
    }

    private void startBlogDetail(PostModel cardModel, int position) {
        // The detail screen opens in both branches. A free user with a loaded ad also gets the
        // interstitial, shown after the detail activity has been started.
        if (isFreeUser() && interstitialAd!= null && interstitialAd.isAdLoaded()) {
            openBlogDetail(cardModel, position);
            interstitialAd.showAd();
        } else {
            openBlogDetail(cardModel, position);

        }
    }

    private void openBlogDetail(PostModel cardModel, int position) {
        // A null model opens nothing and leaves the interstitial fields unchanged.
        if (cardModel == null) { return; }
        Intent intent = new Intent(getActivity() , BlogDetailActivity.class);
        // The post id is passed as a string, together with the adapter position.
        intent.putExtra("intent_blog_id_extra", ""+cardModel.getId());
        intent.putExtra("intent_blog_item_pos", position);
        startActivity(intent);
        // Clears the post and position recorded for the interstitial once the detail screen is
        // started.
        interstitialAdPostModel = null;
        interstitialAdPosition = 0;
    }

    private void startBlogHoverDetail(PostModel cardModel, View thumbnailView, int position,int imageIndex) {
        // Posts the current user may not open are not shown; instead the plan name is fetched so
        // onPlanName can offer an upgrade.
        if (CommonUtils.isOpenPostForCurrentUser(cardModel)) {
            Intent intent = new Intent(getActivity() , BlogDetailHoverActivity.class);
            intent.putExtra("intent_blog_id_extra", ""+cardModel.getId());
            intent.putExtra("intent_blog_item_pos", position);
            // Passes the index of the tapped image so the hover screen can start on it.
            intent.putExtra("INTENT_CLICKED_IMAGE_INDEX",imageIndex);
            startActivity(intent);
            if (isFreeUser() && interstitialAd!= null && interstitialAd.isAdLoaded()) {
                interstitialAd.showAd();
            }
        } else {
            fetchPlanName(cardModel);
        }
    }

    private void fetchPlanName(PostModel postModel)
    {
        // The result arrives as GetPlanNameEvents in onPlanName.
        AppDelegate.get().getJobManager().addJob(new FetchPlansJob(postModel));
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPlanName(FireStoreEvent.GetPlanNameEvents events) {
        // A failed lookup is consumed without showing anything.
        events.removeSelf();
        if (events.isSuccess()) {
            // The upgrade prompt uses mActivity, which onAttach sets only for a
            // BaseAppCompatActivity host.
            CommonUtils.goForUpgrade(mActivity,events.getModel(),events.getplanServiceDetail().getName());
        }
    }

    private void openVideoPostActivity(PostModel cardModel, int pos) {
        // Uses the same access check and upgrade path as startBlogHoverDetail.
        if (CommonUtils.isOpenPostForCurrentUser(cardModel)) {
            Intent intent = new Intent(getActivity(), PostVideoActivity.class);
            intent.putExtra("intent_blog_id_extra",""+cardModel.getId());
            intent.putExtra("intent_blog_item_pos",pos);
            startActivity(intent);
        } else {
            fetchPlanName(cardModel);
        }
    }

    private void startLikeAnimation(Context context, ImageView animationView, PostModel cardModel) {
        // The heart overlay is visible only while the pulse animation runs.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pulse_fade_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animationView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationView.setVisibility(View.GONE);
                // A double tap only adds a like and never removes one, so on an already liked post
                // it only plays the animation.
                if (!cardModel.isLiked()) {
                    cardModel.setLiked(true);
                    PostModel likedCardModel = PostManager.get().getPostById(""+cardModel.getId());
                    if (likedCardModel != null) {
                        likedCardModel.setLiked(true);
                    }
                    if (cardModel.isLiked()) {
                        cardModel.setLike_count(cardModel.getLike_count()+1);
                        if (likedCardModel != null) {
                            likedCardModel.setLike_count(cardModel.getLike_count());
                        }
                    }
                    ProfileBlogListFragment.this.listAdapter.notifyDataSetChanged();
                    // The job gets false, the state before this like, following the heart button's
                    // convention; its result reaches onPostLikeEvent through pendingModels.
                    AppDelegate.get().getJobManager().addJob(new PostLikeJob(cardModel.getId(), false,6));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationView.startAnimation(animation);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostLikeEvent(FireStoreEvent.LikePostEventSticky event) {
        event.removeSelf();
        // Tag 6 marks jobs queued by this screen.
        if (event.getComingFrom() == 6) {
            // The model is found by the result's post id, not by the last tap, so results arriving
            // in any order each reach their own post.
            likeBlogModel = pendingModels.get(event.getPostId());
            if (this.likeBlogModel != null && !event.isSuccess()) {
                this.likeBlogModel.setLiked(false);
                // Rollback assumes the failed change was a like: 5 likes and liked become 4 and
                // not liked, copied into the PostManager model.
                this.likeBlogModel.setLike_count(this.likeBlogModel.getLike_count()-1);
                PostModel likedCardModel = PostManager.get().getPostById(""+this.likeBlogModel.getId());
                if (likedCardModel != null) {
                    likedCardModel.setLiked(false);
                    likedCardModel.setLike_count(this.likeBlogModel.getLike_count());
                }
            } else if ( this.likeBlogModel != null ) {
                // A like from this screen is recorded through ModelUtils once it succeeds.
                ModelUtils.addLike(this.likeBlogModel.getId());
            }
            this.listAdapter.notifyDataSetChanged();
            this.likeBlogModel = null;
        } else {
            // Results with any other tag only notify the other screens; this screen's pending
            // like waits for its own result.
            notifyDashboard();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostBookMarkEvent(FireStoreEvent.BookmarkPostEvent event) {
        // Consumed before the tag check, so results with other tags are dropped here without
        // refreshing anything, unlike onPostLikeEvent.
        event.removeSelf();

        if (event.getComingFrom() == 6) {
            bookMarkModel = pendingModels.get(event.getPostId());
            if (!event.isSuccess()) {
                if (this.bookMarkModel != null) {
                    // A failed bookmark is undone by clearing the flag on both this model and the
                    // PostManager copy, then rebinding the rows.
                    this.bookMarkModel.setBookmarked(false);
                    PostModel bookmarkedCardModel = PostManager.get().getPostById(""+this.bookMarkModel.getId());
                    if (bookmarkedCardModel != null) {
                        bookmarkedCardModel.setBookmarked(false);
                    }
                    this.bookMarkModel = null;
                }
                this.listAdapter.notifyDataSetChanged();
                this.bookMarkModel = null;
            } else {
                if ( this.bookMarkModel != null ) {
                    // A successful bookmark is recorded through ModelUtils, and the other screens
                    // are then told to refresh.
                    ModelUtils.addBookmark(this.bookMarkModel.getId());
                    this.bookMarkModel = null;
                }
                notifyDashboard();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostDislikeEvent(FireStoreEvent.DislikePostEventSticky event) {
        event.removeSelf();
        if (event.getComingFrom() == 6) {
            likeBlogModel = pendingModels.get(event.getPostId());
            // A failed unlike is undone: the post becomes liked again and gains one, so 4 likes
            // return to 5.
            if (!event.isSuccess()) {
                if (this.likeBlogModel != null) {
                    this.likeBlogModel.setLiked(true);
                    this.likeBlogModel.setLike_count(this.likeBlogModel.getLike_count()+1);
                    PostModel likedCardModel = PostManager.get().getPostById(""+this.likeBlogModel.getId());
                    if (likedCardModel != null) {
                        likedCardModel.setLiked(true);
                        likedCardModel.setLike_count(this.likeBlogModel.getLike_count());
                    }
                }
                this.listAdapter.notifyDataSetChanged();
                this.likeBlogModel = null;
            } else {
                if ( this.likeBlogModel != null ) {
                    // A successful unlike removes the record through ModelUtils, and the other
                    // screens are then told to refresh.
                    ModelUtils.deleteLike(this.likeBlogModel.getId());
                    this.likeBlogModel = null;
                }
                notifyDashboard();
            }
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostUnBookmarkEvent(FireStoreEvent.UnBookmarkPostEvent event) {
        event.removeSelf();
        if (event.getComingFrom() == 6) {
            bookMarkModel = pendingModels.get(event.getPostId());
            // A failed unbookmark sets the flag back to true on both this model and the
            // PostManager copy; results with other tags are ignored.
            if (!event.isSuccess()) {
                if (this.bookMarkModel != null) {
                    this.bookMarkModel.setBookmarked(true);
                    PostModel bookmarkedCardModel = PostManager.get().getPostById(""+this.bookMarkModel.getId());
                    if (bookmarkedCardModel != null) {
                        bookmarkedCardModel.setBookmarked(true);
                    }
                    this.bookMarkModel = null;
                }
                this.listAdapter.notifyDataSetChanged();
            } else {
                if ( this.bookMarkModel != null ) {
                    ModelUtils.deleteBookmark(this.bookMarkModel.getId());
                    this.bookMarkModel = null;
                }
                notifyDashboard();
            }
        }
    }

    private void notifyDashboard() {
        // All three notices are posted sticky, so screens created later still receive them. This
        // fragment also subscribes to RefreshProfileTabs, so it gets its own notice and rebinds
        // its rows.
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.NotifyAdapterAtDashboardEvent(""));
        refreshProfileTabs();
        refreshBookmarkPostList();
    }

    private void refreshProfileTabs() {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.RefreshProfileTabs(true));
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onRefreshProfileTabs(FireStoreEvent.RefreshProfileTabs event) {
        if ( event != null ) {
            event.removeSelf();
            if(listAdapter!=null)
                this.listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any user type other than 3 counts as free and may be shown interstitial ads.
     */
    private boolean isFreeUser () {
        boolean freeUser = true;
        int userType = AppDelegate.get().getAppPreference().getUserType();
        if ( userType == 3 ) {freeUser = false;}
        return freeUser;
    }

    private void openCommentList(PostModel postModel, int position) {
        // Comments on post and fashion types open without the access check; other types need
        // isOpenPostForCurrentUser or lead to the upgrade path.
        if (CommonUtils.isOpenPostForCurrentUser(postModel) || postModel.getPost_type().equalsIgnoreCase("post") || postModel.getPost_type().equalsIgnoreCase("fashion")) {
            CommentsListActivity.startSelf(getActivity(), ""+postModel.getId(),postModel.getPost_type() ,postModel.getTitle(), true, position, postModel.getComment_count());
        } else {
          fetchPlanName(postModel);
        }
    }

    private void setGoogleAdListener() {
        // Only onAdClosed does anything: it loads the next ad so one can be ready for the next
        // detail screen.
        interstitialAd.setListener(new GoogleInterstitialAd.GoogleAdListener() {
                                       @Override
                                       public void onAdLoaded() {
                                       }
                                       @Override
                                       public void onAdFailedToLoad(int errorCode) {
                                       }
                                       @Override
                                       public void onAdOpened() {
                                       }
                                       @Override
                                       public void onAdClicked() {
                                       }
                                       @Override
                                       public void onAdLeftApplication() {
                                       }
                                       @Override
                                       public void onAdClosed() {
                                           interstitialAd.loadAd();
                                       }
                                   }
        );
    }

    private void refreshBookmarkPostList() {
        // Posted sticky so the bookmark list picks it up even if it is not registered yet.
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.RefreshBookmarkListEvent(true));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshOwnPostListEvent(FireStoreEvent.RefreshOwnListEvent event){
        if ( event != null){
            event.removeSelf();
            // Only an event whose refresh flag is true clears and refetches the list, and only once
            // the list exists; one left from before this fragment's views is dropped.
            if ( event.isRefresh() && listAdapter != null ){ resetList(); }
        }
    }

    private void resetList() {
        // Clearing the query first stops the scroll listener from loading the old next page into
        // the emptied list, and lets showEmptyView show the empty layout if the refetch returns
        // nothing.
        loadMoreQuery = null;
        postModelList.clear();
        // The tab count is not recomputed here; only the list is refetched.
        listAdapter.setPostModelList(postModelList);
        log.error( "resetList()");
        // The same first-page query as in onTotalOwnPostCount.
        fetchPosts(AppDelegate.get().getFireStoreDB().collection("posts").orderBy("updated_at", Query.Direction.DESCENDING).whereEqualTo("author_id", authorId).whereEqualTo("status", "publish").whereEqualTo("flag_deleted",false).limit(LIMIT_POST_COUNT));
    }

    private void bookmarked (boolean isBookmarked) {
        if (mActivity != null) {
            // Without a BaseAppCompatActivity host no toast is shown.
            mActivity.showShortToast(getString(isBookmarked ? R.string.bookmarked: R.string.unbookmarked));
        }
    }

    private void showEmptyView() {
        // Also hides the skeleton if the first result ended up here.
        if ( isFirstTimeLoading) {
            skeletonScreen.hide();
            isFirstTimeLoading = false;
        }
        // The empty layout replaces the list only when no next query is known, that is, before any
        // page has loaded or after resetList.
        if ( null == loadMoreQuery ){
            blogEmptyViewLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }
}
