/*
 * Connects the plan and date text views of an expiry row holder to views in its layout, and clears
 * them again later. bind finds each required id in the source, casts it to TextView, assigns it
 * and returns an InnerUnbinder tied to the holder. unbind sets both fields to null and forgets the
 * holder, so a second unbind throws IllegalStateException.
 */
package com.ixnorix.app.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class MenuExpiryAdapter$HashTagViewHolder$$ViewBinder<T extends MenuExpiryAdapter.HashTagViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.plan_tv = finder.castView(finder.findRequiredView(source, R.id.tv_menu_exp_plan, "field 'plan_tv'"), R.id.tv_menu_exp_plan, "field 'plan_tv'");
        target.date_tv = finder.castView(finder.findRequiredView(source, R.id.tv_menu_exp_date, "field 'date_tv'"), R.id.tv_menu_exp_date, "field 'date_tv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MenuExpiryAdapter.HashTagViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the holder reference marks the bindings as cleared and stops the unbinder
            // from keeping the holder alive.
            this.target = null;
        }

        protected void unbind(T target) {
            target.plan_tv = null;
            target.date_tv = null;
        }
    }
}
