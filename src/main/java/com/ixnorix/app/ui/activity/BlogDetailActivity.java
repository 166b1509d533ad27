/*
 * Shows one post in detail: title, author, like and comment counts, tags and HTML body, with
 * actions to like, bookmark, share, comment and open the author profile. onCreate binds the views,
 * reads the post id and list position from the intent, and looks the post up in PostManager. If
 * the post is not there, it queues a PostDetailJob and fills the screen when PostDetailEvent
 * arrives. Like and bookmark taps change the local model and the PostManager copy at once and
 * queue a job tagged with source 3. The matching FireStoreEvent subscribers undo the change on
 * failure, or post sticky list-update events carrying the id and position on success.
 */
package com.ixnorix.app.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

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
import com.ixnorix.app.event.Events;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.PostBookmarkJob;
import com.ixnorix.app.job.firestore.PostDetailJob;
import com.ixnorix.app.job.firestore.PostLikeJob;
import com.ixnorix.app.jzplayer.JZVideoPlayer;
import com.ixnorix.app.jzplayer.MyJZVideoPlayerStandard;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.UserModel;
import com.ixnorix.app.model.firestore.PostManager;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.ui.widget.CircleImageView;
import com.ixnorix.app.utils.CommonUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlogDetailActivity extends BaseAppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    private static final LogFactory.Log log = LogFactory.getLog(BlogDetailActivity.class);

    /**
     * These view fields are package-private so the binder can assign them during ButterKnife.bind
     * in onCreate; the unbinder sets them all back to null.
     */
    TextView blogDetailTitleTextView;

    TextView blogDetailAuthorTextView;

    TextView blogDetailLikeCount;

    TextView blogDetailCommentCount;

    CircleImageView authorProfilePic;

    TextView authorname_tv;

    View postMenuButton;

    ImageView blogDetailImageView;

    ImageView blogDetailPlayIcon;

    ImageView blogDetailLikeImage;

    ImageView heartAnim;

    ImageView blogDetailCommentImage;

    ProgressBar progressBar;

    ProgressBar blogContentProgress;

    View blogDetailParentView;

    WebView blogDetailContentWebView;

    NestedScrollView nestedScrollViewLayout;

    Button bottom_comment_btn;

    RelativeLayout blogLikeImageParent;

    TextView blogTagsTextView;

    MyJZVideoPlayerStandard mVideoJZ;

    View detailImageViewParent;

    View ImageViewContainer;

    TextView blogTagsTotalComments;

    View blogDetailCommentImageParent;

    /**
     * Receives the default display's size in onCreate.
     */
    private Point displaySizePoint = new Point();

    private UserModel currentUser;
    /**
     * The post being shown, taken from PostManager; it stays null until the post is available,
     * which is why most handlers check it before acting.
     */
    private PostModel currentBlogModel;
    /**
     * Comes from the intent extra and is replaced with the fetched model's id once PostDetailEvent
     * delivers a post.
     */
    private String blogId;
    /**
     * The post's position in the caller's list, -1 when the extra is absent; it is passed on to
     * the comments screen and carried in the sticky update events.
     */
    private int itemPos = -1;
    /**
     * True after the bottom comment button has slid up and false after it has slid down; it keeps
     * each slide animation from being restarted by every scroll callback.
     */
    private boolean isAnimFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_detail);

        getWindowManager().getDefaultDisplay().getSize(displaySizePoint);

        // Must come after setContentView so the binder can find the views, and before any of the
        // view fields below are used.
        ButterKnife.bind(this);

        authorProfilePic.setVisibility(View.VISIBLE);

        showBottomCommentButton();
        setToolbarwithback(getResources().getColor(R.color.white), "");

        blogId = getIntent().getStringExtra("intent_blog_id_extra");
        itemPos = getIntent().getIntExtra("intent_blog_item_pos", -1);

        currentUser = AppDelegate.get().getCurrentUser();
        // Has to run before setActionButton, which picks the bookmark icon from currentBlogModel's
        // state.
        setCurrentBlogModel();
        setActionButton();
        // enable file URI on Android OS 7.0 or over
        CommonUtils.allowFileURI_ON_PostMarshmallow();

        // When the caller asked for comments, the activity simulates a tap on the comment
        // container, so the screen opens through onCommentImageClick and passes through its
        // multiple-click check.
        if (getIntent().getBooleanExtra("intent_blog_comment_click", false)) {
            blogDetailCommentImageParent.callOnClick();
        }

        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        companyLogoOnToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Registering for a context menu makes showContextMenu in onPostMenuClick reach
        // onCreateContextMenu, which replaces the menu with a PopupMenu.
        postMenuButton.setOnCreateContextMenuListener(this);
    }

    /**
     * Sets up the share and bookmark action-bar buttons. The bookmark icon is chosen from the
     * current state, so the bookmark handler calls this method again after each toggle to redraw
     * the icon.
     */
    private void setActionButton() {

        setActionBarButtonDrawableLeft(R.drawable.ic_vector_share_grey, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTooEarlyMultipleClicks(v)) {
                    return;
                }
                CommonUtils.sharePost(BlogDetailActivity.this, currentBlogModel);
            }
        });

        // With no model yet, the icon defaults to the empty outline; a bookmarked post gets the
        // filled icon.
        int bookmark = 0;
        if (currentBlogModel != null) {
            bookmark = currentBlogModel.isBookmarked() ? R.drawable.ic_vector_bookmark_fill : R.drawable.ic_vector_bookmark_border;
        } else {
            bookmark = R.drawable.ic_vector_bookmark_border;
        }

        setActionBarOtherButtonDrawableLeft(bookmark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTooEarlyMultipleClicks(v)) {
                    return;
                }
                // The toast shows the new state, while the job receives the state before the tap,
                // and the local flip happens right away. For example, a post that is not
                // bookmarked produces the toast for bookmarked, a job with false, setBookmark, and
                // a filled icon after setActionButton. The result comes back through
                // onPostBookMarkEvent or onPostUnBookmarkEvent.
                if (currentBlogModel != null) {
                    boolean isBlogBookmarked = currentBlogModel.isBookmarked();

                    bookmarked(!isBlogBookmarked);

                    AppDelegate.get().getJobManager().addJob(new PostBookmarkJob(currentBlogModel.getId(), isBlogBookmarked, 3));

                    if (isBlogBookmarked)
                        deleteBookmark();
                    else
                        setBookmark();

                    setActionButton();
                }
            }
        }, false, 0);
    }

    private void attachSwipeBack() {
        final SwipeBackLayout swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.attachToActivity(this);
    }

    /**
     * Slides the bottom comment button in and out according to the scroll direction.
     */
    private void showBottomCommentButton() {
        nestedScrollViewLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A scroll that increases scrollY slides the button up once, and any scroll that
                // does not slides it down once. For example, going from 100 to 120 slides it up
                // and sets isAnimFinish; 120 to 140 does nothing; 140 to 130 slides it down and
                // clears the flag.
                if (scrollY > oldScrollY) {
                    if (bottom_comment_btn.getVisibility() != View.VISIBLE && !isAnimFinish) {
                        isAnimFinish = true;
                        CommonUtils.slideUp(bottom_comment_btn);
                    }
                } else if (bottom_comment_btn.getVisibility() != View.GONE && isAnimFinish) {
                    isAnimFinish = false;
                    CommonUtils.slideDown(bottom_comment_btn);
                }
            }
        });
    }

    public void onBlogDetailImageViewClick(View view) {
    }

    /**
     * Pauses any playing video before leaving this screen; if pausing throws, it releases all
     * players instead.
     */
    public void onCommentImageClick(View v) {
        if (isTooEarlyMultipleClicks(v)) {
            return;
        }
        try {
            JZVideoPlayer.goOnPlayOnPause();
        } catch (Exception e) {
            JZVideoPlayer.releaseAllVideos();
        }

        try {
            // The cached comment count is passed along, or 0 when the post has not loaded yet.
            int commentCount = 0;
            if (currentBlogModel != null)
                commentCount = currentBlogModel.getComment_count();

            // Any exception from starting the comments screen is printed and swallowed, so a
            // failed launch leaves the user on this screen.
            CommentsListActivity.startSelf(BlogDetailActivity.this, blogId, "post", "", false, itemPos, commentCount);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void onBlogDetailAuthorTextView(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }

        // The author id is passed as a string; nothing happens until the post has loaded.
        if(currentBlogModel != null) {
            ActivityAuthorProfile.startSelf(this, String.valueOf(currentBlogModel.getAuthor_id()), false);
        }
    }

    public void onBlogDetailLikeClick(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }

        if(currentBlogModel != null) {
            // The job receives the liked state from before the tap, while the UI flips
            // immediately. onPostLikeEvent or onPostDisLikeEvent later undoes the flip if the job
            // reports failure.
            final boolean isBlogLiked = currentBlogModel.isLiked();

            AppDelegate.get().getJobManager().addJob(new PostLikeJob(currentBlogModel.getId(), isBlogLiked, 3));

            if (isBlogLiked) {
                disLikePost();
            } else {
                likePost();
            }
        }
    }

    public void onPostMenuClick(View v) {
        if (isTooEarlyMultipleClicks(v)) {
            return;
        }

        // The post goes on the button's tag because onCreateContextMenu reads the model from the
        // view it is given, not from currentBlogModel.
        if (currentBlogModel != null) {
            postMenuButton.setTag(currentBlogModel);

            postMenuButton.showContextMenu();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // A PopupMenu anchored to the tapped view is shown in place of the system context menu,
        // and the ContextMenu passed in is left empty.
        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        PostModel menuPostModel = (PostModel) v.getTag();

        // force the popup to show menu item icons
        try {
            // Reflection finds PopupMenu's private mPopup helper and calls setForceShowIcon(true)
            // on it so the item icons are drawn. Any failure is printed, and the menu is still
            // shown without icons.
            for (Field field : popupMenu.getClass().getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        popupMenu.getMenuInflater().inflate(R.menu.blog_menu, popupMenu.getMenu());

        // The first menu item's icon is switched to the filled bookmark when the post is already
        // bookmarked.
        if (menuPostModel != null && menuPostModel.isBookmarked()) {
            popupMenu.getMenu().getItem(0).setIcon(R.drawable.ic_vector_bookmark_fill);
        }

        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Performs the same optimistic bookmark toggle and job as the action-bar button,
            // including the toast that shows the new state.
            case R.id.menu_bookmark: {
                if (currentBlogModel != null) {
                    boolean isBlogBookmarked = currentBlogModel.isBookmarked();

                    bookmarked(!isBlogBookmarked);

                    AppDelegate.get().getJobManager().addJob(new PostBookmarkJob(currentBlogModel.getId(), isBlogBookmarked, 3));

                    if (isBlogBookmarked)
                        deleteBookmark();
                    else
                        setBookmark();
                }
            }
            break;
            case R.id.menu_share: {
                CommonUtils.sharePost(this, currentBlogModel);
            }
            break;
        }

        // Returns false for every item, including ids that match neither case.
        return false;
    }

    /**
     * Adds one to the like count and marks the post liked, on both the local model and the
     * PostManager copy, so other screens reading the cache see the change. It then turns the heart
     * red and refreshes the label. It also undoes a failed unlike. For example, a count of 4
     * becomes 5 and the label shows 5.
     */
    private void likePost() {
        currentBlogModel.setLike_count(currentBlogModel.getLike_count() + 1);
        currentBlogModel.setLiked(true);

        PostManager.get().getPostById(blogId).setLiked(true);
        PostManager.get().getPostById(blogId).setLike_count(currentBlogModel.getLike_count());

        blogDetailLikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.heart_filled_red));
        blogDetailLikeImage.setColorFilter(ContextCompat.getColor(this, R.color.appThemePink), android.graphics.PorterDuff.Mode.SRC_IN);


        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLiked(currentBlogModel.isLiked());
        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLike_count(currentBlogModel.getLike_count());

        updateLikeCount();
    }

    /**
     * The reverse of likePost, used for an unlike and to undo a failed like. For example, a count
     * of 1 becomes 0, and updateLikeCount then shows an empty label.
     */
    private void disLikePost() {
        currentBlogModel.setLike_count(currentBlogModel.getLike_count() - 1);
        currentBlogModel.setLiked(false);

        blogDetailLikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_vector_heart_icon));
        blogDetailLikeImage.setColorFilter(ContextCompat.getColor(this, R.color.grey), android.graphics.PorterDuff.Mode.SRC_IN);

        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLiked(currentBlogModel.isLiked());
        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLike_count(currentBlogModel.getLike_count());

        updateLikeCount();
    }

    /**
     * Marks the post bookmarked on the local model and the PostManager copy; also used to undo a
     * failed unbookmark.
     */
    private void setBookmark() {
        if (currentBlogModel != null) {
            currentBlogModel.setBookmarked(true);
            PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setBookmarked(true);
        }
    }

    /**
     * Clears the bookmark on both copies; also used to undo a failed bookmark.
     */
    private void deleteBookmark() {
        if (currentBlogModel != null) {
            currentBlogModel.setBookmarked(false);
            PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setBookmarked(false);
        }
    }

    /**
     * Non-sticky, so only like results posted while this activity is subscribed reach it.
     * removeSelf is called before the source check, so it also runs for events meant for other
     * screens.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onPostLikeEvent(FireStoreEvent.LikePostEventSticky event) {
        event.removeSelf();

        // Source 3 is the value this activity passes to its jobs. A failed like is undone with
        // disLikePost, and a successful one tells the list screens to refresh.
        if (event.getComingFrom() == 3) {
            if (!event.isSuccess()) {
                disLikePost();
            } else {
                notifyDashboardForUpdateList();
            }
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onPostDisLikeEvent(FireStoreEvent.DislikePostEventSticky event) {
        event.removeSelf();

        // A failed unlike is undone by liking again, and a successful one triggers the list
        // refresh.
        if (event.getComingFrom() == 3) {
            if (!event.isSuccess()) {
                likePost();
            } else {
                notifyDashboardForUpdateList();
            }
        }
    }

    /**
     * Sticky, so EventBus also delivers a bookmark result that was posted before this subscriber
     * registered. A failed bookmark is undone with deleteBookmark.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostBookMarkEvent(FireStoreEvent.BookmarkPostEvent event) {
        event.removeSelf();

        if (event.getComingFrom() == 3) {
            if (!event.isSuccess()) {
                deleteBookmark();
            } else {
                notifyDashboardForUpdateList();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostUnBookmarkEvent(FireStoreEvent.UnBookmarkPostEvent event) {
        event.removeSelf();

        // A failed unbookmark is undone with setBookmark.
        if (event.getComingFrom() == 3) {
            if (!event.isSuccess()) {
                setBookmark();
            } else {
                notifyDashboardForUpdateList();
            }
        }
    }

    /**
     * Posts three sticky events carrying the post id and list position so subscribers registered
     * later still receive them; nothing is posted when blogId is null or empty.
     */
    private void notifyDashboardForUpdateList() {
        if (!TextUtils.isEmpty(blogId)) {
            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UpdateCommentLikeStatusEvent(blogId, itemPos));
            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UpdateCommentLikeStatusAtProfileBookmarkEvent(blogId, itemPos));
            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UpdateCommentLikeStatusAtProfileOwnPostEvent(blogId, itemPos));
        }
    }

    private void setCurrentBlogModel() {
        // Called from onCreate and again from onPostDetailEvent after a remote load.
        currentBlogModel = PostManager.get().getPostById(blogId);

        if (currentBlogModel != null) {
            log.debug("like_count-", "" + currentBlogModel.getLike_count());
            updateLikeCount();

            // A cached post with empty content is only given its counts and tags, and the body
            // views keep their layout defaults.
            if (!TextUtils.isEmpty(currentBlogModel.getContent())) {
                setBlogData(currentBlogModel);
            }
        } else {
            // post not cached yet: load it and wait for the detail event
            blogDetailParentView.setVisibility(View.GONE);

            showProgressDialog(null);

            // Queues the remote load with source 3 so onPostDetailEvent picks up the result, and
            // trims the id first.
            AppDelegate.get().getJobManager().addJob(new PostDetailJob(blogId.trim(), 3));
        }
        if (currentBlogModel != null) {
            // Tags are hidden when empty and otherwise shown with a leading '#', so for example
            // summer is displayed as #summer.
            blogTagsTextView.setVisibility(TextUtils.isEmpty(currentBlogModel.getTags()) ? View.GONE : View.VISIBLE);
            blogTagsTextView.setText("#" + currentBlogModel.getTags());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostDetailEvent(FireStoreEvent.PostDetailEvent event) {
        // The progress dialog is hidden on every delivery, even when the event came from another
        // source and is otherwise ignored.
        hideProgressDialog();

        if (event != null && event.getComingFrom() == 3) {
            event.removeSelf();

            if (event.isSuccess()) {
                if (event.getPostModel() != null) {
                    blogDetailParentView.setVisibility(View.VISIBLE);
                    // After a successful load, setCurrentBlogModel is called again and reads the
                    // post from PostManager by this id rather than using event.getPostModel()
                    // directly.
                    blogId = String.valueOf(event.getPostModel().getId());
                    setCurrentBlogModel();
                } else {
                    showShortSnackBar("no post detail found !!!");
                }
            } else {
                showShortSnackBar(event.getExceptionMessage());
            }
        }
    }

    private void setBlogData(PostModel postModel) {
        blogDetailTitleTextView.setVisibility(View.VISIBLE);
        blogDetailTitleTextView.setText(postModel.getTitle());
        blogDetailAuthorTextView.setText(postModel.getAuthor_name());
        // The author name is clickable only when post_type is neither post nor fashion (ignoring
        // case); a video post, for example, would be clickable.
        blogDetailAuthorTextView.setClickable(postModel.getPost_type().equalsIgnoreCase("post") || postModel.getPost_type().equalsIgnoreCase("fashion") ? false : true);

        // A liked post gets the filled heart tinted pink; an unliked post keeps whatever heart the
        // layout supplies.
        if (postModel.isLiked()) {
            blogDetailLikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_vector_fill_white_heart_icon));
            blogDetailLikeImage.setColorFilter(ContextCompat.getColor(this, R.color.appThemePink), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        if (!TextUtils.isEmpty(postModel.getContent())) {
            setWebViewContent();
        }


        updateLikeCount();
        updateCommentCount();
        displayAuthorPic(postModel);
    }

    private void displayAuthorPic(PostModel postModel) { // to display author's pic

        // A non-empty author name is shown as By : followed by the name.
        if ((!postModel.getAuthor_name().isEmpty())) {
            authorname_tv.setVisibility(View.VISIBLE);
            authorname_tv.setText("By : " + postModel.getAuthor_name());
        }

        if (!TextUtils.isEmpty(postModel.getAuthor_image())) {
            try {
                // Loads the avatar at 100x100 with the person icon as placeholder and error image.
                // Both listener callbacks return false so Glide still sets the resulting drawable
                // itself, and an exception thrown while building the request falls back to the
                // same icon.
                Glide.with(this.authorProfilePic.getContext()).load(postModel.getAuthor_image())
                        .dontTransform()
                        .dontAnimate()
                        .override(100, 100)
                        .priority(Priority.IMMEDIATE)
                        .placeholder(R.drawable.ic_baseline_person)
                        .error(R.drawable.ic_baseline_person)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                BlogDetailActivity.this.authorProfilePic.setVisibility(View.VISIBLE);
                                BlogDetailActivity.this.authorProfilePic.setImageResource(R.drawable.ic_baseline_person);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                BlogDetailActivity.this.authorProfilePic.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(this.authorProfilePic);
            } catch (Exception e) {
                this.authorProfilePic.setVisibility(View.VISIBLE);
                this.authorProfilePic.setImageResource(R.drawable.ic_baseline_person);
            }
        } else {
            this.authorProfilePic.setVisibility(View.VISIBLE);
            this.authorProfilePic.setImageResource(R.drawable.ic_baseline_person);
        }
    }

    private void updateCommentCount() {
        // The tags comment-count label is hidden on every call, whatever the count.
        blogTagsTotalComments.setVisibility(View.INVISIBLE);
        if (currentBlogModel != null) {
            // A count of 1 uses the singular string and 5 uses the numbered string with 5; zero or
            // less clears the count label and changes the button to write_comment.
            if (currentBlogModel.getComment_count() > 0) {
                blogDetailCommentCount.setText(String.valueOf(currentBlogModel.getComment_count()));

                bottom_comment_btn.setText(currentBlogModel.getComment_count() == 1 ? getString(R.string.single_comments, 1) : getString(R.string.number_comments, currentBlogModel.getComment_count()));
            } else {
                blogDetailCommentCount.setText("");

                bottom_comment_btn.setText(getString(R.string.write_comment));
            }
        }
    }

    private void updateLikeCount() {
        if (currentBlogModel != null) {
            // Zero or a negative count shows an empty label instead of a number.
            if (currentBlogModel.getLike_count() > 0) {
                blogDetailLikeCount.setText(String.valueOf(currentBlogModel.getLike_count()));
            } else {
                blogDetailLikeCount.setText("");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventUpdateCommentCount(Events.GetUpdateCommentCountEvent event) {
        event.removeSelf();

        // Only an event flagged as added triggers a refresh, and the count is read from
        // currentBlogModel, not from the event.
        if (event.isAdded()) {
            log.debug("onEventUpdateCommentCount Called !!!");
            updateCommentCount();
        }
    }

    private void setWebViewContent() {
        // JavaScript is enabled for the post body while every file-access setting is turned off.
        blogDetailContentWebView.getSettings().setJavaScriptEnabled(true);
        blogDetailContentWebView.getSettings().setAllowFileAccess(false);
        blogDetailContentWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        blogDetailContentWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        final String SCHEME_HOST_STR = getString(R.string.app_deep_link_scheme) + "://" + getString(R.string.app_deep_link_host) + "/";
        final String FASHION_SCHEME_HOST_STR = getString(R.string.app_deep_link_scheme) + "://" + getString(R.string.app_deep_link_fashion_host) + "/";

        String mime = "text/html";
        String encoding = "UTF-8";

        String data = currentBlogModel.getContent().trim();

        String css = "<LINK href=https://static.example/custom.css type=\"text/css\" rel=\"stylesheet\"/>";

        String head = "<link href=\"https://cdnjs.cloudflare.com/ajax/libs/font-awesome/4.7.0/css/font-awesome.min.css\" type=\"text/css\" rel=\"stylesheet\"/>";

        // The trimmed post content becomes the body of a minimal HTML page whose head links two
        // stylesheets.
        String myStyledHtml = "<HTML><HEAD>" + css + head + " </HEAD>" + "<body>" + data + "</body>" + "</HTML>";

        // With this base URL, relative references in the content resolve against the app's asset
        // folder.
        String baseUrl = "file:///android_asset/";

        blogDetailContentWebView.loadDataWithBaseURL(baseUrl, myStyledHtml, mime, encoding, null);


        // Every navigation is cancelled by returning true. Only URLs containing the app's
        // deep-link prefix, for either the normal or the fashion host, are relaunched as VIEW
        // intents; if no activity handles one, the error is logged.
        blogDetailContentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                // An https URL has its scheme rewritten to http before the deep-link check and
                // before it is placed in the intent.
                if (urlNewString.startsWith("https")) {
                    urlNewString = "http" + urlNewString.substring("https".length());
                }

                // only app deep links are opened; all other links are ignored
                if (urlNewString.contains(SCHEME_HOST_STR) || urlNewString.contains(FASHION_SCHEME_HOST_STR)) {
                    final Intent viewAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlNewString));

                    try {
                        startActivity(viewAppIntent);
                    } catch (ActivityNotFoundException ex) {
                        log.error(ex);
                    }
                }

                return true;
            }

            // The content spinner shows while a page loads and is hidden when the page finishes or
            // an error is reported.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                BlogDetailActivity.this.blogContentProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                BlogDetailActivity.this.blogContentProgress.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                BlogDetailActivity.this.blogContentProgress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * The parameter is the new bookmark state, and it selects which toast is shown.
     */
    private void bookmarked(boolean success) {
        if (success)
            showShortToast(getString(R.string.bookmarked));
        else
            showShortToast(getString(R.string.unbookmarked));
    }
}
