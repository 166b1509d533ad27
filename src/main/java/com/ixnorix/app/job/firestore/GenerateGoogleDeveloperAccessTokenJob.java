/*
 * Requests a Google developer access token through the Google developer API and posts the result
 * as a GetGoogleDevAccessTokenEvent. The request sends a refresh token, client id and client
 * secret. The subscription id, package name and purchase token given to the constructor are not
 * part of the request. They are carried unchanged into every event, whatever the outcome,
 * alongside the token fields and the success flag.
 */
package com.ixnorix.app.job.firestore;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.BaseRetrofitJob;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.rest.model.RequestBody;
import com.ixnorix.app.rest.model.ResponseViews;
import com.path.android.jobqueue.Params;

import retrofit2.Call;
import retrofit2.Response;

public class GenerateGoogleDeveloperAccessTokenJob extends BaseRetrofitJob<ResponseViews.GoogleDeveloperAccessTokenResponse> {


    private static final LogFactory.Log log = LogFactory.getLog(GenerateGoogleDeveloperAccessTokenJob.class);
    private final String client_id;
    private final String client_secret;
    private final String subscriptionId;
    private final String packageName;
    private final String purchaseToken;


    private final String refresh_token;
    public GenerateGoogleDeveloperAccessTokenJob(final String client_id,final String client_secret,final String refresh_token,String subscriptionId, String packageName, String purchaseToken) {
        // Jobs in this group run one after another, so two token requests are not sent
        // concurrently by the queue.
        super(new Params(Priority.HIGH).groupBy("generate_google_developer_access_token"));
        this.client_id = client_id;
        this.client_secret = client_secret;
        this.refresh_token = refresh_token;
        this.subscriptionId = subscriptionId;
        this.packageName = packageName;
        this.purchaseToken = purchaseToken;
    }

    @Override
    protected Call<ResponseViews.GoogleDeveloperAccessTokenResponse> call() {
        // The request body is filled from values held in app preferences when the job runs, in the
        // order refresh token, client id, client secret.
        return AppDelegate.get().getApiFactory().getGoogleDeveloperApi().generateAccessToken(
                new RequestBody.GenerateAccessToken(
                        AppDelegate.get().getAppPreference().getPrefGoogleRefreshToken(),
                        AppDelegate.get().getAppPreference().getPrefGoogleClientId(),
                        AppDelegate.get().getAppPreference().getPrefGoogleClientSecret()));
    }

    @Override
    protected void onSuccess(ResponseViews.GoogleDeveloperAccessTokenResponse response) {
        if(response != null)
        {
            // access_token and token_type are taken straight from the body. A null body still
            // reports success but with both strings empty, so listeners should check the token
            // before using it.
            notifyResult(response.access_token,response.token_type,true);
        }
        else{
            notifyResult("","",true);
        }
    }

    @Override
    protected void onFailure(ErrorModel error, Response<ResponseViews.GoogleDeveloperAccessTokenResponse> response) {
        // Failure and cancellation both report empty strings with success false, while still
        // passing on the subscription context fields.
        notifyResult("","",false);
    }

    @Override
    protected void onCancel() {
        notifyResult("","",false);
    }

    private void notifyResult(String accessToken,String tokenType, boolean success) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetGoogleDevAccessTokenEvent(
               accessToken,tokenType,success,subscriptionId,packageName,purchaseToken));
    }
}
