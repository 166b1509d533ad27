/*
 * Inflates or binds the item_gallery_grid layout, holding one ImageView with id
 * iv_adpgallery_image inside a LinearLayout root. Every inflate path ends in bind, so a returned
 * binding always has a non-null image view.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ItemGalleryGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdpgalleryImage;

  private ItemGalleryGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdpgalleryImage) {
    this.rootView = rootView;
    this.ivAdpgalleryImage = ivAdpgalleryImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflated view stays detached, and the caller must add getRoot
    // to a container itself. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_gallery_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryGridBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_adpgallery_image;
      ImageView ivAdpgalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdpgalleryImage == null) {
        break missingId;
      }

      // Both the cast and the lookup must succeed. A root that is not a LinearLayout throws
      // ClassCastException, while a missing image view falls through to the NullPointerException
      // below.
      return new ItemGalleryGridBinding((LinearLayout) rootView, ivAdpgalleryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
