/*
 * Fills the fragment's six view fields from the inflated layout and returns an unbinder that
 * clears those same fields. For each field, `bind` looks up the view by id, casts it to the
 * field's declared type and assigns it, so `bind` must run before the fragment reads any of these
 * views. The returned unbinder works only once.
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

import com.ixnorix.app.R;

public class LogbookFragment$$ViewBinder<T extends LogbookFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first through an overridable factory, so a subclass can return one
    // that also clears fields it binds itself.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife throws if the id is absent from the layout, and the quoted text names the field
    // in that error, so a renamed id fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rv_logbook_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_logbook_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_logbook_header, "field 'logbook_header_ll'");
    target.logbook_header_ll = finder.castView(view, R.id.ll_logbook_header, "field 'logbook_header_ll'");
    view = finder.findRequiredView(source, R.id.iv_logbook_prev, "field 'prev_iv'");
    target.prev_iv = finder.castView(view, R.id.iv_logbook_prev, "field 'prev_iv'");
    view = finder.findRequiredView(source, R.id.iv_logbook_next, "field 'next_iv'");
    target.next_iv = finder.castView(view, R.id.iv_logbook_next, "field 'next_iv'");
    view = finder.findRequiredView(source, R.id.tv_logbook_name, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.tv_logbook_name, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.tv_logbook_nodata, "field 'nodata_tv'");
    target.nodata_tv = finder.castView(view, R.id.tv_logbook_nodata, "field 'nodata_tv'");
    return unbinder;
  }

  /**
   * This is a protected hook for subclasses; the default unbinder clears only the six fields
   * below.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LogbookFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling `unbind` a second time throws, because the first call nulled `target`.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling `target` drops the fragment reference and arms the guard above.
      target = null;
    }

    /**
     * This must list the same fields that `bind` assigns; a field left out here would keep its
     * view reachable after unbinding.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.logbook_header_ll = null;
      target.prev_iv = null;
      target.next_iv = null;
      target.name_tv = null;
      target.nodata_tv = null;
    }
  }
}
