/*
 * Connects SubscriptionActivity to its layout through ButterKnife: bind looks up each required
 * view under the given source, casts it into the activity's fields, and attaches debouncing click
 * listeners that forward taps to onSubscriptionClick and onExitClick. The returned InnerUnbinder
 * keeps the clickable views so unbind can detach their listeners and null the fields. It works
 * only once, since it drops its target afterwards.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class SubscriptionActivity$$ViewBinder<T extends SubscriptionActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        // The unbinder is made first so each clickable view can be recorded on it as soon as it is
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.cancelImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cancelImageView, "field 'cancelImageView'"), R.id.cancelImageView, "field 'cancelImageView'");
        target.subscriptionText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.subscriptionIntroTextView, "field 'subscriptionText'"), R.id.subscriptionIntroTextView, "field 'subscriptionText'");
        // One required lookup serves both the subscribeButton field and its click method, so the
        // description names both for any not-found error.
        View view = (View) finder.findRequiredView(source, R.id.subscriptionBtn, "field 'subscribeButton' and method 'onSubscriptionClick'");
        target.subscribeButton = (Button) finder.castView(view, R.id.subscriptionBtn, "field 'subscribeButton'");
        unbinder.subscribeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubscriptionClick(p0);
            }
        });
        // The cancel layout has no field on the target, so the unbinder's reference is the only
        // one kept for clearing its listener.
        view = (View) finder.findRequiredView(source, R.id.cancelLayout, "method 'onExitClick'");
        unbinder.cancelLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExitClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Subclass binders can override this to supply their own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SubscriptionActivity> implements Unbinder {
        View cancelLayoutView;
        View subscribeButtonView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call fails instead of touching
            // cleared bindings.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        /**
         * Listeners are removed through the views stored at bind time, because the target's button
         * field is nulled here and the cancel layout was never a field.
         */
        protected void unbind(T target) {
            target.cancelImageView = null;
            target.subscriptionText = null;
            this.subscribeButtonView.setOnClickListener(null);
            target.subscribeButton = null;
            this.cancelLayoutView.setOnClickListener(null);
        }
    }
}
