/*
 * Saves one subscription purchase under users/{uid}/user_subscription and, once that write
 * succeeds, marks the matching user_shopify document as processed. onRun creates a fresh document
 * id, writes the field map built by getDefaultSubscriptionInput with merge, and calls
 * shopifyPaymentProcessed only from the success listener. A failed write is logged and the shopify
 * document is left unflagged; no event is posted in either case.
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
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.UserSubscriptionModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;
import java.util.Map;

public class MergeSubscriptionPurchaseJob extends Job {

    private final static LogFactory.Log log = LogFactory.getLog(MergeSubscriptionPurchaseJob.class);

    /**
     * Resolved in the constructor from the stored user model's uid, so that model must exist when
     * the job is created.
     */
    private final CollectionReference subscriptionQuery;
    private final UserSubscriptionModel userSubscriptionModel;
    /**
     * Id of the user_shopify document flagged after a successful write.
     */
    private final String documentId;

    public MergeSubscriptionPurchaseJob(UserSubscriptionModel userSubscription, String documentId) {
        super(new Params(Priority.HIGH).groupBy("merge_subscription_jobs"));
        this.userSubscriptionModel = userSubscription;
        this.documentId = documentId;

        this.subscriptionQuery = AppDelegate.get().getFireStoreDB().collection("users")
                .document(AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid())
                .collection("user_subscription");
    }

    @Override
    public void onAdded() {

    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A throw from onRun is not retried, and onCancel is empty, so nothing is reported for it.
        return false;
    }

    @Override
    public void onRun() throws Throwable {

        // document() with no argument makes a new random id on the client without writing; the
        // same id is then used as the document key and stored in the "id" field, so each run
        // creates a separate subscription document.
        String id = subscriptionQuery.document().getId();
        subscriptionQuery
                .document(id)
                .set(getDefaultSubscriptionInput(userSubscriptionModel, id), SetOptions.merge())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        log.info("subscription purchase data synced to FireBase.");
                        shopifyPaymentProcessed();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        log.info("subscription purchase data synced failed to FireBase.");

                    }
                });

    }


    /**
     * Besides the purchase fields, this map carries auto_renewing; purchase_status is fixed at
     * true and updated_at is a server timestamp.
     */
    private Map<String, Object> getDefaultSubscriptionInput(UserSubscriptionModel model, String id) {
        Map<String, Object> input = new HashMap<>();
        input.put("user_id", AppDelegate.get().getAppPreference().getUserId());
        input.put("source", model.getSource());
        input.put("subscribed_at", model.getSubscribed_at());
        input.put("purchase_status", true);
        input.put("product_id", model.getProduct_id());
        input.put("os", model.getOs());
        input.put("order_id", model.getOrder_id());
        input.put("expire_at", model.getExpire_at());
        input.put("auto_renewing", model.isAuto_renewing());
        input.put("updated_at", FieldValue.serverTimestamp());
        input.put("created_at", model.getCreated_at());
        input.put("id", id);
        return input;
    }

    private void shopifyPaymentProcessed() {
        Map<String, Object> input = new HashMap<>();
        input.put("isProcessed", true);

        // Merge sets only isProcessed and keeps the document's other fields; the completion result
        // is ignored.
        AppDelegate.get().getFireStoreDB().collection("user_shopify")
                .document(documentId)
                .set(input, SetOptions.merge())
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {

                    }
                });
    }
}
