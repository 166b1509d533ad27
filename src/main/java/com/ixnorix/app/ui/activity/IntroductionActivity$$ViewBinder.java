/*
 * Binds IntroductionActivity's pager, dots indicator and get-started button fields to their views
 * by resource id, and returns an unbinder that nulls the same three fields. Each lookup uses
 * ButterKnife's required-view path, whose description string names the field in the error raised
 * when the view is absent. The unbinder holds the activity until it is unbound, and it can be
 * unbound only once.
 */
package com.ixnorix.app.ui.activity;

import butterknife.Unbinder;

import com.ixnorix.app.R;

public class IntroductionActivity$$ViewBinder<T extends com.ixnorix.app.ui.activity.IntroductionActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // Created before the fields are assigned, so it refers to the same target that bind fills in.
    IntroductionActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.intro_viewpager, "field 'viewPager'"), R.id.intro_viewpager, "field 'viewPager'");
    target.dotsIndicator = finder.castView(finder.findRequiredView(source, R.id.intro_dots_indicator, "field 'dotsIndicator'"), R.id.intro_dots_indicator, "field 'dotsIndicator'");
    target.getstarted_bt = finder.castView(finder.findRequiredView(source, R.id.bt_introduction_getstarted, "field 'getstarted_bt'"), R.id.bt_introduction_getstarted, "field 'getstarted_bt'");
    return unbinder;
  }

  protected IntroductionActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new IntroductionActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ixnorix.app.ui.activity.IntroductionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the first call makes any second call throw, instead of nulling the
     * fields again.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.viewPager = null;
      target.dotsIndicator = null;
      target.getstarted_bt = null;
    }
  }
}
