/*
 * Binds the layout_info_makeup_queen layout, a RelativeLayout root holding a button, a text view
 * and a nested RelativeLayout, to final fields. inflate hands the new view to bind, which finds
 * each child by id beneath the root. bind throws with the missing view's resource name as soon as
 * one lookup fails, so a returned binding always has all three fields set.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class LayoutInfoMakeupQueenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button beAMakeupQueenBtn;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RelativeLayout layoutBeAQueen;

  private LayoutInfoMakeupQueenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button beAMakeupQueenBtn, @NonNull TextView infoText,
      @NonNull RelativeLayout layoutBeAQueen) {
    this.rootView = rootView;
    this.beAMakeupQueenBtn = beAMakeupQueenBtn;
    this.infoText = infoText;
    this.layoutBeAQueen = layoutBeAQueen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoMakeupQueenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent: the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoMakeupQueenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so the value kept is the root itself.
    // addView then attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_info_makeup_queen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoMakeupQueenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks run beAMakeupQueenBtn, then infoText, then layoutBeAQueen. The first null ends the
    // block with id set to that view's id.
    missingId: {
      id = R.id.beAMakeupQueenBtn;
      Button beAMakeupQueenBtn = ViewBindings.findChildViewById(rootView, id);
      if (beAMakeupQueenBtn == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.layoutBeAQueen;
      RelativeLayout layoutBeAQueen = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeAQueen == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails on this cast with ClassCastException.
      return new LayoutInfoMakeupQueenBinding((RelativeLayout) rootView, beAMakeupQueenBtn,
          infoText, layoutBeAQueen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
