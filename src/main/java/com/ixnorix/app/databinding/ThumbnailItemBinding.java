/*
 * Binds thumbnail_item, a LinearLayout holding a filter_name TextView and a thumbnail ImageView.
 * inflate creates the tree, bind checks that both children exist and stores them, and getRoot
 * returns the LinearLayout.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ThumbnailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final ImageView thumbnail;

  private ThumbnailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView filterName,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.filterName = filterName;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done here afterwards so bind always
    // gets the item's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.thumbnail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // filter_name is checked first, so if both children are absent the error names filter_name
      // and the thumbnail lookup never runs.
      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast then requires the root itself to be
      // a LinearLayout.
      return new ThumbnailItemBinding((LinearLayout) rootView, filterName, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
