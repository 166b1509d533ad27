/*
 * Holds typed references to the views of the layout_filter layout: three check boxes and two
 * buttons under a LinearLayout root. Callers either inflate the layout, which always ends in bind,
 * or pass an already inflated view straight to bind. bind looks up each child by id, and it builds
 * the instance only after all five are found, so every public field is non-null for the life of
 * the binding.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class LayoutFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox blogPostCheckBox;

  @NonNull
  public final Button filterCancelBtn;

  @NonNull
  public final Button filterDoneBtn;

  @NonNull
  public final CheckBox photoCheckBox;

  @NonNull
  public final CheckBox videoCheckBox;

  private LayoutFilterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox blogPostCheckBox,
      @NonNull Button filterCancelBtn, @NonNull Button filterDoneBtn,
      @NonNull CheckBox photoCheckBox, @NonNull CheckBox videoCheckBox) {
    this.rootView = rootView;
    this.blogPostCheckBox = blogPostCheckBox;
    this.filterCancelBtn = filterCancelBtn;
    this.filterDoneBtn = filterDoneBtn;
    this.photoCheckBox = photoCheckBox;
    this.videoCheckBox = videoCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and is not attached
    // anywhere, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the root rather than parent. Attachment is then done by hand,
    // and parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first gap. For example, if photoCheckBox and
    // videoCheckBox were both absent, only the photoCheckBox id would be reported.
    missingId: {
      id = R.id.blogPostCheckBox;
      CheckBox blogPostCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (blogPostCheckBox == null) {
        break missingId;
      }

      id = R.id.filterCancelBtn;
      Button filterCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterCancelBtn == null) {
        break missingId;
      }

      id = R.id.filterDoneBtn;
      Button filterDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterDoneBtn == null) {
        break missingId;
      }

      id = R.id.photoCheckBox;
      CheckBox photoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (photoCheckBox == null) {
        break missingId;
      }

      id = R.id.videoCheckBox;
      CheckBox videoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (videoCheckBox == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a view that is not a LinearLayout throws
      // ClassCastException here even when all five children were found.
      return new LayoutFilterBinding((LinearLayout) rootView, blogPostCheckBox, filterCancelBtn,
          filterDoneBtn, photoCheckBox, videoCheckBox);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. Its resource
    // name turns the bare integer into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
