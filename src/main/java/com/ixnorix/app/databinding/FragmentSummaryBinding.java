/*
 * Ties the fragment_summary layout to seven children under a LinearLayout root: three ImageViews,
 * a RelativeLayout, a ScrollView and two TextViews. Both inflate overloads produce the tree and
 * delegate to bind, which resolves each child by id in turn. It either constructs the object with
 * all seven or throws a NullPointerException naming the first id not found. No field changes after
 * construction.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class FragmentSummaryBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast there to LinearLayout, and is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSummarySetting;

  @NonNull
  public final ImageView ivSummaryTransformation;

  @NonNull
  public final ImageView ivSummaryWeightimg;

  /**
   * Container fields such as this one and svSummary are bound like the others; bind checks only
   * that a view exists at the id, not what it contains.
   */
  @NonNull
  public final RelativeLayout rlSummaryNodata;

  @NonNull
  public final ScrollView svSummary;

  @NonNull
  public final TextView tvSummaryDay;

  @NonNull
  public final TextView tvSummaryWeight;

  private FragmentSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSummarySetting, @NonNull ImageView ivSummaryTransformation,
      @NonNull ImageView ivSummaryWeightimg, @NonNull RelativeLayout rlSummaryNodata,
      @NonNull ScrollView svSummary, @NonNull TextView tvSummaryDay,
      @NonNull TextView tvSummaryWeight) {
    this.rootView = rootView;
    this.ivSummarySetting = ivSummarySetting;
    this.ivSummaryTransformation = ivSummaryTransformation;
    this.ivSummaryWeightimg = ivSummaryWeightimg;
    this.rlSummaryNodata = rlSummaryNodata;
    this.svSummary = svSummary;
    this.tvSummaryDay = tvSummaryDay;
    this.tvSummaryWeight = tvSummaryWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the tree comes back detached, and layout
    // attributes that need a parent container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent is passed only so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Checks follow alphabetical id order, so if both iv_summary_weightimg and tv_summary_day
      // were absent, the message would name iv_summary_weightimg.
      id = R.id.iv_summary_setting;
      ImageView ivSummarySetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSummarySetting == null) {
        break missingId;
      }

      id = R.id.iv_summary_transformation;
      ImageView ivSummaryTransformation = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryTransformation == null) {
        break missingId;
      }

      id = R.id.iv_summary_weightimg;
      ImageView ivSummaryWeightimg = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryWeightimg == null) {
        break missingId;
      }

      id = R.id.rl_summary_nodata;
      RelativeLayout rlSummaryNodata = ViewBindings.findChildViewById(rootView, id);
      if (rlSummaryNodata == null) {
        break missingId;
      }

      id = R.id.sv_summary;
      ScrollView svSummary = ViewBindings.findChildViewById(rootView, id);
      if (svSummary == null) {
        break missingId;
      }

      id = R.id.tv_summary_day;
      TextView tvSummaryDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDay == null) {
        break missingId;
      }

      id = R.id.tv_summary_weight;
      TextView tvSummaryWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryWeight == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout, even though all children
      // were found.
      return new FragmentSummaryBinding((LinearLayout) rootView, ivSummarySetting,
          ivSummaryTransformation, ivSummaryWeightimg, rlSummaryNodata, svSummary, tvSummaryDay,
          tvSummaryWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name, such as "com.ixnorix.app:id/sv_summary".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
