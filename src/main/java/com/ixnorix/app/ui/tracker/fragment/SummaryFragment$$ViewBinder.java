/*
 * Puts the views of a SummaryFragment's layout into its nine fields and later clears them. bind
 * finds each view by resource id under the given source, casts it to the field's declared type and
 * assigns it. It then hands back an InnerUnbinder that holds the target. Calling unbind on that
 * object nulls the same nine fields and forgets the target, so the fragment stops holding views
 * once its layout is gone.
 */
package com.ixnorix.app.ui.tracker.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

@SuppressWarnings("Duplicates")
public class SummaryFragment$$ViewBinder<T extends SummaryFragment> implements ViewBinder<T> {
  /**
   * Keeps the bound fragment until unbind is called; a null target field doubles as the
   * already-unbound flag.
   */
  protected static class InnerUnbinder<T extends SummaryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call finds target null and fails here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.weight_tv = null;
      target.weight_iv = null;
      target.setting_iv = null;
      target.trans_iv = null;
      target.day_tv = null;
      target.tv_achiver_nodata = null;
      target.scrollView = null;
      target.nodata_rl = null;
      target.trending_rv = null;
    }
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first but only returned after all nine lookups succeed, so if any
    // lookup throws, no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent under the source, and castView throws when the
    // view has another type; both name the field in the message.
    target.weight_tv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_summary_weight, "field 'weight_tv'"), R.id.tv_summary_weight, "field 'weight_tv'");
    target.weight_iv = finder.castView(finder.<View>findRequiredView(source, R.id.iv_summary_weightimg, "field 'weight_iv'"), R.id.iv_summary_weightimg, "field 'weight_iv'");
    target.setting_iv = finder.castView(finder.<View>findRequiredView(source, R.id.iv_summary_setting, "field 'setting_iv'"), R.id.iv_summary_setting, "field 'setting_iv'");
    target.trans_iv = finder.castView(finder.<View>findRequiredView(source, R.id.iv_summary_transformation, "field 'trans_iv'"), R.id.iv_summary_transformation, "field 'trans_iv'");
    target.day_tv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_summary_day, "field 'day_tv'"), R.id.tv_summary_day, "field 'day_tv'");
    target.tv_achiver_nodata = finder.castView(finder.<View>findRequiredView(source, R.id.tv_achiver_nodata, "field 'tv_achiver_nodata'"), R.id.tv_achiver_nodata, "field 'tv_achiver_nodata'");
    target.scrollView = finder.castView(finder.<View>findRequiredView(source, R.id.sv_summary, "field 'scrollView'"), R.id.sv_summary, "field 'scrollView'");
    target.nodata_rl = finder.castView(finder.<View>findRequiredView(source, R.id.rl_summary_nodata, "field 'nodata_rl'"), R.id.rl_summary_nodata, "field 'nodata_rl'");
    target.trending_rv = finder.castView(finder.<View>findRequiredView(source, R.id.rv_summary_trending, "field 'trending_rv'"), R.id.rv_summary_trending, "field 'trending_rv'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an InnerUnbinder subclass that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
}
