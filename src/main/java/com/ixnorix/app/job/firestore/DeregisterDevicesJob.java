/*
 * Deletes every document in the current user's users/{uid}/devices subcollection and posts a
 * sticky DeviceDeregisterEvent with the overall outcome. onRun reads the collection and starts one
 * delete per device document. It then waits on Tasks.whenAll, so a single event follows the last
 * delete. The uid is read from the FireStoreUserModel stored in app preferences, once for the
 * query and again for each delete. An empty devices collection, a failed read, or a cancelled job
 * reports false.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;

public class DeregisterDevicesJob extends Job {
    private static final LogFactory.Log log = LogFactory.getLog(DeregisterDevicesJob.class);


    public DeregisterDevicesJob() {
        // The job takes no arguments; it acts on whichever user is stored in preferences at the
        // time it runs.
        super(new Params(Priority.HIGH).groupBy("deregister_device"));
    }

    @Override
    protected void onCancel() {
        log.error("onCancel");
        // Cancellation is reported as a failed deregistration.
        notifyResult(false);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        FirebaseFirestore firebaseFirestore = AppDelegate.get().getFireStoreDB();

        // If getFireStoreUserModel() returns null, this call throws in onRun. Because
        // shouldReRunOnThrowable returns false, the job then ends without a retry and without an
        // event.
        firebaseFirestore.collection("users").document(AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid()).collection("devices").get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                // A user with no registered devices gets success=false, the same result as a
                // failed read.
                if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty()) {

                    if (!queryDocumentSnapshots.getDocuments().isEmpty()) {
                        // One event is posted once every delete has finished; it reports
                        // success only if all of them succeeded.
                        List<Task<Void>> deleteTasks = new ArrayList<>();
                        for (int i = 0; i < queryDocumentSnapshots.getDocuments().size(); i++) {

                            String deviceId = ((DocumentSnapshot) queryDocumentSnapshots.getDocuments().get(i)).getId();
                            Task<Void> deleteTask = AppDelegate.get().getFireStoreDB().collection("users").document(AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid()).collection("devices").document(deviceId).delete();
                            deleteTasks.add(deleteTask);
                            // These per-task listeners only log; the reported outcome comes from
                            // whenAll below.
                            deleteTask.addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    log.debug("success-" , "success1");
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    log.debug("success-" , "failed");

                                }
                            });
                        }
                        // whenAll completes after every delete has finished and succeeds only if
                        // all of them succeeded. For example, with 3 devices and 1 failed delete,
                        // false is posted even though the other 2 documents are gone.
                        Tasks.whenAll(deleteTasks).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                notifyResult(true);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                notifyResult(false);
                            }
                        });
                    }
                } else {
                    notifyResult(false);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                // A failed read of the devices collection deletes nothing and reports false.
                notifyResult(false);
            }
        });
    }

    /**
     * The event is sticky, so a screen that subscribes after the deletes finish still receives the
     * last outcome.
     */
    private void notifyResult(boolean success) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.DeviceDeregisterEvent(success));

    }

}
