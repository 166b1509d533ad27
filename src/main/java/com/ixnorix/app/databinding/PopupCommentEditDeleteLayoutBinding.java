/*
 * Binds the popup_comment_edit_delete_layout resource to typed view references. inflate builds the
 * view tree. bind checks that the delete and edit text views exist under the LinearLayout root,
 * and the private constructor only stores what bind found. Callers reach the widgets through the
 * public fields and the root through getRoot.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class PopupCommentEditDeleteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentDeleteTextView;

  @NonNull
  public final TextView commentEditTextView;

  /**
   * Refers to the same object as rootView, because bind casts the root to LinearLayout for both
   * fields.
   */
  @NonNull
  public final LinearLayout popup;

  private PopupCommentEditDeleteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentDeleteTextView, @NonNull TextView commentEditTextView,
      @NonNull LinearLayout popup) {
    this.rootView = rootView;
    this.commentDeleteTextView = commentDeleteTextView;
    this.commentEditTextView = commentEditTextView;
    this.popup = popup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommentEditDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommentEditDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent type, and false keeps
    // inflate returning the layout's own root rather than the parent. Attaching is then done by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_comment_edit_delete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommentEditDeleteLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commentDeleteTextView;
      TextView commentDeleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentDeleteTextView == null) {
        break missingId;
      }

      id = R.id.commentEditTextView;
      TextView commentEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentEditTextView == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      LinearLayout popup = (LinearLayout) rootView;

      return new PopupCommentEditDeleteLayoutBinding((LinearLayout) rootView, commentDeleteTextView,
          commentEditTextView, popup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
