/*
 * Fills the six view fields of a ReviewsRecyclerAdapter.ViewHolder and clears them again. bind
 * finds each required view by id in the source through the Finder and casts it to the field's
 * type: title, image, name and time, then content and rating. It returns an InnerUnbinder that
 * keeps the target until unbind. unbind nulls all six fields and refuses a second call.
 */
package com.ixnorix.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class ReviewsRecyclerAdapter$ViewHolder$$ViewBinder<T extends ReviewsRecyclerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created up front and returned only after the sixth field, reviewItemRating,
    // has been cast and assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.reviewItemTitleTextView, "field 'reviewItemTitleTextView'");
    target.reviewItemTitleTextView = finder.castView(view, R.id.reviewItemTitleTextView, "field 'reviewItemTitleTextView'");
    view = finder.findRequiredView(source, R.id.reviewItemImageView, "field 'reviewItemImageView'");
    target.reviewItemImageView = finder.castView(view, R.id.reviewItemImageView, "field 'reviewItemImageView'");
    view = finder.findRequiredView(source, R.id.reviewItemNameTextView, "field 'reviewItemNameTextView'");
    target.reviewItemNameTextView = finder.castView(view, R.id.reviewItemNameTextView, "field 'reviewItemNameTextView'");
    view = finder.findRequiredView(source, R.id.reviewItemTimeTextView, "field 'reviewItemTimeTextView'");
    target.reviewItemTimeTextView = finder.castView(view, R.id.reviewItemTimeTextView, "field 'reviewItemTimeTextView'");
    view = finder.findRequiredView(source, R.id.reviewItemContent, "field 'reviewItemContent'");
    target.reviewItemContent = finder.castView(view, R.id.reviewItemContent, "field 'reviewItemContent'");
    // The rating view is cast to the field's RatingBar type, so the layout entry with this id must
    // be a RatingBar.
    view = finder.findRequiredView(source, R.id.reviewItemRating, "field 'reviewItemRating'");
    target.reviewItemRating = finder.castView(view, R.id.reviewItemRating, "field 'reviewItemRating'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReviewsRecyclerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws instead of clearing a
      // holder this unbinder no longer owns.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this hook. It clears exactly the six fields that bind set, so the
     * holder keeps no references to its views.
     */
    protected void unbind(T target) {
      target.reviewItemTitleTextView = null;
      target.reviewItemImageView = null;
      target.reviewItemNameTextView = null;
      target.reviewItemTimeTextView = null;
      target.reviewItemContent = null;
      target.reviewItemRating = null;
    }
  }
}
