/*
 * Binds the activity_search layout, a LinearLayout root holding two LinearLayouts, three
 * CheckBoxes and two RecyclerViews, to typed final fields. inflate produces the root, and bind
 * resolves the seven children in a fixed order. It constructs the binding only when all seven are
 * present; otherwise it throws with the resource name of the first missing ID. The root is cast to
 * LinearLayout only at construction time.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the hierarchy, returned by getRoot; it is the view passed to bind, not a looked-up
   * child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blogEmptyViewLayout;

  @NonNull
  public final LinearLayout blogFilterLayout;

  @NonNull
  public final CheckBox blogPostCheckBox;

  @NonNull
  public final CheckBox photoCheckBox;

  /**
   * searchGrid and searchRecyclerView are both RecyclerViews, told apart only by their IDs
   * search_grid and search_recyclerView.
   */
  @NonNull
  public final RecyclerView searchGrid;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final CheckBox videoCheckBox;

  /**
   * Private so that instances come only through bind, which has checked that all seven views
   * exist.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blogEmptyViewLayout, @NonNull LinearLayout blogFilterLayout,
      @NonNull CheckBox blogPostCheckBox, @NonNull CheckBox photoCheckBox,
      @NonNull RecyclerView searchGrid, @NonNull RecyclerView searchRecyclerView,
      @NonNull CheckBox videoCheckBox) {
    this.rootView = rootView;
    this.blogEmptyViewLayout = blogEmptyViewLayout;
    this.blogFilterLayout = blogFilterLayout;
    this.blogPostCheckBox = blogPostCheckBox;
    this.photoCheckBox = photoCheckBox;
    this.searchGrid = searchGrid;
    this.searchRecyclerView = searchRecyclerView;
    this.videoCheckBox = videoCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets false for attaching so that it returns the new root; the root is added to
   * parent afterwards when requested, which needs a non-null parent.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in declaration order and reports only the first one that is missing, so fixing
   * one missing ID can expose the next on a later run.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the missing view's ID can be reported.
    int id;
    // A failed check breaks out with id still set to the ID being sought, which the code after the
    // block turns into the error message.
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

      id = R.id.blogPostCheckBox;
      CheckBox blogPostCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (blogPostCheckBox == null) {
        break missingId;
      }

      id = R.id.photoCheckBox;
      CheckBox photoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (photoCheckBox == null) {
        break missingId;
      }

      id = R.id.search_grid;
      RecyclerView searchGrid = ViewBindings.findChildViewById(rootView, id);
      if (searchGrid == null) {
        break missingId;
      }

      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.videoCheckBox;
      CheckBox videoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (videoCheckBox == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has succeeded, so a root of another
      // type gets past all seven checks and fails here.
      return new ActivitySearchBinding((LinearLayout) rootView, blogEmptyViewLayout,
          blogFilterLayout, blogPostCheckBox, photoCheckBox, searchGrid, searchRecyclerView,
          videoCheckBox);
    }
    // getResourceName expands the ID to package:id/name; for example, a missing videoCheckBox
    // gives a message ending in :id/videoCheckBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
