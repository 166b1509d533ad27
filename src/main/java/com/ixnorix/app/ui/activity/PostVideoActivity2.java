/*
 * Shows one post as a full-screen video. onCreate reads the post id and list position from the
 * intent, then takes the post from PostManager or queues a PostDetailJob whose sticky
 * PostDetailEvent reloads it. Clicks on the bound views open comments or the author profile, or
 * toggle the like. A like is applied at once to the local model and the PostManager copy, and is
 * rolled back if the job's reply event reports failure. Successful like or bookmark replies are
 * re-broadcast as sticky update events, and the lifecycle callbacks pause or release the shared
 * JZVideoPlayer.
 */
package com.ixnorix.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupMenu;

import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.event.FireStoreEvent;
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
import com.ixnorix.app.utils.CommonUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostVideoActivity2 extends BaseAppCompatActivity {


    private static final LogFactory.Log log = LogFactory.getLog(PostVideoActivity2.class);

    //region VIEWS (bound by PostVideoActivity2$$ViewBinder)...
    SlidingUpPanelLayout sliding_layout;
    View slidingTopView;
    MyJZVideoPlayerStandard mVideoJZ;
    ImageView heartAnim;
    ImageView icon_cross;
    View layoutCross;
    //endregion

    private PostModel currentBlogModel;
    /**
     * Stays -1 when the intent carries no position; it is passed on unchanged to the comments
     * screen and to the update events.
     */
    private int itemPos = -1;
    private String blogId;
    private UserModel currentUser;
    private boolean isFromCommentClick;
    private boolean isEnd_;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getSupportActionBar()).hide();
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.layout_post_video_activity2);
        showLongToast("Video 2 activity");
        // Binding comes before setCurrentBlogModel because loading a cached video post calls
        // initializeVideoPlayer, which uses mVideoJZ.
        ButterKnife.bind(this);
        currentUser = AppDelegate.get().getCurrentUser();
        blogId = getIntent().getStringExtra("intent_blog_id_extra");
        isFromCommentClick = getIntent().getBooleanExtra("intent_blog_comment_click", false);
        // itemPos is passed as its own default, so a missing extra keeps -1.
        itemPos = getIntent().getIntExtra("intent_blog_item_pos", itemPos);
        setCurrentBlogModel();

        CommonUtils.allowFileURI_ON_PostMarshmallow();
    }


    @Override
    protected boolean needEventBus() {
        return true;
    }


    //region ONCLICK EVENT OF THIS PAGE...




    public void onClickCross(View v) {
        // Returns early when isTooEarlyMultipleClicks reports a repeated click, on top of the
        // binder's debouncing; the other click handlers begin the same way.
        if (isTooEarlyMultipleClicks(v)) return;
        finish();
    }

    public void onCommentImageClick(View v) {
        if (isTooEarlyMultipleClicks(v)) return;
        // The player is paused before leaving for the comments list; if pausing throws, all videos
        // are released instead.
        try {
            JZVideoPlayer.goOnPlayOnPause();
        } catch (Exception ignored) {
            JZVideoPlayer.releaseAllVideos();
        }
        try {

            // Before the post has loaded, the comments screen gets a count of 0. Any exception
            // while starting it is swallowed, so the click then does nothing.
            int commentCount = currentBlogModel != null ? currentBlogModel.getComment_count() : 0;
            CommentsListActivity.startSelf(this, blogId, "image", "", false, itemPos, commentCount);
        } catch (Exception ignored) {

        }
    }

    public void onBlogDetailAuthorTextView(View v) {
        if (isTooEarlyMultipleClicks(v)) return;

        // Ignored until the post is loaded, because the author id comes from the model.
        if (currentBlogModel != null) {
            ActivityAuthorProfile.startSelf(this, String.valueOf(currentBlogModel.getAuthor_id()), false);
        }
    }

    public void onBlogDetailLikeClick(View v) {
        if (isTooEarlyMultipleClicks(v)) return;

        if (currentBlogModel != null) {
            // The job receives the state before the toggle, so a liked post queues an unlike.
            // Example: with like_count 10 and not liked, this queues PostLikeJob(id, false, 5),
            // then likePost makes the count 11 and marks it liked. A failed reply tagged 5 runs
            // disLikePost and brings it back to 10.
            boolean isLiked = currentBlogModel.isLiked();
            AppDelegate.get().getJobManager().addJob(new PostLikeJob(currentBlogModel.getId(), isLiked, 5));
            if (isLiked)
                disLikePost();
            else likePost();
        }
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View view, final ContextMenu.ContextMenuInfo menuInfo) {
        final PopupMenu popup = new PopupMenu(view.getContext(), view);
        final PostModel currentVideo = (PostModel) view.getTag();
        // force the popup menu to show icons via reflection
        try {
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void likePost() {
        // Assumes currentBlogModel is loaded. The PostManager entry under blogId and the one under
        // the model's own id both get the new liked flag and count; these are the same entry when
        // the id equals blogId.
        currentBlogModel.setLike_count(currentBlogModel.getLike_count() + 1);
        currentBlogModel.setLiked(true);
        PostManager.get().getPostById(blogId).setLiked(true);
        PostManager.get().getPostById(blogId).setLike_count(currentBlogModel.getLike_count());

        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLiked(currentBlogModel.isLiked());
        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLike_count(currentBlogModel.getLike_count());
    }

    private void disLikePost() {
        // Reverse of likePost, used both for an unlike click and to undo a like whose job failed;
        // it updates only the entry looked up by the model's id.
        currentBlogModel.setLike_count(currentBlogModel.getLike_count() - 1);
        currentBlogModel.setLiked(false);
        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLiked(currentBlogModel.isLiked());
        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLike_count(currentBlogModel.getLike_count());
    }

    private void setBookmark() {
        if (currentBlogModel != null) {
            currentBlogModel.setBookmarked(true);
            PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setBookmarked(true);
        }
    }

    private void deleteBookmark() {
        if (currentBlogModel != null) {
            currentBlogModel.setBookmarked(false);
            PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setBookmarked(false);
        }
    }

    //endregion

    //region JOB EVENTS FOR BLOG LIKE | UNLIKE | BOOKMARK | UN-BOOKMARK ...

    //region POST LIKE AND DISLIKE EVENTS...

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onPostLikeEvent(FireStoreEvent.LikePostEventSticky event) {
        // removeSelf runs before the origin check, so it happens for events of every origin. Only
        // events tagged 5, the tag the like jobs here use, are acted on.
        event.removeSelf();
        if (event.getComingFrom() == 5) {
            if (!event.isSuccess()) {
                // A failed like is undone by disLikePost; a success is announced to the other
                // lists.
                disLikePost();
            } else notifyDashboardForUpdateList();
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onPostDisLikeEvent(FireStoreEvent.DislikePostEventSticky event) {
        event.removeSelf();
        if (event.getComingFrom() == 5) {
            if (!event.isSuccess()) {
                // Mirrors onPostLikeEvent: a failed unlike is undone by likePost.
                likePost();
            } else notifyDashboardForUpdateList();
        }
    }

    //endregion

    //region POST BOOKMARK AND UN_BOOKMARK EVENTS...

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostBookMarkEvent(FireStoreEvent.BookmarkPostEvent event) {
        event.removeSelf();
        // Bookmark replies tagged 5 follow the same scheme: failure reverts the local and
        // PostManager flag, and success notifies the lists.
        if (event.getComingFrom() == 5) {
            if (!event.isSuccess()) {
                deleteBookmark();
            } else notifyDashboardForUpdateList();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostUnBookmarkEvent(FireStoreEvent.UnBookmarkPostEvent event) {
        event.removeSelf();
        if (event.getComingFrom() == 5) {
            if (!event.isSuccess()) {
                setBookmark();
            } else notifyDashboardForUpdateList();
        }
    }

    //endregion


    /**
     * Notifies the dashboard feed, the profile bookmarked list and the profile own posts list
     * that the like / bookmark status of this post has changed.
     */
    private void notifyDashboardForUpdateList() {
        // Nothing is posted when blogId is null or empty. The events are sticky, so subscribers
        // registered later still receive the latest event of each type.
        if (!TextUtils.isEmpty(blogId)) {
            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UpdateCommentLikeStatusEvent(blogId, itemPos));
            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UpdateCommentLikeStatusAtProfileBookmarkEvent(blogId, itemPos));
            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UpdateCommentLikeStatusAtProfileOwnPostEvent(blogId, itemPos));
        }
    }

    //endregion

    //region POST DETAIL FEEDS DATA OR VIEWS INFO. POPULATE WORK...



    private void setCurrentBlogModel() {
        // Cached posts render immediately; otherwise a PostDetailJob tagged 2 is queued, and
        // onPostDetailEvent calls back here once it succeeds. blogId must be non-null on that path
        // because it is trimmed.
        currentBlogModel = PostManager.get().getPostById(blogId);
        if (currentBlogModel != null) {
            setBlogData(currentBlogModel);
        } else {
            AppDelegate.get().getJobManager().addJob(new PostDetailJob(blogId.trim(), 2));
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostDetailEvent(FireStoreEvent.PostDetailEvent event) {
        // Unlike the other handlers, the origin is checked before removeSelf, so events from other
        // origins are left untouched.
        if (event != null && event.getComingFrom() == 2) {
            event.removeSelf();
            if (event.isSuccess()) {
                // blogId is replaced with the loaded post's id before the cache is read again; if
                // the cache still has no entry, another detail job is queued.
                blogId = String.valueOf(event.getPostModel().getId());
                setCurrentBlogModel();
            } else {
                showShortSnackBar(event.getExceptionMessage());
            }
        }
    }

    private void setBlogData(PostModel currentBlogModel) {
        if (currentBlogModel == null) return;

        // The player starts only for posts whose type equals "video" (ignoring case) and that have
        // a non-empty video URL; other posts leave it as the layout defines it.
        if (!TextUtils.isEmpty(currentBlogModel.getVideo_url()) && currentBlogModel.getPost_type().equalsIgnoreCase("video")) {
            initializeVideoPlayer(currentBlogModel.getVideo_url());
        }
    }

    //endregion

    //region CUSTOM FUNCTION EVENTS...

    @Override
    protected void onPause() {
        log.debug("JZVideoPlayer", "onPause");
        try {
            // Only IllegalStateException leads to releasing every video here, whereas onStop falls
            // back on any exception.
            JZVideoPlayer.goOnPlayOnPause();
        } catch (IllegalStateException ignored) {
            JZVideoPlayer.releaseAllVideos();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        log.debug("JZVideoPlayer", "onStop");
        try {
            JZVideoPlayer.goOnPlayOnPause();
        } catch (Exception ignored) {
            JZVideoPlayer.releaseAllVideos();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        try {
            // All videos are released when the activity is destroyed; a second release is tried if
            // the first throws.
            JZVideoPlayer.releaseAllVideos();
        } catch (Exception ignored) {
            JZVideoPlayer.releaseAllVideos();
        }
        super.onDestroy();
    }

    /**
     * Needs a loaded post. When its gallery has at least one entry, the first entry's image becomes
     * the thumbnail.
     */
    private void initializeVideoPlayer(String video_url) {
        // The thumbnail is loaded asynchronously by Picasso from the first gallery image, so the
        // gallery list must be non-null for any video post.
        mVideoJZ.setVisibility(View.VISIBLE);
        mVideoJZ.setUp(video_url, 0, "");
        if (!currentBlogModel.getGallery().isEmpty()) {
            Picasso.with(this).load(((GalleryModel) currentBlogModel.getGallery().get(0)).getImage_url()).into(mVideoJZ.thumbImageView);
        }
        // The user-action handler is set statically on JZVideoPlayer, so it applies to the shared
        // player state rather than only to mVideoJZ.
        JZVideoPlayer.setJzUserAction(new MyUserActionStandard());
    }


    @Override
    public void onBackPressed() {
        // When JZVideoPlayer.backPress returns true, the player has consumed the press and the
        // activity stays. Otherwise videos are released and the activity finishes with its exit
        // transition.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        JZVideoPlayer.releaseAllVideos();
        supportFinishAfterTransition();

    }

    private void startLikeAnimation(Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pulse_fade_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                heartAnim.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                heartAnim.setVisibility(View.GONE);
                if(!currentBlogModel.isLiked()){
                    AppDelegate.get().getJobManager().addJob(new PostLikeJob(currentBlogModel.getId(), false, 5));
                    likePost();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        heartAnim.startAnimation(animation);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnEventVideoDoubleTap(Events.GetVideoDoubleTapEvent event) {
        event.removeSelf();
        if (event.isDoubleTap()) {
            // A double tap toggles the sliding panel between HIDDEN and EXPANDED, and the close
            // button is shown only while the panel is expanded.
            if (sliding_layout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                layoutCross.setVisibility(View.VISIBLE);

            } else {
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                layoutCross.setVisibility(View.GONE);
            }

        } else {
            if (sliding_layout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
            }
        }
    }


    private void bookmarked(boolean isBookmarked) {
        showShortToast(getString(isBookmarked ? R.string.bookmarked : R.string.unbookmarked));
    }
    //endregion

}
