/*
 * Gives typed access to the subscription plan item layout. The inflate overloads build the view
 * tree from R.layout.item_subscription_plan and pass its root to bind. bind looks up nineteen
 * child views by ID (a button, a card, four labels, ten description texts and three price or title
 * texts) and hands them, with the root, to the private constructor. Callers can either inflate a
 * fresh layout or bind a root they already hold. Once bind returns, every public field refers to a
 * view under that root, so callers can set text or listeners without null checks; a layout lacking
 * any of those IDs makes bind throw instead.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

/**
 * Holds final references to one inflated view tree, so an instance stays tied to the root it was
 * bound to and cannot be pointed at another row.
 */
public final class ItemSubscriptionPlanBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so callers receive the RelativeLayout type without
   * casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final CardView cvOuter;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvDiscountLabelGreen;

  @NonNull
  public final TextView tvFlashText;

  @NonNull
  public final TextView tvPlanCurrency;

  /**
   * bind requires all ten description views, numbered 0 to 9, so a layout with fewer of these IDs
   * cannot be bound.
   */
  @NonNull
  public final TextView tvPlanDescription0;

  @NonNull
  public final TextView tvPlanDescription1;

  @NonNull
  public final TextView tvPlanDescription2;

  @NonNull
  public final TextView tvPlanDescription3;

  @NonNull
  public final TextView tvPlanDescription4;

  @NonNull
  public final TextView tvPlanDescription5;

  @NonNull
  public final TextView tvPlanDescription6;

  @NonNull
  public final TextView tvPlanDescription7;

  @NonNull
  public final TextView tvPlanDescription8;

  @NonNull
  public final TextView tvPlanDescription9;

  @NonNull
  public final TextView tvPlanDiscountedPrice;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * none of these arguments is null.
   */
  private ItemSubscriptionPlanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuyNow,
      @NonNull CardView cvOuter, @NonNull TextView tvDiscountLabel,
      @NonNull TextView tvDiscountLabelGreen, @NonNull TextView tvFlashText,
      @NonNull TextView tvPlanCurrency, @NonNull TextView tvPlanDescription0,
      @NonNull TextView tvPlanDescription1, @NonNull TextView tvPlanDescription2,
      @NonNull TextView tvPlanDescription3, @NonNull TextView tvPlanDescription4,
      @NonNull TextView tvPlanDescription5, @NonNull TextView tvPlanDescription6,
      @NonNull TextView tvPlanDescription7, @NonNull TextView tvPlanDescription8,
      @NonNull TextView tvPlanDescription9, @NonNull TextView tvPlanDiscountedPrice,
      @NonNull TextView tvPlanPrice, @NonNull TextView tvPlanTitle) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.cvOuter = cvOuter;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvDiscountLabelGreen = tvDiscountLabelGreen;
    this.tvFlashText = tvFlashText;
    this.tvPlanCurrency = tvPlanCurrency;
    this.tvPlanDescription0 = tvPlanDescription0;
    this.tvPlanDescription1 = tvPlanDescription1;
    this.tvPlanDescription2 = tvPlanDescription2;
    this.tvPlanDescription3 = tvPlanDescription3;
    this.tvPlanDescription4 = tvPlanDescription4;
    this.tvPlanDescription5 = tvPlanDescription5;
    this.tvPlanDescription6 = tvPlanDescription6;
    this.tvPlanDescription7 = tvPlanDescription7;
    this.tvPlanDescription8 = tvPlanDescription8;
    this.tvPlanDescription9 = tvPlanDescription9;
    this.tvPlanDiscountedPrice = tvPlanDiscountedPrice;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanTitle = tvPlanTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, which matches the cast in
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes get no parent to build layout
   * params from until the view is added somewhere.
   */
  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies layout
    // params here and the actual attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_subscription_plan, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same ID checks as a view passed in from outside.
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // was not found.
    int id;
    // Lookups run in a fixed order and the first null leaves the block, so later IDs are not
    // checked; if both tv_flash_text and tv_plan_title were absent, only tv_flash_text would be
    // reported.
    missingId: {
      id = R.id.btn_buy_now;
      // findChildViewById searches the views under rootView for a matching ID and returns null
      // when none matches, which is what triggers each break.
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.cv_outer;
      CardView cvOuter = ViewBindings.findChildViewById(rootView, id);
      if (cvOuter == null) {
        break missingId;
      }

      id = R.id.tv_discount_label;
      TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_discount_label_green;
      TextView tvDiscountLabelGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabelGreen == null) {
        break missingId;
      }

      id = R.id.tv_flash_text;
      TextView tvFlashText = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashText == null) {
        break missingId;
      }

      id = R.id.tv_plan_currency;
      TextView tvPlanCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCurrency == null) {
        break missingId;
      }

      id = R.id.tv_plan_description_0;
      TextView tvPlanDescription0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDescription0 == null) {
        break missingId;
      }

      id = R.id.tv_plan_description_1;
      TextView tvPlanDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_plan_description_2;
      TextView tvPlanDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_plan_description_3;
      TextView tvPlanDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDescription3 == null) {
        break missingId;
      }

      id = R.id.tv_plan_description_4;
      TextView tvPlanDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDescription4 == null) {
        break missingId;
      }

      id = R.id.tv_plan_description_5;
      TextView tvPlanDescription5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDescription5 == null) {
        break missingId;
      }

      id = R.id.tv_plan_description_6;
      TextView tvPlanDescription6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDescription6 == null) {
        break missingId;
      }

      id = R.id.tv_plan_description_7;
      TextView tvPlanDescription7 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDescription7 == null) {
        break missingId;
      }

      id = R.id.tv_plan_description_8;
      TextView tvPlanDescription8 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDescription8 == null) {
        break missingId;
      }

      id = R.id.tv_plan_description_9;
      TextView tvPlanDescription9 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDescription9 == null) {
        break missingId;
      }

      id = R.id.tv_plan_discounted_price;
      TextView tvPlanDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // This line is reached only after all nineteen lookups succeed. The cast needs rootView
      // itself to be a RelativeLayout; any other root type throws ClassCastException here even if
      // every child was found.
      return new ItemSubscriptionPlanBinding((RelativeLayout) rootView, btnBuyNow, cvOuter,
          tvDiscountLabel, tvDiscountLabelGreen, tvFlashText, tvPlanCurrency, tvPlanDescription0,
          tvPlanDescription1, tvPlanDescription2, tvPlanDescription3, tvPlanDescription4,
          tvPlanDescription5, tvPlanDescription6, tvPlanDescription7, tvPlanDescription8,
          tvPlanDescription9, tvPlanDiscountedPrice, tvPlanPrice, tvPlanTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing price
    // view yields a message ending in id/tv_plan_price.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than return a binding whose @NonNull fields would hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
