/*
 * Wraps the bottomsheet_upgrade layout, exposing its root LinearLayout, one Button and two
 * TextViews as typed fields. inflate builds the view tree and hands it to bind. bind checks the
 * children in a fixed order and either returns a filled binding or throws naming the first id not
 * found.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class BottomsheetUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btUpgradebottomUpgrade;

  /**
   * Holds the same object as the private root, not a separate child view.
   */
  @NonNull
  public final LinearLayout mainUpgradebottomView;

  @NonNull
  public final TextView tvBottomsheetText;

  @NonNull
  public final TextView tvUpgradebottomCacel;

  private BottomsheetUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btUpgradebottomUpgrade, @NonNull LinearLayout mainUpgradebottomView,
      @NonNull TextView tvBottomsheetText, @NonNull TextView tvUpgradebottomCacel) {
    this.rootView = rootView;
    this.btUpgradebottomUpgrade = btUpgradebottomUpgrade;
    this.mainUpgradebottomView = mainUpgradebottomView;
    this.tvBottomsheetText = tvBottomsheetText;
    this.tvUpgradebottomCacel = tvUpgradebottomCacel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. The explicit
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_upgradebottom_upgrade;
      Button btUpgradebottomUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btUpgradebottomUpgrade == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so this cast runs after the button
      // check. A root that is not a LinearLayout but does contain the button fails here with
      // ClassCastException before the text views are searched.
      LinearLayout mainUpgradebottomView = (LinearLayout) rootView;

      id = R.id.tv_bottomsheet_text;
      TextView tvBottomsheetText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomsheetText == null) {
        break missingId;
      }

      id = R.id.tv_upgradebottom_cacel;
      TextView tvUpgradebottomCacel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradebottomCacel == null) {
        break missingId;
      }

      return new BottomsheetUpgradeBinding((LinearLayout) rootView, btUpgradebottomUpgrade,
          mainUpgradebottomView, tvBottomsheetText, tvUpgradebottomCacel);
    }
    // Reached only through a break, so id is always the last one assigned: the first required
    // child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
