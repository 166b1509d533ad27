/*
 * Binds item_skeleton_comment_list_items, a RelativeLayout root with six children typed as plain
 * View. inflate parses the layout detached, attaches it to parent on request, and calls bind. bind
 * walks the six ids in a fixed order and builds the instance only when every one resolves;
 * otherwise it throws, naming the first missing id.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ItemSkeletonCommentListItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View commentImageView;

  @NonNull
  public final View commentItemLikeCountText;

  @NonNull
  public final View commentItemNameTextView;

  @NonNull
  public final View commentItemTimeTextView;

  @NonNull
  public final View commentLikeImageView;

  /**
   * This field's id, expandable_text, is the only one here written with an underscore; the other
   * five ids match their field names exactly.
   */
  @NonNull
  public final View expandableText;

  private ItemSkeletonCommentListItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull View commentImageView, @NonNull View commentItemLikeCountText,
      @NonNull View commentItemNameTextView, @NonNull View commentItemTimeTextView,
      @NonNull View commentLikeImageView, @NonNull View expandableText) {
    this.rootView = rootView;
    this.commentImageView = commentImageView;
    this.commentItemLikeCountText = commentItemLikeCountText;
    this.commentItemNameTextView = commentItemNameTextView;
    this.commentItemTimeTextView = commentItemTimeTextView;
    this.commentLikeImageView = commentLikeImageView;
    this.expandableText = expandableText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonCommentListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, so the caller adds getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonCommentListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because an attaching inflate returns
    // parent and bind needs the RelativeLayout root instead.
    View root = inflater.inflate(R.layout.item_skeleton_comment_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonCommentListItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run below rootView only, so an id placed on the root itself would not be found and
      // would be reported as missing.
      id = R.id.commentImageView;
      View commentImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentImageView == null) {
        break missingId;
      }

      id = R.id.commentItemLikeCountText;
      View commentItemLikeCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentItemLikeCountText == null) {
        break missingId;
      }

      id = R.id.commentItemNameTextView;
      View commentItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentItemNameTextView == null) {
        break missingId;
      }

      id = R.id.commentItemTimeTextView;
      View commentItemTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentItemTimeTextView == null) {
        break missingId;
      }

      id = R.id.commentLikeImageView;
      View commentLikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeImageView == null) {
        break missingId;
      }

      // Last check: reaching it means the five earlier ids resolved, and if it fails the error
      // names expandable_text.
      id = R.id.expandable_text;
      View expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a view with a LinearLayout root would fail this cast
      // with ClassCastException.
      return new ItemSkeletonCommentListItemsBinding((RelativeLayout) rootView, commentImageView,
          commentItemLikeCountText, commentItemNameTextView, commentItemTimeTextView,
          commentLikeImageView, expandableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
