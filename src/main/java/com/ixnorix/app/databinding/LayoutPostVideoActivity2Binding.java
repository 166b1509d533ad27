/*
 * Binds layout_post_video_activity2, whose root is a sliding-up panel layout, to fields for two
 * ImageView icons, a FrameLayout container, the iconCross image and its layoutCross container, a
 * MyJZVideoPlayerStandard player, the slidingTopView layout and a progress bar. inflate always
 * routes through bind, which resolves each view by id and builds the binding only when all of them
 * are present. The root is exposed twice, as getRoot() and as slidingLayout, and both refer to the
 * same object.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;
import com.ixnorix.app.jzplayer.MyJZVideoPlayerStandard;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class LayoutPostVideoActivity2Binding implements ViewBinding {
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final ImageView blogDetailPlayIcon;

  @NonNull
  public final FrameLayout detailImageViewParent;

  @NonNull
  public final ImageView heartAnim;

  @NonNull
  public final ImageView iconCross;

  @NonNull
  public final MyJZVideoPlayerStandard jzVideo;

  @NonNull
  public final RelativeLayout layoutCross;

  /**
   * Not found by id: bind fills this field with the root itself, so any state set through it is
   * state of the view that getRoot() returns.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final RelativeLayout slidingTopView;

  @NonNull
  public final ProgressBar videoDetailProgressBar;

  private LayoutPostVideoActivity2Binding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull ImageView blogDetailPlayIcon, @NonNull FrameLayout detailImageViewParent,
      @NonNull ImageView heartAnim, @NonNull ImageView iconCross,
      @NonNull MyJZVideoPlayerStandard jzVideo, @NonNull RelativeLayout layoutCross,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull RelativeLayout slidingTopView,
      @NonNull ProgressBar videoDetailProgressBar) {
    this.rootView = rootView;
    this.blogDetailPlayIcon = blogDetailPlayIcon;
    this.detailImageViewParent = detailImageViewParent;
    this.heartAnim = heartAnim;
    this.iconCross = iconCross;
    this.jzVideo = jzVideo;
    this.layoutCross = layoutCross;
    this.slidingLayout = slidingLayout;
    this.slidingTopView = slidingTopView;
    this.videoDetailProgressBar = videoDetailProgressBar;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostVideoActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. The caller places getRoot() in a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostVideoActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but detached, then attaches only when asked.
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_post_video_activity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostVideoActivity2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order. Because the cast to SlidingUpPanelLayout sits between
    // layoutCross and slidingTopView, a wrong root type surfaces before a missing slidingTopView
    // or progress bar would.
    missingId: {
      id = R.id.blogDetailPlayIcon;
      ImageView blogDetailPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailPlayIcon == null) {
        break missingId;
      }

      id = R.id.detailImageViewParent;
      FrameLayout detailImageViewParent = ViewBindings.findChildViewById(rootView, id);
      if (detailImageViewParent == null) {
        break missingId;
      }

      id = R.id.heart_anim;
      ImageView heartAnim = ViewBindings.findChildViewById(rootView, id);
      if (heartAnim == null) {
        break missingId;
      }

      id = R.id.icon_cross;
      ImageView iconCross = ViewBindings.findChildViewById(rootView, id);
      if (iconCross == null) {
        break missingId;
      }

      id = R.id.jz_video;
      // findChildViewById is generic, so the assignment performs the cast. A view with this id
      // that is not a MyJZVideoPlayerStandard throws ClassCastException rather than reaching the
      // missing-view report.
      MyJZVideoPlayerStandard jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.layoutCross;
      RelativeLayout layoutCross = ViewBindings.findChildViewById(rootView, id);
      if (layoutCross == null) {
        break missingId;
      }

      // The panel is the root, and the id search looks only beneath the root, so the panel is
      // taken by casting rootView. A root of another type throws ClassCastException here.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.slidingTopView;
      RelativeLayout slidingTopView = ViewBindings.findChildViewById(rootView, id);
      if (slidingTopView == null) {
        break missingId;
      }

      id = R.id.videoDetailProgressBar;
      ProgressBar videoDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailProgressBar == null) {
        break missingId;
      }

      return new LayoutPostVideoActivity2Binding((SlidingUpPanelLayout) rootView, blogDetailPlayIcon,
          detailImageViewParent, heartAnim, iconCross, jzVideo, layoutCross, slidingLayout,
          slidingTopView, videoDetailProgressBar);
    }
    // Reached only through a break, with id holding the first absent view's id. Its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
