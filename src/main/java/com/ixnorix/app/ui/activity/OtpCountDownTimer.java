/*
 * Counts down for the OTP screen, showing remaining seconds in the activity's timer text and
 * calling the activity back when time runs out.
 */
package com.ixnorix.app.ui.activity;

import android.os.CountDownTimer;

class OtpCountDownTimer extends CountDownTimer {
    final OtpVerificationActivity activity;

    OtpCountDownTimer(OtpVerificationActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        if(!activity.isFinishing()) {
            // Integer division truncates, so 29,500 ms left shows 29.
            activity.timerTextView.setText(String.valueOf(l / 1000));
        }
    }

    @Override
    public void onFinish() {
        activity.stopTimerProgress();
        activity.countDownTimerFinished();
    }
}
