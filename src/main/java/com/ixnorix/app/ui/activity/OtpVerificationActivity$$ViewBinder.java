/*
 * Wires the OTP verification screen's views to the activity and undoes that wiring later. bind
 * looks up each required view by id, casts it to the field's type and stores it on the target.
 * Three of those views also get click listeners that forward to the activity. The returned
 * InnerUnbinder holds the target and those three clickable views, so unbind can detach their
 * listeners and null every bound field; a second unbind after one bind throws.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;
import com.ixnorix.app.ui.widget.OtpView;

public class OtpVerificationActivity$$ViewBinder<T extends OtpVerificationActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so that each listener-carrying view can be recorded on it as
        // soon as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field in the error raised when the view is absent from
        // the layout.
        view = finder.findRequiredView(source, R.id.otpVerificationOtpView, "field 'otpView'");
        target.otpView = finder.castView(view, R.id.otpVerificationOtpView, "field 'otpView'");
        view = finder.findRequiredView(source, R.id.otpVerificationPhoneTextView, "field 'userPhoneTextView' and method 'onEditPhoneNo'");
        target.userPhoneTextView = finder.castView(view, R.id.otpVerificationPhoneTextView, "field 'userPhoneTextView'");
        // Recorded so unbind can detach the listener from this same view.
        unbinder.phoneTextView = view;
        // The debouncing listener ignores a second click that comes right after the first, so a
        // double tap runs onEditPhoneNo once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditPhoneNo();
            }
        });
        view = finder.findRequiredView(source, R.id.otpVerificationResendTextView, "field 'resendTextView' and method 'onResendOtp'");
        target.resendTextView = finder.castView(view, R.id.otpVerificationResendTextView, "field 'resendTextView'");
        unbinder.resendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the edit handlers, onResendOtp receives the clicked view.
                target.onResendOtp(v);
            }
        });
        view = finder.findRequiredView(source, R.id.otpVerificationTimerTextView, "field 'timerTextView'");
        target.timerTextView = finder.castView(view, R.id.otpVerificationTimerTextView, "field 'timerTextView'");
        view = finder.findRequiredView(source, R.id.otpVerificationOtpInfoTextView, "field 'otpInfoTextView'");
        target.otpInfoTextView = finder.castView(view, R.id.otpVerificationOtpInfoTextView, "field 'otpInfoTextView'");
        view = finder.findRequiredView(source, R.id.otpVerificationPhoneNoEditImage, "field 'phoneNoEditImage' and method 'onEditPhoneNo'");
        target.phoneNoEditImage = finder.castView(view, R.id.otpVerificationPhoneNoEditImage, "field 'phoneNoEditImage'");
        unbinder.phoneEditView = view;
        // The edit image shares onEditPhoneNo with the phone text, so tapping either runs the same
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditPhoneNo();
            }
        });
        view = finder.findRequiredView(source, R.id.otpVerificationIndicator, "field 'validOtpIndicator'");
        target.validOtpIndicator = finder.castView(view, R.id.otpVerificationIndicator, "field 'validOtpIndicator'");
        view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        // Stored as a plain View with no cast, so any view type under this id fits.
        target.progressLayout = view;
        view = finder.findRequiredView(source, R.id.otpVerificationProgressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.otpVerificationProgressBar, "field 'progressBar'");
        return unbinder;
    }

    /**
     * Protected hook that a subclass can override to return its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OtpVerificationActivity> implements Unbinder {
        private T target;

        View phoneTextView;

        View resendView;

        View phoneEditView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind call lands here, since the first one sets target to null once the
            // fields are cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Listeners are detached through the views saved at bind time, and each bound field of the
         * target is then set to null.
         */
        protected void unbind(T target) {
            target.otpView = null;

            phoneTextView.setOnClickListener(null);
            target.userPhoneTextView = null;

            resendView.setOnClickListener(null);
            target.resendTextView = null;
            target.timerTextView = null;
            target.otpInfoTextView = null;

            phoneEditView.setOnClickListener(null);
            target.phoneNoEditImage = null;
            target.validOtpIndicator = null;
            target.progressLayout = null;
            target.progressBar = null;
        }
    }
}
