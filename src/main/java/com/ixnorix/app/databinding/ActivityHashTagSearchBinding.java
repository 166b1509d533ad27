/*
 * Binds the activity_hash_tag_search layout: a LinearLayout and two RecyclerViews under a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind looks each child up by
 * id in the order emptyViewLayout, hashListRecyclerView, hash_tag_recyclerView, and throws on the
 * first one absent. The two RecyclerView fields share a type, so they are told apart only by their
 * ids.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityHashTagSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final RecyclerView hashListRecyclerView;

  /**
   * Found by the layout id hash_tag_recyclerView, a different id from the one used for
   * hashListRecyclerView.
   */
  @NonNull
  public final RecyclerView hashTagRecyclerView;

  private ActivityHashTagSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyViewLayout, @NonNull RecyclerView hashListRecyclerView,
      @NonNull RecyclerView hashTagRecyclerView) {
    this.rootView = rootView;
    this.emptyViewLayout = emptyViewLayout;
    this.hashListRecyclerView = hashListRecyclerView;
    this.hashTagRecyclerView = hashTagRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHashTagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHashTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hash_tag_search, parent, false);
    // A parent is required on this branch, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHashTagSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.emptyViewLayout;
      LinearLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.hashListRecyclerView;
      RecyclerView hashListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hashListRecyclerView == null) {
        break missingId;
      }

      // A failure message shows hash_tag_recyclerView, the layout's spelling, rather than the
      // field name.
      id = R.id.hash_tag_recyclerView;
      RecyclerView hashTagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hashTagRecyclerView == null) {
        break missingId;
      }

      return new ActivityHashTagSearchBinding((RelativeLayout) rootView, emptyViewLayout,
          hashListRecyclerView, hashTagRecyclerView);
    }
    // The message carries the resource name, not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
