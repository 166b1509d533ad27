package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class MediaGridImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mediaItemAddImage;

  @NonNull
  public final ImageView mediaItemImage;

  private MediaGridImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mediaItemAddImage, @NonNull ImageView mediaItemImage) {
    this.rootView = rootView;
    this.mediaItemAddImage = mediaItemAddImage;
    this.mediaItemImage = mediaItemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaGridImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaGridImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only shapes the layout params. A true attachToParent adds
    // the view below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.media_grid_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaGridImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before mediaItemImage, so if both are missing the exception names
      // mediaItemAddImage.
      id = R.id.mediaItemAddImage;
      ImageView mediaItemAddImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemAddImage == null) {
        break missingId;
      }

      id = R.id.mediaItemImage;
      ImageView mediaItemImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemImage == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a FrameLayout; any other root type
      // throws ClassCastException.
      return new MediaGridImageItemBinding((FrameLayout) rootView, mediaItemAddImage, mediaItemImage);
    }
    // id holds whichever of the two lookups returned null, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
