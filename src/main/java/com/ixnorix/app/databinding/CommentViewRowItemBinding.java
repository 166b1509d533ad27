/*
 * Binds the comment_view_row_item layout: a LinearLayout root with an ImageView and two TextViews
 * whose ids carry a teamrow prefix. Instances come only from bind, reached directly or through
 * inflate, and expose those three views as final public fields.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class CommentViewRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamrowProfileimg;

  @NonNull
  public final TextView tvTeamrowDesignation;

  @NonNull
  public final TextView tvTeamrowName;

  /**
   * Field and parameter order match. The two TextView parameters are adjacent and of equal type,
   * so swapping them in the bind call would compile and silently exchange tvTeamrowDesignation and
   * tvTeamrowName.
   */
  private CommentViewRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeamrowProfileimg, @NonNull TextView tvTeamrowDesignation,
      @NonNull TextView tvTeamrowName) {
    this.rootView = rootView;
    this.ivTeamrowProfileimg = ivTeamrowProfileimg;
    this.tvTeamrowDesignation = tvTeamrowDesignation;
    this.tvTeamrowName = tvTeamrowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentViewRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentViewRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching is done by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.comment_view_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentViewRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the image is present but tv_teamrow_designation is absent, the break leaves id at
    // tv_teamrow_designation, and tv_teamrow_name is never searched.
    missingId: {
      id = R.id.iv_teamrow_profileimg;
      ImageView ivTeamrowProfileimg = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamrowProfileimg == null) {
        break missingId;
      }

      id = R.id.tv_teamrow_designation;
      TextView tvTeamrowDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamrowDesignation == null) {
        break missingId;
      }

      id = R.id.tv_teamrow_name;
      TextView tvTeamrowName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamrowName == null) {
        break missingId;
      }

      // The cast happens last, so a non-LinearLayout root throws ClassCastException only after all
      // three children are found.
      return new CommentViewRowItemBinding((LinearLayout) rootView, ivTeamrowProfileimg,
          tvTeamrowDesignation, tvTeamrowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
