/*
 * Binds the activity_reviews_list layout: a RelativeLayout root holding a RecyclerView with the ID
 * allReviewsRecyclerView. bind exposes the root a second time as activityCommentsList and throws,
 * naming the ID, if the list is absent.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityReviewsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout activityCommentsList;

  @NonNull
  public final RecyclerView allReviewsRecyclerView;

  private ActivityReviewsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCommentsList, @NonNull RecyclerView allReviewsRecyclerView) {
    this.rootView = rootView;
    this.activityCommentsList = activityCommentsList;
    this.allReviewsRecyclerView = allReviewsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added by hand only when attachToParent is true, so the
   * returned binding always wraps the layout's own root.
   */
  @NonNull
  public static ActivityReviewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reviews_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewsListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out so the missing view's ID can be reported.
    int id;
    missingId: {
      // The cast comes before the only lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when the list view exists.
      RelativeLayout activityCommentsList = (RelativeLayout) rootView;

      id = R.id.allReviewsRecyclerView;
      RecyclerView allReviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allReviewsRecyclerView == null) {
        break missingId;
      }

      return new ActivityReviewsListBinding((RelativeLayout) rootView, activityCommentsList,
          allReviewsRecyclerView);
    }
    // With a single lookup, id can only hold allReviewsRecyclerView when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
