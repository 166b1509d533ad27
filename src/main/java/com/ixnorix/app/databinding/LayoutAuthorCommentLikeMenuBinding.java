/*
 * Holds typed references to the eleven child views of the author, comment, like and menu row, plus
 * its RelativeLayout root. A caller can get an instance in two ways: through inflate, which builds
 * the view tree and hands it to bind, or by passing an existing view tree straight to bind. bind
 * looks up each child once, in a fixed order, and stops at the first one it cannot find. As a
 * result, any instance that exists has every field set. All fields are final and no other state is
 * kept, so an instance never changes after it is built.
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

public final class LayoutAuthorCommentLikeMenuBinding implements ViewBinding {
  /**
   * The view tree given to bind, cast to RelativeLayout; getRoot returns this same object.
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
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private LayoutAuthorCommentLikeMenuBinding(@NonNull RelativeLayout rootView,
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
   * Inflates with no parent. Because there is no parent, the root's layout_ attributes are not
   * turned into layout params, and the caller must supply params when it adds the view somewhere.
   */
  @NonNull
  public static LayoutAuthorCommentLikeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthorCommentLikeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params; attachment
    // is always false here. If LayoutInflater attached the view itself, it would return the parent
    // rather than the inflated root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.layout_author_comment_like_menu, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, so an ID carried by the root itself does not
   * count as found. A missing view ends in NullPointerException, and a root that is not a
   * RelativeLayout ends in ClassCastException.
   */
  @NonNull
  public static LayoutAuthorCommentLikeMenuBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed, and the message
    // below reports that ID.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and falls
    // through to the throw.
    missingId: {
      // Lookups run in field order, and only the first missing view is reported. For example, if
      // both blogCommentImage and layoutLike are absent, the message names blogCommentImage.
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

      // Reached only after all eleven lookups succeed. The cast comes last, so a root of the wrong
      // type is detected only once all children have been found.
      return new LayoutAuthorCommentLikeMenuBinding((RelativeLayout) rootView, blogAuthorImageView,
          blogAuthorTextView, blogCommentImage, blogCommentImageParent, blogDetailCommentCount,
          blogDetailLikeCount, blogLikeImage, blogLikeImageParent, blogMenuImage, blogMenuParent,
          layoutLike);
    }
    // getResourceName returns the package:type/entry form, so a message reads, for example,
    // "Missing required view with ID: com.ixnorix.app:id/layoutLike".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
