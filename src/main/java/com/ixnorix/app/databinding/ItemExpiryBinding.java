/*
 * Inflates or binds the item_expiry layout and exposes two TextViews, tv_menu_exp_date and
 * tv_menu_exp_plan, under a LinearLayout root. Callers may inflate detached, inflate into a
 * parent, or bind an existing view. All three paths reach bind, which returns a binding only when
 * both views are present.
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

public final class ItemExpiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMenuExpDate;

  @NonNull
  public final TextView tvMenuExpPlan;

  private ItemExpiryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMenuExpDate,
      @NonNull TextView tvMenuExpPlan) {
    this.rootView = rootView;
    this.tvMenuExpDate = tvMenuExpDate;
    this.tvMenuExpPlan = tvMenuExpPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attachToRoot stays false, so the view joins the
    // parent only through the addView below.
    View root = inflater.inflate(R.layout.item_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpiryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_menu_exp_date;
      TextView tvMenuExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuExpDate == null) {
        break missingId;
      }

      // The date view is checked first, so a layout missing both ids reports tv_menu_exp_date.
      // This id is reported only when the date view exists.
      id = R.id.tv_menu_exp_plan;
      TextView tvMenuExpPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuExpPlan == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; otherwise it throws
      // ClassCastException.
      return new ItemExpiryBinding((LinearLayout) rootView, tvMenuExpDate, tvMenuExpPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
