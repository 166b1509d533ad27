/*
 * Binds team_view_row_item, a LinearLayout row holding a FillSideImageView and two TextViews.
 * inflate expands the resource and passes the root to bind. bind finds the three children by id
 * and throws for the first one missing. Otherwise it builds the binding, whose final fields give
 * callers direct access to those views.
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
import com.ixnorix.app.ui.widget.FillSideImageView;

public final class TeamViewRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FillSideImageView ivTeamrowProfileimg;

  @NonNull
  public final TextView tvTeamrowDesignation;

  @NonNull
  public final TextView tvTeamrowName;

  private TeamViewRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull FillSideImageView ivTeamrowProfileimg, @NonNull TextView tvTeamrowDesignation,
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
  public static TeamViewRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamViewRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching takes layout params from the parent while
    // root stays the row itself. If attachToParent is true, the row is then added through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.team_view_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamViewRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_teamrow_profileimg;
      // The view at iv_teamrow_profileimg must be a FillSideImageView. A view of another class
      // throws ClassCastException at this assignment rather than reaching the missing-view branch.
      FillSideImageView ivTeamrowProfileimg = ViewBindings.findChildViewById(rootView, id);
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

      return new TeamViewRowItemBinding((LinearLayout) rootView, ivTeamrowProfileimg,
          tvTeamrowDesignation, tvTeamrowName);
    }
    // Only ids from the three lookups can reach here, so the message names iv_teamrow_profileimg,
    // tv_teamrow_designation or tv_teamrow_name with the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
