/*
 * Connects the two view fields of a media grid view holder to views inside its item layout, and
 * clears them again later. bind looks up each required id in the source, casts the image view to
 * its field type, assigns both fields and returns an InnerUnbinder that holds the view holder.
 * Calling unbind on that object sets both fields to null and forgets the holder.
 */
package com.ixnorix.app.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class MediaRecyclerAdapter$ViewHolder$$ViewBinder<T extends MediaRecyclerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mediaItemImage = finder.castView(finder.findRequiredView(source, R.id.mediaItemImage, "field 'mediaItemImage'"), R.id.mediaItemImage, "field 'mediaItemImage'");
    target.mediaItemAddImage = finder.findRequiredView(source, R.id.mediaItemAddImage, "field 'mediaItemAddImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MediaRecyclerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second call finds target already null and fails loudly instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mediaItemImage = null;
      target.mediaItemAddImage = null;
    }
  }
}
