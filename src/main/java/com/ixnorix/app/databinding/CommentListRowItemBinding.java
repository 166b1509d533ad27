/*
 * Binds the comment_list_row_item layout: a FrameLayout root holding twenty child views of mixed
 * types, including a RecyclerView and two view types from the app's own packages. inflate produces
 * the tree and passes it to bind. bind looks up each child by id in a fixed order and stops at the
 * first absent one. A complete lookup feeds every view into the private constructor, so a binding
 * never exists with a null field. Holding the binding keeps every listed view reachable for as
 * long as the binding is kept.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;
import com.ixnorix.app.autolinklibrary.AutoLinkTextView;
import com.ixnorix.app.ui.widget.ExpandableTextView;

public final class CommentListRowItemBinding implements ViewBinding {
  /**
   * Root of the row. getRoot returns this same object, which is also the view the caller passed to
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btCommentsLoadmore;

  @NonNull
  public final FrameLayout commentImageLayout;

  @NonNull
  public final ImageView commentImageView;

  /**
   * Typed as ExpandableTextView, so the lookup for commentItemCommentText throws
   * ClassCastException if that id belongs to a view of another type.
   */
  @NonNull
  public final ExpandableTextView commentItemCommentText;

  @NonNull
  public final ImageView commentItemImageView;

  @NonNull
  public final TextView commentItemLikeCountText;

  @NonNull
  public final TextView commentItemNameTextView;

  @NonNull
  public final TextView commentItemNameinCircle;

  @NonNull
  public final TextView commentItemTimeTextView;

  @NonNull
  public final ImageView commentLikeImageView;

  @NonNull
  public final ImageView commentProfileImage;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView expandCollapse;

  /**
   * Found by expandable_text and typed as AutoLinkTextView. It is a separate field from
   * commentItemCommentText, although both are searched from the same root.
   */
  @NonNull
  public final AutoLinkTextView expandableText;

  @NonNull
  public final ProgressBar mediaImageItemProgress;

  /**
   * The binding only references this RecyclerView; nothing here gives it an adapter or a layout
   * manager.
   */
  @NonNull
  public final RecyclerView subcommentRecyclerview;

  @NonNull
  public final TextView tvReply;

  /**
   * view_background and view_foreground are both RelativeLayouts, each checked on its own, so
   * either one missing stops bind.
   */
  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final RelativeLayout viewForeground;

  @NonNull
  public final TextView viewreplycomment;

  /**
   * Takes the twenty children in the same order as the fields, and the call in bind passes them by
   * position. Reordering parameters here without matching that call would swap views of equal
   * type, such as the several ImageView or TextView arguments, with no compile error.
   */
  private CommentListRowItemBinding(@NonNull FrameLayout rootView,
      @NonNull Button btCommentsLoadmore, @NonNull FrameLayout commentImageLayout,
      @NonNull ImageView commentImageView, @NonNull ExpandableTextView commentItemCommentText,
      @NonNull ImageView commentItemImageView, @NonNull TextView commentItemLikeCountText,
      @NonNull TextView commentItemNameTextView, @NonNull TextView commentItemNameinCircle,
      @NonNull TextView commentItemTimeTextView, @NonNull ImageView commentLikeImageView,
      @NonNull ImageView commentProfileImage, @NonNull ImageView deleteIcon,
      @NonNull TextView expandCollapse, @NonNull AutoLinkTextView expandableText,
      @NonNull ProgressBar mediaImageItemProgress, @NonNull RecyclerView subcommentRecyclerview,
      @NonNull TextView tvReply, @NonNull RelativeLayout viewBackground,
      @NonNull RelativeLayout viewForeground, @NonNull TextView viewreplycomment) {
    this.rootView = rootView;
    this.btCommentsLoadmore = btCommentsLoadmore;
    this.commentImageLayout = commentImageLayout;
    this.commentImageView = commentImageView;
    this.commentItemCommentText = commentItemCommentText;
    this.commentItemImageView = commentItemImageView;
    this.commentItemLikeCountText = commentItemLikeCountText;
    this.commentItemNameTextView = commentItemNameTextView;
    this.commentItemNameinCircle = commentItemNameinCircle;
    this.commentItemTimeTextView = commentItemTimeTextView;
    this.commentLikeImageView = commentLikeImageView;
    this.commentProfileImage = commentProfileImage;
    this.deleteIcon = deleteIcon;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.mediaImageItemProgress = mediaImageItemProgress;
    this.subcommentRecyclerview = subcommentRecyclerview;
    this.tvReply = tvReply;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
    this.viewreplycomment = viewreplycomment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters while this
    // method decides about attaching. A true flag with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.comment_list_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The twenty lookups run in this order. If both delete_icon and tv_reply are missing, the
    // break happens at delete_icon and the error names only that id, so fixing it can reveal the
    // next missing one on the following run.
    missingId: {
      id = R.id.bt_comments_loadmore;
      Button btCommentsLoadmore = ViewBindings.findChildViewById(rootView, id);
      if (btCommentsLoadmore == null) {
        break missingId;
      }

      id = R.id.commentImageLayout;
      FrameLayout commentImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentImageLayout == null) {
        break missingId;
      }

      id = R.id.commentImageView;
      ImageView commentImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentImageView == null) {
        break missingId;
      }

      id = R.id.commentItemCommentText;
      // The generic lookup is cast to the declared local type on assignment. A wrong widget type
      // under this id therefore fails here with ClassCastException rather than through the
      // missing-id path.
      ExpandableTextView commentItemCommentText = ViewBindings.findChildViewById(rootView, id);
      if (commentItemCommentText == null) {
        break missingId;
      }

      id = R.id.commentItemImageView;
      ImageView commentItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentItemImageView == null) {
        break missingId;
      }

      id = R.id.commentItemLikeCountText;
      TextView commentItemLikeCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentItemLikeCountText == null) {
        break missingId;
      }

      id = R.id.commentItemNameTextView;
      TextView commentItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentItemNameTextView == null) {
        break missingId;
      }

      id = R.id.commentItemNameinCircle;
      TextView commentItemNameinCircle = ViewBindings.findChildViewById(rootView, id);
      if (commentItemNameinCircle == null) {
        break missingId;
      }

      id = R.id.commentItemTimeTextView;
      TextView commentItemTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentItemTimeTextView == null) {
        break missingId;
      }

      id = R.id.commentLikeImageView;
      ImageView commentLikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeImageView == null) {
        break missingId;
      }

      id = R.id.comment_profile_image;
      ImageView commentProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (commentProfileImage == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      TextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      AutoLinkTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.mediaImageItemProgress;
      ProgressBar mediaImageItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageItemProgress == null) {
        break missingId;
      }

      id = R.id.subcomment_recyclerview;
      RecyclerView subcommentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (subcommentRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      RelativeLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      id = R.id.viewreplycomment;
      TextView viewreplycomment = ViewBindings.findChildViewById(rootView, id);
      if (viewreplycomment == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twenty children are found. A root of
      // another type therefore passes every lookup first and then throws ClassCastException here.
      return new CommentListRowItemBinding((FrameLayout) rootView, btCommentsLoadmore,
          commentImageLayout, commentImageView, commentItemCommentText, commentItemImageView,
          commentItemLikeCountText, commentItemNameTextView, commentItemNameinCircle,
          commentItemTimeTextView, commentLikeImageView, commentProfileImage, deleteIcon,
          expandCollapse, expandableText, mediaImageItemProgress, subcommentRecyclerview, tvReply,
          viewBackground, viewForeground, viewreplycomment);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // exception type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
