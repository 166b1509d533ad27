/*
 * Binds the PDF screen's grid, found under the search_grid id, to the activity's searchGrid field
 * and nulls that field again on unbind.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class PdfListViewActivity$$ViewBinder<T extends PdfListViewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Required lookup: a missing search_grid view raises an error naming the field.
        view = finder.findRequiredView(source, R.id.search_grid, "field 'searchGrid'");
        target.searchGrid = finder.castView(view, R.id.search_grid, "field 'searchGrid'");
        return unbinder;
    }

    /**
     * Overridable hook so a subclass binder can return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PdfListViewActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Throws on a second unbind, because the first call sets target to null after clearing
            // searchGrid.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.searchGrid = null;
        }
    }
}
