/*
 * Binds item_search_grid, a RelativeLayout root with a HashGridImage, a play ImageView and a
 * ProgressBar. inflate parses the layout without attaching it, optionally adds it to parent, and
 * passes the root to bind, which must find all three children before the private constructor runs.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;
import com.ixnorix.app.ui.widget.HashGridImage;

public final class ItemSearchGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as HashGridImage, so the view with id img_grid_full must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException rather than reporting the view as
   * missing.
   */
  @NonNull
  public final HashGridImage imgGridFull;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ProgressBar imgProgressbar;

  private ItemSearchGridBinding(@NonNull RelativeLayout rootView,
      @NonNull HashGridImage imgGridFull, @NonNull ImageView imgPlay,
      @NonNull ProgressBar imgProgressbar) {
    this.rootView = rootView;
    this.imgGridFull = imgGridFull;
    this.imgPlay = imgPlay;
    this.imgProgressbar = imgProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.img_grid_full;
      HashGridImage imgGridFull = ViewBindings.findChildViewById(rootView, id);
      if (imgGridFull == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      // Checked last, so if img_play and img_progressbar are both missing, only img_play is named
      // in the exception.
      id = R.id.img_progressbar;
      ProgressBar imgProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressbar == null) {
        break missingId;
      }

      return new ItemSearchGridBinding((RelativeLayout) rootView, imgGridFull, imgPlay,
          imgProgressbar);
    }
    // getResourceName returns the package:type/entry form, such as
    // com.ixnorix.app:id/img_progressbar, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
