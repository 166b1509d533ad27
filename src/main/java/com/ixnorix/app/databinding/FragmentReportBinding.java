/*
 * Ties the fragment_report layout to fourteen child views under a LinearLayout root: four
 * ImageViews, one nested LinearLayout, two LineChart views from the charting library and seven
 * TextViews. Both inflate overloads end in bind, which resolves the children one id at a time. It
 * stops at the first missing one and throws a NullPointerException naming it; otherwise it hands
 * all fourteen to the private constructor. Every field is final and set once, so an instance never
 * points at views from another tree.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.ixnorix.app.R;

public final class FragmentReportBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below comes from a lookup in bind that returned non-null, since a null
   * there aborts construction.
   */
  @NonNull
  public final ImageView ivReportNext;

  @NonNull
  public final ImageView ivReportPrev;

  @NonNull
  public final ImageView ivReportSetting;

  @NonNull
  public final ImageView ivReportShare;

  @NonNull
  public final LinearLayout llReportProgress;

  /**
   * findChildViewById returns its generic type, so a view at this id that is not a LineChart makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LineChart reportingChart;

  @NonNull
  public final LineChart reportingChartYearly;

  @NonNull
  public final TextView tvReportDatef;

  @NonNull
  public final TextView tvReportDatel;

  @NonNull
  public final TextView tvReportMonth;

  @NonNull
  public final TextView tvReportMonthly;

  @NonNull
  public final TextView tvReportNodata;

  @NonNull
  public final TextView tvReportWeekly;

  @NonNull
  public final TextView tvReportYearly;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only once all
   * fourteen lookups have succeeded.
   */
  private FragmentReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReportNext,
      @NonNull ImageView ivReportPrev, @NonNull ImageView ivReportSetting,
      @NonNull ImageView ivReportShare, @NonNull LinearLayout llReportProgress,
      @NonNull LineChart reportingChart, @NonNull LineChart reportingChartYearly,
      @NonNull TextView tvReportDatef, @NonNull TextView tvReportDatel,
      @NonNull TextView tvReportMonth, @NonNull TextView tvReportMonthly,
      @NonNull TextView tvReportNodata, @NonNull TextView tvReportWeekly,
      @NonNull TextView tvReportYearly) {
    this.rootView = rootView;
    this.ivReportNext = ivReportNext;
    this.ivReportPrev = ivReportPrev;
    this.ivReportSetting = ivReportSetting;
    this.ivReportShare = ivReportShare;
    this.llReportProgress = llReportProgress;
    this.reportingChart = reportingChart;
    this.reportingChartYearly = reportingChartYearly;
    this.tvReportDatef = tvReportDatef;
    this.tvReportDatel = tvReportDatel;
    this.tvReportMonth = tvReportMonth;
    this.tvReportMonthly = tvReportMonthly;
    this.tvReportNodata = tvReportNodata;
    this.tvReportWeekly = tvReportWeekly;
    this.tvReportYearly = tvReportYearly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater derive the root's layout params from
    // it without adding the root to it.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Any break inside this block skips the return and lands on the throw below, with id left at
    // the lookup that failed.
    missingId: {
      // Lookups go in alphabetical order of id name, so with several views absent only the
      // earliest is named; for example, iv_report_setting is reported before tv_report_month.
      id = R.id.iv_report_next;
      ImageView ivReportNext = ViewBindings.findChildViewById(rootView, id);
      if (ivReportNext == null) {
        break missingId;
      }

      id = R.id.iv_report_prev;
      ImageView ivReportPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivReportPrev == null) {
        break missingId;
      }

      id = R.id.iv_report_setting;
      ImageView ivReportSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivReportSetting == null) {
        break missingId;
      }

      id = R.id.iv_report_share;
      ImageView ivReportShare = ViewBindings.findChildViewById(rootView, id);
      if (ivReportShare == null) {
        break missingId;
      }

      id = R.id.ll_report_progress;
      LinearLayout llReportProgress = ViewBindings.findChildViewById(rootView, id);
      if (llReportProgress == null) {
        break missingId;
      }

      id = R.id.reportingChart;
      LineChart reportingChart = ViewBindings.findChildViewById(rootView, id);
      if (reportingChart == null) {
        break missingId;
      }

      id = R.id.reportingChart_yearly;
      LineChart reportingChartYearly = ViewBindings.findChildViewById(rootView, id);
      if (reportingChartYearly == null) {
        break missingId;
      }

      id = R.id.tv_report_datef;
      TextView tvReportDatef = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDatef == null) {
        break missingId;
      }

      id = R.id.tv_report_datel;
      TextView tvReportDatel = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDatel == null) {
        break missingId;
      }

      id = R.id.tv_report_month;
      TextView tvReportMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvReportMonth == null) {
        break missingId;
      }

      id = R.id.tv_report_monthly;
      TextView tvReportMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvReportMonthly == null) {
        break missingId;
      }

      id = R.id.tv_report_nodata;
      TextView tvReportNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvReportNodata == null) {
        break missingId;
      }

      id = R.id.tv_report_weekly;
      TextView tvReportWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvReportWeekly == null) {
        break missingId;
      }

      id = R.id.tv_report_yearly;
      TextView tvReportYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvReportYearly == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup yet throws ClassCastException at
      // this cast.
      return new FragmentReportBinding((LinearLayout) rootView, ivReportNext, ivReportPrev,
          ivReportSetting, ivReportShare, llReportProgress, reportingChart, reportingChartYearly,
          tvReportDatef, tvReportDatel, tvReportMonth, tvReportMonthly, tvReportNodata,
          tvReportWeekly, tvReportYearly);
    }
    // Converts the numeric id into its resource name so the message shows a readable id instead of
    // the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported, e.g. "com.ixnorix.app:id/iv_report_next" when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
