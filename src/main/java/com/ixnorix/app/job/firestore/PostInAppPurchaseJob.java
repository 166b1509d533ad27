/*
 * Records a completed one-time billing purchase as a document under the signed-in user's
 * user_services collection in Firestore, keyed by the given service id. On a successful write it
 * also adds that id to the locally stored list of the user's services. The constructor resolves
 * the collection from the current user's uid, and onRun skips the write when the id is empty. The
 * write merges into any existing document, so stored fields missing from the map are kept, and the
 * job is not retried after a throwable.
 */
package com.ixnorix.app.job.firestore;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;
import java.util.Map;

public class PostInAppPurchaseJob extends Job {
    private static final LogFactory.Log log = LogFactory.getLog(PostPurchaseJob.class);

    private final CollectionReference userServicesQuery;
    private final Purchase purchase;
    private final String serviceId ;

    public PostInAppPurchaseJob(Purchase purchase,String serviceId) {
        // Jobs sharing the post_inapp_purchase group run one after another, so two purchases for
        // the same service do not write the same document at once.
        super(new Params(Priority.HIGH).groupBy("post_inapp_purchase"));
        this.purchase = purchase ;
        this.serviceId = serviceId;

        // The user path is fixed when the job is built, not when it runs, so the uid must already
        // be in preferences; if getFireStoreUserModel returns null this line throws in the
        // constructor.
        userServicesQuery = AppDelegate.get().getFireStoreDB().collection("users").document(AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid()).collection("user_services");

    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

            // TextUtils.isEmpty treats null and "" alike, so either one ends the job without a
            // write or any event.
            if (!TextUtils.isEmpty(serviceId))
                postPurchaseData(purchase,serviceId);
    }

    /**
     * The Firestore write is asynchronous: onRun returns before it completes, so the job counts as
     * finished even if the write later fails.
     */
    private void postPurchaseData(Purchase purchase,final String documentId){
        //Post data to firebase
        userServicesQuery.document(documentId).set(getDefaultInAppInput(purchase,documentId), SetOptions.merge())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Preferences change only after the server confirms the write, so a failed
                        // write leaves the local service list as it was.
                        log.info("inApp purchase data synced to FireBase.");
                        //put details in preference
                        AppDelegate.get().getAppPreference().addUserService(documentId);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failure is only logged; with no rerun, this job does not send the
                        // purchase again.
                        log.info("inApp purchase data synced failed to FireBase.");

                    }
                });
    }

    private Map<String,Object> getDefaultInAppInput(Purchase purchase,String documentId) {
        Map<String, Object> userServicesDetails = new HashMap<>();
        userServicesDetails.put("user_id", AppDelegate.get().getAppPreference().getUserId());
        userServicesDetails.put("source", "mobile");
        userServicesDetails.put("subscribed_at", purchase.getPurchaseTime());
        // purchase_status is stored as a boolean: true for PURCHASED, false for pending or
        // unspecified states.
        userServicesDetails.put("purchase_status",purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED );
        // Only the first SKU is stored, so a purchase with an empty SKU list throws here.
        userServicesDetails.put("product_id",purchase.getSkus().get(0));
        userServicesDetails.put("os","android");
        userServicesDetails.put("order_id",purchase.getOrderId());
        userServicesDetails.put("updated_at", FieldValue.serverTimestamp());
        userServicesDetails.put("created_at", FieldValue.serverTimestamp());
        userServicesDetails.put("id",documentId);
        return userServicesDetails;
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning false drops the job after any exception thrown from onRun.
        return false;
    }
}
