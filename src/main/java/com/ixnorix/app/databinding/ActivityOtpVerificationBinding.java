/*
 * Gives typed access to the views of the activity_otp_verification layout. An inflate overload
 * builds the view tree, and bind looks up eleven child views by id below the root and stores them,
 * with the root, in final fields. The one-argument inflate delegates to the three-argument one
 * with no parent. That overload always inflates detached and adds the root to the parent only when
 * asked, then hands it to bind. bind either returns a binding with every field set or throws, so
 * callers never see a null view field.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;
import com.ixnorix.app.ui.widget.OtpView;

/**
 * Holds the root RelativeLayout and one final reference per required child; instances come only
 * from bind, because the constructor is private.
 */
public final class ActivityOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView otpVerificationIndicator;

  @NonNull
  public final TextView otpVerificationOtpInfoTextView;

  @NonNull
  public final OtpView otpVerificationOtpView;

  @NonNull
  public final RelativeLayout otpVerificationPhoneEmailLayout;

  @NonNull
  public final ImageView otpVerificationPhoneNoEditImage;

  @NonNull
  public final TextView otpVerificationPhoneTextView;

  @NonNull
  public final ProgressBar otpVerificationProgressBar;

  @NonNull
  public final TextView otpVerificationResendTextView;

  @NonNull
  public final TextView otpVerificationTextInfo;

  @NonNull
  public final TextView otpVerificationTimerTextView;

  @NonNull
  public final RelativeLayout progressLayout;

  /**
   * Receives the views bind has already found, in field order, and performs no checks of its own.
   */
  private ActivityOtpVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView otpVerificationIndicator,
      @NonNull TextView otpVerificationOtpInfoTextView, @NonNull OtpView otpVerificationOtpView,
      @NonNull RelativeLayout otpVerificationPhoneEmailLayout,
      @NonNull ImageView otpVerificationPhoneNoEditImage,
      @NonNull TextView otpVerificationPhoneTextView,
      @NonNull ProgressBar otpVerificationProgressBar,
      @NonNull TextView otpVerificationResendTextView, @NonNull TextView otpVerificationTextInfo,
      @NonNull TextView otpVerificationTimerTextView, @NonNull RelativeLayout progressLayout) {
    this.rootView = rootView;
    this.otpVerificationIndicator = otpVerificationIndicator;
    this.otpVerificationOtpInfoTextView = otpVerificationOtpInfoTextView;
    this.otpVerificationOtpView = otpVerificationOtpView;
    this.otpVerificationPhoneEmailLayout = otpVerificationPhoneEmailLayout;
    this.otpVerificationPhoneNoEditImage = otpVerificationPhoneNoEditImage;
    this.otpVerificationPhoneTextView = otpVerificationPhoneTextView;
    this.otpVerificationProgressBar = otpVerificationProgressBar;
    this.otpVerificationResendTextView = otpVerificationResendTextView;
    this.otpVerificationTextInfo = otpVerificationTextInfo;
    this.otpVerificationTimerTextView = otpVerificationTimerTextView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build the root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root rather than the parent; the
    // parent, when given, only supplies layout parameters, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_otp_verification, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because it is dereferenced here.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.otpVerificationIndicator;
      ImageView otpVerificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationIndicator == null) {
        break missingId;
      }

      id = R.id.otpVerificationOtpInfoTextView;
      TextView otpVerificationOtpInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationOtpInfoTextView == null) {
        break missingId;
      }

      id = R.id.otpVerificationOtpView;
      OtpView otpVerificationOtpView = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationOtpView == null) {
        break missingId;
      }

      id = R.id.otpVerificationPhoneEmailLayout;
      RelativeLayout otpVerificationPhoneEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationPhoneEmailLayout == null) {
        break missingId;
      }

      id = R.id.otpVerificationPhoneNoEditImage;
      ImageView otpVerificationPhoneNoEditImage = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationPhoneNoEditImage == null) {
        break missingId;
      }

      id = R.id.otpVerificationPhoneTextView;
      TextView otpVerificationPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationPhoneTextView == null) {
        break missingId;
      }

      id = R.id.otpVerificationProgressBar;
      ProgressBar otpVerificationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationProgressBar == null) {
        break missingId;
      }

      id = R.id.otpVerificationResendTextView;
      TextView otpVerificationResendTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationResendTextView == null) {
        break missingId;
      }

      id = R.id.otpVerificationTextInfo;
      TextView otpVerificationTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationTextInfo == null) {
        break missingId;
      }

      id = R.id.otpVerificationTimerTextView;
      TextView otpVerificationTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationTimerTextView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout's root element
      // to be a RelativeLayout.
      return new ActivityOtpVerificationBinding((RelativeLayout) rootView,
          otpVerificationIndicator, otpVerificationOtpInfoTextView, otpVerificationOtpView,
          otpVerificationPhoneEmailLayout, otpVerificationPhoneNoEditImage,
          otpVerificationPhoneTextView, otpVerificationProgressBar, otpVerificationResendTextView,
          otpVerificationTextInfo, otpVerificationTimerTextView, progressLayout);
    }
    // Turns the numeric id into its resource name, for example "com.ixnorix.app:id/progressLayout",
    // so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames any of these ids therefore fails at bind time with this
    // message, rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
