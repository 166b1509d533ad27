/*
 * Inflates or binds the image_fullscreen_preview layout, exposing a GestureImageView and a
 * ProgressBar under a RelativeLayout root. Inflation always finishes through bind, which checks
 * imagepreview first and progress_imagePreview second and throws on the first absent one. A
 * binding therefore exists only when both views were found.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;
import com.ixnorix.app.gestureimage.GestureImageView;

public final class ImageFullscreenPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GestureImageView imagepreview;

  @NonNull
  public final ProgressBar progressImagePreview;

  private ImageFullscreenPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull GestureImageView imagepreview, @NonNull ProgressBar progressImagePreview) {
    this.rootView = rootView;
    this.imagepreview = imagepreview;
    this.progressImagePreview = progressImagePreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFullscreenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFullscreenPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_fullscreen_preview, parent, false);
    // The view is added only here, after inflating with attachToRoot false, so the returned root
    // is the inflated view itself. Passing true with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFullscreenPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.imagepreview;
      GestureImageView imagepreview = ViewBindings.findChildViewById(rootView, id);
      if (imagepreview == null) {
        break missingId;
      }

      // Reached only if imagepreview was found. If both views are absent, the exception names
      // imagepreview, since id still holds that value at the break.
      id = R.id.progress_imagePreview;
      ProgressBar progressImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (progressImagePreview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ImageFullscreenPreviewBinding((RelativeLayout) rootView, imagepreview,
          progressImagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
