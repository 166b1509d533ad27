/*
 * Binds the views of PostVideoActivity's layout into the activity's fields and attaches its five
 * click handlers, returning an Unbinder that undoes all of it. bind looks up each id with
 * findRequiredView, converts it to the field's type with castView where the field is typed, and
 * stores it on the target. The five clickable views are also kept in an InnerUnbinder, so its
 * unbind can detach their listeners before nulling every field. unbind may run only once per bind;
 * a second call throws.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;
import com.ixnorix.app.autolinklibrary.AutoLinkTextView;
import com.ixnorix.app.jzplayer.MyJZVideoPlayerStandard;
import com.ixnorix.app.ui.widget.CircleImageView;
import com.ixnorix.app.ui.widget.FillSideImageView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Generic over T extends PostVideoActivity, so the same binder also serves subclasses of the
 * activity.
 */
public class PostVideoActivity$$ViewBinder<T extends PostVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The quoted description names the field and the method being bound, for the lookup's error
    // message when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.blogAuthorTextView, "field 'blogDetailAuthorTextView' and method 'onBlogDetailAuthorTextView'");
    target.blogDetailAuthorTextView = finder.castView(view, R.id.blogAuthorTextView, "field 'blogDetailAuthorTextView'");
    // Kept on the unbinder, apart from the target's field, so unbind can clear this view's
    // listener even though the target's field is also nulled.
    viewBinding.authorClickView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity, which
    // also runs its own isTooEarlyMultipleClicks check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlogDetailAuthorTextView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.descriptionTextView, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, R.id.blogDetailCommentCount, "field 'blogDetailCommentCount'");
    target.blogDetailCommentCount = finder.castView(view, R.id.blogDetailCommentCount, "field 'blogDetailCommentCount'");
    view = finder.findRequiredView(source, R.id.blogDetailLikeCount, "field 'blogDetailLikeCount'");
    target.blogDetailLikeCount = finder.castView(view, R.id.blogDetailLikeCount, "field 'blogDetailLikeCount'");
    // The menu anchor is stored as a plain View, so no castView call is needed for it.
    view = finder.findRequiredView(source, R.id.blogMenuParent, "field 'postMenuButton' and method 'onPostMenuClick'");
    target.postMenuButton = view;
    viewBinding.menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostMenuClick(p0);
      }
    });
    // castView converts the looked-up view to the type of the playerView field, a media3
    // PlayerView.
    view = finder.findRequiredView(source, R.id.playerView, "field 'playerView'");
    target.playerView = finder.castView(view, R.id.playerView, "field 'playerView'");
    view = finder.findRequiredView(source, R.id.blogLikeImage, "field 'blogDetailLikeImage'");
    target.blogDetailLikeImage = finder.castView(view, R.id.blogLikeImage, "field 'blogDetailLikeImage'");
    // The parent container, not the heart image, receives like taps; this enlarges the touch area
    // around the icon.
    view = finder.findRequiredView(source, R.id.blogLikeImageParent, "field 'blogDetailLikeImageParent' and method 'onBlogDetailLikeClick'");
    target.blogDetailLikeImageParent = view;
    viewBinding.likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlogDetailLikeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.heart_anim, "field 'heartAnim'");
    target.heartAnim = finder.castView(view, R.id.heart_anim, "field 'heartAnim'");
    view = finder.findRequiredView(source, R.id.postImageView, "field 'post_imageview'");
    target.post_imageview = finder.castView(view, R.id.postImageView, "field 'post_imageview'");
    view = finder.findRequiredView(source, R.id.blogCommentImage, "field 'blogDetailCommentImage'");
    target.blogDetailCommentImage = finder.castView(view, R.id.blogCommentImage, "field 'blogDetailCommentImage'");
    // Comment taps go to the parent container as well; the activity also triggers this listener
    // itself through callOnClick when opened from a comment tap.
    view = finder.findRequiredView(source, R.id.blogCommentImageParent, "field 'blogDetailCommentImageParent' and method 'onCommentImageClick'");
    target.blogDetailCommentImageParent = view;
    viewBinding.commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentImageClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.videoDetailProgressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.videoDetailProgressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.detailLayout, "field 'detailLayout'");
    target.detailLayout = view;
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'sliding_layout'");
    target.sliding_layout = finder.castView(view, R.id.sliding_layout, "field 'sliding_layout'");
    // mVideoJZ is cast to MyJZVideoPlayerStandard to match the field's declared type.
    view = finder.findRequiredView(source, R.id.jz_video, "field 'mVideoJZ'");
    target.mVideoJZ = finder.castView(view, R.id.jz_video, "field 'mVideoJZ'");
    view = finder.findRequiredView(source, R.id.detailImageViewParent, "field 'detailImageViewParent'");
    target.detailImageViewParent = view;
    view = finder.findRequiredView(source, R.id.icon_cross, "field 'icon_cross'");
    target.icon_cross = finder.castView(view, R.id.icon_cross, "field 'icon_cross'");
    // The cross container carries the close handler; icon_cross, bound just above, is only the
    // image inside it.
    view = finder.findRequiredView(source, R.id.layoutCross, "field 'layoutCross' and method 'onClickCross'");
    target.layoutCross = view;
    viewBinding.crossClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCross(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.blogAuthorImageView, "field 'blogAuthorImageView'");
    target.blogAuthorImageView = finder.castView(view, R.id.blogAuthorImageView, "field 'blogAuthorImageView'");
    view = finder.findRequiredView(source, R.id.slidingTopView, "field 'slidingTopView'");
    target.slidingTopView = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'postTitle'");
    target.postTitle = finder.castView(view, R.id.tv_title, "field 'postTitle'");
    view = finder.findRequiredView(source, R.id.ll_video_forwording, "field 'layout_forwording'");
    target.layout_forwording = finder.castView(view, R.id.ll_video_forwording, "field 'layout_forwording'");
    view = finder.findRequiredView(source, R.id.ic_video_backword, "field 'image_backword'");
    target.image_backword = finder.castView(view, R.id.ic_video_backword, "field 'image_backword'");
    view = finder.findRequiredView(source, R.id.ic_video_forword, "field 'image_forword'");
    target.image_forword = finder.castView(view, R.id.ic_video_forword, "field 'image_forword'");
    view = finder.findRequiredView(source, R.id.img_frame, "field 'img_frame'");
    target.img_frame = finder.castView(view, R.id.img_frame, "field 'img_frame'");
    // The caller keeps this unbinder and calls unbind when the activity's views are torn down.
    return viewBinding;
  }

  /**
   * Protected hook, so a binder for a subclass can return its own InnerUnbinder subclass with
   * extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views found during bind; it has no other state.
   */
  protected static class InnerUnbinder<T extends PostVideoActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; the null check in unbind() relies on this.
     */
    private T target;

    /**
     * Each of these five fields is assigned exactly once in bind and read only in unbind(T) to
     * remove the click listener.
     */
    View authorClickView;

    View menuClickView;

    View likeClickView;

    View commentClickView;

    View crossClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses extend cleanup through unbind(T) while the single-use guard stays in
     * place.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared last, so the guard only trips after a full unbind(T) has run.
      this.target = null;
    }

    /**
     * Detaches each listener before nulling the matching field, so no handler can reach the
     * activity afterwards. It assumes bind completed, because all five click views are
     * dereferenced without null checks.
     */
    protected void unbind(T target) {
      authorClickView.setOnClickListener(null);
      target.blogDetailAuthorTextView = null;
      target.descriptionTextView = null;
      target.blogDetailCommentCount = null;
      target.blogDetailLikeCount = null;
      menuClickView.setOnClickListener(null);
      target.postMenuButton = null;
      target.playerView = null;
      target.blogDetailLikeImage = null;
      likeClickView.setOnClickListener(null);
      target.blogDetailLikeImageParent = null;
      target.heartAnim = null;
      target.post_imageview = null;
      target.blogDetailCommentImage = null;
      commentClickView.setOnClickListener(null);
      target.blogDetailCommentImageParent = null;
      target.progressBar = null;
      target.detailLayout = null;
      target.sliding_layout = null;
      target.mVideoJZ = null;
      target.detailImageViewParent = null;
      target.icon_cross = null;
      crossClickView.setOnClickListener(null);
      target.layoutCross = null;
      target.blogAuthorImageView = null;
      target.slidingTopView = null;
      target.postTitle = null;
      target.layout_forwording = null;
      target.image_backword = null;
      target.image_forword = null;
      target.img_frame = null;
    }
  }
}
