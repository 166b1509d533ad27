/*
 * Checks whether a stored subscription has expired by comparing its expire_at with the server's
 * clock instead of the device's. It fetches the server time through the Retrofit call supplied to
 * BaseRetrofitJob and caches that time in Constants. It saves any non-empty Google credentials
 * from the same response to preferences, then posts a sticky SubscriptionExpireEvent with the
 * result. Failure and cancellation both post isExpire false with isSuccess false, so a listener
 * has to check isSuccess before relying on isExpire.
 */
package com.ixnorix.app.job.firestore;

import android.text.TextUtils;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.Constants;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.BaseRetrofitJob;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.model.firestore.UserSubscriptionModel;
import com.ixnorix.app.rest.model.ResponseViews;
import com.ixnorix.app.utils.DateTimeUtils;
import com.path.android.jobqueue.Params;

import retrofit2.Call;
import retrofit2.Response;

public class SubscriptionValidJob extends BaseRetrofitJob<ResponseViews.GetServerTimeResponse> {

    private static final LogFactory.Log log = LogFactory.getLog(SubscriptionValidJob.class);
    private final UserSubscriptionModel subscriptionModel ;

    public SubscriptionValidJob(UserSubscriptionModel subscriptionModel) {
        super(new Params(Priority.HIGH).groupBy("subs_valid"));

        this.subscriptionModel = subscriptionModel;
    }

    @Override
    protected Call<ResponseViews.GetServerTimeResponse> call() {
        return AppDelegate.get().getApiFactory().getOpenAuthApi().getServerTime();
    }

    @Override
    protected void onSuccess(ResponseViews.GetServerTimeResponse response) {
        // A null response posts no event at all, unlike the failure and cancel paths.
        if(response != null) {

            // Cache the server time until the next request.
            Constants.CACHE_SERVER_TIME = response.serverTime ;
            String googleClientId = response.googleClientId ;
            String googleClientSecret = response.googleClientSecret ;
            String googleRefreshToken = response.googleRefreshToken ;


            // Each credential is saved only when it is non-empty, so an empty field keeps the
            // value stored earlier.
            if(!TextUtils.isEmpty(googleClientId)) {
                AppDelegate.get().getAppPreference().setPrefGoogleClientId(googleClientId);
            }

            if(!TextUtils.isEmpty(googleClientSecret)) {
                AppDelegate.get().getAppPreference().setPrefGoogleClientSecret(googleClientSecret);
            }

            if(!TextUtils.isEmpty(googleRefreshToken)) {
                AppDelegate.get().getAppPreference().setPrefGoogleRefreshToken(googleRefreshToken);
            }

            // isPastTime receives the subscription's expire_at and the server time, and its result
            // becomes isExpire.
            notifyResult(DateTimeUtils.getInstance().isPastTime(subscriptionModel.getExpire_at(),response.serverTime),true);

        }
    }

    @Override
    protected void onFailure(ErrorModel errorModel, Response<ResponseViews.GetServerTimeResponse> response) {
        notifyResult(false,false);
    }

    @Override
    protected void onCancel() {
        notifyResult(false,false);
    }

    private void notifyResult( boolean isExpire, boolean isSuccess) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.SubscriptionExpireEvent(isExpire,subscriptionModel,isSuccess));
    }
}
