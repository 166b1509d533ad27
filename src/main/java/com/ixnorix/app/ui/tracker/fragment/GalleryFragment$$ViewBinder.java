/*
 * Assigns the gallery RecyclerView and the no-data TextView from source to a GalleryFragment's
 * bound fields, casting each to its field type. It returns an InnerUnbinder whose unbind nulls
 * both fields again. The quoted names label Finder errors when a required view is missing or
 * mistyped.
 */
package com.ixnorix.app.ui.tracker.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class GalleryFragment$$ViewBinder<T extends GalleryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_gallery_recycleview, "field 'gallery_rv'");
    target.gallery_rv = (RecyclerView) finder.castView(view, R.id.rv_gallery_recycleview, "field 'gallery_rv'");
    view = finder.findRequiredView(source, R.id.tv_gallery_nodata, "field 'nodata_tv'");
    target.nodata_tv = (TextView) finder.castView(view, R.id.tv_gallery_nodata, "field 'nodata_tv'");
    return unbinder;
  }

  /**
   * Protected hook: a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GalleryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks the bindings as already undone, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.gallery_rv = null;
      target.nodata_tv = null;
    }
  }
}
