/*
 * Shows a single post, either a poster image or an HLS video, with author, title, description,
 * like and comment counts, and a bookmark/share menu. onCreate binds views, reads the post id and
 * flags from the intent, and takes the post from PostManager's cache; if it is missing, a
 * PostDetailJob is queued and onPostDetailEvent repeats the lookup. setBlogData fills the views,
 * and preparePlayer builds one ExoPlayer per activity. Like and bookmark taps change the local
 * model and PostManager entry at once and queue jobs tagged 5; the matching event handlers undo
 * the change on failure or post sticky refresh events for other lists. isVideolaying switches
 * between the poster and the player, and the lifecycle methods pause, restart and release both the
 * ExoPlayer and the JZVideoPlayer.
 */
package com.ixnorix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.ui.PlayerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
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
import com.ixnorix.app.jzplayer.JZVideoPlayer;
import com.ixnorix.app.jzplayer.MyJZVideoPlayerStandard;
import com.ixnorix.app.jzplayer.MyUserActionStandard;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.UserModel;
import com.ixnorix.app.model.firestore.GalleryModel;
import com.ixnorix.app.model.firestore.PostManager;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.ui.widget.CircleImageView;
import com.ixnorix.app.ui.widget.FillSideImageView;
import com.ixnorix.app.utils.CommonUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Objects;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostVideoActivity extends BaseAppCompatActivity
    implements PopupMenu.OnMenuItemClickListener, View.OnClickListener
{
    private final static LogFactory.Log log = LogFactory.getLog(PostVideoActivity.class);

    /**
     * These view fields are package-private so the generated ViewBinder in the same package can
     * assign them in bind and null them in unbind.
     */
    TextView blogDetailAuthorTextView;
    View detailImageViewParent;

    AutoLinkTextView descriptionTextView;
    TextView blogDetailLikeCount;
    TextView blogDetailCommentCount;
    View postMenuButton;
    PlayerView playerView;

    ImageView blogDetailLikeImage;
    View blogDetailLikeImageParent;
    ImageView heartAnim;
    FillSideImageView post_imageview;

    ImageView blogDetailCommentImage;
    View blogDetailCommentImageParent;

    ProgressBar progressBar;

    View detailLayout;

    SlidingUpPanelLayout sliding_layout;
    MyJZVideoPlayerStandard mVideoJZ;

    ImageView icon_cross;
    View layoutCross;

    CircleImageView blogAuthorImageView;
    View slidingTopView;
    TextView postTitle;

    LinearLayout layout_forwording;
    ImageView image_backword;
    ImageView image_forword;
    FrameLayout img_frame;

    /**
     * Created once by preparePlayer, reused for the activity's lifetime, and released and set to
     * null in onDestroy.
     */
    ExoPlayer exoPlayer;

    private UserModel currentUser;
    /**
     * Null until the post is found in PostManager or loaded by PostDetailJob; most click handlers
     * return early while it is null.
     */
    private PostModel currentBlogModel;
    /**
     * Taken from the intent, then replaced by the loaded post's id in onPostDetailEvent.
     */
    private String blogId;

    /**
     * When true, each setBlogData call simulates a tap on the comment button, which opens the
     * comment list.
     */
    private boolean isFromCommentClick;
    /**
     * False shows the poster frame and details, true shows the PlayerView; flipped by each tap on
     * post_imageview.
     */
    private boolean isVideolaying = false;

    /**
     * Stays -1 when the intent has no position; it is sent with the refresh events and with the
     * comment screen launch.
     */
    private int itemPos = -1;
    /**
     * This field and playbackPosition are only read in this class, by preparePlayer, so playback
     * is prepared from position 0 with playWhenReady true.
     */
    private boolean playWhenReady = true;
    private long playbackPosition = 0L;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        // Throws if the theme provides no action bar, since hide() below needs one.
        Objects.requireNonNull(actionBar);
        actionBar.hide();
        setContentView(R.layout.layout_post_video_activity);
        // Must run before any view field is used; until then every bound field is null.
        ButterKnife.bind(this);
        blogDetailAuthorTextView.setTextColor(getResources().getColor(R.color.white));
        blogDetailLikeCount.setTextColor(getResources().getColor(R.color.white));
        blogDetailCommentCount.setTextColor(getResources().getColor(R.color.white));
        // toolbar and topActivityToolbar come from the base activity and are hidden for this
        // full-screen layout.
        toolbar.setVisibility(View.GONE);
        topActivityToolbar.setVisibility(View.GONE);

        initListeners();
        currentUser = AppDelegate.get().getCurrentUser();
        blogId = getIntent().getStringExtra("intent_blog_id_extra");
        isFromCommentClick = getIntent().getBooleanExtra("intent_blog_comment_click", false);

        // Passing itemPos as the default keeps -1 when the extra is absent.
        itemPos = getIntent().getIntExtra("intent_blog_item_pos", itemPos);

        // When the post is cached, this already calls preparePlayer, so the call at the end of
        // onCreate returns through its exoPlayer guard. When the post is not cached, both calls
        // return early and the player is built after onPostDetailEvent.
        setCurrentBlogModel();

        CommonUtils.allowFileURI_ON_PostMarshmallow();

        // Registering this activity as the creator makes showContextMenu in onPostMenuClick call
        // onCreateContextMenu.
        postMenuButton.setOnCreateContextMenuListener(this);

        // Only web URLs are linkified here; hashtags are handled by the auto-link mode set in
        // initListeners.
        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, descriptionTextView);
        descriptionTextView.setLinkTextColor(getResources().getColor(R.color.textColorClickable));

        preparePlayer();
    }

    /**
     * If the video view is showing, the activity restarts itself with the same id and position but
     * without the comment flag, so it reopens in poster state. Otherwise it just closes.
     */
    public void onClickCross(View view) {
        if (isTooEarlyMultipleClicks(view))
            return;
        if (isVideolaying) {

            Intent intent = new Intent(this, PostVideoActivity.class);
            intent.putExtra("intent_blog_id_extra", "" + blogId);
            intent.putExtra("intent_blog_item_pos", itemPos);
            finish();
            startActivity(intent);
        } else
            finish();
    }

    public void onCommentImageClick(View view) {
        if (isTooEarlyMultipleClicks(view))
            return;
        try {
            // Pauses the JZ player before leaving for the comments; if that throws, every JZ video
            // is released instead.
            JZVideoPlayer.goOnPlayOnPause();
        }
        catch (Exception ex){JZVideoPlayer.releaseAllVideos();}
        try {
            // Falls back to 0 when the post has not loaded yet.
            int commentCount = currentBlogModel != null ? currentBlogModel.getComment_count() : 0;

            CommentsListActivity.startSelf(this, blogId, "image", "", false, itemPos, commentCount);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void onBlogDetailAuthorTextView(View view) {
        if (isTooEarlyMultipleClicks(view))
            return;

        if (currentBlogModel != null) {
            // The author id is passed as a string built from getAuthor_id.
            ActivityAuthorProfile.startSelf(PostVideoActivity.this, String.valueOf(currentBlogModel.getAuthor_id()), false);
        }
    }

    public void onBlogDetailLikeClick(View view) {
        if (isTooEarlyMultipleClicks(view))
            return;

        if (currentBlogModel != null) {
            // This is the state before the tap. The job receives it, then the UI flips
            // optimistically: for example, liked false and count 3 queue PostLikeJob(id, false,
            // 5), and likePost shows 4 with a filled heart.
            boolean isLiked = currentBlogModel.isLiked();
            // The 5 is the comingFrom tag that onPostLikeEvent and onPostDisLikeEvent check, so
            // they react only to jobs started from this screen.
            AppDelegate.get().getJobManager().addJob(new PostLikeJob(currentBlogModel.getId(), isLiked, 5));
            if (isLiked) {
                disLikePost();
            } else {
                likePost();
            }
        }
    }

    public void onPostMenuClick(View view) {
        if (isTooEarlyMultipleClicks(view))
            return;

        if (currentBlogModel != null) {
            // The tag carries the model to onCreateContextMenu, which reads the bookmark state
            // from it.
            postMenuButton.setTag(currentBlogModel);
            // showContextMenu goes through the listener registered in onCreate and ends in
            // onCreateContextMenu.
            postMenuButton.showContextMenu();
        }
    }

    private void initListeners() {
        this.descriptionTextView.addAutoLinkMode(AutoLinkMode.MODE_HASHTAG);
        this.descriptionTextView.setHashtagModeColor(ContextCompat.getColor(this, R.color.textColorClickable));
        this.descriptionTextView.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                log.debug(matchedText, "Mode is: " + autoLinkMode.toString());
                // Empty matches are ignored. Every '#' is removed and the result trimmed, so
                // "#travel " searches for "travel".
                if (!TextUtils.isEmpty(matchedText)) {
                    matchedText = matchedText.replace("#", "");
                    HashTagSearchActivity.startHashSearch(PostVideoActivity.this, matchedText.trim());
                }
            }
        });
        // Both seek arrows go to this activity's onClick.
        this.image_backword.setOnClickListener(this);
        this.image_forword.setOnClickListener(this);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // A PopupMenu anchored to the tapped view is shown in place of filling the passed context
        // menu, which stays empty.
        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);

        PostModel tag = (PostModel) v.getTag();

        // Force the popup to show item icons via its internal helper
        try {
            for (Field field : popupMenu.getClass().getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    // The helper's runtime class is resolved by name and searched for
                    // setForceShowIcon(boolean); the loop stops at the first field named mPopup.
                    Class<?> cls = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = cls.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        }
        catch (Exception ex){
            // Any reflection failure is only printed, and the popup still shows, just without
            // forced icons.
            ex.printStackTrace();
        }
        popupMenu.getMenuInflater().inflate(R.menu.blog_menu, popupMenu.getMenu());
        // Item 0 of blog_menu gets the filled bookmark icon when the tagged post is bookmarked; a
        // null tag leaves the default icon.
        if (tag != null && tag.isBookmarked()) {
            popupMenu.getMenu().getItem(0).setIcon(R.drawable.ic_vector_bookmark_fill);
        }
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_bookmark) {
            // The toast shows the new state, the job receives the old state, and the local model
            // is then flipped; for example, not bookmarked shows "bookmarked", queues
            // PostBookmarkJob(id, false, 5) and calls setBookmark.
            if (currentBlogModel != null) {
                boolean isBookmarked = currentBlogModel.isBookmarked();
                bookmarked(!isBookmarked);
                AppDelegate.get().getJobManager().addJob(new PostBookmarkJob(currentBlogModel.getId(), isBookmarked, 5));
                if (isBookmarked) {
                    deleteBookmark();
                } else {
                    setBookmark();
                }
            }
        }
        else if (id == R.id.menu_share) {
            // currentBlogModel is passed as it is, which may still be null if the post has not
            // loaded.
            CommonUtils.sharePost(this, currentBlogModel);
        }

        // Returns false for every item, including the two handled here.
        return false;
    }

    /**
     * Callers must ensure currentBlogModel is non-null. The PostManager entry is updated twice,
     * once by blogId and once by the model's id, which is the same entry when blogId equals the id
     * string.
     */
    private void likePost() {
        this.currentBlogModel.setLike_count(this.currentBlogModel.getLike_count() + 1);
        this.currentBlogModel.setLiked(true);
        PostManager.get().getPostById(blogId).setLiked(true);
        PostManager.get().getPostById(blogId).setLike_count(currentBlogModel.getLike_count());
        this.blogDetailLikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_vector_fill_white_heart_icon));
        this.blogDetailLikeImage.setColorFilter(ContextCompat.getColor(this, R.color.appThemePink), PorterDuff.Mode.SRC_IN);

        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLiked(currentBlogModel.isLiked());
        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLike_count(currentBlogModel.getLike_count());
        // Refreshes the count text, which is blank for counts of 0 or less.
        updateComment_LikeCount();
    }

    /**
     * There is no lower bound on the decrement; a count at or below 0 shows as blank through
     * updateComment_LikeCount.
     */
    private void disLikePost() {
        this.currentBlogModel.setLike_count(this.currentBlogModel.getLike_count() - 1);
        this.currentBlogModel.setLiked(false);
        // The outline heart receives the same pink filter as the filled heart, so both states keep
        // the theme color.
        this.blogDetailLikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_vector_heart_icon));
        this.blogDetailLikeImage.setColorFilter(ContextCompat.getColor(this, R.color.appThemePink), PorterDuff.Mode.SRC_IN);

        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLiked(currentBlogModel.isLiked());
        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLike_count(currentBlogModel.getLike_count());
        updateComment_LikeCount();
    }

    /**
     * Updates both the screen's model and the PostManager entry, so other screens reading the
     * cache see the same state.
     */
    private void setBookmark() {
        if (this.currentBlogModel != null) {
            this.currentBlogModel.setBookmarked(true);
            PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setBookmarked(true);
        }
    }

    private void deleteBookmark() {
        if (this.currentBlogModel != null) {
            this.currentBlogModel.setBookmarked(false);
            PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setBookmarked(false);
        }
    }

    @Subscribe(
            sticky = false,
            threadMode = ThreadMode.MAIN
    )
    public void onPostLikeEvent(FireStoreEvent.LikePostEventSticky event) {
        // The event is removed first, so it is handled once even when the post is from another
        // screen.
        event.removeSelf();
        if (event.getComingFrom() == 5) {
            if (!event.isSuccess()) {
                // A failed like is rolled back by the inverse local update; a success tells the
                // list screens to refresh this post.
                disLikePost();
            } else {
                notifyDashboardForUpdateList();
            }
        }
    }

    @Subscribe(
            sticky = false,
            threadMode = ThreadMode.MAIN
    )
    public void onPostDisLikeEvent(FireStoreEvent.DislikePostEventSticky event) {
        event.removeSelf();
        if (event.getComingFrom() == 5) {
            if (!event.isSuccess()) {
                // A failed dislike restores the like through likePost, which increments the count
                // again.
                likePost();
            } else {
                notifyDashboardForUpdateList();
            }
        }
    }

    /**
     * Sticky, so a bookmark result posted while this screen was not registered is still delivered
     * once it registers.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onPostBookMarkEvent(FireStoreEvent.BookmarkPostEvent event) {
        event.removeSelf();
        if (event.getComingFrom() == 5) {
            if (!event.isSuccess()) {
                // On failure the optimistic bookmark is undone.
                deleteBookmark();
            } else {
                notifyDashboardForUpdateList();
            }
        }
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onPostUnBookmarkEvent(FireStoreEvent.UnBookmarkPostEvent event) {
        event.removeSelf();
        if (event.getComingFrom() == 5) {
            if (!event.isSuccess()) {
                // A failed unbookmark puts the bookmark back.
                setBookmark();
            } else {
                notifyDashboardForUpdateList();
            }
        }
    }

    private void notifyDashboardForUpdateList() {
        // TextUtils.isEmpty treats null as empty, so no events are sent before an id is known. All
        // three are sticky, so list screens registered later still receive them.
        if (!TextUtils.isEmpty(blogId)) {
            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UpdateCommentLikeStatusEvent(blogId, this.itemPos));
            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UpdateCommentLikeStatusAtProfileBookmarkEvent(blogId, this.itemPos));
            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UpdateCommentLikeStatusAtProfileOwnPostEvent(blogId, this.itemPos));
        }
    }

    private void setCurrentBlogModel() {
        this.currentBlogModel = PostManager.get().getPostById(blogId);

        if (this.currentBlogModel != null) {
            loadBlogImage(currentBlogModel.getImage_url(), currentBlogModel);
            setBlogData(currentBlogModel);
            preparePlayer();
        } else {
            // Precondition: blogId is non-null on this path because of trim(). The 2 is the tag
            // onPostDetailEvent waits for.
            AppDelegate.get().getJobManager().addJob(new PostDetailJob(blogId.trim(), 2));
        }
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onPostDetailEvent(FireStoreEvent.PostDetailEvent event) {
        // Detail events from other screens carry another comingFrom and are left in place, so
        // their owners still receive them.
        if (event != null && event.getComingFrom() == 2) {
            event.removeSelf();
            if (event.isSuccess()) {
                this.detailLayout.setVisibility(View.VISIBLE);
                // The id is replaced by the loaded post's id, and the cache lookup runs again
                // through setCurrentBlogModel.
                this.blogId = String.valueOf(event.getPostModel().getId());
                setCurrentBlogModel();
            } else {
                // INVISIBLE keeps the layout's space while hiding the details; the failure message
                // is shown in a snackbar.
                this.detailLayout.setVisibility(View.INVISIBLE);
                showShortSnackBar(event.getExceptionMessage());
            }
        }
    }

    private void setBlogData(PostModel currentBlogModel) {
        if (currentBlogModel == null) {
            return;
        }
        // Every refresh first pauses playback; the video branch below resumes it only when
        // isVideolaying is true.
        if (exoPlayer != null && exoPlayer.isPlaying()) {
            exoPlayer.pause();
        }
        // Each call replaces this listener. A tap flips isVideolaying and re-runs the method:
        // false shows the poster and details, and true plays the video and shows the player and
        // seek arrows.
        post_imageview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                    isVideolaying = !isVideolaying;
                    setBlogData(currentBlogModel);
            }
        });

        this.postTitle.setVisibility(TextUtils.isEmpty(currentBlogModel.getTitle()) ? View.GONE : View.VISIBLE);
        this.postTitle.setText(currentBlogModel.getTitle());
        this.blogDetailAuthorTextView.setText(currentBlogModel.getAuthor_name());
        // The author name is clickable unless the post type is exactly "post".
        this.blogDetailAuthorTextView.setClickable(!currentBlogModel.getPost_type().equals("post"));
        // Only the liked state sets the icon here; for an unliked post the image keeps whatever
        // drawable it already has.
        if (currentBlogModel.isLiked()) {
            this.blogDetailLikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_vector_fill_white_heart_icon));
            this.blogDetailLikeImage.setColorFilter(ContextCompat.getColor(this, R.color.appThemePink), PorterDuff.Mode.SRC_IN);
        }
        this.descriptionTextView.setText(currentBlogModel.getContent());

        // The poster/player switch only happens for a non-empty video URL and a type of "video" in
        // any case; other posts keep the layout's visibility.
        if (!TextUtils.isEmpty(currentBlogModel.getVideo_url()) && currentBlogModel.getPost_type().equalsIgnoreCase("video")) {
            if (isVideolaying) {
                if (exoPlayer != null) exoPlayer.play();
                img_frame.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                layout_forwording.setVisibility(View.VISIBLE);
                playerView.setVisibility(View.VISIBLE);

            } else {
                layout_forwording.setVisibility(View.GONE);
                playerView.setVisibility(View.GONE);
                img_frame.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.VISIBLE);
                setImageView();
            }

        }

        // The flag is not cleared here, so every later setBlogData call, including each poster
        // tap, triggers the comment click again.
        if (isFromCommentClick)
        {
            this.blogDetailCommentImageParent.callOnClick();
           }

        updateComment_LikeCount();
    }
    /**
     * Requires currentBlogModel to be non-null. A count of 0 shows as blank and 12 shows as "12".
     */
    private void updateComment_LikeCount()
    {
            if (currentBlogModel.getLike_count()>0)
                blogDetailLikeCount.setText("".concat(""+currentBlogModel.getLike_count()));
            else blogDetailLikeCount.setText("");
            if (currentBlogModel.getComment_count() > 0)
                blogDetailCommentCount.setText("".concat("" + currentBlogModel.getComment_count()));
            else blogDetailCommentCount.setText("");
    }
    @Override
    protected void onPause() {
        log.debug("JZVideoPlayer", "onPause");
        try {
            // PlayerView is paused first. A playing ExoPlayer is stopped, which leaves it idle so
            // that onResume knows to prepare it again.
            playerView.onPause();
            if (exoPlayer != null && exoPlayer.isPlaying()) {
                exoPlayer.stop();
            }
            JZVideoPlayer.goOnPlayOnPause();
        }
        catch (IllegalStateException ex) {

            // Only an IllegalStateException from these calls is caught, and it releases every JZ
            // video.
            JZVideoPlayer.releaseAllVideos();
        }

        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        playerView.onResume();
        // The player is prepared again only when it is idle, which happens after the stop in
        // onPause.
        if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            exoPlayer.prepare();
        }
    }
    @Override
    protected void onStop() {
        log.debug("JZVideoPlayer", "onStop");
        try {
            // Pauses the JZ player; any failure releases every JZ video.
            JZVideoPlayer.goOnPlayOnPause();
        }
        catch (Exception ex){ JZVideoPlayer.releaseAllVideos();}
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        try {
            JZVideoPlayer.releaseAllVideos();
        }
        catch (Exception ex){ JZVideoPlayer.releaseAllVideos();}
        // Nulling the player after release also resets the guard in preparePlayer.
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Shows mVideoJZ with the URL, loads the first gallery image as its thumbnail, and sets the JZ
     * user action handler. The gallery must have at least one entry.
     */
    private void initializeVideoPlayer(String videoPathUrl) {
        mVideoJZ.setVisibility(View.VISIBLE);
        mVideoJZ.setUp(videoPathUrl, 0, "");
        Picasso.with(this).load(this.currentBlogModel.getGallery().get(0).getImage_url()).into(this.mVideoJZ.thumbImageView);
        JZVideoPlayer.setJzUserAction(new MyUserActionStandard());

    }

    @Override
    public void onBackPressed() {
        // When JZVideoPlayer.backPress returns true, the back press is consumed and the activity
        // stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
        JZVideoPlayer.releaseAllVideos();
        supportFinishAfterTransition();
    }

    /**
     * Shows heartAnim for the pulse; when it ends, an unliked post is liked through a PostLikeJob
     * and likePost. A post that is already liked is never unliked, so it only gets the animation.
     */
    private void startLikeAnimation(Context context) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.pulse_fade_in);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                heartAnim.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                heartAnim.setVisibility(View.GONE);
                // The check runs at the end of the animation, so a like made during the pulse is
                // not sent twice.
                if (!currentBlogModel.isLiked()) {
                    AppDelegate.get().getJobManager().addJob(new PostLikeJob(currentBlogModel.getId(), false, 5));
                    likePost();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        heartAnim.startAnimation(anim);
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void OnEventVideoDoubleTap(Events.GetVideoDoubleTapEvent event) {
        event.removeSelf();
        // A double tap toggles the sliding panel between HIDDEN and EXPANDED, showing the close
        // cross only while expanded.
        if (event.isDoubleTap()) {
            if (sliding_layout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                layoutCross.setVisibility(View.VISIBLE);
            } else {
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                layoutCross.setVisibility(View.GONE);
            }
        } else {
            sliding_layout.getPanelState();
        }
    }

    private void loadBlogImage(String imageUrl, PostModel currentBlogModel) {
        try {
            // The author image loads through Glide with a placeholder; when the URL is empty, the
            // placeholder-free view is just made visible.
            if (!TextUtils.isEmpty(currentBlogModel.getAuthor_image())) {
                Glide.with(blogAuthorImageView.getContext())
                        .load(currentBlogModel.getAuthor_image())
                        .dontTransform()
                        .dontAnimate()
                        .skipMemoryCache(false)
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.ic_baseline_person)
                        .listener(new RequestListener<Drawable>() {
                            // Both callbacks return false so Glide still applies the result or
                            // error drawable; they only ensure the view is visible.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                blogAuthorImageView.setVisibility(View.VISIBLE);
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
        } catch (IllegalArgumentException ex) {
            // An IllegalArgumentException from the Glide request still leaves the author image
            // visible.
            blogAuthorImageView.setVisibility(View.VISIBLE);
        }
    }

    private void bookmarked(boolean isBookMarked) {
        // The toast reflects the state the post is about to have.
        showShortToast(getString(isBookMarked ? R.string.bookmarked : R.string.unbookmarked));
    }

    @Override
    public void onClick(View view) {
        // Dispatches the seek arrow clicks registered in initListeners by view id.
        switch (view.getId()) {
            case R.id.ic_video_backword:

                break;
            case R.id.ic_video_forword:

                break;

        }

    }

    void setImageView() {
        // The target width is the screen width minus 80 pixels; for example, 1080 becomes 1000.
        int width = getResources().getDisplayMetrics().widthPixels - 80;
        try {
            GalleryModel galleryModel = this.currentBlogModel.getGallery().get(0);
            // The layout is resized only when the first gallery entry has a non-zero width and
            // height; CommonUtils builds the params from the computed width and the gallery
            // height.
            if (galleryModel.getWidth() != 0 && galleryModel.getHeight() != 0) {
                post_imageview.setLayoutParams(CommonUtils.getLayoutParamsForImage(PostVideoActivity.this, width, galleryModel.getHeight()));
            }

            RequestOptions options;
            String imageURL = "";
            options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(20));


            // The post's own image URL is preferred; when it is empty, the first gallery image is
            // used.
            if (!this.currentBlogModel.getImage_url().isEmpty()) {
                imageURL = this.currentBlogModel.getImage_url();
            } else {
                imageURL = galleryModel.getImage_url();
            }
            // Glide loads the chosen URL with 20-pixel rounded corners applied through
            // bitmapTransform.
            Glide.with(this)
                    .load(imageURL)
                    .dontAnimate()
                    .dontTransform()
                    .skipMemoryCache(false)
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(post_imageview);
        } catch (Exception ex) {

         }
    }

    private void preparePlayer() {
        // It needs a loaded post and builds the player only once; repeated calls from onCreate and
        // setCurrentBlogModel return here.
        if (currentBlogModel == null || exoPlayer != null) {
            return;
        }

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        // The back buffer keeps 1000 * 60 * 60 = 3,600,000 ms, one hour, of played media, retained
        // from a keyframe so seeking back does not reload.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBackBuffer(1000 * 60 * 60, true).build();
        AudioAttributes audioAttributes = new AudioAttributes
                .Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build();
        // Seek back and forward move by 15 * 1000 = 15,000 ms. The true passed with the audio
        // attributes lets the player handle audio focus.
        exoPlayer = new ExoPlayer.Builder(this)
                .setBandwidthMeter(bandwidthMeter)
                .setSeekBackIncrementMs(15 * 1000)
                .setSeekForwardIncrementMs(15 * 1000)
                .setAudioAttributes(audioAttributes, true)
                .setLoadControl(loadControl)
                .build();
        playerView.setPlayer(exoPlayer);
        // Keeps the last frame on screen after the player is stopped or reset, as onPause does.
        playerView.setKeepContentOnPlayerReset(true);
        DefaultHttpDataSource.Factory dataSourceFactory =
                new DefaultHttpDataSource.Factory();

        Log.d("TAG", "preparePlayer: videourl - " +currentBlogModel.getVideo_url() );

        MediaItem mediaItem = MediaItem.fromUri(currentBlogModel.getVideo_url());
        new ProgressiveMediaSource.Factory(dataSourceFactory);
        // Every URL is wrapped as an HLS source, so video_url must point to an HLS playlist.
        HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);

        exoPlayer.setMediaSource(hlsMediaSource);
        // Seeks to playbackPosition, which is 0 in this class, before prepare; with playWhenReady
        // true, playback starts as soon as the player is ready.
        exoPlayer.seekTo(playbackPosition);
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(playWhenReady);

        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
            }
        });
    }

    @Override
    protected boolean needEventBus()
    {
        // Returning true asks the base activity for event bus use; the @Subscribe handlers above
        // only receive events because of this.
        return true;
    }
}
