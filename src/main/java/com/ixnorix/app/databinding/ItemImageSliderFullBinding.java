/*
 * Inflates or binds the item_image_slider_full layout, exposing two GestureImageViews and a
 * ProgressBar inside a FrameLayout root. The root is also exposed as fullImageSliderFrameLayout.
 * bind casts the root, then looks up postDetailImageView, postDetailProgressBar and
 * postFullImageView in that order, stopping at the first absent one. Every inflate path returns
 * through bind, so a returned binding has all references non-null.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;
import com.ixnorix.app.gestureimage.GestureImageView;

public final class ItemImageSliderFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same view as rootView; it is not a separate child.
   */
  @NonNull
  public final FrameLayout fullImageSliderFrameLayout;

  @NonNull
  public final GestureImageView postDetailImageView;

  @NonNull
  public final ProgressBar postDetailProgressBar;

  /**
   * A second GestureImageView distinct from postDetailImageView; the two are told apart only by
   * id.
   */
  @NonNull
  public final GestureImageView postFullImageView;

  private ItemImageSliderFullBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fullImageSliderFrameLayout,
      @NonNull GestureImageView postDetailImageView, @NonNull ProgressBar postDetailProgressBar,
      @NonNull GestureImageView postFullImageView) {
    this.rootView = rootView;
    this.fullImageSliderFrameLayout = fullImageSliderFrameLayout;
    this.postDetailImageView = postDetailImageView;
    this.postDetailProgressBar = postDetailProgressBar;
    this.postFullImageView = postFullImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSliderFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSliderFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is handed to the inflater without attaching. Attachment follows only
    // when attachToParent is true, and true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_image_slider_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSliderFullBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      FrameLayout fullImageSliderFrameLayout = (FrameLayout) rootView;

      id = R.id.postDetailImageView;
      GestureImageView postDetailImageView = ViewBindings.findChildViewById(rootView, id);
      if (postDetailImageView == null) {
        break missingId;
      }

      id = R.id.postDetailProgressBar;
      ProgressBar postDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (postDetailProgressBar == null) {
        break missingId;
      }

      // Reached only after the detail image and the progress bar were found. If only
      // postFullImageView is missing, the message names postFullImageView.
      id = R.id.postFullImageView;
      GestureImageView postFullImageView = ViewBindings.findChildViewById(rootView, id);
      if (postFullImageView == null) {
        break missingId;
      }

      return new ItemImageSliderFullBinding((FrameLayout) rootView, fullImageSliderFrameLayout,
          postDetailImageView, postDetailProgressBar, postFullImageView);
    }
    // id holds the id of the lookup that failed, so it is always one of the three child ids, never
    // the root's, which has no id check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
