/*
 * Connects a ReportFragment's view fields to the views of an inflated layout, and later releases
 * them. bind looks up fourteen views by resource id in the source, casts each one to its field's
 * type and stores it on the target. It then returns an InnerUnbinder that holds the target.
 * Calling unbind on that object nulls the same fourteen fields and drops the target, so it can run
 * only once.
 */
package com.ixnorix.app.ui.tracker.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.LineChart;
import com.ixnorix.app.R;

public class ReportFragment$$ViewBinder<T extends ReportFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only keeps the target, so creating it before the lookups does not depend on
    // them; subclasses can supply their own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view is required: findRequiredView throws if the id is absent from source, and
    // castView throws if the view is not the field's type. The quoted string names the field in
    // those errors. If a failure happens part-way, the fields bound before it stay set.
    view = finder.findRequiredView(source, R.id.reportingChart, "field 'mChart'");
    target.mChart = finder.<LineChart>castView(view, R.id.reportingChart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.reportingChart_yearly, "field 'mChart_yearly'");
    target.mChart_yearly = finder.<LineChart>castView(view, R.id.reportingChart_yearly, "field 'mChart_yearly'");
    view = finder.findRequiredView(source, R.id.iv_report_prev, "field 'prev_iv'");
    target.prev_iv = finder.<ImageView>castView(view, R.id.iv_report_prev, "field 'prev_iv'");
    view = finder.findRequiredView(source, R.id.iv_report_next, "field 'next_iv'");
    target.next_iv = finder.<ImageView>castView(view, R.id.iv_report_next, "field 'next_iv'");
    view = finder.findRequiredView(source, R.id.tv_report_month, "field 'month_tv'");
    target.month_tv = finder.<TextView>castView(view, R.id.tv_report_month, "field 'month_tv'");
    view = finder.findRequiredView(source, R.id.tv_report_datef, "field 'date_f_tv'");
    target.date_f_tv = finder.<TextView>castView(view, R.id.tv_report_datef, "field 'date_f_tv'");
    view = finder.findRequiredView(source, R.id.tv_report_datel, "field 'date_l_tv'");
    target.date_l_tv = finder.<TextView>castView(view, R.id.tv_report_datel, "field 'date_l_tv'");
    view = finder.findRequiredView(source, R.id.tv_report_nodata, "field 'nodata_tv'");
    target.nodata_tv = finder.<TextView>castView(view, R.id.tv_report_nodata, "field 'nodata_tv'");
    view = finder.findRequiredView(source, R.id.tv_achiver_nodata, "field 'tv_achiver_nodata'");
    target.tv_achiver_nodata = finder.<TextView>castView(view, R.id.tv_achiver_nodata, "field 'tv_achiver_nodata'");
    view = finder.findRequiredView(source, R.id.rv_summary_trending, "field 'trending_rv'");
    target.trending_rv = finder.<RecyclerView>castView(view, R.id.rv_summary_trending, "field 'trending_rv'");
    view = finder.findRequiredView(source, R.id.tv_report_weekly, "field 'tv_weekly'");
    target.tv_weekly = finder.<TextView>castView(view, R.id.tv_report_weekly, "field 'tv_weekly'");
    view = finder.findRequiredView(source, R.id.tv_report_monthly, "field 'tv_monthly'");
    target.tv_monthly = finder.<TextView>castView(view, R.id.tv_report_monthly, "field 'tv_monthly'");
    view = finder.findRequiredView(source, R.id.tv_report_yearly, "field 'tv_yearly'");
    target.tv_yearly = finder.<TextView>castView(view, R.id.tv_report_yearly, "field 'tv_yearly'");
    view = finder.findRequiredView(source, R.id.ll_report_progress, "field 'progress_ll'");
    target.progress_ll = finder.<LinearLayout>castView(view, R.id.ll_report_progress, "field 'progress_ll'");
    return unbinder;
  }

  /**
   * Overridable hook whose default wraps the target in an InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * A null target doubles as the already-unbound flag.
   */
  protected static class InnerUnbinder<T extends ReportFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, which marks this unbinder as used and stops it
      // from holding the fragment.
      target = null;
    }

    /**
     * Must null exactly the fields that bind sets; a field set in bind but missing here would keep
     * its view reachable after unbind.
     */
    protected void unbind(T target) {
      target.mChart = null;
      target.mChart_yearly = null;
      target.prev_iv = null;
      target.next_iv = null;
      target.month_tv = null;
      target.date_f_tv = null;
      target.date_l_tv = null;
      target.nodata_tv = null;
      target.tv_achiver_nodata = null;
      target.trending_rv = null;
      target.tv_weekly = null;
      target.tv_monthly = null;
      target.tv_yearly = null;
      target.progress_ll = null;
    }
  }
}
