/*
 * Inflates or binds the item_image_slider layout, exposing a FrameLayout, a heart ImageView, a
 * ProgressBar, a FillSideImageView and a play-icon ImageView. postFrameLayout is the root itself,
 * so only four views are looked up by id. They are checked in the order post_heart_anim,
 * postImageItemProgress, postImageView, postVideoPlayIcon. All inflate paths finish in bind, which
 * either returns a fully populated binding or throws, naming the first missing id.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;
import com.ixnorix.app.ui.widget.FillSideImageView;

public final class ItemImageSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView and getRoot(), held under a second name.
   */
  @NonNull
  public final FrameLayout postFrameLayout;

  @NonNull
  public final ImageView postHeartAnim;

  @NonNull
  public final ProgressBar postImageItemProgress;

  @NonNull
  public final FillSideImageView postImageView;

  @NonNull
  public final ImageView postVideoPlayIcon;

  private ItemImageSliderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout postFrameLayout, @NonNull ImageView postHeartAnim,
      @NonNull ProgressBar postImageItemProgress, @NonNull FillSideImageView postImageView,
      @NonNull ImageView postVideoPlayIcon) {
    this.rootView = rootView;
    this.postFrameLayout = postFrameLayout;
    this.postHeartAnim = postHeartAnim;
    this.postImageItemProgress = postImageItemProgress;
    this.postImageView = postImageView;
    this.postVideoPlayIcon = postVideoPlayIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null and attachToParent false, as when called from the one-argument inflate, the
    // view is inflated detached and nothing is added.
    View root = inflater.inflate(R.layout.item_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when every child exists.
      FrameLayout postFrameLayout = (FrameLayout) rootView;

      id = R.id.post_heart_anim;
      ImageView postHeartAnim = ViewBindings.findChildViewById(rootView, id);
      if (postHeartAnim == null) {
        break missingId;
      }

      id = R.id.postImageItemProgress;
      ProgressBar postImageItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (postImageItemProgress == null) {
        break missingId;
      }

      id = R.id.postImageView;
      FillSideImageView postImageView = ViewBindings.findChildViewById(rootView, id);
      if (postImageView == null) {
        break missingId;
      }

      // Example: a layout with every view except postVideoPlayIcon passes the first three checks
      // and breaks here, so the message names postVideoPlayIcon.
      id = R.id.postVideoPlayIcon;
      ImageView postVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (postVideoPlayIcon == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both references point to the same object as
      // postFrameLayout.
      return new ItemImageSliderBinding((FrameLayout) rootView, postFrameLayout, postHeartAnim,
          postImageItemProgress, postImageView, postVideoPlayIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
