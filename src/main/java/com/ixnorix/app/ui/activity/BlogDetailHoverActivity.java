/*
 * Shows one post full screen: an image pager under a sliding-up panel that carries the title, the
 * author, a description with clickable hashtags and web links, and like, comment and menu
 * controls. onCreate reads the post id, a comment flag and a list position from the intent.
 * setCurrentBlogModel then takes the post from PostManager's cache, or queues a PostDetailJob
 * whose result comes back through onPostDetailEvent. Like and bookmark taps change the shown model
 * and the cached copy at once and queue a job; the event-bus handlers undo the change on failure
 * or post sticky update events on success.
 */
package com.ixnorix.app.ui.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gw.swipeback.SwipeBackLayout;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.autolinklibrary.AutoLinkMode;
import com.ixnorix.app.autolinklibrary.AutoLinkOnClickListener;
import com.ixnorix.app.autolinklibrary.AutoLinkTextView;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.PostBookmarkJob;
import com.ixnorix.app.job.firestore.PostDetailJob;
import com.ixnorix.app.job.firestore.PostLikeJob;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.UserModel;
import com.ixnorix.app.model.firestore.PostManager;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.ui.adapter.FullScreenImagePagerAdapter;
import com.ixnorix.app.ui.widget.CircleImageView;
import com.ixnorix.app.utils.CommonUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Objects;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlogDetailHoverActivity extends BaseAppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    private static final LogFactory.Log log = LogFactory.getLog(BlogDetailHoverActivity.class);
    /**
     * Intent extra holding the gallery page to show first; loadBlogImage reads it and defaults to
     * 0.
     */
    public static final String INTENT_CLICKED_IMAGE_INDEX = "INTENT_CLICKED_IMAGE_INDEX";

    @BindView(R.id.blogAuthorTextView)
    TextView blogDetailAuthorTextView;

    @BindView(R.id.descriptionTextView)
    AutoLinkTextView descriptionTextView;

    @BindView(R.id.blogDetailCommentCount)
    TextView blogDetailCommentCount;

    @BindView(R.id.blogDetailLikeCount)
    TextView blogDetailLikeCount;

    @BindView(R.id.blogMenuParent)
    View postMenuButton;

    @BindView(R.id.blogLikeImage)
    ImageView blogDetailLikeImage;

    @BindView(R.id.blogLikeImageParent)
    View blogDetailLikeImageParent;

    @BindView(R.id.blogCommentImage)
    ImageView blogDetailCommentImage;

    @BindView(R.id.blogCommentImageParent)
    View blogDetailCommentImageParent;

    @BindView(R.id.detailLayout)
    View detailLayout;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout sliding_layout;

    @BindView(R.id.detailImageViewParent)
    View detailImageViewParent;

    @BindView(R.id.icon_cross)
    ImageView icon_cross;

    @BindView(R.id.blogAuthorImageView)
    CircleImageView blogAuthorImageView;

    @BindView(R.id.slidingTopView)
    View slidingTopView;

    @BindView(R.id.tv_title)
    TextView postTitle;

    @BindView(R.id.viewpager)
    ViewPager imageViewPager;

    /**
     * Post being shown, taken from PostManager; it stays null until a lookup succeeds, and the
     * click handlers check for that.
     */
    private PostModel currentBlogModel;
    /**
     * Post id from the intent; after a successful detail load it is replaced with the fetched
     * post's id.
     */
    private String blogId;
    private boolean isFromCommentClick;
    /**
     * List position forwarded to the comment list and to the update events; it stays -1 when the
     * intent does not supply one.
     */
    private int itemPos = -1;
    private UserModel currentUser;

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull makes a missing action bar fail here. The screen then runs without it and
        // without the inherited toolbars hidden below.
        ActionBar bar = Objects.requireNonNull(getSupportActionBar());
        bar.hide();

        // Content must be set before ButterKnife.bind, which looks up every bound view in it.
        setContentView(R.layout.layout_blog_details_hover);
        ButterKnife.bind(this);

        blogDetailAuthorTextView.setTextColor(getResources().getColor(R.color.white));
        blogDetailLikeCount.setTextColor(getResources().getColor(R.color.white));
        blogDetailCommentCount.setTextColor(getResources().getColor(R.color.white));

        toolbar.setVisibility(View.GONE);
        topActivityToolbar.setVisibility(View.GONE);
        // Hashtag mode is registered before setCurrentBlogModel puts the post content into the
        // description view.
        initListeners();

        currentUser = AppDelegate.get().getCurrentUser();

        // A missing comment flag means the comment list is not opened automatically, and a missing
        // position keeps itemPos at -1.
        blogId = getIntent().getStringExtra("intent_blog_id_extra");
        isFromCommentClick = getIntent().getBooleanExtra("intent_blog_comment_click", false);
        itemPos = getIntent().getIntExtra("intent_blog_item_pos", itemPos);
        // Needs blogId set first. On a cache miss it queues a fetch, and the views stay unfilled
        // until onPostDetailEvent.
        setCurrentBlogModel();
        CommonUtils.allowFileURI_ON_PostMarshmallow();
        // Registers this activity to create the context menu, so showContextMenu in
        // onPostMenuClick ends up in onCreateContextMenu.
        postMenuButton.setOnCreateContextMenuListener(this);

        // Web URLs in the description are linkified and tinted with the same clickable colour used
        // for hashtags.
        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, descriptionTextView);
        descriptionTextView.setLinkTextColor(getResources().getColor(R.color.textColorClickable));
    }

    private void initListeners() {
        descriptionTextView.addAutoLinkMode(AutoLinkMode.MODE_HASHTAG);
        descriptionTextView.setHashtagModeColor(ContextCompat.getColor(this, R.color.textColorClickable));
        descriptionTextView.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                log.debug(matchedText, "Mode is: " + autoLinkMode.toString());
                // Empty matches start no search.
                if (!TextUtils.isEmpty(matchedText)) {
                    // Every '#' is stripped and the result trimmed before searching; for example
                    // "#travel " becomes "travel".
                    String hashTag = matchedText.replace("#", "");
                    HashTagSearchActivity.startHashSearch(BlogDetailHoverActivity.this, hashTag.trim());
                }
            }
        });
    }

    /**
     * Rewritten on every drag position change to say whether the swipe has passed the threshold;
     * read when the swipe ends to decide whether to close.
     */
    private boolean isEnd_;

    /**
     * Wraps the activity in a SwipeBackLayout. The listener fades the content while it is dragged
     * and finishes the activity only if the last position was past the threshold.
     */
    private void attachSwipeBack() {
        SwipeBackLayout mSwipeBackLayout = new SwipeBackLayout(this);
        mSwipeBackLayout.attachToActivity(this);
        mSwipeBackLayout.setDirectionMode(4);
        mSwipeBackLayout.setSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {
            @Override
            public void onViewPositionChanged(View mView, float swipeBackFraction, float swipeBackFactor) {
                // Example: a fraction of 0.6 against a factor of 0.5 marks the swipe as far
                // enough, and the content is drawn at alpha 0.4.
                if (swipeBackFraction > swipeBackFactor) {
                    isEnd_ = true;
                } else {
                    isEnd_ = false;
                }
                mView.setAlpha(1 - swipeBackFraction);
            }

            @Override
            public void onViewSwipeFinished(View mView, boolean isEnd) {
                // Uses the last recorded position rather than the isEnd argument;
                // supportFinishAfterTransition reverses any shared-element transition while
                // closing.
                if (isEnd_) {
                    supportFinishAfterTransition();
                }
            }
        });
    }

    @OnClick(R.id.layoutCross)
    public void onClickCross(View view) {
        // Taps that arrive too soon after the previous one are ignored, as in the like, comment,
        // author and menu handlers.
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        finish();
    }

    @OnClick(R.id.detailImageViewParent)
    public void onBlogDetailImageViewClick(View view) {
    }

    /**
     * Bring to Comments list activity by clicking on Image
     */
    @OnClick(R.id.blogCommentImageParent)
    public void onCommentImageClick(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        // The comment count falls back to 0 while the post is still loading. Any exception from
        // starting the comment list is printed and swallowed, so the screen stays open.
        try {
            int comment_count = 0;
            if (currentBlogModel != null) {
                comment_count = currentBlogModel.getComment_count();
            }
            CommentsListActivity.startSelf(this, blogId, "image", "", false, itemPos, comment_count);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @OnClick(R.id.blogAuthorTextView)
    public void onBlogDetailAuthorTextView(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        // Does nothing until the post has loaded, since the author id comes from it.
        if (currentBlogModel != null) {
            String author_id = String.valueOf(currentBlogModel.getAuthor_id());
            ActivityAuthorProfile.startSelf(this, author_id, false);
        }
    }

    @OnClick(R.id.blogLikeImageParent)
    public void onBlogDetailLikeClick(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        if (currentBlogModel != null) {
            boolean isLiked = currentBlogModel.isLiked();
            // The job receives the state before the toggle, and the UI then flips at once without
            // waiting for the result. Example: a liked post with 10 likes queues PostLikeJob(id,
            // true, 5), and disLikePost shows 9 with the outline heart. The value 5 is the tag the
            // result handlers below check before acting.
            AppDelegate.get().getJobManager().addJob(new PostLikeJob(currentBlogModel.getId(), isLiked, 5));
            if (isLiked) {
                disLikePost();
            } else {
                likePost();
            }
        }
    }

    @OnClick(R.id.blogMenuParent)
    public void onPostMenuClick(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        if (currentBlogModel != null) {
            // The post is stored as the view's tag so onCreateContextMenu can read it back.
            postMenuButton.setTag(currentBlogModel);
            postMenuButton.showContextMenu();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        // A PopupMenu anchored on the tapped view is what the user sees; its post comes from the
        // tag set in onPostMenuClick.
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        PostModel model = (PostModel) v.getTag();
        //just for making icons visible of popup menu
        try {
            Field[] fields;
            fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper;
                    Class<?> classPopupHelper;
                    menuPopupHelper = field.get(popup);
                    classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method nameOfFunction = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    nameOfFunction.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            // If the reflective lookup fails, the error is printed and the menu still opens, only
            // without icons.
            e.printStackTrace();
        }
        popup.getMenuInflater().inflate(R.menu.blog_menu, popup.getMenu());

        // Relies on the bookmark entry being the first item in R.menu.blog_menu; for a bookmarked
        // post it gets the filled icon.
        if (model != null && model.isBookmarked()) {
            MenuItem bookmark = popup.getMenu().getItem(0);
            bookmark.setIcon(R.drawable.ic_vector_bookmark_fill);
        }

        // Item clicks go to this activity's onMenuItemClick.
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    // on popup menu clicks

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_bookmark:
                if (currentBlogModel != null) {
                    // Follows the same immediate-update pattern as liking: the toast names the new
                    // state, the job gets the old one, then the local and cached flags flip.
                    // Example: for a post that is not bookmarked, this shows the bookmarked toast,
                    // queues PostBookmarkJob(id, false, 5) and calls setBookmark.
                    boolean isBookmarked = currentBlogModel.isBookmarked();
                    bookmarked(!isBookmarked);

                    AppDelegate.get().getJobManager().addJob(new PostBookmarkJob(currentBlogModel.getId(), isBookmarked, 5));

                    if (isBookmarked) {
                        deleteBookmark();
                    } else {
                        setBookmark();
                    }
                }
                break;
            case R.id.menu_share:
                CommonUtils.sharePost(this, currentBlogModel);
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * Increments the count and fills the heart in pink. It copies the liked flag and new count to
     * the cached post, looked up both by blogId and by the model's id, then redraws the counts. It
     * dereferences currentBlogModel and the cached post without checks, so it is only called once
     * the post is loaded.
     */
    private void likePost() {

        currentBlogModel.setLike_count(currentBlogModel.getLike_count() + 1);
        currentBlogModel.setLiked(true);
        /**
         * Update in central location , which is used in every where
         */
        PostManager.get().getPostById(blogId).setLiked(true);
        PostManager.get().getPostById(blogId).setLike_count(currentBlogModel.getLike_count());
        blogDetailLikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_vector_fill_white_heart_icon));
        blogDetailLikeImage.setColorFilter(ContextCompat.getColor(this, R.color.appThemePink), PorterDuff.Mode.SRC_IN);

        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLiked(currentBlogModel.isLiked());
        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLike_count(currentBlogModel.getLike_count());

        updateComment_LikeCount();

    }

    /**
     * Inverse of likePost: it decrements the count, shows the outline heart, mirrors the values
     * into the cache by the model's id and redraws. With 1 like the count goes to 0 and the label
     * is cleared.
     */
    private void disLikePost() {

        currentBlogModel.setLike_count(currentBlogModel.getLike_count() - 1);
        currentBlogModel.setLiked(false);
        blogDetailLikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_vector_heart_icon));
        blogDetailLikeImage.setColorFilter(ContextCompat.getColor(this, R.color.appThemePink), PorterDuff.Mode.SRC_IN);

        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLiked(currentBlogModel.isLiked());
        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLike_count(currentBlogModel.getLike_count());

        updateComment_LikeCount();

    }

    /**
     * Only shows feedback; setBookmark and deleteBookmark change the flag itself.
     */
    private void bookmarked(boolean bookmarked) {
        showShortToast(getString(bookmarked ? R.string.bookmarked : R.string.unbookmarked));
    }

    /**
     * Sets the flag on both the shown model and the cached post; it is also how a bookmark is
     * restored when an unbookmark job fails.
     */
    private void setBookmark() {
        if (currentBlogModel != null) {
            currentBlogModel.setBookmarked(true);
            PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setBookmarked(true);
        }
    }

    /**
     * Clears the flag on both copies; it is also the rollback for a failed bookmark job.
     */
    private void deleteBookmark() {
        if (currentBlogModel != null) {
            currentBlogModel.setBookmarked(false);
            PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setBookmarked(false);
        }
    }

    /**
     * Acts only on results tagged 5, the tag this screen's like and bookmark jobs carry. A failed
     * like is rolled back with disLikePost, and a success tells the list screens to refresh that
     * post.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostLikeEvent(FireStoreEvent.LikePostEventSticky event) {
        // removeSelf runs before the tag check here, whereas onPostDetailEvent calls it only for
        // its own tag.
        event.removeSelf();
        if (event.getComingFrom() == 5) {
            if (!event.isSuccess()) {
                disLikePost();
            } else {
                notifyDashboardForUpdateList();
            }
        }
    }

    /**
     * Mirror of onPostLikeEvent: a failed unlike is rolled back with likePost.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostDisLikeEvent(FireStoreEvent.DislikePostEventSticky event) {
        event.removeSelf();
        if (event.getComingFrom() == 5) {
            if (!event.isSuccess()) {
                likePost();
            } else {
                notifyDashboardForUpdateList();
            }
        }
    }

    /**
     * Bookmark results use sticky delivery, so a result posted before this subscriber registered
     * is still received; a failure undoes the bookmark.
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostBookMarkEvent(FireStoreEvent.BookmarkPostEvent event) {
        event.removeSelf();
        if (event.getComingFrom() == 5) {
            if (!event.isSuccess()) {
                deleteBookmark();
            } else {
                notifyDashboardForUpdateList();
            }
        }
    }

    /**
     * A failed unbookmark re-applies the bookmark with setBookmark.
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostUnBookmarkEvent(FireStoreEvent.UnBookmarkPostEvent event) {
        event.removeSelf();
        if (event.getComingFrom() == 5) {
            if (!event.isSuccess()) {
                setBookmark();
            } else {
                notifyDashboardForUpdateList();
            }
        }
    }

    /**
     * Notify Dashboard about updated post
     */
    private void notifyDashboardForUpdateList() {
        // Skipped when blogId is null or empty. Otherwise three sticky events carry the id and
        // itemPos, and because they are sticky they also reach subscribers that register later.
        if (!TextUtils.isEmpty(blogId)) {
            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UpdateCommentLikeStatusEvent(blogId, itemPos));
            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UpdateCommentLikeStatusAtProfileBookmarkEvent(blogId, itemPos));
            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UpdateCommentLikeStatusAtProfileOwnPostEvent(blogId, itemPos));
        }
    }

    /**
     * Looks the post up in PostManager. Video posts skip the pager and author image load, every
     * found post fills the text and counts, and a cache miss queues a PostDetailJob tagged 1, the
     * tag onPostDetailEvent checks for.
     */
    private void setCurrentBlogModel() {
        currentBlogModel = PostManager.get().getPostById(blogId);

        if (currentBlogModel != null) {
            // getPost_type must be non-null here; any type other than "video" loads the image
            // gallery.
            if (!currentBlogModel.getPost_type().equals("video")) {
                loadBlogImage(currentBlogModel.getImage_url(), currentBlogModel);
            }
            setBlogData(currentBlogModel);
        } else {
            AppDelegate.get().getJobManager().addJob(new PostDetailJob(blogId.trim(), 1));
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostDetailEvent(FireStoreEvent.PostDetailEvent event) {

        // Only results tagged 1, as queued by setCurrentBlogModel, are handled and removed; others
        // are left untouched.
        if (event != null && event.getComingFrom() == 1) {
            event.removeSelf();
            if (event.isSuccess()) {
                detailLayout.setVisibility(View.VISIBLE);
                // The id is taken from the fetched post and setCurrentBlogModel runs again, now
                // expecting a cache hit. If the post is still not cached, another fetch is queued.
                blogId = String.valueOf(event.getPostModel().getId());

                setCurrentBlogModel();

            } else {
                // INVISIBLE hides the panel's content but keeps its space in the layout, and the
                // error text is shown in a snackbar.
                detailLayout.setVisibility(View.INVISIBLE);
                showShortSnackBar(event.getExceptionMessage());
            }
        }
    }

    /**
     * Returns early on null. A null or empty title hides the title row, and the author name is
     * tappable for every post type except "post".
     */
    private void setBlogData(PostModel exploreItems) {
        if (exploreItems == null) {
            return;
        }
        String title = exploreItems.getTitle();
        postTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        postTitle.setText(title);
        blogDetailAuthorTextView.setText(exploreItems.getAuthor_name());
        blogDetailAuthorTextView.setClickable(!exploreItems.getPost_type().equals("post"));
        // Only the liked state is drawn here; otherwise the heart keeps whatever the layout set.
        if (exploreItems.isLiked()) {
            blogDetailLikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_vector_fill_white_heart_icon));
            blogDetailLikeImage.setColorFilter(ContextCompat.getColor(this, R.color.appThemePink), PorterDuff.Mode.SRC_IN);
        }
        descriptionTextView.setText(exploreItems.getContent());
        // Opening from a comment tap goes straight to the comment list by simulating a click,
        // which also passes through the debounce check.
        if (isFromCommentClick) {
            blogDetailCommentImageParent.callOnClick();
        }
        updateComment_LikeCount();
    }

    /**
     * Update Like and Comment count
     */
    private void updateComment_LikeCount() {
        // Zero or negative counts leave the label blank, while 12 shows "12"; it reads
        // currentBlogModel without a null check.
        if (currentBlogModel.getLike_count() > 0) {
            blogDetailLikeCount.setText("" + currentBlogModel.getLike_count());
        } else {
            blogDetailLikeCount.setText("");
        }

        if (currentBlogModel.getComment_count() > 0) {
            blogDetailCommentCount.setText("" + currentBlogModel.getComment_count());
        } else {
            blogDetailCommentCount.setText("");
        }
    }

    private void loadBlogImage(String url, PostModel postModel) {
        // Keeps every gallery page alive: with 4 images the limit is 4, which covers all pages on
        // either side, so no page is destroyed while swiping.
        imageViewPager.setOffscreenPageLimit(postModel.getGallery().size());

        // The adapter's callbacks let a page hide the sliding panel or bring it back collapsed.
        imageViewPager.setAdapter(new FullScreenImagePagerAdapter(this, postModel, new FullScreenImagePagerAdapter.SlidePanelListener() {
            @Override
            public void hideSlidePanel() {
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            }

            @Override
            public void collapseSlidePanel() {
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

            }
        }));

        int pos = getIntent().getIntExtra(INTENT_CLICKED_IMAGE_INDEX, 0);
        imageViewPager.setCurrentItem(pos);

        try {
            String authorImage = postModel.getAuthor_image();

            // The avatar is made visible on every outcome: no URL, a load failure, a success, or
            // an IllegalArgumentException from starting the load. The person placeholder shows
            // until the image arrives.
            if (!TextUtils.isEmpty(authorImage)) {
                Glide.with(blogAuthorImageView.getContext())
                        .load(authorImage)
                        .dontTransform()
                        .dontAnimate()
                        .skipMemoryCache(false)
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.ic_baseline_person)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                blogAuthorImageView.setVisibility(View.VISIBLE);
                                // Returning false leaves Glide to finish the request normally and
                                // set the result or the placeholder into the view itself.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                blogAuthorImageView.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(blogAuthorImageView);
            } else {
                blogAuthorImageView.setVisibility(View.VISIBLE);
            }
        } catch (IllegalArgumentException err) {
            blogAuthorImageView.setVisibility(View.VISIBLE);
        }

    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventUpdateCommentCount(Events.GetUpdateCommentCountEvent event) {
        // Counts are redrawn from currentBlogModel, not from the event, and only when the event
        // reports an addition and a post is loaded.
        event.removeSelf();
        if (event.isAdded() && currentBlogModel != null) {
            log.debug("onEventUpdateCommentCount Called !!!");
            updateComment_LikeCount();
        }
    }

}
