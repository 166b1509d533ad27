/*
 * Gives typed access to the views of the activity_comments_list layout. A caller either inflates
 * the layout through one of the two inflate methods or hands an already inflated root to bind.
 * Both paths end in bind, which looks up each required child by id in a fixed order and only then
 * calls the private constructor. The resulting object just holds the root and the found views.
 * Nothing is looked up again afterwards, so the fields keep pointing at the views of that one
 * inflated tree.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

/**
 * The constructor is private, so instances exist only through bind, and every field is non-null
 * once an instance is returned.
 */
public final class ActivityCommentsListBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; it is the same object as
   * activityCommentsList.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind takes it from the root itself by a cast, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout activityCommentsList;

  @NonNull
  public final RecyclerView allCommentsRecyclerView;

  @NonNull
  public final EditText comment;

  @NonNull
  public final ImageView imagViewProcess;

  @NonNull
  public final ImageView imageViewCross;

  @NonNull
  public final ImageView ivPostComment;

  @NonNull
  public final ImageView ivPostImage;

  @NonNull
  public final ImageView ivReplyAuthor;

  @NonNull
  public final RelativeLayout layoutImageProcess;

  @NonNull
  public final RelativeLayout layoutPostImage;

  @NonNull
  public final ProgressBar progressPostImage;

  @NonNull
  public final RelativeLayout relLayout3;

  @NonNull
  public final RelativeLayout replyDetailView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final TextView textViewBeFirstComment;

  @NonNull
  public final TextView textViewImageProcess;

  @NonNull
  public final TextView tvReplyAuthorName;

  /**
   * Only stores its arguments; all checks happen in bind before this is called.
   */
  private ActivityCommentsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCommentsList, @NonNull RecyclerView allCommentsRecyclerView,
      @NonNull EditText comment, @NonNull ImageView imagViewProcess,
      @NonNull ImageView imageViewCross, @NonNull ImageView ivPostComment,
      @NonNull ImageView ivPostImage, @NonNull ImageView ivReplyAuthor,
      @NonNull RelativeLayout layoutImageProcess, @NonNull RelativeLayout layoutPostImage,
      @NonNull ProgressBar progressPostImage, @NonNull RelativeLayout relLayout3,
      @NonNull RelativeLayout replyDetailView, @NonNull SwipeRefreshLayout swipeRefreshContainer,
      @NonNull TextView textViewBeFirstComment, @NonNull TextView textViewImageProcess,
      @NonNull TextView tvReplyAuthorName) {
    this.rootView = rootView;
    this.activityCommentsList = activityCommentsList;
    this.allCommentsRecyclerView = allCommentsRecyclerView;
    this.comment = comment;
    this.imagViewProcess = imagViewProcess;
    this.imageViewCross = imageViewCross;
    this.ivPostComment = ivPostComment;
    this.ivPostImage = ivPostImage;
    this.ivReplyAuthor = ivReplyAuthor;
    this.layoutImageProcess = layoutImageProcess;
    this.layoutPostImage = layoutPostImage;
    this.progressPostImage = progressPostImage;
    this.relLayout3 = relLayout3;
    this.replyDetailView = replyDetailView;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.textViewBeFirstComment = textViewBeFirstComment;
    this.textViewImageProcess = textViewImageProcess;
    this.tvReplyAuthorName = tvReplyAuthorName;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built without a parent and left
   * unattached.
   */
  @NonNull
  public static ActivityCommentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView separately makes inflate return the
    // layout's own root rather than the parent, so bind always receives that root. When a parent
    // is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_comments_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every required child exists under rootView and builds the binding. It throws
   * NullPointerException naming the first missing id, or ClassCastException when rootView is not a
   * RelativeLayout.
   */
  @NonNull
  public static ActivityCommentsListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // This cast fails at once if rootView is not a RelativeLayout, before any child lookup.
      RelativeLayout activityCommentsList = (RelativeLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // The order of these lookups fixes which id is reported when several views are missing.
      id = R.id.allCommentsRecyclerView;
      RecyclerView allCommentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allCommentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.imagViewProcess;
      ImageView imagViewProcess = ViewBindings.findChildViewById(rootView, id);
      if (imagViewProcess == null) {
        break missingId;
      }

      id = R.id.imageViewCross;
      ImageView imageViewCross = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCross == null) {
        break missingId;
      }

      id = R.id.ivPostComment;
      ImageView ivPostComment = ViewBindings.findChildViewById(rootView, id);
      if (ivPostComment == null) {
        break missingId;
      }

      id = R.id.ivPostImage;
      ImageView ivPostImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImage == null) {
        break missingId;
      }

      // The layout id is iv_reply_author while the field is ivReplyAuthor. A failure message shows
      // the layout's spelling, not the field name.
      id = R.id.iv_reply_author;
      ImageView ivReplyAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyAuthor == null) {
        break missingId;
      }

      id = R.id.layoutImageProcess;
      RelativeLayout layoutImageProcess = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageProcess == null) {
        break missingId;
      }

      id = R.id.layoutPostImage;
      RelativeLayout layoutPostImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostImage == null) {
        break missingId;
      }

      id = R.id.progressPostImage;
      ProgressBar progressPostImage = ViewBindings.findChildViewById(rootView, id);
      if (progressPostImage == null) {
        break missingId;
      }

      id = R.id.relLayout3;
      RelativeLayout relLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relLayout3 == null) {
        break missingId;
      }

      id = R.id.reply_detail_view;
      RelativeLayout replyDetailView = ViewBindings.findChildViewById(rootView, id);
      if (replyDetailView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshContainer;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.textViewBeFirstComment;
      TextView textViewBeFirstComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewBeFirstComment == null) {
        break missingId;
      }

      id = R.id.textViewImageProcess;
      TextView textViewImageProcess = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageProcess == null) {
        break missingId;
      }

      id = R.id.tv_reply_author_name;
      TextView tvReplyAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyAuthorName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. rootView is passed twice, once as the
      // root and once as activityCommentsList.
      return new ActivityCommentsListBinding((RelativeLayout) rootView, activityCommentsList,
          allCommentsRecyclerView, comment, imagViewProcess, imageViewCross, ivPostComment,
          ivPostImage, ivReplyAuthor, layoutImageProcess, layoutPostImage, progressPostImage,
          relLayout3, replyDetailView, swipeRefreshContainer, textViewBeFirstComment,
          textViewImageProcess, tvReplyAuthorName);
    }
    // getResourceName turns the int id into its full resource name. For example, an absent comment
    // view gives a name ending in id/comment, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, rather than as a null field later. Callers get a
    // NullPointerException that carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
