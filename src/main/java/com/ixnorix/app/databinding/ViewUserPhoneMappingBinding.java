/*
 * Wraps the phone-entry layout, whose root is a ScrollView, in typed references to its input,
 * country picker, logo, containers and continue button, plus a nested binding for the user-choice
 * section. bind resolves this layout's own children by ID in field order, then passes the
 * user_choice_view child to ViewOldNewUserChoiceBinding.bind. As a result, a missing view either
 * here or inside the nested section stops binding with a NullPointerException that names the
 * missing ID.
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

public final class ViewUserPhoneMappingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout countryContainer;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final TextView minPhoneNumberReqTextView;

  @NonNull
  public final RelativeLayout phoneMappingView;

  @NonNull
  public final ImageView phoneNumberImbbLogo;

  @NonNull
  public final LinearLayout phoneNumberLogoTagLine;

  @NonNull
  public final RelativeLayout signUpRootViewPhone;

  @NonNull
  public final TextView tvCountry;

  /**
   * Unlike the other fields, this holds a whole binding for the included choice section, so its
   * views are reached through it, as in userChoiceView.radioNewUser.
   */
  @NonNull
  public final ViewOldNewUserChoiceBinding userChoiceView;

  /**
   * Private, so every instance comes from bind and holds non-null views plus a fully bound nested
   * choice binding.
   */
  private ViewUserPhoneMappingBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull LinearLayout countryContainer, @NonNull ImageView imgCountry,
      @NonNull EditText inputPhone, @NonNull TextView minPhoneNumberReqTextView,
      @NonNull RelativeLayout phoneMappingView, @NonNull ImageView phoneNumberImbbLogo,
      @NonNull LinearLayout phoneNumberLogoTagLine, @NonNull RelativeLayout signUpRootViewPhone,
      @NonNull TextView tvCountry, @NonNull ViewOldNewUserChoiceBinding userChoiceView) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.countryContainer = countryContainer;
    this.imgCountry = imgCountry;
    this.inputPhone = inputPhone;
    this.minPhoneNumberReqTextView = minPhoneNumberReqTextView;
    this.phoneMappingView = phoneMappingView;
    this.phoneNumberImbbLogo = phoneNumberImbbLogo;
    this.phoneNumberLogoTagLine = phoneNumberLogoTagLine;
    this.signUpRootViewPhone = signUpRootViewPhone;
    this.tvCountry = tvCountry;
    this.userChoiceView = userChoiceView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserPhoneMappingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the ScrollView root without container layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserPhoneMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; the root is added below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_phone_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserPhoneMappingBinding bind(@NonNull View rootView) {
    // The id lives outside the labeled block so that a break leaves it holding the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.countryContainer;
      LinearLayout countryContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryContainer == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.input_phone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.minPhoneNumberReqTextView;
      TextView minPhoneNumberReqTextView = ViewBindings.findChildViewById(rootView, id);
      if (minPhoneNumberReqTextView == null) {
        break missingId;
      }

      id = R.id.phone_mapping_view;
      RelativeLayout phoneMappingView = ViewBindings.findChildViewById(rootView, id);
      if (phoneMappingView == null) {
        break missingId;
      }

      // The nested choice layout also uses the phoneNumberImbbLogo ID, so this search, which
      // covers the whole tree below the root, returns whichever match it reaches first.
      id = R.id.phoneNumberImbbLogo;
      ImageView phoneNumberImbbLogo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberImbbLogo == null) {
        break missingId;
      }

      id = R.id.phoneNumberLogoTagLine;
      LinearLayout phoneNumberLogoTagLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLogoTagLine == null) {
        break missingId;
      }

      id = R.id.signUpRootViewPhone;
      RelativeLayout signUpRootViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (signUpRootViewPhone == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.user_choice_view;
      // This is looked up as a plain View, because only its children need checking, and that check
      // happens in the nested bind call below.
      View userChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (userChoiceView == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if one of the choice layout's children
      // is missing, so the reported ID then comes from the inner layout and not from the id
      // variable here.
      ViewOldNewUserChoiceBinding binding_userChoiceView = ViewOldNewUserChoiceBinding.bind(userChoiceView);

      // The cast assumes the root is a ScrollView; any other root type throws ClassCastException
      // at this point.
      return new ViewUserPhoneMappingBinding((ScrollView) rootView, btnContinue, countryContainer,
          imgCountry, inputPhone, minPhoneNumberReqTextView, phoneMappingView, phoneNumberImbbLogo,
          phoneNumberLogoTagLine, signUpRootViewPhone, tvCountry, binding_userChoiceView);
    }
    // This runs only after a break, and it reports the name of the single ID that caused the
    // break, for example com.ixnorix.app:id/input_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
