/*
 * Binds the comment bottom sheet, whose CoordinatorLayout root contains a FrameLayout sheet with a
 * comment list, a count label, a text input, a send icon and a post-image preview. The inflate
 * overloads inflate the layout and pass it to bind, which looks up all seven children by id in a
 * fixed order. Any absent child stops binding with a NullPointerException naming its id, so a
 * returned instance always has every field non-null. getRoot exposes the CoordinatorLayout itself,
 * the view to install as the sheet's content.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class BottomSheetCommentBinding implements ViewBinding {
  /**
   * The root is a CoordinatorLayout rather than the LinearLayout used by the other bindings here,
   * and getRoot returns this narrower type directly.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView commentBottomsheetCount;

  @NonNull
  public final RecyclerView commentBottomsheetRecycler;

  @NonNull
  public final ImageView ivPostComment;

  @NonNull
  public final ImageView ivPostImage;

  @NonNull
  public final RelativeLayout layoutPostImage;

  @NonNull
  public final FrameLayout standardBottomSheet;

  /**
   * The constructor is private and only called from bind after every argument has passed its null
   * check.
   */
  private BottomSheetCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText comment, @NonNull TextView commentBottomsheetCount,
      @NonNull RecyclerView commentBottomsheetRecycler, @NonNull ImageView ivPostComment,
      @NonNull ImageView ivPostImage, @NonNull RelativeLayout layoutPostImage,
      @NonNull FrameLayout standardBottomSheet) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentBottomsheetCount = commentBottomsheetCount;
    this.commentBottomsheetRecycler = commentBottomsheetRecycler;
    this.ivPostComment = ivPostComment;
    this.ivPostImage = ivPostImage;
    this.layoutPostImage = layoutPostImage;
    this.standardBottomSheet = standardBottomSheet;
  }

  /**
   * The covariant return type lets callers use CoordinatorLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only shapes layout parameters. The
    // explicit addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still naming the missing view; only a full
    // set of seven reaches the return.
    missingId: {
      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // Snake-case ids map to camel-case fields: comment_bottomsheet_count becomes
      // commentBottomsheetCount, and standard_bottom_sheet becomes standardBottomSheet. Search the
      // layout by the underscored form.
      id = R.id.comment_bottomsheet_count;
      TextView commentBottomsheetCount = ViewBindings.findChildViewById(rootView, id);
      if (commentBottomsheetCount == null) {
        break missingId;
      }

      id = R.id.comment_bottomsheet_recycler;
      RecyclerView commentBottomsheetRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentBottomsheetRecycler == null) {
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

      id = R.id.layoutPostImage;
      RelativeLayout layoutPostImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostImage == null) {
        break missingId;
      }

      // standard_bottom_sheet is checked last, so a layout missing both it and an earlier view
      // such as comment reports the earlier one first.
      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root. ivPostComment and ivPostImage share the ImageView
      // type, so their argument order has to match the constructor.
      return new BottomSheetCommentBinding((CoordinatorLayout) rootView, comment,
          commentBottomsheetCount, commentBottomsheetRecycler, ivPostComment, ivPostImage,
          layoutPostImage, standardBottomSheet);
    }
    // The numeric id is resolved to its resource name so that the exception text identifies the
    // view, for example "…:id/ivPostImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
