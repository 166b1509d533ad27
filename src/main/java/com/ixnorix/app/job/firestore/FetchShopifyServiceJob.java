/*
 * Runs a two-step Firestore lookup for an email: first the newest "service_shopify" document with
 * that email and isProcessed false, then every document of its "user_services" subcollection. A
 * non-empty list is handed to a new MergeServicePurchaseJob together with the parent document id;
 * every other outcome ends in notifyResult without effect and no event is posted. The second step
 * is started from inside the first query's success listener, so it only runs once a matching
 * record is found.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.ShopifyUserModel;
import com.ixnorix.app.model.firestore.UserSubscriptionModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.List;

public class FetchShopifyServiceJob extends Job {
    private static final LogFactory.Log log = LogFactory.getLog(FetchShopifyServiceJob.class);

    /**
     * Matched exactly against the "email" field of the records.
     */
    private final String email;

    public FetchShopifyServiceJob(String email) {
        super(new Params(Priority.HIGH).groupBy("fetch_shopify_user_services"));
        this.email = email;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        FirebaseFirestore firebaseFirestore = AppDelegate.get().getFireStoreDB();
        // Two equality filters plus orderBy on created_at and limit(1) select the single most
        // recent unprocessed record; Firestore needs a composite index for this combination.
        firebaseFirestore.collection("service_shopify")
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
                                // The parent id comes from the mapped ShopifyUserModel's id field,
                                // not from the snapshot's own document id; fetchServiceDetails
                                // uses it as the document id in the subcollection path.
                                String documentId = shopifyUserModelList.get(0).getId();
                                fetchServiceDetails(documentId);
                            } else {
                                notifyResult(false, true, null, "");
                            }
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
        // Returning false keeps the queue from re-running the job when onRun throws.
        return false;
    }

    @Override
    protected void onCancel() {
        notifyResult(false, false, null, "");
    }

    /**
     * Reads the whole "user_services" subcollection under the given parent, with no limit; docId
     * is captured by the listener and passed on with the list.
     */
    private void fetchServiceDetails(String docId) {
        FirebaseFirestore firebaseFirestore = AppDelegate.get().getFireStoreDB();
        firebaseFirestore.collection("service_shopify")
                .document(docId)
                .collection("user_services")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null && !queryDocumentSnapshots.getDocuments().isEmpty()) {
                            List<UserSubscriptionModel> userServicesShopifyList =
                                    queryDocumentSnapshots.toObjects(UserSubscriptionModel.class);
                            // This is the only branch that yields a non-empty list, so it is the
                            // only path that leads to a MergeServicePurchaseJob.
                            notifyResult(true, true, userServicesShopifyList, docId);
                        } else {
                            notifyResult(false, true, null, docId);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                notifyResult(false, false, null, "");
            }
        });
    }

    private void notifyResult(boolean success, boolean finished,
                              List<UserSubscriptionModel> subscriptionModelList, String docId) {
        // Only a non-empty service list is acted upon: it is merged into the user's purchases
        if (subscriptionModelList != null && !subscriptionModelList.isEmpty()) {
            // Enqueued on the app's job manager, so the merge runs as a separate job after this
            // one.
            AppDelegate.get().getJobManager()
                    .addJob(new MergeServicePurchaseJob(subscriptionModelList, docId));
        }
    }
}
