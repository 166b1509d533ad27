/*
 * Connects the views of an AddEntryFragment layout to the fragment's five @BindView fields and
 * later clears them. bind looks each id up in source, casts the view to the field's type and
 * assigns it, then returns an InnerUnbinder holding the fragment. Calling unbind on that object
 * nulls the same five fields. The quoted field names only label errors from the Finder when a view
 * is missing or of the wrong type.
 */
package com.ixnorix.app.ui.tracker.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class AddEntryFragment$$ViewBinder<T extends AddEntryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup; a subclass overriding createUnbinder can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progress_add_entry, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress_add_entry, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_addentry_date, "field 'date_tv'");
    target.date_tv = (TextView) finder.castView(view, R.id.tv_addentry_date, "field 'date_tv'");
    view = finder.findRequiredView(source, R.id.et_addentry_weight, "field 'weight_et'");
    target.weight_et = (EditText) finder.castView(view, R.id.et_addentry_weight, "field 'weight_et'");
    view = finder.findRequiredView(source, R.id.iv_addentry_camera, "field 'image_iv'");
    target.image_iv = (ImageView) finder.castView(view, R.id.iv_addentry_camera, "field 'image_iv'");
    view = finder.findRequiredView(source, R.id.bt_addentry_addentry, "field 'addentry_bt'");
    target.addentry_bt = (Button) finder.castView(view, R.id.bt_addentry_addentry, "field 'addentry_bt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddEntryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the bound flag: once cleared, a second unbind fails
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.progressBar = null;
      target.date_tv = null;
      target.weight_et = null;
      target.image_iv = null;
      target.addentry_bt = null;
    }
  }
}
