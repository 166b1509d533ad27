/*
 * Runs the open-auth API's getServerTime call through the base Retrofit job and copies the three
 * Google credential fields from the response body into app preferences. Only onSuccess does any
 * work. Failure and cancellation are empty, so those paths post no event and leave the preferences
 * unchanged.
 */
package com.ixnorix.app.job.firestore;

import android.text.TextUtils;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.job.BaseRetrofitJob;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.rest.model.ResponseViews;
import com.path.android.jobqueue.Params;

import retrofit2.Call;
import retrofit2.Response;

public class GetGoogleSubscriptionCredentialJob extends BaseRetrofitJob<ResponseViews.GetServerTimeResponse> {

  private static final LogFactory.Log log = LogFactory.getLog(GetGoogleSubscriptionCredentialJob.class);

  public GetGoogleSubscriptionCredentialJob() {
    super(new Params(Priority.HIGH)
            .groupBy("get_google_subs_credentials"));
  }

  @Override
  protected Call<ResponseViews.GetServerTimeResponse> call() {

    return AppDelegate.get().getApiFactory().getOpenAuthApi().getServerTime();
  }

  @Override
  protected void onCancel() {

  }

  @Override
  protected void onFailure(ErrorModel errorModel, Response<ResponseViews.GetServerTimeResponse> response) {

  }

  @Override
  protected void onSuccess(ResponseViews.GetServerTimeResponse responseData) {

    // A null body leaves every preference as it was.
    if (responseData != null) {

      String google_client_id = responseData.googleClientId;

      String google_client_secret = responseData.googleClientSecret;

      String google_refresh_token = responseData.googleRefreshToken;


      // Each field is checked and stored on its own, and only when it is non-empty. For example, a
      // response that carries only a refresh token updates that one preference and keeps the
      // stored client id and secret from earlier runs.
      if (!TextUtils.isEmpty(google_client_id)) {

        log.error("googleClientId",google_client_id);

        AppDelegate.get().getAppPreference().setPrefGoogleClientId(google_client_id);
      }

      if (!TextUtils.isEmpty(google_client_secret)){

        log.error("googleClientSecret","received");

        AppDelegate.get().getAppPreference().setPrefGoogleClientSecret(google_client_secret);
      }

      if (!TextUtils.isEmpty(google_refresh_token)) {

        log.error("googleRefreshToken","received");

        AppDelegate.get().getAppPreference().setPrefGoogleRefreshToken(google_refresh_token);
      }


    }
  }
}
