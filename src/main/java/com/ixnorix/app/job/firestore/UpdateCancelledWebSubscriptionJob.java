/*
 * Marks the user's subscription record in Firestore as no longer auto-renewing. The constructor
 * resolves users/{uid}/user_subscription from the cached user model, so the job can only be built
 * while that model is present. onRun reads the whole collection and hands the first document's id
 * to updatePurchase. updatePurchase merges auto_renewing=false and a server timestamp into that
 * document, and the write's success or failure is only logged.
 */
package com.ixnorix.app.job.firestore;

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
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateCancelledWebSubscriptionJob extends Job {

    private final static LogFactory.Log log = LogFactory.getLog(UpdateCancelledWebSubscriptionJob.class);

    /**
     * Resolved once at construction and reused by both the read and the write, so both target the
     * same user even if the cached user changes before the job runs.
     */
    private final CollectionReference subscriptionQuery;

    public UpdateCancelledWebSubscriptionJob() {
        super(new Params(Priority.HIGH).groupBy("update_cancel_web_subscription"));
        subscriptionQuery = AppDelegate.get().getFireStoreDB().collection("users").document(
                AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid()
        ).collection("user_subscription");
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // No filter or ordering is applied, so the first document is the one Firestore returns
        // first under its default ordering by document id.
        subscriptionQuery.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                // A null or empty collection means there is nothing to cancel, so the job ends
                // without writing.
                if (queryDocumentSnapshots == null)
                    return;
                if (queryDocumentSnapshots.isEmpty())
                    return;
                List<DocumentSnapshot> docs = queryDocumentSnapshots.getDocuments();
                if (docs.isEmpty())
                    return;
                updatePurchase(docs.get(0).getId());
            }
        }).addOnFailureListener(new OnFailureListener() {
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

    private void updatePurchase(String docId) {
        Map<String, Object> inputArgs = new HashMap<>();
        // Merge keeps every other field of the subscription, such as those written by
        // UpdatePurchaseJob; only auto_renewing and updated_at change.
        inputArgs.put("auto_renewing", false);
        inputArgs.put("updated_at", FieldValue.serverTimestamp());
        subscriptionQuery.document(docId).set(inputArgs, SetOptions.merge())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        log.info("subscription purchase make expired synced to FireBase.");
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                log.info("subscription purchase make expired synced failed to FireBase.");
            }
        });
    }
}
