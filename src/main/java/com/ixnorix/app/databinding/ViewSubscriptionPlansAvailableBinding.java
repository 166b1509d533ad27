/*
 * Wraps the subscription-plans layout, whose root is a LinearLayout, in typed references to five
 * plan cards, four label texts, four price texts and a free-subscription container. Callers either
 * inflate the layout or hand an existing view tree to bind. Both paths end in bind, which resolves
 * each child by ID in field order and throws NullPointerException naming the first ID it cannot
 * find. A built instance holds only final references to views that were present when it was bound.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ViewSubscriptionPlansAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The free plan has a card and the layoutFreeSubscription container, but no label or price
   * field; the monthly, quarterly, half-yearly and yearly plans each have a card, a label and a
   * price.
   */
  @NonNull
  public final CardView cvFree;

  @NonNull
  public final CardView cvHalfYearly;

  @NonNull
  public final CardView cvMonthly;

  @NonNull
  public final CardView cvQuarterly;

  @NonNull
  public final CardView cvYearly;

  @NonNull
  public final TextView labelHalfYearly;

  @NonNull
  public final TextView labelMonthly;

  @NonNull
  public final TextView labelQuarterly;

  @NonNull
  public final TextView labelYearly;

  @NonNull
  public final LinearLayout layoutFreeSubscription;

  @NonNull
  public final TextView priceHalfYearlySub;

  @NonNull
  public final TextView priceMonthlySub;

  @NonNull
  public final TextView priceQuarterlySub;

  @NonNull
  public final TextView priceYearlySub;

  /**
   * Private, so bind is the only way to build an instance, and it reaches this call only after all
   * fourteen child lookups have succeeded.
   */
  private ViewSubscriptionPlansAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvFree, @NonNull CardView cvHalfYearly, @NonNull CardView cvMonthly,
      @NonNull CardView cvQuarterly, @NonNull CardView cvYearly,
      @NonNull TextView labelHalfYearly, @NonNull TextView labelMonthly,
      @NonNull TextView labelQuarterly, @NonNull TextView labelYearly,
      @NonNull LinearLayout layoutFreeSubscription, @NonNull TextView priceHalfYearlySub,
      @NonNull TextView priceMonthlySub, @NonNull TextView priceQuarterlySub,
      @NonNull TextView priceYearlySub) {
    this.rootView = rootView;
    this.cvFree = cvFree;
    this.cvHalfYearly = cvHalfYearly;
    this.cvMonthly = cvMonthly;
    this.cvQuarterly = cvQuarterly;
    this.cvYearly = cvYearly;
    this.labelHalfYearly = labelHalfYearly;
    this.labelMonthly = labelMonthly;
    this.labelQuarterly = labelQuarterly;
    this.labelYearly = labelYearly;
    this.layoutFreeSubscription = layoutFreeSubscription;
    this.priceHalfYearlySub = priceHalfYearlySub;
    this.priceMonthlySub = priceMonthlySub;
    this.priceQuarterlySub = priceQuarterlySub;
    this.priceYearlySub = priceYearlySub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionPlansAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no container layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionPlansAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflation and attachment stay separate; the parent still
    // supplies layout params, and addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_subscription_plans_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionPlansAvailableBinding bind(@NonNull View rootView) {
    // The id is kept outside the labeled block so that a break leaves it set to the ID whose
    // lookup returned null.
    int id;
    // The labeled block lets any failed lookup jump to a single error path instead of repeating
    // the throw after each check.
    missingId: {
      id = R.id.cv_free;
      // Lookups run in field order and the first null ends the block, so if both cv_monthly and
      // label_yearly were absent, only cv_monthly would be reported.
      CardView cvFree = ViewBindings.findChildViewById(rootView, id);
      if (cvFree == null) {
        break missingId;
      }

      id = R.id.cv_half_yearly;
      CardView cvHalfYearly = ViewBindings.findChildViewById(rootView, id);
      if (cvHalfYearly == null) {
        break missingId;
      }

      id = R.id.cv_monthly;
      CardView cvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (cvMonthly == null) {
        break missingId;
      }

      id = R.id.cv_quarterly;
      CardView cvQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (cvQuarterly == null) {
        break missingId;
      }

      id = R.id.cv_yearly;
      CardView cvYearly = ViewBindings.findChildViewById(rootView, id);
      if (cvYearly == null) {
        break missingId;
      }

      id = R.id.label_half_yearly;
      TextView labelHalfYearly = ViewBindings.findChildViewById(rootView, id);
      if (labelHalfYearly == null) {
        break missingId;
      }

      id = R.id.label_monthly;
      TextView labelMonthly = ViewBindings.findChildViewById(rootView, id);
      if (labelMonthly == null) {
        break missingId;
      }

      id = R.id.label_quarterly;
      TextView labelQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (labelQuarterly == null) {
        break missingId;
      }

      id = R.id.label_yearly;
      TextView labelYearly = ViewBindings.findChildViewById(rootView, id);
      if (labelYearly == null) {
        break missingId;
      }

      id = R.id.layout_free_subscription;
      LinearLayout layoutFreeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeSubscription == null) {
        break missingId;
      }

      id = R.id.price_half_yearly_sub;
      TextView priceHalfYearlySub = ViewBindings.findChildViewById(rootView, id);
      if (priceHalfYearlySub == null) {
        break missingId;
      }

      id = R.id.price_monthly_sub;
      TextView priceMonthlySub = ViewBindings.findChildViewById(rootView, id);
      if (priceMonthlySub == null) {
        break missingId;
      }

      id = R.id.price_quarterly_sub;
      TextView priceQuarterlySub = ViewBindings.findChildViewById(rootView, id);
      if (priceQuarterlySub == null) {
        break missingId;
      }

      id = R.id.price_yearly_sub;
      TextView priceYearlySub = ViewBindings.findChildViewById(rootView, id);
      if (priceYearlySub == null) {
        break missingId;
      }

      // The cast assumes the inflated or supplied root is a LinearLayout; a root of any other type
      // fails here with ClassCastException rather than with the missing-view message.
      return new ViewSubscriptionPlansAvailableBinding((LinearLayout) rootView, cvFree,
          cvHalfYearly, cvMonthly, cvQuarterly, cvYearly, labelHalfYearly, labelMonthly,
          labelQuarterly, labelYearly, layoutFreeSubscription, priceHalfYearlySub, priceMonthlySub,
          priceQuarterlySub, priceYearlySub);
    }
    // The ID is turned into its resource name, for example com.ixnorix.app:id/price_yearly_sub, so
    // the error identifies the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
