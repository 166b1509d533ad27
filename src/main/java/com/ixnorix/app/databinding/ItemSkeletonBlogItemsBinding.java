/*
 * Binds item_skeleton_blog_items, a LinearLayout root with seven children that are all typed as
 * plain View. bind resolves them in declaration order, from blogAuthorImageView to
 * blogTitleTextView, and returns a populated instance only after all seven are found; the first
 * absent id ends the lookup and is reported. The inflate overloads parse the layout, optionally
 * attach it to parent, and delegate to bind.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ItemSkeletonBlogItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as View rather than as an image or text class, so only View methods are available without
   * a cast, and the layout may use any view class under this id.
   */
  @NonNull
  public final View blogAuthorImageView;

  @NonNull
  public final View blogAuthorTextView;

  @NonNull
  public final View blogCommentImage;

  @NonNull
  public final View blogDescriptionTextView;

  /**
   * All seven blog fields share the plain View type, so their lookups can fail only when a view is
   * absent, never on its type.
   */
  @NonNull
  public final View blogImageView;

  @NonNull
  public final View blogLikeImage;

  @NonNull
  public final View blogTitleTextView;

  private ItemSkeletonBlogItemsBinding(@NonNull LinearLayout rootView,
      @NonNull View blogAuthorImageView, @NonNull View blogAuthorTextView,
      @NonNull View blogCommentImage, @NonNull View blogDescriptionTextView,
      @NonNull View blogImageView, @NonNull View blogLikeImage, @NonNull View blogTitleTextView) {
    this.rootView = rootView;
    this.blogAuthorImageView = blogAuthorImageView;
    this.blogAuthorTextView = blogAuthorTextView;
    this.blogCommentImage = blogCommentImage;
    this.blogDescriptionTextView = blogDescriptionTextView;
    this.blogImageView = blogImageView;
    this.blogLikeImage = blogLikeImage;
    this.blogTitleTextView = blogTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonBlogItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonBlogItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skeleton_blog_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonBlogItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Order matters only for the error: with blogAuthorImageView and blogTitleTextView both
      // missing, the message names blogAuthorImageView.
      id = R.id.blogAuthorImageView;
      View blogAuthorImageView = ViewBindings.findChildViewById(rootView, id);
      if (blogAuthorImageView == null) {
        break missingId;
      }

      id = R.id.blogAuthorTextView;
      View blogAuthorTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogAuthorTextView == null) {
        break missingId;
      }

      id = R.id.blogCommentImage;
      View blogCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (blogCommentImage == null) {
        break missingId;
      }

      id = R.id.blogDescriptionTextView;
      View blogDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.blogImageView;
      View blogImageView = ViewBindings.findChildViewById(rootView, id);
      if (blogImageView == null) {
        break missingId;
      }

      id = R.id.blogLikeImage;
      View blogLikeImage = ViewBindings.findChildViewById(rootView, id);
      if (blogLikeImage == null) {
        break missingId;
      }

      id = R.id.blogTitleTextView;
      View blogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogTitleTextView == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a LinearLayout for the cast to pass.
      return new ItemSkeletonBlogItemsBinding((LinearLayout) rootView, blogAuthorImageView,
          blogAuthorTextView, blogCommentImage, blogDescriptionTextView, blogImageView,
          blogLikeImage, blogTitleTextView);
    }
    // For instance, a missing blogLikeImage yields "Missing required view with ID:
    // com.ixnorix.app:id/blogLikeImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
