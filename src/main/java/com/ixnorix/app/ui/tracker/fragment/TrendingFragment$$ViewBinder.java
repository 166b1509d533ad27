/*
 * Puts TrendingFragment's RecyclerView and no-data TextView into its two fields and clears them
 * again. bind looks each one up by id, casts it and returns an InnerUnbinder that nulls both
 * fields on unbind; a second unbind throws.
 */
package com.ixnorix.app.ui.tracker.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class TrendingFragment$$ViewBinder<T extends TrendingFragment> implements ViewBinder<T> {
  protected static class InnerUnbinder<T extends TrendingFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same two fields that bind fills.
     */
    protected void unbind(final T target) {
      target.recyclerView = null;
      target.nodata_tv = null;
    }
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Throws, naming the field, when rv_trneding_view is missing or is not a RecyclerView.
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.rv_trneding_view, "field 'recyclerView'"), R.id.rv_trneding_view, "field 'recyclerView'");
    target.nodata_tv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_trending_nodata, "field 'nodata_tv'"), R.id.tv_trending_nodata, "field 'nodata_tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
}
