/*
 * Binds the team screen's list, found under the rv_faq id, to the activity's recyclerView field
 * and clears that field again on unbind.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class OurTeamActivity$$ViewBinder<T extends OurTeamActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A required lookup: it fails, naming the field, if the layout has no view with this id.
        view = finder.findRequiredView(source, R.id.rv_faq, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rv_faq, "field 'recyclerView'");
        return unbinder;
    }

    /**
     * Overridable hook for supplying a subclass unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OurTeamActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Guards against unbinding twice; the first call nulls target once the field is
            // cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.recyclerView = null;
        }
    }
}
