/*
 * Binds the activity_category_search_list layout, whose LinearLayout root is exposed both through
 * getRoot and as activityCategoryList. bind finds the included blog list view by id and binds it
 * through ActivityBlogListBinding.bind, nesting that binding in a field. It then finds the
 * category RecyclerView, and calls the private constructor only when both succeed.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityCategorySearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityCategoryList;

  @NonNull
  public final ActivityBlogListBinding blogListLayout;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  private ActivityCategorySearchListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityCategoryList, @NonNull ActivityBlogListBinding blogListLayout,
      @NonNull RecyclerView categoryRecyclerView) {
    this.rootView = rootView;
    this.activityCategoryList = activityCategoryList;
    this.blogListLayout = blogListLayout;
    this.categoryRecyclerView = categoryRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorySearchListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any child id is checked.
      LinearLayout activityCategoryList = (LinearLayout) rootView;

      id = R.id.blogListLayout;
      // Kept as a plain View because the nested bind decides whether it is a valid blog list root,
      // and that bind fails unless it is a RelativeLayout.
      View blogListLayout = ViewBindings.findChildViewById(rootView, id);
      if (blogListLayout == null) {
        break missingId;
      }
      // Errors inside the included layout come out of this call, so categoryRecyclerView is not
      // looked up when the nested layout lacks a view.
      ActivityBlogListBinding binding_blogListLayout = ActivityBlogListBinding.bind(blogListLayout);

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      return new ActivityCategorySearchListBinding((LinearLayout) rootView, activityCategoryList,
          binding_blogListLayout, categoryRecyclerView);
    }
    // Only blogListLayout or categoryRecyclerView can be named here; missing views inside the
    // included layout are reported by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
