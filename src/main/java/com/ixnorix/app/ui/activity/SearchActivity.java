/*
 * This search screen starts on a three-column grid of posts and switches to a paged result list
 * once a search-list event arrives. Searches, grid pages and like or bookmark toggles are queued
 * as background jobs on the app's job manager. Their outcomes come back as sticky event-bus
 * events, handled on the main thread. The search, grid, like and bookmark handlers ignore any
 * event whose comingFrom differs from the value this screen passed to its job. Both views page by
 * appending a placeholder row when scrolled to the end and removing it when the next event
 * arrives. Like and bookmark changes are shown at once and reverted if the job reports failure.
 */
package com.ixnorix.app.ui.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.advertisements.GoogleInterstitialAd;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.FetchPlansJob;
import com.ixnorix.app.job.firestore.PostBookmarkJob;
import com.ixnorix.app.job.firestore.PostByQueryJob;
import com.ixnorix.app.job.firestore.PostLikeJob;
import com.ixnorix.app.job.firestore.SearchGridPostJob;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.PostManager;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.model.firestore.utils.ModelUtils;
import com.ixnorix.app.ui.adapter.HashTagGridAdapter;
import com.ixnorix.app.ui.adapter.PostListAdapter;
import com.ixnorix.app.ui.widget.EndlessRecyclerViewScrollListener;
import com.ixnorix.app.utils.CommonUtils;
import com.ixnorix.app.utils.DialogHelper;
import com.ixnorix.app.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseAppCompatActivity implements View.OnClickListener {

    public static final String INTENT_HASH_TAG_CONTENT = "INTENT_HASH_TAG_CONTENT";
    public static final String INTENT_FOR_HASH_TAG = "INTENT_FOR_HASH_TAG";
    private static final LogFactory.Log log = LogFactory.getLog(SearchActivity.class);
    /**
     * The generated ViewBinder assigns these during ButterKnife.bind in init. They are
     * package-private so that binder can write them.
     */
    RecyclerView searchRecyclerView;
    RecyclerView searchGrid;
    CheckBox blogPostCheckBox;
    CheckBox videoCheckBox;
    CheckBox photoCheckBox;
    View blogEmptyViewLayout;
    EditText search_input_et;
    ImageView search_iv;
    ImageView search_cancel_iv;
    private String hashTagContent = "";
    /**
     * This flag is read from the launch intent and consumed by the first search, as described in
     * searchingText.
     */
    private boolean isForHashTag = false;
    private String searchContent = "";
    private boolean isFirstTimeRender = true;
    /**
     * This holds the post types for the query filter and is rebuilt from the three check boxes by
     * generatePTypeString. The check box listeners refuse to untick the last ticked box.
     */
    private List<String> pTypeList = new ArrayList<>();
    /**
     * This guard keeps a second placeholder from being appended when the list end is reached while
     * a page is still loading. It is cleared only when hideBottomProgressBar actually removes a
     * row.
     */
    private boolean isLoadingMore = false;
    private boolean isGridLoadingMore = false;
    /**
     * This is the page number for the next list fetch. Each accepted search event overwrites it
     * with the page that event reports, and it is reset to 0 for new searches and filter changes.
     */
    private int currentPage = 0;
    private int currentGridPage = 0;
    /**
     * This becomes true after the first empty first page and nothing sets it back. The delayed
     * retry in onSearchListEvent therefore happens at most once per activity instance, and
     * afterwards an empty first page goes straight to the empty view.
     */
    private boolean isFirstTimeLoad = false;
    private SearchView mSearchView;
    private final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String searchString) {
            searchContent = searchString;
            if (isForHashTag) {
                searchContent = null;
                isForHashTag = false;
            }
            searchModelList.clear();
            postListAdapter.setPostModelList(new ArrayList<>());
            currentPage = 0;
            CommonUtils.hideKeyBoard(SearchActivity.this);
            showProgressDialog(null);
            fetchPostByQuery(searchContent, currentPage, pTypeList);
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            return false;
        }
    };
    private HashTagGridAdapter gridAdapter;
    private PostListAdapter postListAdapter;
    private List<PostModel> gridModelList;
    private List<PostModel> searchModelList;
    private Menu opMenu;
    private GoogleInterstitialAd interstitialAd;
    private int interstitialAdPosition;
    private PostModel interstitialAdPostModel = null;
    /**
     * This is the post from the latest like action. The result handlers reload it from
     * pendingModels by the event's post id and null it once they are done.
     */
    private PostModel likeBlogModel;
    /**
     * This is the post from the latest bookmark action. Like likeBlogModel, it is reloaded from
     * pendingModels and cleared by the bookmark result handlers.
     */
    private PostModel bookMarkModel;
    /** Toggled posts by id, so each result event finds its own post. */
    private final Map<String, PostModel> pendingModels = new HashMap<>();

    /**
     * This launches the screen with the hashtag flag and text as intent extras. init reads them
     * back under the same keys.
     */
    public static void startSearch(Context context, boolean isForHashTag, String hashTagContent) {
        final Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(INTENT_FOR_HASH_TAG, isForHashTag);
        intent.putExtra(INTENT_HASH_TAG_CONTENT, hashTagContent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        init();
        // The listener is attached after init because the input field only exists once the views
        // are bound.
        search_input_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Since && binds tighter than ||, this reads as (a non-null Enter key event) or
                // (the keyboard's Done action). Returning false lets the editor's default handling
                // run as well.
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    searchingText();
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every row is redrawn each time the screen returns to the foreground, so it shows the
        // current like and bookmark flags held on the post objects.
        if (postListAdapter != null) {
            postListAdapter.notifyDataSetChanged();
        }
    }

    private void init() {
        // Binding must come first because every later step touches bound views.
        // generatePTypeString reads the check boxes, so it also needs them bound. Only the grid is
        // fetched here; the result list stays empty until a search runs.
        ButterKnife.bind(this);
        setToolbarwithback(getResources().getColor(R.color.white), R.string.title_search);
        hashTagContent = getIntent().getStringExtra(INTENT_HASH_TAG_CONTENT);
        isForHashTag = getIntent().getBooleanExtra(INTENT_FOR_HASH_TAG, false);
        showGridView();
        initGridAdapter();
        initPostAdapter();
        initCheckBoxes();
        initSearch();
        generatePTypeString();
        fetchGridData(currentGridPage);
    }

    private void initSearch() {
        search_cancel_iv.setOnClickListener(this);
        search_iv.setOnClickListener(this);
        search_input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cancel icon is visible only while the field holds text, and this watcher
                // hides it again when the cancel button clears the field.
                search_cancel_iv.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initGridAdapter() {
        final GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        searchGrid.setLayoutManager(manager);
        gridModelList = new ArrayList<>();
        gridAdapter = new HashTagGridAdapter(this, gridModelList);
        searchGrid.setHasFixedSize(true);
        searchGrid.setLayoutManager(manager);
        searchGrid.setAdapter(gridAdapter);
        searchGrid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The next grid page loads only when scrolling stops with the last item
                    // visible and more than 20 items present. A grid of 20 items or fewer never
                    // pages, and isGridLoadingMore blocks repeat triggers until the placeholder is
                    // removed.
                    if (manager.findLastVisibleItemPosition() == manager.getItemCount() - 1) {
                        if (manager.getItemCount() > 20) {
                            if (!isGridLoadingMore) {
                                showGridBottomProgressBar();
                                isGridLoadingMore = true;
                            }
                        }
                    }
                }
            }
        });
        gridAdapter.setItemClickListener(new HashTagGridAdapter.onItemClickListener() {
            @Override
            public void onItemClick(PostModel mModel, int position) {
                // Grid placeholders are null entries, so a tap on one does nothing.
                if (mModel == null) {
                    return;
                }
                // Taps are routed by post type: post and fashion open the detail screen, image
                // opens the hover viewer at image 0, and video opens the video screen. Any other
                // type, including the loading placeholder, is ignored.
                if (mModel.getPost_type().equalsIgnoreCase("post") ||
                        mModel.getPost_type().equalsIgnoreCase("fashion")) {
                    startBlogDetail(mModel, position);
                } else if (mModel.getPost_type().equalsIgnoreCase("image")) {
                    startBlogHoverDetail(mModel, null, position, 0);
                } else if (mModel.getPost_type().equalsIgnoreCase("video")) {
                    openVideoPostActivity(mModel, position);
                }
            }
        });
    }

    private void initPostAdapter() {
        // Later handlers clear and append to searchModelList and pass it back through
        // setPostModelList. This list is what the result view shows.
        searchModelList = new ArrayList<>();
        postListAdapter = new PostListAdapter(this, 1, searchModelList);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        searchRecyclerView.setLayoutManager(linearLayoutManager);
        searchRecyclerView.setAdapter(postListAdapter);
        // Change animations are turned off so the frequent notifyDataSetChanged calls after like
        // and bookmark toggles redraw rows without crossfading them.
        searchRecyclerView.getItemAnimator().setChangeDuration(0);
        RecyclerView.ItemAnimator itemAnimator = searchRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // The divider follows the list's orientation. The horizontal_divider drawable replaces the
        // default only if it resolves.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(searchRecyclerView.getContext(),
                linearLayoutManager.getOrientation());
        Drawable mDividerDrawable = ContextCompat.getDrawable(this, R.drawable.horizontal_divider);
        if (mDividerDrawable != null) {
            mDividerItemDecoration.setDrawable(mDividerDrawable);
        }
        searchRecyclerView.addItemDecoration(mDividerItemDecoration);
        searchRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is driven from this method, not from onLoadMore. When scrolling stops
                // with the last row visible and more than 3 rows loaded, one placeholder row is
                // appended and the next page is requested, with isLoadingMore preventing
                // duplicates.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                        if (linearLayoutManager.getItemCount() > 3) {
                            if (!isLoadingMore) {
                                isLoadingMore = true;
                                showBottomProgressBar();
                            }
                        }
                    }
                }
            }
        });
        initPostListener();
    }

    private void initCheckBoxes() {
        // Each of the three listeners re-runs the query while another type is still ticked. If the
        // box being unticked was the last one ticked, it is ticked again. That re-tick fires the
        // listener once more, but setChecked(true) then changes nothing, so no fetch happens and
        // at least one type stays selected.
        blogPostCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (videoCheckBox.isChecked() || photoCheckBox.isChecked()) {
                    filterTheList(searchModelList);
                } else {
                    blogPostCheckBox.setChecked(true);
                }
            }
        });
        videoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (blogPostCheckBox.isChecked() || photoCheckBox.isChecked()) {
                    filterTheList(searchModelList);
                } else {
                    videoCheckBox.setChecked(true);
                }
            }
        });
        photoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (blogPostCheckBox.isChecked() || videoCheckBox.isChecked()) {
                    filterTheList(searchModelList);
                } else {
                    photoCheckBox.setChecked(true);
                }
            }
        });
    }

    /**
     * The type list is rebuilt from the boxes, the passed list is emptied in place and page 0 is
     * requested with the current search text. Because the request is for page 0, fetchPostByQuery
     * also shows the progress dialog.
     */
    private void filterTheList(List<PostModel> postList) {
        generatePTypeString();
        postList.clear();
        postListAdapter.setPostModelList(postList);
        currentPage = 0;
        fetchPostByQuery(searchContent, currentPage, pTypeList);
    }

    private void generatePTypeString() {
        // Blog posts map to two types. For example, with blog and photo ticked the result is
        // [post, fashion, image], which fetchPostByQuery joins into its OR filter.
        pTypeList.clear();
        if (blogPostCheckBox.isChecked()) {
            pTypeList.add("post");
            pTypeList.add("fashion");
        }
        if (videoCheckBox.isChecked()) {
            pTypeList.add("video");
        }
        if (photoCheckBox.isChecked()) {
            pTypeList.add("image");
        }
    }

    private void reset() {
        gridModelList.clear();
        searchModelList.clear();
        isLoadingMore = false;
        isGridLoadingMore = false;
        currentPage = 0;
    }

    private void openSearchView(final MenuItem menuItem, String searchQuery) {

        mSearchView = (SearchView) menuItem.getActionView();
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setIconified(false);
        mSearchView.setOnQueryTextListener(queryTextListener);
        mSearchView.setQueryHint(getString(R.string.hint_search));
        mSearchView.setQuery(searchQuery, false);

        SearchManager mSearchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (mSearchManager != null) {
            mSearchView.setSearchableInfo(mSearchManager.getSearchableInfo(getComponentName()));
        }

        ImageView closeButton = (ImageView) mSearchView.findViewById(R.id.search_close_btn);
        closeButton.setColorFilter(0xffffffff, PorterDuff.Mode.SRC_ATOP);

        EditText searchEditText = (EditText) mSearchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));
        searchEditText.clearFocus();

        ImageView searchIcon = (ImageView) mSearchView.findViewById(R.id.search_mag_icon);
        ViewGroup linearLayoutSearchView = (ViewGroup) searchIcon.getParent();
        linearLayoutSearchView.removeView(searchIcon);

        MenuItemCompat.setOnActionExpandListener(menuItem,
                new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        onBackPressed();
                        return false;
                    }
                });
    }

    private void initPostListener() {
        postListAdapter.setOnMenuItemClickListener(new PostListAdapter.MenuItemClickListener() {
            @Override
            public void onMenuOptionClick(PostModel postModel, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_bookmark: {
                        // The post is stored in pendingModels under its id so the matching
                        // bookmark or unbookmark result event can confirm or revert it.
                        if (postModel != null) {
                            bookMarkModel = postModel;
                            pendingModels.put(postModel.getId(), postModel);

                            // The toast shows the state the post is about to take. The job on the
                            // next line is built before the flag flips, so it receives the state
                            // the post had when tapped.
                            bookmarked(!postModel.isBookmarked());

                            AppDelegate.get().getJobManager().
                                    addJob(new PostBookmarkJob(postModel.getId(), postModel.isBookmarked(), 2));

                            bookMarkModel.setBookmarked(!postModel.isBookmarked());
                            // The PostManager copy is updated to match, so lookups through
                            // PostManager return the same flag as the list row.
                            PostModel model = PostManager.get().getPostById("" + postModel.getId());
                            if (model != null) {
                                model.setBookmarked(bookMarkModel.isBookmarked());
                            }
                            postListAdapter.notifyDataSetChanged();
                        }
                        break;
                    }
                    case R.id.menu_share: {
                        CommonUtils.sharePost(SearchActivity.this, postModel);
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        postListAdapter.setOnBlogItemListener(new PostListAdapter.BlogItemClickListener() {
            @Override
            public void onItemClicked(PostModel model, View view, int position, int imageClickedPosition) {
                // Row taps use the same routing as grid taps. Here, image posts also pass the
                // tapped view and the index of the tapped image.
                if (model.getPost_type().equalsIgnoreCase("post") ||
                        model.getPost_type().equalsIgnoreCase("fashion")) {
                    startBlogDetail(model, position);
                } else if (model.getPost_type().equalsIgnoreCase("image")) {
                    startBlogHoverDetail(model, view, position, imageClickedPosition);
                } else if (model.getPost_type().equalsIgnoreCase("video")) {
                    openVideoPostActivity(model, position);
                }
            }
        });

        postListAdapter.setOnImageSignleClickListener(new PostListAdapter.ImageSingleClickListener() {
            @Override
            public void onImageSingleClick(PostModel model, View view, int position, int imageClickedPosition) {
                if (model.getPost_type().equalsIgnoreCase("post") ||
                        model.getPost_type().equalsIgnoreCase("fashion")) {
                    startBlogDetail(model, position);
                } else if (model.getPost_type().equalsIgnoreCase("image")) {
                    startBlogHoverDetail(model, view, position, imageClickedPosition);
                } else if (model.getPost_type().equalsIgnoreCase("video")) {
                    openVideoPostActivity(model, position);
                }
            }
        });

        postListAdapter.setOnAuthorClickListener(new PostListAdapter.AuthorClickListener() {
            @Override
            public void onAuthorClicked(String authorId) {
                openUserProfile(authorId);
            }
        });

        postListAdapter.setOnTagsClickListener(new PostListAdapter.TagsClickListener() {
            @Override
            public void onTagsClick(String tag) {
                // Tag text is trimmed before opening the hashtag search screen.
                HashTagSearchActivity.startHashSearch(SearchActivity.this, tag.trim());
            }
        });

        postListAdapter.setOnImageDoubleClickListener(new PostListAdapter.ImageDoubleClickListener() {
            @Override
            public void onImageDoubleClick(PostModel model, ImageView loveAnimView) {
                // A double tap can only like a post. The animation-end handler skips posts that
                // are already liked, so this gesture never unlikes.
                likeBlogModel = model;
                pendingModels.put(model.getId(), model);
                startLikeAnimation(SearchActivity.this, loveAnimView, model);
            }
        });

        postListAdapter.setOnHeartClickListener(new PostListAdapter.HeartClickListener() {
            @Override
            public void onHeartClickListener(PostModel model) {
                likeBlogModel = model;
                pendingModels.put(model.getId(), model);
                // The like is toggled. The job receives the liked flag from before the toggle, and
                // then the flag flips and the count moves with it. For example, an unliked post
                // with 5 likes becomes liked with 6, and a liked post with 6 drops to 5. The
                // PostManager copy mirrors both values.
                AppDelegate.get().getJobManager().
                        addJob(new PostLikeJob(model.getId(), model.isLiked(), 2));
                likeBlogModel.setLiked(!model.isLiked());
                PostModel model1 = PostManager.get().getPostById("" + model.getId());
                if (model1 != null) {
                    model1.setLiked(likeBlogModel.isLiked());
                }
                if (likeBlogModel.isLiked()) {
                    likeBlogModel.setLike_count(likeBlogModel.getLike_count() + 1);
                    if (model1 != null) {
                        model1.setLike_count(likeBlogModel.getLike_count());
                    }
                } else {
                    likeBlogModel.setLike_count(likeBlogModel.getLike_count() - 1);
                    if (model1 != null) {
                        model1.setLike_count(likeBlogModel.getLike_count());
                    }
                }
                postListAdapter.notifyDataSetChanged();
            }
        });

        postListAdapter.setOnCommentClickListener(new PostListAdapter.CommentClickListener() {
            @Override
            public void onCommentClick(PostModel model, int position) {
                openCommentList(model, position);
            }
        });

        postListAdapter.setOnHashTagClickListener(new PostListAdapter.HashTagClickListener() {
            @Override
            public void onHashTagClick(String tag) {
                if (!TextUtils.isEmpty(tag)) {
                    HashTagSearchActivity.startHashSearch(SearchActivity.this, tag.trim());
                }
            }
        });
    }

    private boolean isFreeUser() {
        // Any user type other than 3 counts as free here. That decides whether a loaded
        // interstitial is shown when a post is opened.
        return AppDelegate.get().getAppPreference().getUserType() !=
                3 ? true : false;
    }

    private void openCommentList(PostModel postModel, int currentPos) {
        // Comments open directly for posts that are open to the current user, and for post or
        // fashion types regardless of access. Any other locked post starts the plan lookup, whose
        // result leads to the upgrade prompt.
        if (!CommonUtils.isOpenPostForCurrentUser(postModel) &&
                !postModel.getPost_type().equalsIgnoreCase("post") &&
                !postModel.getPost_type().equalsIgnoreCase("fashion")) {
            fetchPlanName(postModel);
        } else {
            CommentsListActivity.startSelf(SearchActivity.this, "" + postModel.getId(),
                    postModel.getPost_type(), postModel.getTitle(), true, currentPos,
                    postModel.getComment_count());
        }

    }

    /**
     * This queues FetchPlansJob for the post. Its result arrives in onPlanName.
     */
    private void fetchPlanName(PostModel model) {
        AppDelegate.get().getJobManager().
                addJob(new FetchPlansJob(model));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPlanName(FireStoreEvent.GetPlanNameEvents getPlanNameEvents) {
        getPlanNameEvents.removeSelf();
        if (getPlanNameEvents.isSuccess()) {
            CommonUtils.goForUpgrade(this, getPlanNameEvents.getModel(),
                    getPlanNameEvents.getplanServiceDetail().getName());
        }
    }

    private void openUserProfile(String authorId) {
        ActivityAuthorProfile.startSelf(this, authorId, false);
    }

    /**
     * This opens the detail screen without an access check, then shows an interstitial only for a
     * free user and only if one has already loaded.
     */
    private void startBlogDetail(PostModel model, int position) {
        openBlogDetail(model, position);
        if (isFreeUser()) {
            if (interstitialAd != null) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.showAd();
                }
            }
        }
    }

    private void openBlogDetail(PostModel model, int position) {
        if (model == null) {
            return;
        }
        // The post id is passed as a string extra along with the post's list position.
        final Intent intent = new Intent(this, BlogDetailActivity.class);
        intent.putExtra("intent_blog_id_extra", "" + model.getId());
        intent.putExtra("intent_blog_item_pos", position);
        startActivity(intent);

        interstitialAdPostModel = null;
        interstitialAdPosition = 0;
    }

    private void startBlogHoverDetail(PostModel model, View view, int position, int imageIndex) {
        // An image post the user cannot open goes to the plan lookup instead of the viewer, and no
        // ad is shown in that case.
        if (CommonUtils.isOpenPostForCurrentUser(model)) {
            final Intent intent = new Intent(this, BlogDetailHoverActivity.class);
            intent.putExtra("intent_blog_id_extra", "" + model.getId());
            intent.putExtra("intent_blog_item_pos", position);
            intent.putExtra("INTENT_CLICKED_IMAGE_INDEX", imageIndex);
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

    private void openVideoPostActivity(PostModel model, int position) {
        // Video posts follow the same access gate as images but never show an ad.
        if (CommonUtils.isOpenPostForCurrentUser(model)) {
            final Intent intent = new Intent(this, PostVideoActivity.class);
            intent.putExtra("intent_blog_id_extra", "" + model.getId());
            intent.putExtra("intent_blog_item_pos", position);
            startActivity(intent);
        } else {
            fetchPlanName(model);
        }
    }

    private void startLikeAnimation(final Context context, final ImageView animView, final PostModel model) {
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.pulse_fade_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only an unliked post is changed: it becomes liked with its count raised by one,
                // and the PostManager copy mirrors both values. The job is queued with false as
                // the prior liked state, which matches what the heart handler sends for an unliked
                // post.
                animView.setVisibility(View.GONE);
                if (!model.isLiked()) {
                    model.setLiked(true);
                    PostModel mModel = PostManager.get().getPostById("" + model.getId());
                    if (mModel != null) {
                        mModel.setLiked(true);
                    }
                    if (model.isLiked()) {
                        model.setLike_count(model.getLike_count() + 1);
                        if (mModel != null) {
                            mModel.setLike_count(model.getLike_count());
                        }
                    }
                    postListAdapter.notifyDataSetChanged();
                    AppDelegate.get().getJobManager().
                            addJob(new PostLikeJob(model.getId(), false, 2));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The pulse animation shows the heart overlay while it runs and hides it at the end,
        // before the like is applied.
        animView.startAnimation(animation);
    }

    private void fetchPostByQuery(String query, int page, List<String> pTypeList) {
        // Builds the filter: post types joined by OR, followed by the published/not-deleted conditions
        StringBuilder pTypeString = new StringBuilder();
        // For example, [video, image] gives "(post_type:video OR post_type:image) AND flag_deleted:
        // false AND status: publish". An empty list gives an empty string.
        for (int i = 0; i < pTypeList.size(); i++) {
            pTypeString.append(i == 0 ? "(" : "").append("post_type:").append(pTypeList.get(i));
            if (i == pTypeList.size() - 1) {
                pTypeString.append(") AND flag_deleted: false AND status: publish");
            } else {
                pTypeString.append(" OR ");
            }
        }
        // Only page 0 shows the blocking progress dialog; later pages rely on the placeholder row
        // instead. The job carries 2, which the result handlers compare against comingFrom.
        if (page == 0) {
            showProgressDialog(null);
        }
        AppDelegate.get().getJobManager().
                addJob(new PostByQueryJob(query, page, pTypeString.toString(), 2));
    }

    private void fetchGridData(int page) {
        // Only the first page checks connectivity: when offline, it shows the no-network dialog
        // and sends no request. Later pages are queued either way.
        if (page == 0 && !NetworkUtils.isNetworkConnect()) {
            DialogHelper.showNoNetworkDialog(SearchActivity.this);
            return;
        }

        if (page == 0) {
            showProgressDialog(null);
        }
        // The grid job carries 8, which onSearchGridEvent checks before accepting a result.
        AppDelegate.get().getJobManager().
                addJob(new SearchGridPostJob(page, 8));
    }

    private void showBottomProgressBar() {
        // The Handler is created on the main thread inside a scroll callback, so posting runs the
        // insert and the fetch after that callback has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The placeholder is a PostModel of type loading. hideBottomProgressBar removes
                // whatever is last in the list, so results must not be appended before it runs,
                // and onSearchListEvent removes it before adding anything.
                PostModel loadingItem = new PostModel();
                loadingItem.setPost_type("loading");
                searchModelList.add(loadingItem);
                postListAdapter.notifyItemInserted(searchModelList.size() - 1);
                fetchPostByQuery(searchContent, currentPage, pTypeList);
            }
        });
    }

    private void hideBottomProgressBar() {
        // The last row is removed and the removal is notified at the new size, which is the
        // removed index. For example, with 10 posts plus the placeholder, index 10 is removed and
        // notified. The loading flag is cleared only when a row was actually removed.
        if (searchModelList.size() > 0) {
            searchModelList.remove(searchModelList.size() - 1);
            postListAdapter.notifyItemRemoved(searchModelList.size());
            isLoadingMore = false;
        }
    }

    private void showGridBottomProgressBar() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The grid placeholder is a null entry; the grid click listener ignores nulls.
                gridModelList.add(null);
                gridAdapter.notifyItemInserted(gridModelList.size() - 1);
                fetchGridData(currentGridPage);
            }
        });
    }

    private void hideGridBottomProgressBar() {
        // This mirrors hideBottomProgressBar: the last grid entry is assumed to be the null
        // placeholder.
        if (gridModelList.size() > 0) {
            gridModelList.remove(gridModelList.size() - 1);
            gridAdapter.notifyItemRemoved(gridModelList.size());
            isGridLoadingMore = false;
        }
    }

    private void hideGridView() {
        searchGrid.setVisibility(View.GONE);
        searchRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showGridView() {
        // The empty view is hidden along with the list. onSearchGridEvent shows it again if the
        // first grid page comes back empty.
        searchRecyclerView.setVisibility(View.GONE);
        blogEmptyViewLayout.setVisibility(View.GONE);
        searchGrid.setVisibility(View.VISIBLE);
    }

    private boolean isGridShowing() {
        // onDashboardListUpdateEvent uses this check to skip list updates while the grid is the
        // visible view.
        return searchGrid.getVisibility() == View.VISIBLE;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSearchListEvent(FireStoreEvent.SearchListEvent event) {
        // Placeholder cleanup and the switch from grid to list run before the source check, so
        // they happen for every delivered search event.
        if (isFirstTimeLoad) {
            hideProgressDialog();
        }

        if (isLoadingMore) {
            hideBottomProgressBar();
        }

        hideGridView();

        // Events from another source return before removeSelf, so this handler does not remove
        // them.
        if (event == null || event.getComingFrom() != 2) {
            return;
        }
        currentPage = event.getCurrentPageNumber();
        event.removeSelf();
        if (event.isSuccess()) {
            // A non-empty page is appended to the existing results. An empty page other than the
            // first changes nothing, so scrolling further just stops producing rows.
            if (event.getPostModelList() != null && !event.getPostModelList().isEmpty()) {
                hideProgressDialog();
                searchModelList.addAll(event.getPostModelList());
                postListAdapter.setPostModelList(searchModelList);
                blogEmptyViewLayout.setVisibility(View.GONE);
            } else if (event.getCurrentPageNumber() == 0) {
                // An empty first page is retried once after a short delay before showing the empty view
                if (!isFirstTimeLoad) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchPostByQuery(searchContent, currentPage, pTypeList);
                        }
                    }, 2 * 1000);
                    isFirstTimeLoad = true;
                } else {
                    hideProgressDialog();
                    searchModelList.clear();
                    postListAdapter.setPostModelList(searchModelList);
                    blogEmptyViewLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // On failure, only a first page shows the no-network dialog. A later page that fails
            // only loses its placeholder row.
            hideProgressDialog();
            if (currentPage == 0) {
                DialogHelper.showNoNetworkDialog(this);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSearchGridEvent(FireStoreEvent.SearchGridEvent event) {
        // The dialog is hidden for every grid event, including events from other sources.
        hideProgressDialog();
        if (isGridLoadingMore) {
            hideGridBottomProgressBar();
        }
        if (event == null || event.getComingFrom() != 8) {
            return;
        }
        // The next grid fetch requests whatever page number this event reports.
        currentGridPage = event.getCurrentPageNumber();
        event.removeSelf();
        if (event.isSuccess()) {
            if (event.getPostModelList() != null && !event.getPostModelList().isEmpty()) {
                gridModelList.addAll(event.getPostModelList());
                gridAdapter.setItemList(gridModelList);
                blogEmptyViewLayout.setVisibility(View.GONE);
            } else if (event.getCurrentPageNumber() == 0) {
                gridModelList.clear();
                gridAdapter.setItemList(gridModelList);
                blogEmptyViewLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (currentGridPage == 0) {
                showLongToast("No Result Found");
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostLikeEvent(FireStoreEvent.LikePostEventSticky event) {
        // likeBlogModel is reloaded from pendingModels by the event's post id. On failure the
        // earlier like is undone: liked becomes false, the count drops by one and the PostManager
        // copy is updated. On success the id is recorded through ModelUtils.addLike.
        event.removeSelf();
        if (event.getComingFrom() == 2) {
            likeBlogModel = pendingModels.get(event.getPostId());
            if (likeBlogModel != null && !event.isSuccess()) {
                likeBlogModel.setLiked(false);
                likeBlogModel.setLike_count(likeBlogModel.getLike_count() - 1);
                PostModel mModel = PostManager.get().getPostById("" + likeBlogModel.getId());
                if (mModel != null) {
                    mModel.setLiked(false);
                    mModel.setLike_count(likeBlogModel.getLike_count());
                }
            } else if (likeBlogModel != null) {
                ModelUtils.addLike(likeBlogModel.getId());
                likeBlogModel = null;
            }
            postListAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostBookMarkEvent(FireStoreEvent.BookmarkPostEvent event) {
        event.removeSelf();
        if (event.getComingFrom() == 2) {
            bookMarkModel = pendingModels.get(event.getPostId());
            if (!event.isSuccess()) {
                if (bookMarkModel != null) {
                    bookMarkModel.setBookmarked(false);
                    PostModel model = PostManager.get().getPostById("" + bookMarkModel.getId());
                    if (model != null) {
                        model.setBookmarked(false);
                    }
                    bookMarkModel = null;
                }
                postListAdapter.notifyDataSetChanged();
            } else {
                if (bookMarkModel != null) {
                    ModelUtils.addBookmark(bookMarkModel.getId());
                    bookMarkModel = null;
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostDislikeEvent(FireStoreEvent.DislikePostEventSticky event) {
        event.removeSelf();
        if (event.getComingFrom() == 2) {
            likeBlogModel = pendingModels.get(event.getPostId());
            if (!event.isSuccess()) {
                if (likeBlogModel != null) {
                    likeBlogModel.setLiked(true);
                    likeBlogModel.setLike_count(likeBlogModel.getLike_count() + 1);
                    PostModel model = PostManager.get().getPostById("" + likeBlogModel.getId());
                    if (model != null) {
                        model.setLiked(true);
                        model.setLike_count(likeBlogModel.getLike_count());
                    }
                    likeBlogModel = null;
                }
                postListAdapter.notifyDataSetChanged();
            } else {
                if (likeBlogModel != null) {
                    ModelUtils.deleteLike(likeBlogModel.getId());
                    likeBlogModel = null;
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostUnBookmarkEvent(FireStoreEvent.UnBookmarkPostEvent event) {
        event.removeSelf();
        if (event.getComingFrom() == 2) {
            bookMarkModel = pendingModels.get(event.getPostId());
            if (!event.isSuccess()) {
                if (bookMarkModel != null) {
                    bookMarkModel.setBookmarked(true);
                    PostModel model = PostManager.get().getPostById("" + bookMarkModel.getId());
                    if (model != null) {
                        model.setBookmarked(true);
                    }
                    bookMarkModel = null;
                }
                postListAdapter.notifyDataSetChanged();
            } else {
                if (bookMarkModel != null) {
                    ModelUtils.deleteBookmark(bookMarkModel.getId());
                    bookMarkModel = null;
                }
            }
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    private void setGoogleAdListener() {
        interstitialAd.setListener(new GoogleInterstitialAd.GoogleAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDashboardListUpdateEvent(FireStoreEvent.UpdateCommentLikeStatusEvent event) {
        if (event != null) {
            // The event is removed even while the grid is showing, in which case nothing is
            // applied.
            event.removeSelf();
            if (isGridShowing())
                return;

            // A row is updated only if the index is inside the list, the entry is not null and its
            // id matches the event's post id ignoring case. This way, a list that has changed
            // since the index was taken does not receive another post's values.
            if (event.getListIndex() < searchModelList.size() && searchModelList.get(event.getListIndex()) != null) {
                if (String.valueOf(searchModelList.get(event.getListIndex()).getId()).equalsIgnoreCase(event.getPostId())) {
                    // Like count, liked flag, bookmark flag and comment count are all copied from
                    // the PostManager cache into the row.
                    PostModel postModel = PostManager.get().getPostById(event.getPostId());
                    searchModelList.get(event.getListIndex()).setLike_count(postModel.getLike_count());
                    searchModelList.get(event.getListIndex()).setLiked(postModel.isLiked());
                    searchModelList.get(event.getListIndex()).setBookmarked(postModel.isBookmarked());
                    searchModelList.get(event.getListIndex()).setComment_count(postModel.getComment_count());
                    postListAdapter.setPostModelList(searchModelList);
                }
            }
        }
    }

    private void bookmarked(boolean isBookmarked) {
        // The caller passes the new state, which is the negation of the current flag, so the toast
        // already matches the flip that follows.
        showShortToast(getString(isBookmarked ? R.string.bookmarked :
                R.string.unbookmarked));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_searchbutton:
                searchingText();
                break;
            case R.id.iv_search_cancel:
                // Clearing the text fires the watcher, which then hides this cancel icon.
                search_input_et.setText("");
                break;
        }
    }

    /**
     * This starts a fresh search from the input text: results are cleared, paging restarts at 0,
     * the keyboard is hidden and the query is sent with the current type filter. When the screen
     * was opened for a hashtag, the first search sends a null query and clears the flag, so later
     * searches use the typed text.
     */
    public void searchingText() {
        searchContent = search_input_et.getText().toString();
        if (isForHashTag) {
            searchContent = null;
            isForHashTag = false;
        }
        searchModelList.clear();
        postListAdapter.setPostModelList(new ArrayList<>());
        currentPage = 0;
        CommonUtils.hideKeyBoard(SearchActivity.this);
        showProgressDialog(null);
        fetchPostByQuery(searchContent, currentPage, pTypeList);
    }
}
