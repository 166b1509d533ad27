/*
 * Requests a signed upload URL from the backend's open-auth API for a file name, content type and
 * URL type, adding the stored Firestore user's id, and reports the outcome as a sticky
 * GetImageSignedUrlWeightLossStickyEvent. As a BaseRetrofitJob it supplies the request in call()
 * and receives the outcome in onSuccess or onFailure. Success carries signedUrl and pictureUrl
 * with a null error; failure and cancellation carry null URLs and an error model.
 */
package com.ixnorix.app.job.firestore;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.job.BaseRetrofitJob;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.rest.model.RequestBody;
import com.ixnorix.app.rest.model.ResponseViews;
import com.path.android.jobqueue.Params;

import retrofit2.Call;
import retrofit2.Response;

public class FetchSignedUrlJob extends BaseRetrofitJob<ResponseViews.GetSignedUrlResponse> {
    private static final LogFactory.Log log = LogFactory.getLog(FetchSignedUrlJob.class);
    final private String fileName;
    final private String contentType;
    final private String urlType;

    public FetchSignedUrlJob(String fileName, String contentType, String urlType) {
        super(new Params(Priority.HIGH).groupBy("fetch_signed_url"));
        this.fileName = fileName;
        this.contentType = contentType;
        this.urlType = urlType;
    }

    @Override
    protected Call<ResponseViews.GetSignedUrlResponse> call() {
        // The user id is read from app preferences when the call is built, so
        // getFireStoreUserModel() must return a non-null model at that time.
        return AppDelegate.get().getApiFactory().getOpenAuthApi()
                .getSignedUrl(new RequestBody.GetSignedUrl(fileName, contentType, urlType, AppDelegate.get().getAppPreference().getFireStoreUserModel().getId()));
    }

    @Override
    protected void onSuccess(ResponseViews.GetSignedUrlResponse response) {
        notifyResult(response.signedUrl, response.pictureUrl, null);
    }

    @Override
    protected void onFailure(ErrorModel errorModel, Response<ResponseViews.GetSignedUrlResponse> response) {
        notifyResult(null, null, errorModel);
    }

    @Override
    protected void onCancel() {
        // Cancellation has no error of its own, so the default unknown error is sent, giving
        // subscribers an error object rather than null on this path.
        notifyResult(null, null, ErrorModel.defaultUnknownError());
    }

    private void notifyResult(String url, String pictureUrl, ErrorModel errorModel) {
        Events.GetImageSignedUrlWeightLossStickyEvent event = new Events.GetImageSignedUrlWeightLossStickyEvent(url, pictureUrl, errorModel);
        AppDelegate.get().getEventBus().postSticky(event);
    }
}
