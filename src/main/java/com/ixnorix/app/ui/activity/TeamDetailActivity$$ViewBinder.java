/*
 * Binds the five views of the team detail layout, two image views and three text views, to the
 * activity's fields by resource id, and fails if any of them is missing from the source. The
 * returned unbinder clears all five fields in one unbind call and throws IllegalStateException if
 * it is called again.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class TeamDetailActivity$$ViewBinder<T extends TeamDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView call fails when its id is not in the source, and the quoted field name
    // labels that failure.
    view = finder.findRequiredView(source, R.id.iv_teamdetail_close, "field 'close_iv'");
    target.close_iv = finder.castView(view, R.id.iv_teamdetail_close, "field 'close_iv'");
    view = finder.findRequiredView(source, R.id.iv_teamdetail_bg, "field 'teamdetail_bg_iv'");
    target.teamdetail_bg_iv = finder.castView(view, R.id.iv_teamdetail_bg, "field 'teamdetail_bg_iv'");
    view = finder.findRequiredView(source, R.id.tv_teamdetail_name, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.tv_teamdetail_name, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.tv_teamdetail_designation, "field 'designation_tv'");
    target.designation_tv = finder.castView(view, R.id.tv_teamdetail_designation, "field 'designation_tv'");
    view = finder.findRequiredView(source, R.id.tv_teamdetail_description, "field 'description_tv'");
    target.description_tv = finder.castView(view, R.id.tv_teamdetail_description, "field 'description_tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TeamDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target reference after clearing is what makes the next unbind hit the null
      // check.
      target = null;
    }

    /**
     * Subclasses of the unbinder can override this to clear more fields; the final unbind runs it
     * exactly once.
     */
    protected void unbind(T target) {
      target.close_iv = null;
      target.teamdetail_bg_iv = null;
      target.name_tv = null;
      target.designation_tv = null;
      target.description_tv = null;
    }
  }
}
