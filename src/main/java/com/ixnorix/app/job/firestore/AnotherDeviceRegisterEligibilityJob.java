/*
 * Decides whether enough time has passed since initialTimeMS to allow registering another device,
 * and posts the answer as a sticky AnotherDeviceEligibilityEvent tagged with requestFrom. It asks
 * the API for the server time and the allowed day gap. When the call fails or the job is
 * cancelled, it falls back to the device clock and a 30-day gap. A successful response first
 * stores any non-empty Google client id, client secret and refresh token in the app preferences.
 */
package com.ixnorix.app.job.firestore;

import android.text.TextUtils;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.BaseRetrofitJob;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.rest.model.ResponseViews;
import com.ixnorix.app.utils.DateTimeUtils;
import com.path.android.jobqueue.Params;

import retrofit2.Call;
import retrofit2.Response;

public class AnotherDeviceRegisterEligibilityJob extends BaseRetrofitJob<ResponseViews.GetServerTimeResponse> {

    private static final LogFactory.Log log = LogFactory.getLog(AnotherDeviceRegisterEligibilityJob.class);

    private final long initialTimeMS;
    /**
     * Passed unchanged into the event so the subscriber can tell which caller asked.
     */
    private final int requestFrom;

    public AnotherDeviceRegisterEligibilityJob(long initialTimeMS, int requestFrom) {

        super(new Params(Priority.HIGH).groupBy("register_device_eligibility"));
        this.initialTimeMS = initialTimeMS;
        this.requestFrom = requestFrom;
    }

    @Override
    protected Call<ResponseViews.GetServerTimeResponse> call() {

        return AppDelegate.get().getApiFactory().getOpenAuthApi().getServerTime();
    }

    @Override
    protected void onSuccess(ResponseViews.GetServerTimeResponse getServerTimeResponse) {

        if (getServerTimeResponse != null) {

            final long currentServerTime = getServerTimeResponse.serverTime;
            final int anotherDeviceDifferenceDay = getServerTimeResponse.otherDeviceSupportDay;
            final String googleClientId = getServerTimeResponse.googleClientId;
            final String googleClientSecret = getServerTimeResponse.googleClientSecret;
            final String googleRefreshToken = getServerTimeResponse.googleRefreshToken;

            // Empty values are skipped, so a response that lacks them does not overwrite values
            // already stored.
            if (!TextUtils.isEmpty(googleClientId))
                AppDelegate.get().getAppPreference().setPrefGoogleClientId(googleClientId);

            if (!TextUtils.isEmpty(googleClientSecret))
                AppDelegate.get().getAppPreference().setPrefGoogleClientSecret(googleClientSecret);

            if (!TextUtils.isEmpty(googleRefreshToken))
                AppDelegate.get().getAppPreference().setPrefGoogleRefreshToken(googleRefreshToken);

            // Compares against the server's clock and the day gap the server supplies.
            final boolean isEligible = DateTimeUtils.getInstance().isTimePassed(initialTimeMS, currentServerTime, anotherDeviceDifferenceDay);
            notifyResult(isEligible, true, null);
        } else {

            // A null body is treated as not eligible but is still reported as a found response.
            notifyResult(false, true, null);
        }
    }

    @Override
    protected void onFailure(ErrorModel errorModel, Response<ResponseViews.GetServerTimeResponse> rawResponse) {

        checkWithLocalTime();
    }

    @Override
    protected void onCancel() {

        checkWithLocalTime();
    }

    private void checkWithLocalTime() {

        // Fallback: the local clock stands in for server time, and the day gap is fixed at 30
        // instead of the server's otherDeviceSupportDay.
        final long currentServerTime = System.currentTimeMillis();
        final boolean isEligible = DateTimeUtils.getInstance().isTimePassed(initialTimeMS, currentServerTime, 30);
        notifyResult(isEligible, true, null);
    }

    /**
     * Every caller passes isResponseFound true and a null error model, so these fields do not
     * distinguish a fallback result from a server result.
     */
    private void notifyResult(boolean isEligible, boolean isResponseFound, ErrorModel errorModel) {

        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.AnotherDeviceEligibilityEvent(isEligible, isResponseFound, errorModel, this.requestFrom));
    }
}
