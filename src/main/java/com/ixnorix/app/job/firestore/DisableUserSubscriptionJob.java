/*
 * Marks the signed-in user's subscription as expired in Firestore. The constructor fixes the
 * user_subscription subcollection for the uid held in app preferences. onRun reads that
 * subcollection and, when it has documents, expirePurchase merge-writes expiry fields onto the
 * first one only. Both Firestore calls use listeners, so onRun returns before they finish, and the
 * write's outcome only reaches the log.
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

public class DisableUserSubscriptionJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(DisableUserSubscriptionJob.class);

    /**
     * Resolved once in the constructor, so the uid is fixed when the job is created.
     * getFireStoreUserModel() must be non-null at that point, or getUid throws a
     * NullPointerException.
     */
    private final CollectionReference subscriptionQuery;

    public DisableUserSubscriptionJob() {
        super(new Params(Priority.HIGH).groupBy("disable_user_subscription"));
        subscriptionQuery = AppDelegate.get().getFireStoreDB().collection("users")
                .document(AppDelegate.get().getAppPreference().getFireStoreUserModel()
                        .getUid()).collection("user_subscription");
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Attaching the listeners is all onRun does. The read and the write complete later in
        // their callbacks, after the queue has already counted the job as run.
        subscriptionQuery.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot documentSnapshots) {

                // An empty or null result writes nothing.
                if (documentSnapshots != null && !documentSnapshots.isEmpty()) {
                    List<DocumentSnapshot> documentSnapshotList = documentSnapshots.getDocuments();
                    if (!documentSnapshotList.isEmpty()) {
                        // Only the first document is expired and any others stay unchanged. With
                        // no orderBy, "first" follows Firestore's default order by document id.
                        String docId = documentSnapshotList.get(0).getId();
                        expirePurchase(docId);
                    }
                }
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

    private void expirePurchase(String docId) {

        Map<String, Object> map = new HashMap<>();
        // expire_at 0 together with purchase_status and auto_renewing set to false marks the
        // purchase as expired. Merge mode leaves every other field of the document as it was.
        map.put("expire_at", 0);
        map.put("purchase_status", false);
        map.put("auto_renewing", false);
        map.put("updated_at", FieldValue.serverTimestamp());
        subscriptionQuery.document(docId).set(map, SetOptions.merge())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        log.info("subscription purchase make expired synced to FireBase.");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        log.info("subscription purchase make expired synced failed to FireBase.");
                    }
                });
    }


}
