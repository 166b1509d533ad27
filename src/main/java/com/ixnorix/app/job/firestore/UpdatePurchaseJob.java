package com.ixnorix.app.job.firestore;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.rest.model.ResponseViews;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdatePurchaseJob extends Job {

    private final static LogFactory.Log log = LogFactory.getLog(UpdatePurchaseJob.class);

    private final ResponseViews.GetSubscriptionPurchaseDetails purchaseDetails;
    private final String subscriptionId;
    private final String purchaseToken;
    /**
     * Built once in the constructor and shared by the read in onRun and the write in
     * postPurchaseData, so both target the same user.
     */
    private final CollectionReference subscriptionQuery;

    public UpdatePurchaseJob(ResponseViews.GetSubscriptionPurchaseDetails purchaseDetails, String subscriptionId, String purchaseToken) {
        super(new Params(Priority.HIGH).groupBy("update_purchase"));
        this.purchaseDetails = purchaseDetails;
        this.subscriptionId = subscriptionId;
        this.purchaseToken = purchaseToken;
        subscriptionQuery = AppDelegate.get().getFireStoreDB().collection("users").document(
                AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid()
        ).collection("user_subscription");
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        subscriptionQuery.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots == null) {
                    // document() with no argument makes a reference with a new random id without
                    // writing anything. That id becomes both the document key and, through
                    // getDefaultSubscriptionInput, the stored id field.
                    postPurchaseData(purchaseDetails, false, subscriptionQuery.document().getId());
                    return;
                }
                if (queryDocumentSnapshots.isEmpty()) {
                    postPurchaseData(purchaseDetails, false, subscriptionQuery.document().getId());
                    return;
                }
                List<DocumentSnapshot> docs = queryDocumentSnapshots.getDocuments();
                if (docs.isEmpty()) {
                    postPurchaseData(purchaseDetails, false, subscriptionQuery.document().getId());
                    return;
                }
                // The first existing document is reused, so repeated runs update the same record
                // rather than adding new ones; passing true keeps its created_at and id unchanged.
                postPurchaseData(purchaseDetails, true, docs.get(0).getId());
            }
        }).addOnFailureListener(new OnFailureListener() {
            // A failed read ends the job with nothing written and nothing logged, unlike a failed
            // write.
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    private void postPurchaseData(ResponseViews.GetSubscriptionPurchaseDetails purchaseDetails, boolean isExistDocument, String pDocId) {
        // Merge leaves any field that is not in the map as it was. For example, the created_at
        // from the first save survives every later update.
        subscriptionQuery.document(pDocId)
                .set(getDefaultSubscriptionInput(purchaseDetails, isExistDocument, pDocId), SetOptions.merge())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        log.info("subscription purchase data synced to FireBase.");
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                log.info("subscription purchase data synced failed to FireBase.");
            }
        });
    }

    private Map<String, Object> getDefaultSubscriptionInput(ResponseViews.GetSubscriptionPurchaseDetails purchaseDetails, boolean isExistDocument, String pDocId) {
        Map<String, Object> inputArgs = new HashMap<>();
        inputArgs.put("user_id", AppDelegate.get().getAppPreference().getUserId());
        inputArgs.put("source", "mobile");
        inputArgs.put("subscribed_at", purchaseDetails.startTimeMillis);
        // Stores true only when paymentState equals 1; any other value, including 0, stores false.
        inputArgs.put("purchase_status", purchaseDetails.paymentState == 1);
        inputArgs.put("product_id", this.subscriptionId);
        inputArgs.put("os", "android");
        inputArgs.put("order_id", purchaseDetails.orderId);
        inputArgs.put("expire_at", purchaseDetails.expiryTimeMillis);
        inputArgs.put("auto_renewing", purchaseDetails.autoRenewing);
        // Prefers linkedPurchaseToken when it is present. With a linked token "B" and a
        // constructor token "A", "B" is stored; an empty or null linked token stores "A".
        final String token = TextUtils.isEmpty(purchaseDetails.linkedPurchaseToken) ? purchaseToken : purchaseDetails.linkedPurchaseToken;
        inputArgs.put("purchase_token", token);
        inputArgs.put("updated_at", FieldValue.serverTimestamp());

        // created_at and id are added only for a new document, so merging into an existing record
        // never resets its creation time or id.
        if (!isExistDocument) {
            inputArgs.put("created_at", FieldValue.serverTimestamp());
            inputArgs.put("id", pDocId);
        }
        return inputArgs;
    }
}
