/*
 * Binds the single text view of a list-dialog row holder: bind finds the required view by its id
 * in the given source, casts it into the holder's field, and returns the unbinder made by
 * createUnbinder. That unbinder keeps the holder until unbind is called. Unbinding clears the
 * field through the overridable unbind(T) and then drops the holder.
 */
package com.ixnorix.app.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class DialogHelper$DialogRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends DialogHelper.DialogRecyclerViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerDialogItemTextView, "field 'recyclerDialogItemText'");
    target.recyclerDialogItemText = finder.castView(view, R.id.recyclerDialogItemTextView, "field 'recyclerDialogItemText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DialogHelper.DialogRecyclerViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call fails here instead of
      // clearing the holder twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerDialogItemText = null;
    }
  }
}
