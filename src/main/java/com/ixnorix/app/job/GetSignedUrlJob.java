/*
 * Asks the auth API for a signed upload URL for a user's media file, given its name, MIME type and
 * type. It posts a sticky GetImageSignedUrlStickyEvent with the signed URL and the picture URL, or
 * two nulls and an error.
 */
package com.ixnorix.app.job;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.rest.model.ResponseViews;
import com.path.android.jobqueue.Params;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Job to get the media signed url.
 */
public class GetSignedUrlJob extends BaseRetrofitJob<ResponseViews.GetSignedUrlResponseView> {

    private int userId;
    private final String name;
    private final String mime;
    private String type;

    public GetSignedUrlJob(int userId, String name, String mimeType, String type) {
        // The "get_signed_url" group makes the queue run these requests one after another.
        super(new Params(Priority.HIGH).groupBy("get_signed_url"));
        this.userId = userId;
        this.name = name;
        this.mime = mimeType;
        this.type = type;
    }

    @Override
    protected Call<ResponseViews.GetSignedUrlResponseView> call() {

        return AppDelegate.get().getApiFactory().getAuthApi().
                getSignedUrl(userId, name, mime, type);
    }

    @Override
    protected void onSuccess(ResponseViews.GetSignedUrlResponseView response) {
        // These two URLs match what UploadImageJob takes: it uploads to signedUrl and reports
        // picUrl once the upload succeeds.
        publishResult(response.data.signedUrl, response.data.pictureUrl, null);
    }

    @Override
    protected void onFailure(ErrorModel error, Response<ResponseViews.GetSignedUrlResponseView> response) {
        publishResult(null, null, error);
    }

    @Override
    protected void onCancel() {
        publishResult(null, null, ErrorModel.defaultUnknownError());
    }

    private void publishResult(String signedUrl, String picUrl, ErrorModel error) {
        AppDelegate.get().getEventBus().postSticky(new Events.GetImageSignedUrlStickyEvent(signedUrl, picUrl, error));
    }
}
