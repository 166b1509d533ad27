/*
 * Binds the activity_blog_list layout, holding a SwipeRefreshLayout, two RecyclerViews, three
 * CheckBoxes, two LinearLayouts and progress views in final fields. inflate builds the layout and
 * passes its root to bind. bind finds each required child by id and only then calls the private
 * constructor; the first missing id becomes a NullPointerException. The root itself is stored
 * twice, as rootView and as parentRecyclerView, so getRoot and that field return the same
 * RelativeLayout. ActivityCategorySearchListBinding reuses bind for an included copy of this
 * layout.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityBlogListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blogEmptyViewLayout;

  @NonNull
  public final LinearLayout blogFilterLayout;

  @NonNull
  public final RecyclerView blogListRecyclerView;

  @NonNull
  public final CheckBox blogPostCheckBox;

  @NonNull
  public final RecyclerView hashListRecyclerView;

  @NonNull
  public final RelativeLayout layoutTransitionProgress;

  @NonNull
  public final ProgressBar mediaImageItemProgress;

  /**
   * Same object as rootView, not a child; bind never looks it up by id.
   */
  @NonNull
  public final RelativeLayout parentRecyclerView;

  @NonNull
  public final CheckBox photoCheckBox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final CheckBox videoCheckBox;

  /**
   * Only bind calls this, and only after every argument has been checked for null.
   */
  private ActivityBlogListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blogEmptyViewLayout, @NonNull LinearLayout blogFilterLayout,
      @NonNull RecyclerView blogListRecyclerView, @NonNull CheckBox blogPostCheckBox,
      @NonNull RecyclerView hashListRecyclerView, @NonNull RelativeLayout layoutTransitionProgress,
      @NonNull ProgressBar mediaImageItemProgress, @NonNull RelativeLayout parentRecyclerView,
      @NonNull CheckBox photoCheckBox, @NonNull SwipeRefreshLayout swipeRefreshContainer,
      @NonNull CheckBox videoCheckBox) {
    this.rootView = rootView;
    this.blogEmptyViewLayout = blogEmptyViewLayout;
    this.blogFilterLayout = blogFilterLayout;
    this.blogListRecyclerView = blogListRecyclerView;
    this.blogPostCheckBox = blogPostCheckBox;
    this.hashListRecyclerView = hashListRecyclerView;
    this.layoutTransitionProgress = layoutTransitionProgress;
    this.mediaImageItemProgress = mediaImageItemProgress;
    this.parentRecyclerView = parentRecyclerView;
    this.photoCheckBox = photoCheckBox;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.videoCheckBox = videoCheckBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, and attaching is done
    // by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups follow field order, so with several views missing the message names the earliest,
    // for example blogFilterLayout before videoCheckBox.
    missingId: {
      id = R.id.blogEmptyViewLayout;
      LinearLayout blogEmptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (blogEmptyViewLayout == null) {
        break missingId;
      }

      id = R.id.blogFilterLayout;
      LinearLayout blogFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (blogFilterLayout == null) {
        break missingId;
      }

      id = R.id.blogListRecyclerView;
      RecyclerView blogListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blogListRecyclerView == null) {
        break missingId;
      }

      id = R.id.blogPostCheckBox;
      CheckBox blogPostCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (blogPostCheckBox == null) {
        break missingId;
      }

      id = R.id.hashListRecyclerView;
      RecyclerView hashListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hashListRecyclerView == null) {
        break missingId;
      }

      id = R.id.layoutTransitionProgress;
      RelativeLayout layoutTransitionProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransitionProgress == null) {
        break missingId;
      }

      id = R.id.mediaImageItemProgress;
      ProgressBar mediaImageItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageItemProgress == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById only looks inside rootView's
      // children. It is cast directly instead, so a root that is not a RelativeLayout throws
      // ClassCastException here, before photoCheckBox and the later views are checked.
      RelativeLayout parentRecyclerView = (RelativeLayout) rootView;

      id = R.id.photoCheckBox;
      CheckBox photoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (photoCheckBox == null) {
        break missingId;
      }

      id = R.id.swipeRefreshContainer;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.videoCheckBox;
      CheckBox videoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (videoCheckBox == null) {
        break missingId;
      }

      // rootView and parentRecyclerView receive the same object, which the earlier cast already
      // checked to be a RelativeLayout.
      return new ActivityBlogListBinding((RelativeLayout) rootView, blogEmptyViewLayout,
          blogFilterLayout, blogListRecyclerView, blogPostCheckBox, hashListRecyclerView,
          layoutTransitionProgress, mediaImageItemProgress, parentRecyclerView, photoCheckBox,
          swipeRefreshContainer, videoCheckBox);
    }
    // When this bind runs for the layout included in ActivityCategorySearchListBinding, this
    // exception also leaves that caller's bind, naming the inner id rather than blogListLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
