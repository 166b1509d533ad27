/*
 * Connects TrackerActivity's @BindView fields to views from its layout and later releases them.
 * bind looks up each of the eighteen views by id in source, casts it to the field's type and
 * stores it in target, then returns an InnerUnbinder holding that same target. Calling unbind on
 * it sets those eighteen fields back to null and drops its reference, so one bind allows exactly
 * one unbind.
 */
package com.ixnorix.app.ui.tracker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings({"unchecked", "UnusedParameters"})
public class TrackerActivity$$ViewBinder<T extends TrackerActivity> implements ViewBinder<T> {
  // The unbinder is created before any lookup, but if any id fails, the exception leaves the
  // earlier fields already assigned and no unbinder is returned.
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when source has no view with this id, and its error message names
    // the quoted field description. castView then casts to the field's declared type, LinearLayout
    // here, and fails the same way on a wrong type.
    view = finder.findRequiredView(source, R.id.btm_ll_home, "field 'btm_ll_home'");
    target.btm_ll_home = finder.castView(view, R.id.btm_ll_home, "field 'btm_ll_home'");
    view = finder.findRequiredView(source, R.id.btm_ll_add, "field 'btm_ll_add'");
    target.btm_ll_add = finder.castView(view, R.id.btm_ll_add, "field 'btm_ll_add'");
    view = finder.findRequiredView(source, R.id.btm_ll_summary, "field 'btm_ll_summary'");
    target.btm_ll_summary = finder.castView(view, R.id.btm_ll_summary, "field 'btm_ll_summary'");
    view = finder.findRequiredView(source, R.id.btm_ll_report, "field 'btm_ll_report'");
    target.btm_ll_report = finder.castView(view, R.id.btm_ll_report, "field 'btm_ll_report'");
    view = finder.findRequiredView(source, R.id.btm_ll_logbook, "field 'btm_ll_logbook'");
    target.btm_ll_logbook = finder.castView(view, R.id.btm_ll_logbook, "field 'btm_ll_logbook'");
    view = finder.findRequiredView(source, R.id.btm_ll_home2, "field 'btm_ll_home2'");
    target.btm_ll_home2 = finder.castView(view, R.id.btm_ll_home2, "field 'btm_ll_home2'");
    view = finder.findRequiredView(source, R.id.btm_ll_gallery, "field 'btm_ll_gallery'");
    target.btm_ll_gallery = finder.castView(view, R.id.btm_ll_gallery, "field 'btm_ll_gallery'");
    view = finder.findRequiredView(source, R.id.btm_ll_progress, "field 'btm_ll_progress'");
    target.btm_ll_progress = finder.castView(view, R.id.btm_ll_progress, "field 'btm_ll_progress'");
    view = finder.findRequiredView(source, R.id.btm_ll_click, "field 'btm_ll_click'");
    target.btm_ll_click = finder.castView(view, R.id.btm_ll_click, "field 'btm_ll_click'");
    view = finder.findRequiredView(source, R.id.btm_ll_trending, "field 'btm_ll_trending'");
    target.btm_ll_trending = finder.castView(view, R.id.btm_ll_trending, "field 'btm_ll_trending'");
    // These two containers are the bottom bars whose visibility TrackerActivity swaps in
    // setFragment and setFragmentwithClick.
    view = finder.findRequiredView(source, R.id.ll_tracker_main_bttm, "field 'll_tracker_main_bttm'");
    target.ll_tracker_main_bttm = finder.castView(view, R.id.ll_tracker_main_bttm, "field 'll_tracker_main_bttm'");
    view = finder.findRequiredView(source, R.id.ll_tracker_image_bttm, "field 'll_tracker_image_bttm'");
    target.ll_tracker_image_bttm = finder.castView(view, R.id.ll_tracker_image_bttm, "field 'll_tracker_image_bttm'");
    // Each text and image pair from here on is recoloured together by TrackerActivity.setSelected.
    view = finder.findRequiredView(source, R.id.btm_tv_summary, "field 'btm_tv_summary'");
    target.btm_tv_summary = finder.castView(view, R.id.btm_tv_summary, "field 'btm_tv_summary'");
    view = finder.findRequiredView(source, R.id.btm_iv_summary, "field 'btm_iv_summary'");
    target.btm_iv_summary = finder.castView(view, R.id.btm_iv_summary, "field 'btm_iv_summary'");
    view = finder.findRequiredView(source, R.id.btm_tv_logbook, "field 'btm_tv_logbook'");
    target.btm_tv_logbook = finder.castView(view, R.id.btm_tv_logbook, "field 'btm_tv_logbook'");
    view = finder.findRequiredView(source, R.id.btm_iv_logbook, "field 'btm_iv_logbook'");
    target.btm_iv_logbook = finder.castView(view, R.id.btm_iv_logbook, "field 'btm_iv_logbook'");
    view = finder.findRequiredView(source, R.id.btm_tv_report, "field 'btm_tv_report'");
    target.btm_tv_report = finder.castView(view, R.id.btm_tv_report, "field 'btm_tv_report'");
    view = finder.findRequiredView(source, R.id.btm_iv_report, "field 'btm_iv_report'");
    target.btm_iv_report = finder.castView(view, R.id.btm_iv_report, "field 'btm_iv_report'");
    return unbinder;
  }

  // A subclass binder can override this to return its own InnerUnbinder subclass, which lets
  // unbind clear extra fields without changing bind.
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  // Holds the bound activity only between bind and unbind, so after unbind this object no longer
  // keeps the activity reachable.
  protected static class InnerUnbinder<T extends TrackerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // This is cleared only after the fields are nulled, and that is what lets the check above
      // catch repeated calls.
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned. An override should call this so those fields are
     * still cleared.
     */
    protected void unbind(T target) {
      target.btm_ll_home = null;
      target.btm_ll_add = null;
      target.btm_ll_summary = null;
      target.btm_ll_report = null;
      target.btm_ll_logbook = null;
      target.btm_ll_home2 = null;
      target.btm_ll_gallery = null;
      target.btm_ll_progress = null;
      target.btm_ll_click = null;
      target.btm_ll_trending = null;
      target.ll_tracker_main_bttm = null;
      target.ll_tracker_image_bttm = null;
      target.btm_tv_summary = null;
      target.btm_iv_summary = null;
      target.btm_tv_logbook = null;
      target.btm_iv_logbook = null;
      target.btm_tv_report = null;
      target.btm_iv_report = null;
    }
  }
}
