/*
 * Binds the review section, a LinearLayout root holding a "load all" TextView and a RecyclerView.
 * The inflate overloads inflate the layout and pass it to bind. bind checks both views by id and
 * either returns a complete binding or throws a NullPointerException that names the first missing
 * id.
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

public final class BlogDetailReviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadAllReviewsText;

  @NonNull
  public final RecyclerView reviewRecyclerView;

  private BlogDetailReviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadAllReviewsText, @NonNull RecyclerView reviewRecyclerView) {
    this.rootView = rootView;
    this.loadAllReviewsText = loadAllReviewsText;
    this.reviewRecyclerView = reviewRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogDetailReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogDetailReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching it, so any attach happens through the
    // explicit addView below. That call requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.blog_detail_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogDetailReviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a check fails and breaks out of the block, id
    // still holds the view that was absent.
    missingId: {
      // loadAllReviewsText is looked up before reviewRecyclerView, so when both are absent only
      // loadAllReviewsText appears in the exception.
      id = R.id.loadAllReviewsText;
      TextView loadAllReviewsText = ViewBindings.findChildViewById(rootView, id);
      if (loadAllReviewsText == null) {
        break missingId;
      }

      id = R.id.reviewRecyclerView;
      RecyclerView reviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; inflating a layout whose root element is another type
      // would fail here with ClassCastException.
      return new BlogDetailReviewLayoutBinding((LinearLayout) rootView, loadAllReviewsText,
          reviewRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
