/*
 * Registers the current device under a user's "devices" subcollection in Firestore, unless that
 * user already has two or more device documents. onRun blocks on a read of the subcollection,
 * counts the results and, below two, calls registerDevice, which builds the document fields and
 * blocks on a merge write. Both blocking calls rethrow on failure, and shouldReRunOnThrowable
 * returns false, so a failed read or write ends the job without a retry.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.DeviceModel;
import com.ixnorix.app.utils.DeviceUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class DeviceRegisterJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(DeviceRegisterJob.class);

    /**
     * Stored as the "device_id" field of the new document; uId picks the users/{uId}/devices path
     * for both the read and the write.
     */
    private final String deviceId;
    private final String uId;

    /**
     * High priority in the "register_device" group; both ids are kept as given, with no checks.
     */
    public DeviceRegisterJob(String device_id, String uid) {
        super(new Params(Priority.HIGH).groupBy("register_device"));
        deviceId = device_id;
        uId = uid;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        // onRun waits for the read, the count check and the write, so the group keeps jobs from
        // overlapping and errors reach shouldReRunOnThrowable.
        QuerySnapshot snapshot;
        try {
            // Tasks.await blocks this job thread until the get finishes. An InterruptedException
            // is not caught here and leaves onRun through its throws clause.
            snapshot = Tasks.await(AppDelegate.get().getFireStoreDB().collection("users").document(uId)
                    .collection("devices").get());
        } catch (ExecutionException e) {
            // A failed read writes nothing and the job fails instead of finishing.
            log.error("task is failed !!!");
            throw e;
        }

        // A null or empty snapshot means no device documents yet, so registration goes ahead.
        // Example: 0 or 1 existing documents registers a new one, and 2 or more returns.
        if (snapshot == null || snapshot.size() <= 0) {
            log.error("task is success else !!!");
            registerDevice(deviceId);
        } else {
            log.error("task is success if !!!");
            // toObjects yields one model per document, so the size check counts device documents.
            List<DeviceModel> deviceModels = snapshot.toObjects(DeviceModel.class);
            // No new device is registered once the user has two or more
            if (deviceModels.size() >= 2) {
                // Returns without an error, so the job finishes normally and the existing device
                // documents are left as they are.
                return;
            } else {
                registerDevice(deviceId);
            }
        }
    }

    @Override
    protected void onCancel() {
        log.error("task is cancelled !!!");
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // False means the queue never retries this job after a throw, including a failed read or
        // write.
        return false;
    }

    private void registerDevice(String device_id) {

        // document() with no path makes a new random id on the client without a network call. The
        // same id is stored in the "id" field and used as the write path, so the field always
        // matches the document's own id.
        String id = AppDelegate.get().getFireStoreDB().collection("users")
                .document(uId).collection("devices").document().getId();

        log.error("registerDevice !!!");

        HashMap<String, Object> map = new HashMap<>();
        map.put("device_id", device_id);
        map.put("platform", "android");
        map.put("os_version", DeviceUtils.getOS());
        map.put("os_version_release", DeviceUtils.getOSVersionRelease());
        map.put("name", DeviceUtils.getDeviceName());
        // The serverTimestamp sentinels are replaced with the server's time when the write is
        // applied. Each call writes a new document, so created_at and updated_at start equal.
        map.put("created_at", FieldValue.serverTimestamp());
        map.put("updated_at", FieldValue.serverTimestamp());
        map.put("id", id);
        map.put("app_version_code", DeviceUtils.getAppVersionCode());
        map.put("app_version_name", DeviceUtils.getAppVersionName());
        map.put("fcm_token", AppDelegate.get().getAppPreference().getPrefUserFcmToken());

        // Merge writes only these keys. The write is awaited, so a failed write fails the job.
        try {
            Tasks.await(AppDelegate.get().getFireStoreDB().collection("users").document(uId)
                    .collection("devices").document(id).set(map, SetOptions.merge()));
        } catch (ExecutionException | InterruptedException e) {
            log.error("registerDevice failed !!!");
            // Wrapping in RuntimeException lets the checked exceptions leave this method and carry
            // on out of onRun.
            throw new RuntimeException(e);
        }
    }
}
