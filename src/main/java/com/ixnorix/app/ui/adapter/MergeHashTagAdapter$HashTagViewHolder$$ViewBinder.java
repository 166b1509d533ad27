/*
 * Connects the title text view of a merge tag row holder to its layout view, and clears it again
 * later. bind finds the required id, casts it, assigns hashTagTitle and returns an InnerUnbinder
 * tied to the holder. unbind sets the field to null and forgets the holder, so calling it twice
 * throws.
 */
package com.ixnorix.app.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class MergeHashTagAdapter$HashTagViewHolder$$ViewBinder<T extends MergeHashTagAdapter.HashTagViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.hashTagTitle = finder.castView(finder.findRequiredView(source, R.id.tv_hashTag, "field 'hashTagTitle'"), R.id.tv_hashTag, "field 'hashTagTitle'");
    return unbinder;
  }

  /**
   * A subclass may override this to return an InnerUnbinder subclass that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MergeHashTagAdapter.HashTagViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.hashTagTitle = null;
    }
  }
}
