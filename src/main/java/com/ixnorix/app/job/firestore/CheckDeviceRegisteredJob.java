/*
 * Checks whether deviceId is among the devices stored under users/{uid}/devices for the signed-in
 * user and posts the answer as a sticky CheckDeviceRegisteredDataEvent. The uid comes from the
 * FireStore user model kept in preferences, so that model must be present before the job runs. An
 * empty collection posts false. A failed query or a cancelled job only logs and posts nothing, so
 * a subscriber waiting for the event receives none in those cases.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.DeviceModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.List;

public class CheckDeviceRegisteredJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(CheckDeviceRegisteredJob.class);

    private final String deviceId;

    public CheckDeviceRegisteredJob(String deviceId) {

        super(new Params(Priority.HIGH).groupBy("register_device"));
        this.deviceId = deviceId;
    }

    @Override
    public void onRun() throws Throwable {

        AppDelegate.get().getFireStoreDB()
                .collection("users")
                .document(AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid())
                .collection("devices")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {

                        if (task.isSuccessful()) {

                            QuerySnapshot querySnapshot = task.getResult();

                            if (querySnapshot != null && querySnapshot.size() > 0) {

                                log.error("task is success if !!!");

                                // Each document is mapped to a DeviceModel and compared by its
                                // device_id field.
                                List<DeviceModel> deviceModelList = querySnapshot.toObjects(DeviceModel.class);

                                if (deviceModelList.size() == 0) {

                                    notifyResult(false);
                                    return;
                                }
                                // Linear search that stops at the first match. For stored ids [A,
                                // B] and deviceId B it posts true on the second pass; for C it
                                // falls through to false.
                                for (int i = 0; i < deviceModelList.size(); i++) {

                                    // The match is an exact, case-sensitive String.equals on the
                                    // stored id.
                                    if (deviceModelList.get(i).getDevice_id().equals(deviceId)) {

                                        notifyResult(true);
                                        return;
                                    }
                                }
                                notifyResult(false);

                            } else {

                                log.error("task is success else !!!");
                                notifyResult(false);
                            }
                        } else {

                            // A failed query is only logged; no event is posted.
                            log.error("task is failed !!!");
                        }
                    }
                });
    }

    @Override
    protected void onCancel() {

        log.error("task is cancelled !!!");
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    public void onAdded() {

    }

    private void notifyResult(boolean deviceRegisterd) {

        AppDelegate.get()
                .getEventBus()
                .postSticky(new FireStoreEvent.CheckDeviceRegisteredDataEvent(deviceRegisterd));
    }
}
