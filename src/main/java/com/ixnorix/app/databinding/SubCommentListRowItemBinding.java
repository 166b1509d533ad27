/*
 * Binds sub_comment_list_row_item, a LinearLayout row with nine required children. They include
 * comment and name text, a like count and like image, an image view and a FrameLayout, a
 * ProgressBar and a reply text. Creation flows one way: inflate expands the layout resource, bind
 * looks up each child by id and gives up at the first missing one, and the private constructor
 * stores the found views in final public fields. Callers then work with the widgets directly
 * through those fields, and getRoot returns the row itself.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class SubCommentListRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout subcommentImageLayout;

  @NonNull
  public final ImageView subcommentImageView;

  @NonNull
  public final TextView subcommentItemComment;

  @NonNull
  public final TextView subcommentItemLikeCountText;

  @NonNull
  public final TextView subcommentItemName;

  @NonNull
  public final TextView subcommentItemNameinCircle;

  @NonNull
  public final ImageView subcommentLikeImageView;

  @NonNull
  public final ProgressBar submediaImageItemProgress;

  @NonNull
  public final TextView tvSubcommentreply;

  /**
   * Receives views that bind has already checked as non-null. The constructor is private, so a
   * binding can only come from bind or inflate.
   */
  private SubCommentListRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout subcommentImageLayout, @NonNull ImageView subcommentImageView,
      @NonNull TextView subcommentItemComment, @NonNull TextView subcommentItemLikeCountText,
      @NonNull TextView subcommentItemName, @NonNull TextView subcommentItemNameinCircle,
      @NonNull ImageView subcommentLikeImageView, @NonNull ProgressBar submediaImageItemProgress,
      @NonNull TextView tvSubcommentreply) {
    this.rootView = rootView;
    this.subcommentImageLayout = subcommentImageLayout;
    this.subcommentImageView = subcommentImageView;
    this.subcommentItemComment = subcommentItemComment;
    this.subcommentItemLikeCountText = subcommentItemLikeCountText;
    this.subcommentItemName = subcommentItemName;
    this.subcommentItemNameinCircle = subcommentItemNameinCircle;
    this.subcommentLikeImageView = subcommentLikeImageView;
    this.submediaImageItemProgress = submediaImageItemProgress;
    this.tvSubcommentreply = tvSubcommentreply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCommentListRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCommentListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the row's own LinearLayout rather than the parent, while
    // the parent still supplies layout params. Attaching afterwards with addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_comment_list_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCommentListRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and id is overwritten before each one,
      // so on a break it holds exactly the id that was not found. For example, if the first three
      // children exist but the like count does not, id is R.id.subcommentItemLikeCountText.
      id = R.id.subcommentImageLayout;
      FrameLayout subcommentImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (subcommentImageLayout == null) {
        break missingId;
      }

      id = R.id.subcommentImageView;
      ImageView subcommentImageView = ViewBindings.findChildViewById(rootView, id);
      if (subcommentImageView == null) {
        break missingId;
      }

      id = R.id.subcommentItemComment;
      TextView subcommentItemComment = ViewBindings.findChildViewById(rootView, id);
      if (subcommentItemComment == null) {
        break missingId;
      }

      id = R.id.subcommentItemLikeCountText;
      TextView subcommentItemLikeCountText = ViewBindings.findChildViewById(rootView, id);
      if (subcommentItemLikeCountText == null) {
        break missingId;
      }

      id = R.id.subcommentItemName;
      TextView subcommentItemName = ViewBindings.findChildViewById(rootView, id);
      if (subcommentItemName == null) {
        break missingId;
      }

      id = R.id.subcommentItemNameinCircle;
      TextView subcommentItemNameinCircle = ViewBindings.findChildViewById(rootView, id);
      if (subcommentItemNameinCircle == null) {
        break missingId;
      }

      id = R.id.subcommentLikeImageView;
      ImageView subcommentLikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (subcommentLikeImageView == null) {
        break missingId;
      }

      id = R.id.submediaImageItemProgress;
      ProgressBar submediaImageItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (submediaImageItemProgress == null) {
        break missingId;
      }

      // The resource id is tv_subcommentreply while the field is tvSubcommentreply, and a missing
      // view is reported under the resource name.
      id = R.id.tv_subcommentreply;
      TextView tvSubcommentreply = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcommentreply == null) {
        break missingId;
      }

      // Every lookup above succeeded, so all nine views are non-null. A root that is not a
      // LinearLayout still fails here with ClassCastException.
      return new SubCommentListRowItemBinding((LinearLayout) rootView, subcommentImageLayout,
          subcommentImageView, subcommentItemComment, subcommentItemLikeCountText,
          subcommentItemName, subcommentItemNameinCircle, subcommentLikeImageView,
          submediaImageItemProgress, tvSubcommentreply);
    }
    // This yields the package-qualified name, e.g. "com.ixnorix.app:id/subcommentItemName".
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing child surfaces as a NullPointerException at bind time rather than as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
