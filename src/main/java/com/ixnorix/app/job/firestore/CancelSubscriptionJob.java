/*
 * Asks the backend to cancel the user's RazorPay subscription, identified by the stored product
 * id. It posts the result as a sticky CancelRazorPaySubscriptionEvent and, on success, queues
 * UpdateCancelledWebSubscriptionJob as a follow-up.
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

public class CancelSubscriptionJob extends BaseRetrofitJob<ResponseViews.RazorPayCancelSubscriptionResponse> {

    private static final LogFactory.Log log = LogFactory.getLog(CancelSubscriptionJob.class);

    public CancelSubscriptionJob() {

        super(new Params(Priority.HIGH).groupBy("cancel_subscription"));
    }

    @Override
    protected Call<ResponseViews.RazorPayCancelSubscriptionResponse> call() {

        // The request carries the product id from preferences and a fixed true flag.
        final RequestBody.CancelSubscription cancelSubscription =
                new RequestBody.CancelSubscription(AppDelegate.get().getAppPreference().getPrefSubsProductId(), true);

        return AppDelegate.get().getApiFactory().getOpenAuthApi().cancelRazorPaySubscription(cancelSubscription);
    }

    @Override
    protected void onSuccess(ResponseViews.RazorPayCancelSubscriptionResponse response) {

        // The event is posted before the follow-up job is queued, so subscribers hear of the
        // cancellation without waiting for that job.
        notifyResult(true, response.msg);

        AppDelegate.get()
                .getJobManager()
                .addJob(new UpdateCancelledWebSubscriptionJob());
    }

    @Override
    protected void onFailure(ErrorModel errorModel, Response<ResponseViews.RazorPayCancelSubscriptionResponse> rawResponse) {

        log.error("onFailure() code -", errorModel.getErrorCode());
        log.error("onFailure() message -", errorModel.getErrorMsg());
        // The event text is the HTTP reason phrase of the raw response; the error model's code and
        // message are only logged.
        notifyResult(false, rawResponse.message());
    }

    @Override
    protected void onCancel() {

        // Cancellation reports failure with an empty message.
        notifyResult(false, "");
    }

    private void notifyResult(boolean isSuccess, String msg) {

        AppDelegate.get()
                .getEventBus()
                .postSticky(new FireStoreEvent.CancelRazorPaySubscriptionEvent(isSuccess, msg));
    }
}
