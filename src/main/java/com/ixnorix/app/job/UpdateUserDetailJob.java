/*
 * Sends the full profile from a UserModel to the auth API's updateUser endpoint, keyed by the
 * model's id, and posts a sticky UpdateUserStickyEvent. On success the event carries the
 * isImageOnly flag given to the constructor, so a listener can tell a picture-only update from a
 * full one. Failure and cancel report false with an error.
 */
package com.ixnorix.app.job;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.model.UserModel;
import com.ixnorix.app.model.UserOtherDetailModel;
import com.ixnorix.app.rest.model.RequestBody;
import com.ixnorix.app.rest.model.ResponseViews;
import com.path.android.jobqueue.Params;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Job to update the user info
 */
public class UpdateUserDetailJob extends BaseRetrofitJob<ResponseViews.UpdateUserResponseView> {
    private static final LogFactory.Log log = LogFactory.getLog(UpdateUserDetailJob.class);

    private UserModel model;

    private boolean isImageOnly = false;

    public UpdateUserDetailJob(UserModel updatedUserModel, boolean isImageOnly) {
        super(new Params(Priority.HIGH).groupBy("update_user"));
        this.model = updatedUserModel;
        this.isImageOnly = isImageOnly;
    }

    @Override
    protected Call<ResponseViews.UpdateUserResponseView> call() {
        // A model without detail data gets an empty UserOtherDetailModel, so the request is still
        // built and the detail fields take whatever that empty object returns.
        UserOtherDetailModel detailModel = model.getDetailModel();
        if (detailModel == null) {
            detailModel = new UserOtherDetailModel();
        }
        return AppDelegate.get().getApiFactory().getAuthApi().updateUser(model.getId(),
                new RequestBody
                        .UpdateUserRequestBody(model.getUserName(), model.getName(), model.getEmail(),
                        detailModel.getCountry(), detailModel.getState(), detailModel.getCurrentCity(), detailModel.getProfession(), detailModel.getBlogUrl(), detailModel.getAbout(),
                        model.getProfileImageUrl(), detailModel.getFbLink(), detailModel.getTwitLink(), detailModel.getInstaLink(), detailModel.isShowPhone(), detailModel.isShowEmail()
                        ));
    }

    @Override
    protected void onSuccess(ResponseViews.UpdateUserResponseView response) {
        log.debug("onSuccess called message : [" + response.toString() + "]");
        // The response body is only logged; nothing from it reaches the event.
        publishResult(isImageOnly, null);
    }

    @Override
    protected void onFailure(ErrorModel error, Response<ResponseViews.UpdateUserResponseView> response) {
        // A false flag alone does not mean a full update succeeded; listeners must check the error
        // first.
        publishResult(false, error);
    }

    @Override
    protected void onCancel() {
        publishResult(false, ErrorModel.defaultUnknownError());
    }

    private void publishResult(boolean isImageOnly, ErrorModel error) {
        AppDelegate.get().getEventBus().postSticky(new Events.UpdateUserStickyEvent(isImageOnly, error));
    }
}
