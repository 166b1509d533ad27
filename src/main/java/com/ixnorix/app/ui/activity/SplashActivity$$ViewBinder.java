/*
 * Binds the splash progress bar into SplashActivity's field and returns an unbinder that clears it
 * again. The unbinder works once: after the first unbind its target is null, and a later call
 * throws IllegalStateException.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mProgressBarSplash = finder.castView(finder.findRequiredView(source, R.id.progress_splash, "field 'mProgressBarSplash'"), R.id.progress_splash, "field 'mProgressBarSplash'");
    return unbinder;
  }

  /**
   * This factory is overridable so that a subclass binder can extend what unbind clears.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mProgressBarSplash = null;
    }
  }
}
