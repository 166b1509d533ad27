/*
 * Runs the same two-step lookup as FetchShopifyServiceJob but on "user_shopify" and its
 * "user_subscription" subcollection, ending in a sticky ShopifyPaymentAvailableEvent. A found
 * subscription gives success and finished true with the model and parent id; no matching user
 * record gives success false, finished true, null model, empty id; a user record without
 * subscription gives success false, finished true, null model and the parent id; any query failure
 * or cancellation gives both flags false, null model and empty id. The finished flag therefore
 * separates "looked and found nothing" from "could not look".
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.ShopifyUserModel;
import com.ixnorix.app.model.firestore.UserSubscriptionModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.List;

public class FetchShopifySubscriptionJob extends Job {
    private static final LogFactory.Log log = LogFactory.getLog(FetchShopifySubscriptionJob.class);
    private final String email;

    public FetchShopifySubscriptionJob(String email) {
        super(new Params(Priority.HIGH).groupBy("fetch_shopify_payment_jobs"));
        this.email = email;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        FirebaseFirestore firebaseFirestore = AppDelegate.get().getFireStoreDB();
        // Equality filters on isProcessed and email plus orderBy on created_at with limit(1) pick
        // the newest unprocessed record; Firestore needs a composite index for this combination.
        firebaseFirestore.collection("user_shopify")
                .whereEqualTo("isProcessed", false)
                .whereEqualTo("email", email)
                .orderBy("created_at", Query.Direction.DESCENDING).limit(1)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null && !queryDocumentSnapshots.getDocuments().isEmpty()) {
                            DocumentSnapshot document = queryDocumentSnapshots.getDocuments().get(0);
                            if (document.exists()) {
                                List<ShopifyUserModel> shopifyUserModelList = queryDocumentSnapshots.toObjects(ShopifyUserModel.class);
                                // The parent id is read from the mapped model's id field and used
                                // as the document id for the subcollection path.
                                String documentId = shopifyUserModelList.get(0).getId();
                                fetchSubscriptionDetails(documentId);
                            } else {
                                notifyResult(false, true, null, "");
                            }
                        } else {
                            notifyResult(false, true, null, "");
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                notifyResult(false, false, null, "");
            }
        });
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Unlike the other jobs here, true: the queue runs the job again if onRun itself throws.
        // Exceptions inside the Firestore listeners occur after onRun has returned and do not
        // reach this check.
        return true;
    }

    @Override
    protected void onCancel() {
        notifyResult(false, false, null, "");
    }

    private void fetchSubscriptionDetails(String docId) {
        FirebaseFirestore firebaseFirestore = AppDelegate.get().getFireStoreDB();
        // limit(1) reads a single subscription document even if several exist; with no orderBy,
        // Firestore returns it in its default order by document id.
        firebaseFirestore.collection("user_shopify")
                .document(docId)
                .collection("user_subscription")
                .limit(1)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null && !queryDocumentSnapshots.getDocuments().isEmpty()) {
                            DocumentSnapshot document = queryDocumentSnapshots.getDocuments().get(0);
                            if (document.exists()) {
                                List<UserSubscriptionModel> userSubscriptionModelList = queryDocumentSnapshots.toObjects(UserSubscriptionModel.class);
                                UserSubscriptionModel userSubscriptionModel = userSubscriptionModelList.get(0);
                                notifyResult(true, true, userSubscriptionModel, docId);
                            } else {
                                // Carries the parent id even though no subscription was found,
                                // unlike the first-step misses.
                                notifyResult(false, true, null, docId);
                            }
                        } else {
                            notifyResult(false, true, null, docId);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failure in the second step reports an empty id, the same as a first-step
                // failure.
                notifyResult(false, false, null, "");
            }
        });
    }

    private void notifyResult(boolean success, boolean finished,
                              UserSubscriptionModel subscriptionModel, String docId) {
        FireStoreEvent.ShopifyPaymentAvailableEvent shopifyPaymentAvailableEvent
                = new FireStoreEvent.ShopifyPaymentAvailableEvent(success, finished, subscriptionModel, docId);
        // Posted sticky, so the latest payment state stays available to subscribers that register
        // later.
        AppDelegate.get().getEventBus().postSticky(shopifyPaymentAvailableEvent);
    }
}
