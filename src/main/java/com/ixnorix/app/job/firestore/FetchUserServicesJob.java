/*
 * Reads the signed-in user's user_services subcollection in Firestore, keeping only documents
 * whose expire_at is greater than zero, and stores the result in app preferences. Each document id
 * becomes a service name and its expire_at becomes that service's expiry; they are saved as a list
 * and as an id-to-expiry map. When services are found, a successful UserServicesUpgradeEvent is
 * posted. When none are found, stored services are cleared and a FetchShopifyServiceJob is queued
 * instead, and this job posts no event. A failed query posts an unsuccessful event.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FetchUserServicesJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(FetchUserServicesJob.class);

    public FetchUserServicesJob() {
        super(new Params(Priority.HIGH).groupBy("fetch_user_services"));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        AppDelegate.get().getFireStoreDB()
                .collection("users")
                .document(AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid())
                .collection("user_services")
                .whereGreaterThan("expire_at",0)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if(queryDocumentSnapshots != null)
                        {
                            ArrayList<String> services = new ArrayList<>();
                            HashMap<String,Number> map = new HashMap<>();
                            final List<DocumentSnapshot> snapshots = queryDocumentSnapshots.getDocuments();
                            if(!snapshots.isEmpty())
                            {
                                for(DocumentSnapshot snapshot : snapshots)
                                {
                                    final String id = snapshot.getId();
                                    // The value is cast to Number rather than Long because
                                    // Firestore numeric fields may arrive as either Long or
                                    // Double.
                                    Number expired_at = (Number)snapshot.get("expire_at");
                                    services.add(id);
                                    map.put(id,expired_at);
                                }
                                if(!services.isEmpty())
                                {
                                    AppDelegate.get().getAppPreference().setUserServices(services);
                                }
                                // Each document adds one map entry, so after a non-empty result
                                // this branch is always taken and the success event is posted.
                                // Both preference writes happen before the post, so listeners read
                                // the updated values.
                                if(!map.isEmpty())
                                {
                                    AppDelegate.get().getAppPreference().setUserServicesExpiry(map);
                                    notifyResult(true);
                                }
                            }
                            else{
                                // An empty result wipes services saved by an earlier run before
                                // falling back to the email-based job, so those services do not
                                // remain.
                                AppDelegate.get().getAppPreference().removeAllServices();
                                fetchShopifyServices();
                            }
                        }
                        else{
                            // A null snapshot skips the clearing step and goes straight to the
                            // email-based job.
                            fetchShopifyServices();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        notifyResult(false);
                    }
                });
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Not retried on throwable. Query failures arrive through the failure listener instead and
        // post success false.
        return false;
    }

    private void notifyResult(boolean success) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UserServicesUpgradeEvent(success));
    }

    private void fetchShopifyServices()
    {
        // The queued job is built from the email of the cached Firestore user model, so that model
        // must hold an email at this point.
        AppDelegate.get().getJobManager().addJob(new FetchShopifyServiceJob(AppDelegate.get().getAppPreference().getFireStoreUserModel().getEmail()));
    }

}
