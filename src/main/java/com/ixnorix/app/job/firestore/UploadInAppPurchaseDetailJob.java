/*
 * Queues one PostInAppPurchaseJob for each purchase in Constants.INAPP_PURCHASED_SERVICES whose
 * first SKU maps to a document id in Constants.inAppPlanDocIds, then posts a success event.
 */
package com.ixnorix.app.job.firestore;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.Constants;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

public class UploadInAppPurchaseDetailJob extends Job {
    private final static LogFactory.Log log = LogFactory.getLog(UploadInAppPurchaseDetailJob.class);

    public UploadInAppPurchaseDetailJob() {
        super(new Params(Priority.HIGH).groupBy("upload_inapp_purchase_detail"));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // With no purchases, the job returns before posting any event.
        if (Constants.INAPP_PURCHASED_SERVICES == null || Constants.INAPP_PURCHASED_SERVICES.isEmpty())
            return;
        for (Purchase purchase : Constants.INAPP_PURCHASED_SERVICES) {
            // Only the first SKU decides the mapping. For example, three purchases where one SKU
            // has no document id queue two jobs and still post true.
            String docId = Constants.inAppPlanDocIds.get(purchase.getSkus().get(0));
            if (TextUtils.isEmpty(docId))
                continue;
            AppDelegate.get().getJobManager().addJob(new PostInAppPurchaseJob(purchase, docId));
        }
        notifyResult(true);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    private void notifyResult(boolean isSuccess) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UserServicesUpgradeEvent(isSuccess));
    }
}
