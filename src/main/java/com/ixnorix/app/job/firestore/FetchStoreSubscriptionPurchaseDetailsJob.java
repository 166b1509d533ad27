/*
 * Asks the backend's in-app subscription API, through Retrofit, for the purchase details of one
 * store subscription, identified by package name, subscription id and purchase token. The result
 * is posted as a GetSubsPurchaseDetailEvent on the app event bus. BaseRetrofitJob drives call()
 * and then one of onSuccess, onFailure or onCancel. Each of these ends in notifyResult, so
 * listeners always receive the same event type whatever happened. The stored token is echoed into
 * every event, while the subscription id is echoed only on success.
 */
package com.ixnorix.app.job.firestore;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.BaseRetrofitJob;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.rest.model.ResponseViews;
import com.path.android.jobqueue.Params;

import retrofit2.Call;
import retrofit2.Response;

public class FetchStoreSubscriptionPurchaseDetailsJob extends BaseRetrofitJob<ResponseViews.GetSubscriptionPurchaseDetails> {


    private static final LogFactory.Log log = LogFactory.getLog(FetchStoreSubscriptionPurchaseDetailsJob.class);

    private final String subscriptionId;
    private final String packageName;
    private final String token;

    public FetchStoreSubscriptionPurchaseDetailsJob(String packageName,String subscriptionId,String token) {
        // Jobs sharing this group id run one at a time in the queue, so overlapping
        // purchase-detail lookups are serialised rather than run concurrently.
        super(new Params(Priority.HIGH).groupBy("fetch_store_subscription_purchase_detail"));
        this.subscriptionId = subscriptionId;
        this.packageName = packageName;
        this.token = token;
    }



    @Override
    protected Call<ResponseViews.GetSubscriptionPurchaseDetails> call() {
        return  AppDelegate.get().getApiFactory().getInAppSubscriptionApi().fetchSubscriptionPurchaseDetails(
                packageName,subscriptionId,token);
    }

    @Override
    protected void onSuccess(ResponseViews.GetSubscriptionPurchaseDetails response) {
        // A null body still counts as success. The event then carries null details but keeps the
        // subscription id, so listeners must null-check the response rather than rely on the flag
        // alone.
        if(response != null)
        {
            notifyResult(response,subscriptionId, true);
        }
        else{
            notifyResult(null,subscriptionId, true);
        }

    }

    @Override
    protected void onFailure(ErrorModel error, Response<ResponseViews.GetSubscriptionPurchaseDetails> response) {
        // On failure the event carries no details and an empty subscription id, although
        // notifyResult still adds the stored token.
        notifyResult(null,"", false);
    }

    @Override
    protected void onCancel() {
        notifyResult(null,"", false);
    }

    private void notifyResult(ResponseViews.GetSubscriptionPurchaseDetails response,String subscriptionId, boolean success) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetSubsPurchaseDetailEvent(response,subscriptionId,token,success));
    }
}
