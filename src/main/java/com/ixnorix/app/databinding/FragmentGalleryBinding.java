/*
 * Binds the fragment_gallery layout, a LinearLayout root holding a RecyclerView and a TextView.
 * inflate creates the views and hands the root to bind. bind finds both views by ID in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGalleryRecycleview;

  /**
   * A separate required view; this class only stores it and never changes its text or visibility.
   */
  @NonNull
  public final TextView tvGalleryNodata;

  private FragmentGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGalleryRecycleview, @NonNull TextView tvGalleryNodata) {
    this.rootView = rootView;
    this.rvGalleryRecycleview = rvGalleryRecycleview;
    this.tvGalleryNodata = tvGalleryNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // If the list is missing, the text view is never looked up, so the message names
    // rv_gallery_recycleview even when both views are absent.
    missingId: {
      id = R.id.rv_gallery_recycleview;
      RecyclerView rvGalleryRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryRecycleview == null) {
        break missingId;
      }

      id = R.id.tv_gallery_nodata;
      TextView tvGalleryNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryNodata == null) {
        break missingId;
      }

      return new FragmentGalleryBinding((LinearLayout) rootView, rvGalleryRecycleview,
          tvGalleryNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
