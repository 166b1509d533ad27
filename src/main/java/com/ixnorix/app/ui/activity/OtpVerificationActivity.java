package com.ixnorix.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.helper.AppPreference;
import com.ixnorix.app.job.GenerateOtpJob;
import com.ixnorix.app.job.ValidateOtpJob;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.UserModel;
import com.ixnorix.app.ui.widget.OtpView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Verifies a phone number by a one-time code. Started for result with the extras "phoneNo",
 * "dialCode" and "countryCode"; asks the server to send a code, lets the user type it (or takes it
 * from an SMS) and has the server check it. A verified number the server already knows returns
 * RESULT_OK, a new one 1 (its details are still to be filled in); the pencil returns
 * RESULT_CANCELED so the caller's number form can be edited.
 */
public class OtpVerificationActivity extends BaseAppCompatActivity {

    private static final LogFactory.Log log = LogFactory.getLog(OtpVerificationActivity.class);

    static final String EXTRA_KEY_PHONE_NO = "phoneNo";
    static final String EXTRA_KEY_DIAL_CODE = "dialCode";
    static final String EXTRA_KEY_COUNTRY_CODE = "countryCode";

    /**
     * A code can be requested again once this time has run out.
     */
    private static final long RESEND_WAIT_MILLIS = 60000L;
    private static final long TIMER_TICK_MILLIS = 1000L;

    OtpView otpView;
    TextView userPhoneTextView;
    TextView resendTextView;
    TextView timerTextView;
    TextView otpInfoTextView;
    ImageView phoneNoEditImage;
    ImageView validOtpIndicator;
    View progressLayout;
    ProgressBar progressBar;

    private String phone;
    private String dialCode;
    private String countryCode;
    /**
     * Time stamp and secret of the latest code request; the check must send both back.
     */
    private long timeStamp;
    private String secret;
    private OtpCountDownTimer countDownTimer;
    /**
     * True while a check of a typed code is running; only then is a check result taken.
     */
    private boolean isValidating;

    @Override
    protected boolean toolbarNeeded() {
        return false;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_otp_verification);
        toolbar.setVisibility(View.GONE);
        topActivityToolbar.setVisibility(View.GONE);
        ButterKnife.bind(this);

        phone = getIntent().getStringExtra(EXTRA_KEY_PHONE_NO);
        dialCode = getIntent().getStringExtra(EXTRA_KEY_DIAL_CODE);
        countryCode = getIntent().getStringExtra(EXTRA_KEY_COUNTRY_CODE);
        log.debug("verifying phone of country " + countryCode);
        // A check result left over from an earlier visit must not verify this number.
        AppDelegate.get().getEventBus().removeStickyEvent(Events.ValidateOtpStickyEvent.class);

        userPhoneTextView.setText(TextUtils.concat("+", dialCode, " ", phone));
        validOtpIndicator.setVisibility(View.GONE);
        otpView.setOnOtpCompletionListener(new OtpView.OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                validateOtp(otp);
            }
        });

        generateOtp();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Requests a new code and starts the wait before another one may be requested.
     */
    private void generateOtp() {
        timeStamp = System.currentTimeMillis();
        secret = null;
        otpView.clear();
        otpView.setError(null);
        validOtpIndicator.setVisibility(View.GONE);
        otpInfoTextView.setText("Sending a verification code to your phone...");
        progressLayout.setVisibility(View.VISIBLE);
        AppDelegate.get().getJobManager().addJob(new GenerateOtpJob(phone, dialCode, timeStamp));
        startTimer();
    }

    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        resendTextView.setVisibility(View.GONE);
        timerTextView.setVisibility(View.VISIBLE);
        timerTextView.setText(String.valueOf(RESEND_WAIT_MILLIS / 1000));
        countDownTimer = new OtpCountDownTimer(this, RESEND_WAIT_MILLIS, TIMER_TICK_MILLIS);
        countDownTimer.start();
    }

    /**
     * Hides the countdown (called by OtpCountDownTimer when it runs out).
     */
    void stopTimerProgress() {
        timerTextView.setVisibility(View.GONE);
    }

    /**
     * The wait is over: a new code may be requested.
     */
    void countDownTimerFinished() {
        resendTextView.setVisibility(View.VISIBLE);
    }

    private void validateOtp(String otp) {
        if (TextUtils.isEmpty(secret)) {
            // No code has been issued for this request yet.
            otpView.setError("Please wait for the verification code.");
            return;
        }
        int otpNumber;
        try {
            otpNumber = Integer.parseInt(otp);
        } catch (NumberFormatException e) {
            otpView.setError("Enter the digits of the code.");
            return;
        }
        isValidating = true;
        progressLayout.setVisibility(View.VISIBLE);
        AppDelegate.get().getJobManager().addJob(new ValidateOtpJob(phone, dialCode, otpNumber, timeStamp, secret));
    }

    void onEditPhoneNo() {
        setResult(RESULT_CANCELED);
        finish();
    }

    void onResendOtp(View view) {
        if (!isTooEarlyMultipleClicks(view)) {
            generateOtp();
        }
    }

    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetOtpEvent(Events.GetOtpStickyEvent event) {
        if (event == null) {
            return;
        }
        event.removeSelf();
        // An answer to an earlier request of this screen is no longer of use.
        if (event.getTimeStamp() != timeStamp) {
            return;
        }
        progressLayout.setVisibility(View.GONE);
        if (event.isSuccess() && !TextUtils.isEmpty(event.getSecret())) {
            secret = event.getSecret();
            otpInfoTextView.setText("Enter the verification code sent to your phone.");
        } else {
            otpInfoTextView.setText(event.getError() != null ? event.getError().getErrorMsg() : getString(R.string.err_msg_common_network_task_failed));
            // A new code can be requested at once.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            stopTimerProgress();
            countDownTimerFinished();
        }
    }

    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onValidateOtpEvent(Events.ValidateOtpStickyEvent event) {
        if (event == null) {
            return;
        }
        event.removeSelf();
        if (!isValidating) {
            return;
        }
        isValidating = false;
        progressLayout.setVisibility(View.GONE);
        if (event.isSuccess()) {
            validOtpIndicator.setVisibility(View.VISIBLE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            UserModel user = event.getUserModel();
            AppPreference pref = AppDelegate.get().getAppPreference();
            pref.setUserId(String.valueOf(user.getId()));
            pref.setPhone(user.getPhone());
            pref.setUsername(user.getUserName());
            pref.setFullName(user.getName());
            pref.setEmail(user.getEmail());
            pref.setProfileImage(user.getProfileImageUrl());
            setResult(event.isExistingUser() ? RESULT_OK : 1);
            finish();
        } else {
            validOtpIndicator.setVisibility(View.GONE);
            otpView.setError(event.getError() != null ? event.getError().getErrorMsg() : getString(R.string.err_msg_common_network_task_failed));
        }
    }

    /**
     * A code read from an incoming SMS is filled in, which submits it like a typed one.
     */
    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onOtpReceivedEvent(Events.OTPReceivedStickyEvent event) {
        if (event == null) {
            return;
        }
        event.removeSelf();
        otpView.setOtp(event.getOtp());
    }
}
