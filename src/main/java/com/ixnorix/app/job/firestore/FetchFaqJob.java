/*
 * Requests the FAQ list through the Retrofit API returned by getOpenAuthApi and posts the outcome
 * as a sticky FaqResponseEvent. call() supplies the request, and onSuccess, onFailure and onCancel
 * each end in notifyResult. comingFrom is stored at construction and passed back unchanged in
 * every event, so subscribers can match the event to the request that started it.
 */
package com.ixnorix.app.job.firestore;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.BaseRetrofitJob;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.ui.faq.FaqModel;
import com.path.android.jobqueue.Params;

import retrofit2.Call;
import retrofit2.Response;

public class FetchFaqJob extends BaseRetrofitJob<FaqModel.FaqResponse> {

    private static final LogFactory.Log log = LogFactory.getLog(FetchFaqJob.class);

    private final int comingFrom;

    public FetchFaqJob(int comingFrom) {
        super(new Params(Priority.HIGH).groupBy("fetch_faq"));
        this.comingFrom = comingFrom;
    }


    @Override
    protected Call<FaqModel.FaqResponse> call() {
        return AppDelegate.get().getApiFactory().getOpenAuthApi()
                .fetchFaq();
    }

    @Override
    protected void onSuccess(FaqModel.FaqResponse response) {
        // A null body still reports success, with a null response, so subscribers have to check
        // the response as well as the flag.
        if (response != null) {
            notifyResult(response, true);
        } else {
            notifyResult(null, true);
        }
    }

    @Override
    protected void onFailure(ErrorModel errorModel, Response<FaqModel.FaqResponse> response) {
        // Any failure posts null with false, and the error details are not passed on.
        notifyResult(null, false);
    }

    @Override
    protected void onCancel() {
        notifyResult(null, false);
    }

    private void notifyResult(FaqModel.FaqResponse faqResponse, boolean success) {
        AppDelegate.get().getEventBus().postSticky(
                new FireStoreEvent.FaqResponseEvent(faqResponse, success, comingFrom));
    }
}
