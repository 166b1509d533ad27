/*
 * Collects a country and a phone number and sends the user to OTP verification. Choosing a country
 * opens CountryActivity for a result that sets the name, dial code and ISO code. The register
 * button or the keyboard's Done action runs the same validation, which strips a leading zero. Then
 * a dialog asks the user to confirm the full number. Confirming checks the SMS read permission and
 * launches OtpVerificationActivity. Its result leads either to the blog list or to the
 * basic-details screen, and both routes finish this one.
 */
package com.ixnorix.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.utils.CommonUtils;
import com.ixnorix.app.utils.DialogHelper;
import com.ixnorix.app.utils.NetworkUtils;
import com.ixnorix.app.utils.PermissionCompat;

public class PhoneNumberActivity extends BaseAppCompatActivity {
    /**
     * Request codes that onActivityResult uses to tell the OTP result apart from the
     * country-picker result.
     */
    private static final int REQ_CODE_OTP_VERIFICATION=201;
    private static final int REQ_CODE_COUNTRY_SELECTED = 101;

    private String countryIsoCode;
    private String countryName;
    private String dialCode;
    private String phone;

    static final String EXTRA_KEY_COUNTRY_CODE = "countryCode";
    static final String EXTRA_KEY_DIAL_CODE = "dialCode";
    static final String EXTRA_KEY_COUNTRY_NAME = "countryName";
    static final String EXTRA_KEY_PHONE_NO = "phoneNo";

    private static final int PHONE_NO_LENGTH = 10;

    private static final LogFactory.Log log = LogFactory.getLog(PhoneNumberActivity.class);

    @BindView(R.id.signUpCountryTextView)
    TextView countryTextView;

    @BindView(R.id.numberEditText)
    EditText numberEditText;

    @BindView(R.id.minPhoneNumberReqTextView)
    TextView minNumberReqTextView;
    /**
     * Pressing Done on the keyboard runs the same check as the register button. Returning true
     * consumes the action, and any other action falls through to the default handling.
     */
    private TextView.OnEditorActionListener phoneActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkLengthAndProceed();
                return true;
            }
            return false;
        }
    };

    @Override
    protected boolean toolbarNeeded() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The support action bar and both base toolbars are hidden because toolbarNeeded returns
        // false for this screen.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_phone_number);
        toolbar.setVisibility(View.GONE);
        topActivityToolbar.setVisibility(View.GONE);
        ButterKnife.bind(this);

        numberEditText.setOnEditorActionListener(phoneActionListener);
    }

    @OnClick(R.id.numberRegisterBtn)
    public void phoneNumberRegisterBtnClicked(View view) {
        // Repeated taps that isTooEarlyMultipleClicks rejects do nothing, so the confirmation
        // dialog is not stacked.
        if(!isTooEarlyMultipleClicks(view)) {
            checkLengthAndProceed();
        }
    }

    @OnClick(R.id.termsConditionTextView)
    public void onTermsAndConditionClick(View view) {
        if(!isTooEarlyMultipleClicks(view)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("web_view_url_extra", "https://shop.example/pages/terms-of-use");
            intent.putExtra("web_view_title_extra", getString(R.string.terms_text));
            startActivity(intent);
        }
    }

    @OnClick(R.id.signUpSelectCountryLayout)
    public void onCountrySelect() {
        startActivityForResult(new Intent(this, CountryActivity.class), REQ_CODE_COUNTRY_SELECTED);
    }

    //requires a selected country and a non-empty number; a leading zero is stripped
    private void checkLengthAndProceed() {
        // The label counts as unset while it is blank or still shows the select-country prompt
        // text, compared without regard to case.
        if(!TextUtils.isEmpty(countryTextView.getText().toString().trim()) && !countryTextView.getText().toString().trim().equalsIgnoreCase(getString(R.string.sign_up_select_country))) {
            if (numberEditText.getText().length() == 0) {
                showLongToast(getString(R.string.sign_up_enter_valid_number_message));
            } else {
                // Only one leading zero is removed, and a lone "0" is kept. For example, "09876"
                // becomes "9876" and "0" stays "0".
                if (numberEditText.getText().toString().trim().startsWith("0") && numberEditText.getText().toString().trim().length() > 1) {
                    String mobileNumber = numberEditText.getText().toString().trim().substring(1);
                    numberEditText.setText(mobileNumber);
                }
                minNumberReqTextView.setVisibility(View.GONE);

                CommonUtils.hideKeyBoard(this);

                proceedWithPhoneSignUp();
            }
            // The keyboard is hidden on the empty-number path as well, so the toast is not
            // covered.
            CommonUtils.hideKeyBoard(this);
        }else{
            showLongToast(getString(R.string.select_country_first));
        }
    }

    /**
     * Fills the country fields from the device's country name instead of from the picker.
     */
    private void setPhoneParameters() {
        countryName = NetworkUtils.getDeviceCountryName(this);
        this.setCountryName(countryName);

        countryIsoCode = CountryActivity.getCountryIso2Code(countryName);
        dialCode = CountryActivity.getCountryDialCode(countryName);
    }

    private void proceedWithPhoneSignUp() {
        // The number is read back after any leading zero was stripped, so the dialog and the OTP
        // screen both get the shortened form.
        phone = numberEditText.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            // The dialog title joins "+", the dial code, a space and the number. For example, dial
            // code "44" and number "7700" give "+44 7700".
            DialogHelper.showDialog(this, TextUtils.concat("+", dialCode, " ", phone).toString(),
                    getString(R.string.sign_up_dialog_confirmation, getString(R.string.phone_no)),
                    getString(R.string.button_label_ok), getString(R.string.cancel), new DialogHelper.SimpleDialogCallback() {
                        @Override
                        public void onPositiveAction(Dialog dialog) {
                            checkForSMSPermission();
                        }
                    });
        }
    }

    private void checkForSMSPermission() {
        // The READ_SMS permission is requested only when it has not been granted. Otherwise the
        // OTP screen opens at once.
        boolean isSmsPermissionRequired = PermissionCompat.checkSelfPermission(this, Manifest.permission.READ_SMS)
                != PackageManager.PERMISSION_GRANTED;

        if (isSmsPermissionRequired) {
            PermissionCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS},
                    102);
        } else {
            launchOtpWithPhone();
        }
    }

    private void launchOtpWithPhone() {
        log.debug("launchOtpWithPhone phone: "+phone);

        final Intent intent = new Intent(this, OtpVerificationActivity.class);
        intent.putExtra(EXTRA_KEY_PHONE_NO, phone);
        intent.putExtra(EXTRA_KEY_DIAL_CODE, dialCode);
        intent.putExtra(EXTRA_KEY_COUNTRY_CODE, countryIsoCode);
        startActivityForResult(intent, REQ_CODE_OTP_VERIFICATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The OTP screen opens once the SMS request returns, whether or not the permission was
        // granted.
        if (102 == requestCode) {
            launchOtpWithPhone();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The country fields change only when the picker returns RESULT_OK. Cancelling keeps the
        // previous choice.
        if (REQ_CODE_COUNTRY_SELECTED == requestCode && Activity.RESULT_OK == resultCode) {
            this.countryName = data.getStringExtra(EXTRA_KEY_COUNTRY_NAME);
            this.dialCode = data.getStringExtra(EXTRA_KEY_DIAL_CODE);
            this.countryIsoCode = data.getStringExtra(EXTRA_KEY_COUNTRY_CODE);

            setCountryName(countryName);
        } else if (REQ_CODE_OTP_VERIFICATION == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                startActivity(new Intent(this, BlogListActivity.class));
                finish();
            } else if (resultCode == 1) {
                Intent intent = new Intent(this, UserBasicDetailActivity.class);
                intent.putExtra(EXTRA_KEY_COUNTRY_NAME, this.countryName);
                startActivity(intent);
                finish();
            }
        }
    }

    private void setCountryName(String countryName) {
        countryTextView.setText(countryName);
        // The text color is switched to the primary color so that the chosen country no longer
        // looks like the prompt.
        countryTextView.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
    }
}
