/*
 * Connects MultiTouchActivity's close icon field and the click handler for its close area, and
 * disconnects them again. bind stores icon_cross on the target and gives the layoutCross view a
 * debouncing listener that forwards clicks to onClickCross. The returned InnerUnbinder keeps that
 * view, so unbind can null the field and remove the listener.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class MultiTouchActivity$$ViewBinder<T extends MultiTouchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.icon_cross, "field 'icon_cross'");
    target.icon_cross = finder.castView(view, R.id.icon_cross, "field 'icon_cross'");
    view = finder.findRequiredView(source, R.id.layoutCross, "method 'onClickCross'");
    unbinder.layoutCross = view;
    // The debouncing listener ignores repeated taps in quick succession, so a fast double tap
    // reaches onClickCross once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCross(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MultiTouchActivity> implements Unbinder {
    private T target;

    /**
     * Held only so that unbind can detach the click listener; it is not a field of the activity.
     */
    View layoutCross;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because target is null after the first.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.icon_cross = null;

      layoutCross.setOnClickListener(null);
    }
  }
}
