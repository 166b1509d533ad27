/*
 * Inflates or binds the item_hash_tag_grid layout and exposes six views of a grid cell under a
 * RelativeLayout root: a HashGridImage, two ImageViews, a ProgressBar, a title TextView and a
 * nested RelativeLayout. inflate calls bind after optional attachment. bind checks the ids one by
 * one in declaration order, so the error always names the earliest missing view in that order. The
 * fields are final and public, so callers read them directly and the binding never changes after
 * construction.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;
import com.ixnorix.app.ui.widget.HashGridImage;

public final class ItemHashTagGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HashGridImage gridImgMain;

  @NonNull
  public final ImageView gridImgPlay;

  @NonNull
  public final ProgressBar gridImgProgress;

  @NonNull
  public final ImageView gridPremIcon;

  @NonNull
  public final TextView gridTitleText;

  /**
   * A child container distinct from the root, found by the grid_title_view id. The root is
   * reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout gridTitleView;

  private ItemHashTagGridBinding(@NonNull RelativeLayout rootView,
      @NonNull HashGridImage gridImgMain, @NonNull ImageView gridImgPlay,
      @NonNull ProgressBar gridImgProgress, @NonNull ImageView gridPremIcon,
      @NonNull TextView gridTitleText, @NonNull RelativeLayout gridTitleView) {
    this.rootView = rootView;
    this.gridImgMain = gridImgMain;
    this.gridImgPlay = gridImgPlay;
    this.gridImgProgress = gridImgProgress;
    this.gridPremIcon = gridPremIcon;
    this.gridTitleText = gridTitleText;
    this.gridTitleView = gridTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHashTagGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHashTagGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent is handed to the inflater but adding the
    // view is left to the flag below.
    View root = inflater.inflate(R.layout.item_hash_tag_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHashTagGridBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.grid_img_main;
      HashGridImage gridImgMain = ViewBindings.findChildViewById(rootView, id);
      if (gridImgMain == null) {
        break missingId;
      }

      id = R.id.grid_img_play;
      ImageView gridImgPlay = ViewBindings.findChildViewById(rootView, id);
      if (gridImgPlay == null) {
        break missingId;
      }

      // Example: if grid_img_progress and grid_title_text are both absent, the block leaves here
      // with id set to grid_img_progress, and grid_title_text is never examined.
      id = R.id.grid_img_progress;
      ProgressBar gridImgProgress = ViewBindings.findChildViewById(rootView, id);
      if (gridImgProgress == null) {
        break missingId;
      }

      id = R.id.grid_prem_icon;
      ImageView gridPremIcon = ViewBindings.findChildViewById(rootView, id);
      if (gridPremIcon == null) {
        break missingId;
      }

      id = R.id.grid_title_text;
      TextView gridTitleText = ViewBindings.findChildViewById(rootView, id);
      if (gridTitleText == null) {
        break missingId;
      }

      id = R.id.grid_title_view;
      RelativeLayout gridTitleView = ViewBindings.findChildViewById(rootView, id);
      if (gridTitleView == null) {
        break missingId;
      }

      // Runs only after all six lookups returned non-null. The root cast still throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ItemHashTagGridBinding((RelativeLayout) rootView, gridImgMain, gridImgPlay,
          gridImgProgress, gridPremIcon, gridTitleText, gridTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
