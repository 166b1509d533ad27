/*
 * Requests a one-time password for a country code and mobile number. It posts a sticky
 * GetOtpStickyEvent holding the returned otp and secret, or otp 0, a null secret and an error. The
 * caller's timeStamp goes into the request and is copied into every event this job posts.
 */
package com.ixnorix.app.job;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.rest.model.RequestBody;
import com.ixnorix.app.rest.model.ResponseViews;
import com.path.android.jobqueue.Params;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Job to get otp..
 */
public class GenerateOtpJob extends BaseRetrofitJob<ResponseViews.OTPResponseView> {
    private static final LogFactory.Log log = LogFactory.getLog(GenerateOtpJob.class);

    private String countryCode;
    private String mobileNumber;
    private long timeStamp;

    public GenerateOtpJob(String mobileNumber, String countryCode, long timeStamp) {
        super(new Params(Priority.HIGH).groupBy("generate_otp"));
        this.mobileNumber = mobileNumber;
        this.countryCode = countryCode;
        this.timeStamp = timeStamp;
    }

    @Override
    protected Call<ResponseViews.OTPResponseView> call() {
        return AppDelegate.get().getApiFactory().getOpenAuthApi().generateOTPVerification(
                new RequestBody.RequestOTPView(countryCode, mobileNumber, timeStamp));
    }

    @Override
    protected void onSuccess(ResponseViews.OTPResponseView response) {
        log.debug("onSuccess called message : [" + response.toString() + "]");
        // Both the OTP value and the secret come from the nested otpResponseDataView of the
        // response.
        String secret = response.otpResponseDataView.secret;
        int otp = response.otpResponseDataView.otp;

        publishResult(otp, secret, timeStamp, null);
    }

    @Override
    protected void onFailure(ErrorModel error, Response<ResponseViews.OTPResponseView> response) {
        log.debug("onFailure called " + error.toString());
        // On failure otp is 0 and secret is null, so listeners should test the error, not the otp,
        // to detect failure.
        publishResult(0, null, timeStamp, error);
    }

    @Override
    protected void onCancel() {
        publishResult(0, null, timeStamp, ErrorModel.defaultUnknownError());
    }

    private void publishResult(int otp, String secret, long timeStamp, ErrorModel error) {
        AppDelegate.get().getEventBus().postSticky(new Events.GetOtpStickyEvent(otp, secret, timeStamp, error));
    }
}
