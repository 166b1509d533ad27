/*
 * Records purchased services for the current user, both in local preferences and in Firestore,
 * then marks the originating service_shopify document as processed. For each
 * UserSubscriptionModel, onRun adds its id to the stored service list, puts its expiry into the
 * stored expiry map, and merges a document at users/{uid}/user_services/{service id}. After the
 * loop, shopifyServiceProcessed sets isProcessed on the shopify document and posts
 * UserServicesUpgradeEvent(true). The Firestore writes are only logged on success or failure, so
 * the event does not depend on their outcome.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.UserSubscriptionModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MergeServicePurchaseJob extends Job {

    private final static LogFactory.Log log = LogFactory.getLog(MergeServicePurchaseJob.class);

    /**
     * Built in the constructor from the stored user model's uid, so that model must be present
     * when the job is created, not just when it runs.
     */
    private final CollectionReference subscriptionQuery;
    private final List<UserSubscriptionModel> services;
    /**
     * Id of the service_shopify document to flag once the loop finishes.
     */
    private final String documentId;

    public MergeServicePurchaseJob(List<UserSubscriptionModel> services, String documentId) {
        super(new Params(Priority.HIGH).groupBy("merge_services_job"));
        this.services = services;
        this.documentId = documentId;

        this.subscriptionQuery = AppDelegate.get().getFireStoreDB().collection("users")
                .document(AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid())
                .collection("user_services");
    }

    @Override
    public void onAdded() {

    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    public void onRun() throws Throwable {

        // With no services, nothing is written, the shopify document stays unflagged and no event
        // is posted.
        if (services == null || services.isEmpty())
            return;

        for (UserSubscriptionModel model : services) {
            AppDelegate.get().getAppPreference().addUserService(model.getId());
            // The expiry goes with the id, as FetchUserServicesJob stores them: the gates and the
            // menu read both.
            HashMap<String, Number> expiry = AppDelegate.get().getAppPreference().getUserServicesExpiry();
            // The map is read, updated and written back for each model, so a later model with the
            // same id replaces the earlier expiry.
            expiry.put(model.getId(), model.getExpire_at());
            AppDelegate.get().getAppPreference().setUserServicesExpiry(expiry);

            // The service id doubles as document id and merge is used, so buying the same service
            // again overwrites the fields given here while keeping any others on the document.
            subscriptionQuery
                    .document(model.getId())
                    .set(getDefaultSubscriptionInput(model, model.getId()), SetOptions.merge())
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            log.info("subscription purchase data synced to FireBase.");
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            log.info("subscription purchase data synced failed to FireBase.");

                        }
                    });

        }

        // Reached as soon as every write has been started; the writes may still be pending.
        shopifyServiceProcessed();
    }


    /**
     * purchase_status is fixed at true, updated_at is a server timestamp filled in by Firestore,
     * and user_id comes from preferences rather than the model.
     */
    private Map<String, Object> getDefaultSubscriptionInput(UserSubscriptionModel model, String id) {
        Map<String, Object> input = new HashMap<>();
        input.put("user_id", AppDelegate.get().getAppPreference().getUserId());
        input.put("source", model.getSource());
        input.put("subscribed_at", model.getSubscribed_at());
        input.put("purchase_status", true);
        input.put("product_id", model.getProduct_id());
        input.put("expire_at", model.getExpire_at());
        input.put("os", model.getOs());
        input.put("order_id", model.getOrder_id());
        input.put("updated_at", FieldValue.serverTimestamp());
        input.put("created_at", model.getCreated_at());
        input.put("id", id);
        return input;
    }

    private void shopifyServiceProcessed() {
        Map<String, Object> input = new HashMap<>();
        input.put("isProcessed", true);

        AppDelegate.get().getFireStoreDB().collection("service_shopify")
                .document(documentId)
                .set(input, SetOptions.merge())
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {

                    }
                });

        // Posted right after the flag write is started, without waiting for its completion
        // listener, which is empty.
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UserServicesUpgradeEvent(true));

    }
}
