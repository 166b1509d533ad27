/*
 * Binds the hash tag TextView of a FeatureHashTagAdapter.HashTagViewHolder: it looks up tv_hashTag
 * in the source view, casts it and stores it in the holder's hashTagTitle field. bind returns an
 * InnerUnbinder that later clears that field and can be used only once.
 */
package com.ixnorix.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class FeatureHashTagAdapter$HashTagViewHolder$$ViewBinder<T extends FeatureHashTagAdapter.HashTagViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given field description if the layout has no tv_hashTag.
        view = finder.findRequiredView(source, R.id.tv_hashTag, "field 'hashTagTitle'");
        target.hashTagTitle = finder.<TextView>castView(view, R.id.tv_hashTag, "field 'hashTagTitle'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FeatureHashTagAdapter.HashTagViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the target reference is dropped after the first.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.hashTagTitle = null;
        }
    }
}
