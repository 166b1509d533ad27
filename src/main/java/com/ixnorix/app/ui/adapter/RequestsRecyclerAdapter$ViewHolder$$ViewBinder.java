/*
 * Fills the three view fields of a RequestsRecyclerAdapter.ViewHolder and clears them again. bind
 * looks up each view by id in the source through the Finder, casts it to the field's type and
 * stores it on the target. It then returns an InnerUnbinder that holds the target. Calling unbind
 * on that object nulls the same three fields, and it may be called only once.
 */
package com.ixnorix.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class RequestsRecyclerAdapter$ViewHolder$$ViewBinder<T extends RequestsRecyclerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder wraps the target before any lookups run, and it is returned only after all
    // three fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.nameText, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.nameText, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.requestDateTextView, "field 'requestDateTextView'");
    target.requestDateTextView = finder.castView(view, R.id.requestDateTextView, "field 'requestDateTextView'");
    view = finder.findRequiredView(source, R.id.userImageView, "field 'userImageView'");
    target.userImageView = finder.castView(view, R.id.userImageView, "field 'userImageView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RequestsRecyclerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so a second call throws here instead of touching a
      // holder it no longer owns.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is an overridable hook, and it clears exactly the fields that bind assigned.
     */
    protected void unbind(T target) {
      target.nameText = null;
      target.requestDateTextView = null;
      target.userImageView = null;
    }
  }
}
