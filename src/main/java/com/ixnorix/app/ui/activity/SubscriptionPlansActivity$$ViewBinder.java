/*
 * Binds the activity's view field to its layout: bind finds the view with id ultra_viewpager in
 * the source, casts it to the field's type and stores it on the target. It then returns an
 * unbinder holding that target, whose unbind clears the field once and throws
 * IllegalStateException on a second call.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class SubscriptionPlansActivity$$ViewBinder<T extends SubscriptionPlansActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ultra_viewpager, "field 'ultraViewPager'");
    target.ultraViewPager = finder.castView(view, R.id.ultra_viewpager, "field 'ultraViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubscriptionPlansActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated unbind fails loudly
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ultraViewPager = null;
    }
  }
}
