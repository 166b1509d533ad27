/*
 * Gives typed access to the filter_thumbnail_list_item layout: a LinearLayout row with a
 * filter_name text and a thumbnail image. inflate creates the row and optionally attaches it; bind
 * finds both views in order and throws a NullPointerException naming the first missing ID.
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

public final class FilterThumbnailListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final ImageView thumbnail;

  private FilterThumbnailListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterName, @NonNull ImageView thumbnail) {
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
  public static FilterThumbnailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the row takes the parent's layout params but is left
   * detached, so the caller decides where it is added.
   */
  @NonNull
  public static FilterThumbnailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_thumbnail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterThumbnailListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run filter_name, then thumbnail; if filter_name is missing, id stays
    // R.id.filter_name at the break and thumbnail is never searched.
    missingId: {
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

      // The cast requires the row's root to be a LinearLayout.
      return new FilterThumbnailListItemBinding((LinearLayout) rootView, filterName, thumbnail);
    }
    // The resource name in the message identifies the missing view more clearly than its raw ID
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
