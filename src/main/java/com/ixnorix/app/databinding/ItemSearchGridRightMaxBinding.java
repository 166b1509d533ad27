/*
 * Binds item_search_grid_right_max, a LinearLayout root with two AppCompatImageView children.
 * Apart from the layout it inflates, it mirrors ItemSearchGridLeftMaxBinding id for id. The two
 * classes share no supertype beyond ViewBinding, so code serving both must handle each type
 * separately.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ItemSearchGridRightMaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgGridV1;

  @NonNull
  public final AppCompatImageView imgGridV2;

  private ItemSearchGridRightMaxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgGridV1, @NonNull AppCompatImageView imgGridV2) {
    this.rootView = rootView;
    this.imgGridV1 = imgGridV1;
    this.imgGridV2 = imgGridV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGridRightMaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGridRightMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_grid_right_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGridRightMaxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.img_grid_v1;
      // A view with this id that is not an AppCompatImageView fails the assignment with
      // ClassCastException rather than being reported as missing.
      AppCompatImageView imgGridV1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGridV1 == null) {
        break missingId;
      }

      id = R.id.img_grid_v2;
      AppCompatImageView imgGridV2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGridV2 == null) {
        break missingId;
      }

      return new ItemSearchGridRightMaxBinding((LinearLayout) rootView, imgGridV1, imgGridV2);
    }
    // Resolves the int id back to its name, such as com.ixnorix.app:id/img_grid_v1, so the error
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
