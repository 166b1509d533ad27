/*
 * Sends the entered OTP, with the country code, mobile number, timeStamp and secret, to the open
 * auth API for checking, and posts a sticky ValidateOtpStickyEvent. On success the event carries
 * the server's isExistingUser flag and the returned user converted to a UserModel. On failure or
 * cancel it carries false, no user and an error.
 */
package com.ixnorix.app.job;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.model.UserModel;
import com.ixnorix.app.rest.model.RequestBody;
import com.ixnorix.app.rest.model.ResponseViews;
import com.path.android.jobqueue.Params;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Job to validate otp..
 */
public class ValidateOtpJob extends BaseRetrofitJob<ResponseViews.OtpValidateResponseView> {
    private static final LogFactory.Log log = LogFactory.getLog(ValidateOtpJob.class);
    private String countryCode;
    private String mobileNumber;
    private final int otpReceived;
    private long timeStamp;
    private String secret;


    public ValidateOtpJob(String mobileNumber, String countryCode, int otpReceived, long timeStamp, String secret) {
        super(new Params(Priority.HIGH).groupBy("validate_otp"));
        this.mobileNumber = mobileNumber;
        this.countryCode = countryCode;
        this.otpReceived = otpReceived;
        this.timeStamp = timeStamp;
        this.secret = secret;
    }

    @Override
    protected Call<ResponseViews.OtpValidateResponseView> call() {
        return AppDelegate.get().getApiFactory().getOpenAuthApi().validateOtp(new RequestBody.ValidateOtpView(countryCode, mobileNumber, otpReceived, timeStamp, secret));
    }

    @Override
    protected void onSuccess(ResponseViews.OtpValidateResponseView response) {
        log.debug("onSuccess called message : [" + response.toString() + "]");

        // A success body without dataResponseView posts no event.
        if (response.dataResponseView != null) {
            publishResult(response.dataResponseView.isExistingUser, response.dataResponseView.userView.toModel(), null);
        }
    }

    @Override
    protected void onFailure(ErrorModel error, Response<ResponseViews.OtpValidateResponseView> response) {
        log.debug("onFailure called " + error.toString());
        // The first event field receives isExistingUser on success, despite the parameter name
        // mobileOtpValidated, and false here.
        publishResult(false, null, error);
    }

    @Override
    protected void onCancel() {
        publishResult(false, null, ErrorModel.defaultUnknownError());
    }

    private void publishResult(boolean mobileOtpValidated, UserModel userModel, ErrorModel error) {
        AppDelegate.get().getEventBus().postSticky(new Events.ValidateOtpStickyEvent(mobileOtpValidated, userModel, error));
    }
}
