/*
 * Binds item_search_grid_left_max, a LinearLayout root with two AppCompatImageView children, and
 * exposes them as imgGridV1 and imgGridV2. Its ids and shape match ItemSearchGridRightMaxBinding,
 * and only the inflated layout differs. Because each lookup runs below the given root, the shared
 * ids do not clash.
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

public final class ItemSearchGridLeftMaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgGridV1;

  @NonNull
  public final AppCompatImageView imgGridV2;

  private ItemSearchGridLeftMaxBinding(@NonNull LinearLayout rootView,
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
  public static ItemSearchGridLeftMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGridLeftMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is this layout's root; the addView that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_grid_left_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGridLeftMaxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.img_grid_v1;
      AppCompatImageView imgGridV1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGridV1 == null) {
        break missingId;
      }

      id = R.id.img_grid_v2;
      AppCompatImageView imgGridV2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGridV2 == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for the cast to
      // pass.
      return new ItemSearchGridLeftMaxBinding((LinearLayout) rootView, imgGridV1, imgGridV2);
    }
    // Example: a layout that has img_grid_v1 but lacks img_grid_v2 ends here with id still set to
    // img_grid_v2, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
