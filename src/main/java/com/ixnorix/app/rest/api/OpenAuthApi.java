/*
 * Declares Retrofit calls for requesting and checking an OTP, getting signed upload URLs,
 * cancelling a subscription, and fetching server time and the FAQ. Each path starts with a slash,
 * so each one resolves from the host root of the base URL.
 */
package com.ixnorix.app.rest.api;

import com.ixnorix.app.rest.model.RequestBody;
import com.ixnorix.app.rest.model.ResponseViews;
import com.ixnorix.app.ui.faq.FaqModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface OpenAuthApi {

    @POST("/otp")
    Call<ResponseViews.OTPResponseView> generateOTPVerification(@Body RequestBody.RequestOTPView requestOTPView);

    @POST("/verify-otp")
    Call<ResponseViews.OtpValidateResponseView> validateOtp(@Body RequestBody.ValidateOtpView requestOTPView);

    @POST("/get-signed-url")
    Call<ResponseViews.GetSignedUrlResponse> getSignedUrl(@Body RequestBody.GetSignedUrl requestBody);

    /**
     * Takes the same body and returns the same response type as getSignedUrl; only the endpoint
     * path differs.
     */
    @POST("/get-signed-url-for-weight-loss")
    Call<ResponseViews.GetSignedUrlResponse> getSignedUrlForWeightLoss(@Body RequestBody.GetSignedUrl requestBody);

    @POST("/unsubscribe")
    Call<ResponseViews.RazorPayCancelSubscriptionResponse> cancelRazorPaySubscription(@Body RequestBody.CancelSubscription requestBody);

    /**
     * Takes no parameters; both GET calls here send only their fixed path.
     */
    @GET("/server-time")
    Call<ResponseViews.GetServerTimeResponse> getServerTime();

    @GET("/faq")
    Call<FaqModel.FaqResponse> fetchFaq();
}
