/*
 * Inflates or binds the image_editor layout and holds typed references to its RelativeLayout root,
 * a placeholder ImageView and a RecyclerView. Both inflate methods end in bind. bind resolves each
 * child by id in a fixed order and then either builds the immutable binding or throws, naming the
 * first id it could not find.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ImageEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView placeHolderImageview;

  @NonNull
  public final RelativeLayout r;

  @NonNull
  public final RecyclerView thumbnails;

  private ImageEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView placeHolderImageview, @NonNull RelativeLayout r,
      @NonNull RecyclerView thumbnails) {
    this.rootView = rootView;
    this.placeHolderImageview = placeHolderImageview;
    this.r = r;
    this.thumbnails = thumbnails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the view is added only by the
    // explicit addView below. Passing true for attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.image_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.place_holder_imageview;
      ImageView placeHolderImageview = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderImageview == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after the placeholder check has already passed.
      RelativeLayout r = (RelativeLayout) rootView;

      id = R.id.thumbnails;
      RecyclerView thumbnails = ViewBindings.findChildViewById(rootView, id);
      if (thumbnails == null) {
        break missingId;
      }

      return new ImageEditorBinding((RelativeLayout) rootView, placeHolderImageview, r,
          thumbnails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
