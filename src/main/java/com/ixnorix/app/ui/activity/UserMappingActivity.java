/*
 * Lets a user choose between being a new or an old user and, for an old user, verifies a phone
 * number before linking the account. The choice screen leads either to the new-user details screen
 * or to a phone form, where a country picked in CountryActivity supplies the dial code. Continuing
 * queues CheckPhoneMappingJob; the resulting sticky PhoneExistsEvent may queue
 * CheckOldUserExistJob, whose OldUserDataEvent stores the found user and starts OTP verification.
 * onActivityResult joins the steps: it stores the chosen country and, after a successful OTP,
 * passes the stored user to BasicDetailsActivity. The fields countryName, dialCode, phone and
 * oldUserModel carry state between these asynchronous steps.
 */
package com.ixnorix.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.CheckOldUserExistJob;
import com.ixnorix.app.job.firestore.CheckPhoneMappingJob;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.ixnorix.app.utils.CommonUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserMappingActivity extends BaseAppCompatActivity {

    private static final LogFactory.Log log = LogFactory.getLog(UserMappingActivity.class);
    /**
     * Request codes that let onActivityResult tell the country picker, OTP screen and new-user
     * return apart.
     */
    private static final int REQ_CODE_COUNTRY_SELECTED = 101;
    private static final int REQ_CODE_OTP_VERIFICATION = 201;
    public static final int REQ_CODE_NEW_USER_BACK = 202;


    @BindView(R.id.input_phone)
    EditText phoneInput;
    @BindView(R.id.tv_country)
    TextView countryTextView;
    @BindView(R.id.user_choice_view)
    View choiceView;
    @BindView(R.id.phone_mapping_view)
    View phoneMappingView;
    @BindView(R.id.radio_group_user_choice)
    RadioGroup userChoiceRadioGroup;
    @BindView(R.id.btn_choice_continue)
    Button choiceContinueButton;
    @BindView(R.id.cb_user_choice_terms)
    CheckBox termsOfNewUser;
    @BindView(R.id.radio_new_user)
    RadioButton newUserRadioButton;
    @BindView(R.id.radio_old_user)
    RadioButton oldUserRadioButton;


    /**
     * These keys serve both to read the country picker's result and to fill the OTP screen's
     * intent.
     */
    static final String EXTRA_KEY_PHONE_NO = "phoneNo";
    static final String EXTRA_KEY_COUNTRY_NAME = "countryName";
    static final String EXTRA_KEY_DIAL_CODE = "dialCode";
    static final String EXTRA_KEY_COUNTRY_CODE = "countryCode";

    /**
     * Set only by a successful country result; phone is set on Continue, and oldUserModel by the
     * old-user event.
     */
    private String countryName;
    private String dialCode;
    private String countryIsoCode;
    private FireStoreUserModel oldUserModel = null;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_user_phone_mapping);
        init();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }


    private void init() {
        // Binding has to happen before any bound field is used below.
        ButterKnife.bind(this);
        companyLogoOnToolbar.setVisibility(View.VISIBLE);
        // Runs before the radio group listener is attached, so checking the old-user button here
        // does not trigger that listener.
        showChoiceView();
        // make terms text with hyperlink
        String phoneTemplate = "I agree to the  ^1 and declare that I am not an old user.";
        SpannableString ss = new SpannableString("Terms of Service");
        ss.setSpan(clickableSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // expandTemplate puts the spanned text in place of ^1 while keeping its span, so only
        // "Terms of Service" is clickable.
        CharSequence sequence = TextUtils.expandTemplate(phoneTemplate, ss);
        termsOfNewUser.setText(sequence);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        termsOfNewUser.setMovementMethod(LinkMovementMethod.getInstance());
        userChoiceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both choices show the choice Continue button; only a new user also sees the
                // terms checkbox, and the text colours swap so the checked option is white.
                switch (checkedId) {
                    case R.id.radio_new_user:
                        onNewUserSelects();
                        showContinueButton_Terms(false);
                        break;
                    case R.id.radio_old_user:
                        onNewUserDeselect();
                        showContinueButton_Terms(true);
                        break;

                }
            }
        });
    }

    private void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @OnClick(R.id.btn_continue)
    public void onContinueClick(View view) {
        // Returns early when the base-class check reports a repeated tap.
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }

        onContinuePress();
    }

    @OnClick({R.id.countryContainer, R.id.img_country})
    public void onCountrySelect(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        final Intent intent = new Intent(this, CountryActivity.class);
        // The picked country comes back through onActivityResult under REQ_CODE_COUNTRY_SELECTED.
        startActivityForResult(intent, REQ_CODE_COUNTRY_SELECTED);
    }

    @OnClick(R.id.btn_choice_continue)
    public void onChoiceContinue(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }

        // An old user goes on to the phone form; a new user must first tick the terms box. If
        // neither button is checked, nothing happens.
        if (oldUserRadioButton.isChecked()) {
            hideChoiceView();
        } else if (newUserRadioButton.isChecked()) {
            if (!termsOfNewUser.isChecked()) {
                showLongToast(getString(R.string.error_msg_terms_service));
                return;
            } else {
                // The new-user path passes empty name, id and phone, no model and an empty role
                // list, whereas the OTP path passes the found user's values.
                BasicDetailsActivity.mapOldUserDetails(this, "", "", "", null, new ArrayList<>());
            }
        }
    }

    /**
     * Initialised as a field, so it exists before onCreate calls init, which attaches it to the
     * terms text.
     */
    private ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            view.cancelPendingInputEvents(); // cancel any hyperlink click events if double tapping.
            onTermsOfServiceClick();

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Underlined and in the theme pink so the span reads as a link inside the checkbox
            // text.
            ds.setUnderlineText(true);
            ds.setColor(getResources().getColor(R.color.appThemePink));
        }

    };

    public void onTermsOfServiceClick() {
        // Opens the terms page in WebViewActivity, passing the page address and a title through
        // the intent extras.
        Intent intent = new Intent(this, WebViewActivity.class);
        String urlLink = "https://shop.example/pages/terms-of-use";
        intent.putExtra("web_view_url_extra", urlLink);
        intent.putExtra("web_view_title_extra", getString(R.string.terms_text));
        startActivity(intent);
    }

    /**
     * The country is checked before the phone, so an empty form asks for the country first.
     */
    private void onContinuePress() {
        CommonUtils.hideKeyBoard(this);
        final String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(countryName)) {
            showLongSnackBar(getString(R.string.select_country_first));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            showLongSnackBar(getString(R.string.sign_up_enter_valid_number_message));
            return;
        }

        if (!TextUtils.isEmpty(phone)) {
            // With dialCode "44" and phone "12345", the number sent is "+4412345".
            String phoneNoWithCode = "+" + dialCode + phone;
            // Kept so both event handlers and the OTP launch can use the same number without
            // reading the input again.
            this.phone = phone;

            showProgressDialog("verifying...");
            // The answer arrives as PhoneExistsEvent in onPhoneExistsOrNotEvent.
            AppDelegate.get().getJobManager().addJob(new CheckPhoneMappingJob(phoneNoWithCode));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_COUNTRY_SELECTED
                && resultCode == RESULT_OK) {
            countryName = data.getStringExtra(EXTRA_KEY_COUNTRY_NAME);
            dialCode = data.getStringExtra(EXTRA_KEY_DIAL_CODE);
            countryIsoCode = data.getStringExtra(EXTRA_KEY_COUNTRY_CODE);
            setCountryName(countryName);
        } else if (requestCode == REQ_CODE_OTP_VERIFICATION) {
            if (resultCode == RESULT_OK) {
                if (oldUserModel != null) {
                    ArrayList<String> oldRoles = oldUserModel.getRoles();
                    BasicDetailsActivity.mapOldUserDetails(this, oldUserModel.getUsername(), oldUserModel.getId(), oldUserModel.getPhone(), oldUserModel, oldRoles);
                    finish();
                } else {
                    showLongToast(R.string.err_msg_common_network_task_failed);
                    logOutUser();
                }
            }
        } else if (requestCode == REQ_CODE_NEW_USER_BACK) {
            if (resultCode == RESULT_OK) {
                // Returning OK from the new-user flow brings back a freshly reset choice screen.
                showChoiceView();
            }
        }
    }

    private void setCountryName(String name) {
        countryTextView.setText(name);
        countryTextView.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
    }


    /**
     * Launches Otp Verify Screen with Phone Number and Country Code
     *
     */
    private void launchOtpWithPhone() {
        Intent intent = new Intent(this, OtpVerificationActivity.class);
        // The phone extra holds the number without its dial code, which travels separately along
        // with the ISO code.
        intent.putExtra(EXTRA_KEY_PHONE_NO, phone);
        intent.putExtra(EXTRA_KEY_DIAL_CODE, dialCode);
        intent.putExtra(EXTRA_KEY_COUNTRY_CODE, countryIsoCode);
        startActivityForResult(intent, REQ_CODE_OTP_VERIFICATION);
    }

    /**
     * Being sticky, the event still arrives if it was posted while this activity was not
     * subscribed. The progress dialog is hidden even for a null event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPhoneExistsOrNotEvent(FireStoreEvent.PhoneExistsEvent event) {
        hideProgressDialog();
        if (event == null) return;

        // the sticky event has been handled, so remove it from the cache
        event.removeSelf();

        // A failed check only closes the dialog and shows nothing. A free number leads to the
        // old-user lookup, with the number rebuilt from the stored dialCode and phone.
        if (event.isSuccess()) {
            if (event.isExists()) {
                // phone is already mapped
                showLongSnackBar(getString(R.string.phone_already_mapped_alert));
            } else {

                showProgressDialog("checking user details");

                String phoneNoWithCode = "+" + dialCode + phone;
                AppDelegate.get().getJobManager().addJob(new CheckOldUserExistJob(phoneNoWithCode));
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onOldUserExistsEvent(FireStoreEvent.OldUserDataEvent event) {
        hideProgressDialog();
        if (event == null) return;

        // the sticky event has been handled, so remove it from the cache
        event.removeSelf();

        // The model is stored before OTP starts because onActivityResult reads it once
        // verification returns OK. A failed lookup shows nothing.
        if (event.isSuccess()) {
            if (event.isOldUserExists()) {
                // old user exists
                oldUserModel = event.getOldUserModel();
                launchOtpWithPhone();
            } else {
                // old user not exists
                showLongSnackBar(getString(R.string.no_old_user_found));
            }
        }
    }

    private void showChoiceView() {
        choiceView.setVisibility(View.VISIBLE);
        // The phone input is made invisible while its container is removed from the layout;
        // resetting the choice also hides the back arrow.
        phoneInput.setVisibility(View.INVISIBLE);
        phoneMappingView.setVisibility(View.GONE);
        resetUserChoice();
    }

    private void hideChoiceView() {
        choiceView.setVisibility(View.GONE);
        phoneMappingView.setVisibility(View.VISIBLE);
        phoneInput.setVisibility(View.VISIBLE);
        // The back arrow appears only on the phone form, matching onBackPressed returning to the
        // choice screen.
        setActionBarBackEnable();
    }

    @Override
    public void onBackPressed() {
        // if the choice view is not showing, go back to it.
        if (choiceView.getVisibility() != View.VISIBLE) {
            showChoiceView();
        } else {
            // else call superclass.
            super.onBackPressed();
        }
    }

    private void hideContinueButton_Terms() {
        // Unticking as well as hiding means a user who comes back must accept the terms again.
        termsOfNewUser.setChecked(false);
        termsOfNewUser.setVisibility(View.GONE);
    }

    /**
     * Passing true hides the terms checkbox, which is the old-user case.
     */
    private void showContinueButton_Terms(boolean hideTerms) {
        choiceContinueButton.setVisibility(View.VISIBLE);
        termsOfNewUser.setVisibility(hideTerms ? View.GONE : View.VISIBLE);
    }

    private void onNewUserSelects() {
        oldUserRadioButton.setTextColor(getResources().getColor(R.color.textColorPrimary));
        newUserRadioButton.setTextColor(getResources().getColor(R.color.white));
    }

    private void onNewUserDeselect() {
        oldUserRadioButton.setTextColor(getResources().getColor(R.color.white));
        newUserRadioButton.setTextColor(getResources().getColor(R.color.textColorPrimary));
    }

    private void resetUserChoice() {
        hideActionBarBack();
        // Old user is the default choice each time the choice screen is shown; the Continue
        // button's visibility is left as it was.
        oldUserRadioButton.setChecked(true);
        oldUserRadioButton.setTextColor(getResources().getColor(R.color.white));
        newUserRadioButton.setTextColor(getResources().getColor(R.color.textColorPrimary));
        hideContinueButton_Terms();
    }
}
