/*
 * Binds HashTagSearchActivity's grid RecyclerView and its empty-state view from the layout into
 * the activity's fields. findRequiredView is used for both ids, so a missing id fails at bind
 * time. The returned unbinder later sets the same two fields back to null.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class HashTagSearchActivity$$ViewBinder<T extends HashTagSearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.hash_tag_recyclerView, "field 'mGridView'");
    // castView checks that the view found for this id is a RecyclerView before it is assigned to
    // mGridView.
    target.mGridView = (RecyclerView) finder.castView(view, R.id.hash_tag_recyclerView, "field 'mGridView'");
    view = (View) finder.findRequiredView(source, R.id.emptyViewLayout, "field 'emptyView'");
    target.emptyView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HashTagSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first call, target is null, so a second unbind throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mGridView = null;
      target.emptyView = null;
    }
  }
}
