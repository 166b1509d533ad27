/*
 * Binds the activity_phone_number layout, whose root is a ScrollView. bind resolves nine children
 * by id: an edit text, a button, two images, three text views, a RelativeLayout and a
 * LinearLayout. Lookups run in field order and stop at the first missing id, which then appears in
 * the thrown message. inflate builds the tree detached, attaches it only when asked, and always
 * ends in bind, so every returned binding has all nine fields set.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView minPhoneNumberReqTextView;

  @NonNull
  public final EditText numberEditText;

  @NonNull
  public final Button numberRegisterBtn;

  @NonNull
  public final ImageView phoneNumberImbbLogo;

  @NonNull
  public final ImageView phoneNumberLogoTagLine;

  @NonNull
  public final TextView signUpCountryTextView;

  @NonNull
  public final RelativeLayout signUpRootViewPhone;

  @NonNull
  public final LinearLayout signUpSelectCountryLayout;

  @NonNull
  public final TextView termsConditionTextView;

  /**
   * Takes the nine children in the same order bind finds them; it does no validation of its own.
   */
  private ActivityPhoneNumberBinding(@NonNull ScrollView rootView,
      @NonNull TextView minPhoneNumberReqTextView, @NonNull EditText numberEditText,
      @NonNull Button numberRegisterBtn, @NonNull ImageView phoneNumberImbbLogo,
      @NonNull ImageView phoneNumberLogoTagLine, @NonNull TextView signUpCountryTextView,
      @NonNull RelativeLayout signUpRootViewPhone, @NonNull LinearLayout signUpSelectCountryLayout,
      @NonNull TextView termsConditionTextView) {
    this.rootView = rootView;
    this.minPhoneNumberReqTextView = minPhoneNumberReqTextView;
    this.numberEditText = numberEditText;
    this.numberRegisterBtn = numberRegisterBtn;
    this.phoneNumberImbbLogo = phoneNumberImbbLogo;
    this.phoneNumberLogoTagLine = phoneNumberLogoTagLine;
    this.signUpCountryTextView = signUpCountryTextView;
    this.signUpRootViewPhone = signUpRootViewPhone;
    this.signUpSelectCountryLayout = signUpSelectCountryLayout;
    this.termsConditionTextView = termsConditionTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, so bind receives the ScrollView
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The first lookup in the chain; if it fails, none of the other eight ids are checked.
      id = R.id.minPhoneNumberReqTextView;
      TextView minPhoneNumberReqTextView = ViewBindings.findChildViewById(rootView, id);
      if (minPhoneNumberReqTextView == null) {
        break missingId;
      }

      id = R.id.numberEditText;
      EditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.numberRegisterBtn;
      Button numberRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (numberRegisterBtn == null) {
        break missingId;
      }

      id = R.id.phoneNumberImbbLogo;
      ImageView phoneNumberImbbLogo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberImbbLogo == null) {
        break missingId;
      }

      id = R.id.phoneNumberLogoTagLine;
      ImageView phoneNumberLogoTagLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLogoTagLine == null) {
        break missingId;
      }

      id = R.id.signUpCountryTextView;
      TextView signUpCountryTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpCountryTextView == null) {
        break missingId;
      }

      // Unlike the root of the pending-requests binding, this RelativeLayout is searched for below
      // the root, so it can be reported as missing.
      id = R.id.signUpRootViewPhone;
      RelativeLayout signUpRootViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (signUpRootViewPhone == null) {
        break missingId;
      }

      id = R.id.signUpSelectCountryLayout;
      LinearLayout signUpSelectCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpSelectCountryLayout == null) {
        break missingId;
      }

      id = R.id.termsConditionTextView;
      TextView termsConditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionTextView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the ScrollView cast is the last point at
      // which bind can fail.
      return new ActivityPhoneNumberBinding((ScrollView) rootView, minPhoneNumberReqTextView,
          numberEditText, numberRegisterBtn, phoneNumberImbbLogo, phoneNumberLogoTagLine,
          signUpCountryTextView, signUpRootViewPhone, signUpSelectCountryLayout,
          termsConditionTextView);
    }
    // A resource name such as "com.ixnorix.app:id/numberEditText" lets the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
