/*
 * Binds layout_post_video_activity, a screen built on a sliding-up panel root, to twenty-one
 * public view fields. They include two video views, a MyJZVideoPlayerStandard and a media3
 * PlayerView, an AutoLinkTextView for the description, a FillSideImageView and several icons and
 * containers. inflate always ends in bind, which resolves twenty fields by id beneath the root and
 * takes slidingLayout from the root itself. bind constructs the binding only after every lookup
 * has succeeded, so no field is ever null on a returned instance.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;
import com.ixnorix.app.autolinklibrary.AutoLinkTextView;
import com.ixnorix.app.jzplayer.MyJZVideoPlayerStandard;
import com.ixnorix.app.ui.widget.FillSideImageView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class LayoutPostVideoActivityBinding implements ViewBinding {
  /**
   * The same instance as slidingLayout. This reference is what getRoot() returns.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final RelativeLayout blogDetailContentLayout;

  @NonNull
  public final ImageView blogDetailPlayIcon;

  /**
   * Typed as the app's AutoLinkTextView, so the view with this id must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AutoLinkTextView descriptionTextView;

  @NonNull
  public final FrameLayout detailImageViewParent;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ImageView heartAnim;

  @NonNull
  public final ImageView icVideoBackword;

  @NonNull
  public final ImageView icVideoForword;

  @NonNull
  public final ImageView iconCross;

  @NonNull
  public final FrameLayout imgFrame;

  /**
   * Required just like playerView: bind succeeds only when the layout contains both video views.
   */
  @NonNull
  public final MyJZVideoPlayerStandard jzVideo;

  @NonNull
  public final RelativeLayout layoutCross;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llVideoForwording;

  /**
   * The media3 player view. Its absence from the layout fails bind with a missing-view message
   * naming this id.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FillSideImageView postImageView;

  @NonNull
  public final ImageView postVideoPlayIcon;

  /**
   * Holds the root itself rather than a child found by id.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final RelativeLayout slidingTopView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar videoDetailProgressBar;

  private LayoutPostVideoActivityBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull RelativeLayout blogDetailContentLayout, @NonNull ImageView blogDetailPlayIcon,
      @NonNull AutoLinkTextView descriptionTextView, @NonNull FrameLayout detailImageViewParent,
      @NonNull LinearLayout detailLayout, @NonNull ImageView heartAnim,
      @NonNull ImageView icVideoBackword, @NonNull ImageView icVideoForword,
      @NonNull ImageView iconCross, @NonNull FrameLayout imgFrame,
      @NonNull MyJZVideoPlayerStandard jzVideo, @NonNull RelativeLayout layoutCross,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout llVideoForwording,
      @NonNull PlayerView playerView, @NonNull FillSideImageView postImageView,
      @NonNull ImageView postVideoPlayIcon, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull RelativeLayout slidingTopView, @NonNull TextView tvTitle,
      @NonNull ProgressBar videoDetailProgressBar) {
    this.rootView = rootView;
    this.blogDetailContentLayout = blogDetailContentLayout;
    this.blogDetailPlayIcon = blogDetailPlayIcon;
    this.descriptionTextView = descriptionTextView;
    this.detailImageViewParent = detailImageViewParent;
    this.detailLayout = detailLayout;
    this.heartAnim = heartAnim;
    this.icVideoBackword = icVideoBackword;
    this.icVideoForword = icVideoForword;
    this.iconCross = iconCross;
    this.imgFrame = imgFrame;
    this.jzVideo = jzVideo;
    this.layoutCross = layoutCross;
    this.layoutTop = layoutTop;
    this.llVideoForwording = llVideoForwording;
    this.playerView = playerView;
    this.postImageView = postImageView;
    this.postVideoPlayIcon = postVideoPlayIcon;
    this.slidingLayout = slidingLayout;
    this.slidingTopView = slidingTopView;
    this.tvTitle = tvTitle;
    this.videoDetailProgressBar = videoDetailProgressBar;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The root gets no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create suitable layout params while attachToRoot false
    // still returns the root. Manual attachment follows only when attachToParent is true and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_post_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostVideoActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Twenty id lookups run in field order. The first null stops the search, so only one missing
    // view is ever reported, even if several are absent.
    missingId: {
      id = R.id.blogDetailContentLayout;
      RelativeLayout blogDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailContentLayout == null) {
        break missingId;
      }

      id = R.id.blogDetailPlayIcon;
      ImageView blogDetailPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailPlayIcon == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      AutoLinkTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.detailImageViewParent;
      FrameLayout detailImageViewParent = ViewBindings.findChildViewById(rootView, id);
      if (detailImageViewParent == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      // The resource id is heart_anim while the field is heartAnim. The same snake_case to
      // camelCase shift applies to ic_video_backword, ic_video_forword, icon_cross, img_frame,
      // jz_video, ll_video_forwording and tv_title, which matters when tracing a field back to the
      // layout XML.
      id = R.id.heart_anim;
      ImageView heartAnim = ViewBindings.findChildViewById(rootView, id);
      if (heartAnim == null) {
        break missingId;
      }

      id = R.id.ic_video_backword;
      ImageView icVideoBackword = ViewBindings.findChildViewById(rootView, id);
      if (icVideoBackword == null) {
        break missingId;
      }

      id = R.id.ic_video_forword;
      ImageView icVideoForword = ViewBindings.findChildViewById(rootView, id);
      if (icVideoForword == null) {
        break missingId;
      }

      id = R.id.icon_cross;
      ImageView iconCross = ViewBindings.findChildViewById(rootView, id);
      if (iconCross == null) {
        break missingId;
      }

      id = R.id.img_frame;
      FrameLayout imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.jz_video;
      // The generic lookup casts on assignment, so a view with this id of another class throws
      // ClassCastException here instead of being reported as missing.
      MyJZVideoPlayerStandard jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.layoutCross;
      RelativeLayout layoutCross = ViewBindings.findChildViewById(rootView, id);
      if (layoutCross == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_video_forwording;
      LinearLayout llVideoForwording = ViewBindings.findChildViewById(rootView, id);
      if (llVideoForwording == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.postImageView;
      // The same implicit cast applies: the view must be a FillSideImageView or a subclass.
      FillSideImageView postImageView = ViewBindings.findChildViewById(rootView, id);
      if (postImageView == null) {
        break missingId;
      }

      id = R.id.postVideoPlayIcon;
      ImageView postVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (postVideoPlayIcon == null) {
        break missingId;
      }

      // The id search covers only views beneath the root, so the panel root is taken by cast. This
      // throws before slidingTopView, tv_title and the progress bar are checked if the root is
      // another type.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.slidingTopView;
      RelativeLayout slidingTopView = ViewBindings.findChildViewById(rootView, id);
      if (slidingTopView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoDetailProgressBar;
      ProgressBar videoDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailProgressBar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. The first argument and
      // slidingLayout are the same object.
      return new LayoutPostVideoActivityBinding((SlidingUpPanelLayout) rootView,
          blogDetailContentLayout, blogDetailPlayIcon, descriptionTextView, detailImageViewParent,
          detailLayout, heartAnim, icVideoBackword, icVideoForword, iconCross, imgFrame, jzVideo,
          layoutCross, layoutTop, llVideoForwording, playerView, postImageView, postVideoPlayIcon,
          slidingLayout, slidingTopView, tvTitle, videoDetailProgressBar);
    }
    // id is the id of the first view whose lookup returned null. getResourceName turns it into a
    // readable package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
