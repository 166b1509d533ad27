/*
 * Holds typed references to the eleven child views of the detail-page variant of the author,
 * comment, like and menu row, plus its RelativeLayout root. The view IDs and field types are the
 * same as in LayoutAuthorCommentLikeMenuBinding; the two classes differ only in which layout
 * inflate loads. Because bind checks only IDs and types, a tree from either layout that carries
 * all eleven IDs passes either bind. bind fills the fields in a fixed order and fails on the first
 * gap, so any instance that exists is complete and never changes.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;
import com.ixnorix.app.ui.widget.CircleImageView;

public final class LayoutAuthorCommentLikeMenuDetailpageBinding implements ViewBinding {
  /**
   * The same object that bind received, narrowed to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView blogAuthorImageView;

  @NonNull
  public final TextView blogAuthorTextView;

  @NonNull
  public final ImageView blogCommentImage;

  @NonNull
  public final RelativeLayout blogCommentImageParent;

  @NonNull
  public final TextView blogDetailCommentCount;

  @NonNull
  public final TextView blogDetailLikeCount;

  @NonNull
  public final ImageView blogLikeImage;

  @NonNull
  public final RelativeLayout blogLikeImageParent;

  @NonNull
  public final ImageView blogMenuImage;

  @NonNull
  public final RelativeLayout blogMenuParent;

  @NonNull
  public final RelativeLayout layoutLike;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private LayoutAuthorCommentLikeMenuDetailpageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView blogAuthorImageView, @NonNull TextView blogAuthorTextView,
      @NonNull ImageView blogCommentImage, @NonNull RelativeLayout blogCommentImageParent,
      @NonNull TextView blogDetailCommentCount, @NonNull TextView blogDetailLikeCount,
      @NonNull ImageView blogLikeImage, @NonNull RelativeLayout blogLikeImageParent,
      @NonNull ImageView blogMenuImage, @NonNull RelativeLayout blogMenuParent,
      @NonNull RelativeLayout layoutLike) {
    this.rootView = rootView;
    this.blogAuthorImageView = blogAuthorImageView;
    this.blogAuthorTextView = blogAuthorTextView;
    this.blogCommentImage = blogCommentImage;
    this.blogCommentImageParent = blogCommentImageParent;
    this.blogDetailCommentCount = blogDetailCommentCount;
    this.blogDetailLikeCount = blogDetailLikeCount;
    this.blogLikeImage = blogLikeImage;
    this.blogLikeImageParent = blogLikeImageParent;
    this.blogMenuImage = blogMenuImage;
    this.blogMenuParent = blogMenuParent;
    this.layoutLike = layoutLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's layout_ attributes are
   * dropped and the caller must supply layout params.
   */
  @NonNull
  public static LayoutAuthorCommentLikeMenuDetailpageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthorCommentLikeMenuDetailpageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false, so inflate returns the new root rather than the parent. The
    // parent still decides which layout params the root gets.
    View root = inflater.inflate(R.layout.layout_author_comment_like_menu_detailpage, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing view, or with ClassCastException at
   * the end if rootView is not a RelativeLayout. The root itself is never matched by
   * findChildViewById, because the search covers only its children.
   */
  @NonNull
  public static LayoutAuthorCommentLikeMenuDetailpageBinding bind(@NonNull View rootView) {
    // Always holds the ID being looked up, so once a lookup fails it still names that view for the
    // message below.
    int id;
    // Any break jumps past the return to the error path; the return is reached only when no lookup
    // breaks.
    missingId: {
      // The order here fixes which ID is reported when several are missing. For example, if
      // blogAuthorTextView and blogMenuParent are both absent, the message names
      // blogAuthorTextView.
      id = R.id.blogAuthorImageView;
      CircleImageView blogAuthorImageView = ViewBindings.findChildViewById(rootView, id);
      if (blogAuthorImageView == null) {
        break missingId;
      }

      id = R.id.blogAuthorTextView;
      TextView blogAuthorTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogAuthorTextView == null) {
        break missingId;
      }

      id = R.id.blogCommentImage;
      ImageView blogCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (blogCommentImage == null) {
        break missingId;
      }

      id = R.id.blogCommentImageParent;
      RelativeLayout blogCommentImageParent = ViewBindings.findChildViewById(rootView, id);
      if (blogCommentImageParent == null) {
        break missingId;
      }

      id = R.id.blogDetailCommentCount;
      TextView blogDetailCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailCommentCount == null) {
        break missingId;
      }

      id = R.id.blogDetailLikeCount;
      TextView blogDetailLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailLikeCount == null) {
        break missingId;
      }

      id = R.id.blogLikeImage;
      ImageView blogLikeImage = ViewBindings.findChildViewById(rootView, id);
      if (blogLikeImage == null) {
        break missingId;
      }

      id = R.id.blogLikeImageParent;
      RelativeLayout blogLikeImageParent = ViewBindings.findChildViewById(rootView, id);
      if (blogLikeImageParent == null) {
        break missingId;
      }

      id = R.id.blogMenuImage;
      ImageView blogMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (blogMenuImage == null) {
        break missingId;
      }

      id = R.id.blogMenuParent;
      RelativeLayout blogMenuParent = ViewBindings.findChildViewById(rootView, id);
      if (blogMenuParent == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      RelativeLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      // All eleven views have been found at this point. Only now is the root cast, so a wrong root
      // type surfaces only after the children check out.
      return new LayoutAuthorCommentLikeMenuDetailpageBinding((RelativeLayout) rootView,
          blogAuthorImageView, blogAuthorTextView, blogCommentImage, blogCommentImageParent,
          blogDetailCommentCount, blogDetailLikeCount, blogLikeImage, blogLikeImageParent,
          blogMenuImage, blogMenuParent, layoutLike);
    }
    // Turns the numeric ID into its package:type/entry name, for example
    // com.ixnorix.app:id/blogMenuImage, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
