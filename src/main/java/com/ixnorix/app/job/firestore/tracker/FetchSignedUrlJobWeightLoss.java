/*
 * Requests a signed upload URL and a picture URL from the weight-loss API for one file and
 * publishes the outcome as a sticky GetImageSignedUrlStickyEvent. BaseRetrofitJob runs call() and
 * hands the result to onSuccess or onFailure. Each of the three callbacks, including cancellation,
 * ends in notifyResult, which posts either both URLs or an error.
 */
package com.ixnorix.app.job.firestore.tracker;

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

public class FetchSignedUrlJobWeightLoss extends BaseRetrofitJob<ResponseViews.GetSignedUrlResponse> {

    private static final LogFactory.Log log = LogFactory.getLog(FetchSignedUrlJobWeightLoss.class);

    private final String fileName;
    private final String contentType;
    private final String urlType;

    public FetchSignedUrlJobWeightLoss(String fileName, String contentType, String urlType) {
        // Jobs that share a group key run one at a time, so several signed-URL requests are
        // processed serially.
        super(new Params(Priority.HIGH).groupBy("get-signed-url-for-weight-loss"));
        this.fileName = fileName;
        this.contentType = contentType;
        this.urlType = urlType;
    }

    @Override
    protected Call<ResponseViews.GetSignedUrlResponse> call() {
        // Besides the three constructor values, the request carries the id from the stored
        // Firestore user model, so that model must be non-null when the job runs.
        return AppDelegate.get().getApiFactory().getOpenAuthApiWeightLoss().getSignedUrlForWeightLoss(new RequestBody.GetSignedUrl(fileName, contentType,urlType,AppDelegate.get().getAppPreference().getFireStoreUserModel().getId()));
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
        // Cancellation is reported as the default unknown error, so a waiting subscriber still
        // gets an event.
        notifyResult(null, null, ErrorModel.defaultUnknownError());
    }

    private void notifyResult(String signUrl, String pictureUrl, ErrorModel errorModel) {
        // Because the event is sticky, a subscriber that registers after the job finishes still
        // receives the most recent result of this type.
        AppDelegate.get().getEventBus().postSticky(new Events.GetImageSignedUrlStickyEvent(signUrl, pictureUrl, errorModel));
    }
}
