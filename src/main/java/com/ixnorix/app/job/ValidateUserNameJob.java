/*
 * Asks the auth API whether a user name is already taken and posts a sticky
 * ValidateUserNameStickyEvent. The event carries the server's userNameExists flag, or false with
 * an error on failure or cancel.
 */
package com.ixnorix.app.job;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.rest.model.ResponseViews;
import com.path.android.jobqueue.Params;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Job to validate the user name.
 */
public class ValidateUserNameJob extends BaseRetrofitJob<ResponseViews.ValidateUserNameResponseView> {
    private static final LogFactory.Log log = LogFactory.getLog(ValidateUserNameJob.class);

    private String username;

    public ValidateUserNameJob(String username) {
        // The "validate_user_name" group makes the queue run these checks one after another.
        super(new Params(Priority.HIGH).groupBy("validate_user_name"));
        this.username = username;
    }

    @Override
    protected Call<ResponseViews.ValidateUserNameResponseView> call() {
        return AppDelegate.get().getApiFactory().getAuthApi().validateUserName(username);
    }

    @Override
    protected void onSuccess(ResponseViews.ValidateUserNameResponseView response) {
        log.debug("onSuccess called message : [" + response.toString() + "]");

        // If the success body has no data, no event is posted.
        if (response.data != null) {
            publishResult(response.data.userNameExists, null);
        }
    }

    @Override
    protected void onFailure(ErrorModel error, Response<ResponseViews.ValidateUserNameResponseView> response) {
        // false on failure does not mean the name is free; listeners must check the error first.
        publishResult(false, error);
    }

    @Override
    protected void onCancel() {
        publishResult(false, ErrorModel.defaultUnknownError());
    }

    private void publishResult(boolean userNameExists, ErrorModel error) {
        AppDelegate.get().getEventBus().postSticky(new Events.ValidateUserNameStickyEvent(userNameExists, error));
    }
}
