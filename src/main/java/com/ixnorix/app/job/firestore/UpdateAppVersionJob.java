/*
 * Records the installed app version on the signed-in user's Firestore record for this device,
 * stored under users/{uid}/devices. The constructor captures the previously stored version name
 * and code. onRun compares them with the running build, and if they differ or either one is
 * missing, updateAppVersions looks up the device document by device_id and merges the new version
 * fields into the first match. The query and the write run asynchronously after onRun has
 * returned, so their outcome never reaches the job queue.
 */
package com.ixnorix.app.job.firestore;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.utils.DeviceUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppVersionJob extends Job {

    private final static LogFactory.Log log = LogFactory.getLog(UpdateAppVersionJob.class);
    private final String oldVersionName;
    private final String oldVersionCode;

    public UpdateAppVersionJob(String oldVersionName, String oldVersionCode) {
        // Jobs sharing this group id run one at a time, so two queued version updates cannot race
        // on the same device document.
        super(new Params(Priority.HIGH).groupBy("update_app_version_job"));
        this.oldVersionCode = oldVersionCode;
        this.oldVersionName = oldVersionName;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // The job ends quietly unless there is both a signed-in user and a cached user model; that
        // model's uid builds the document path used below.
        if (AppDelegate.get().getFireBaseAuth().getCurrentUser() == null) {
            return;
        }
        if (AppDelegate.get().getAppPreference().getFireStoreUserModel() == null) {
            return;
        }
        // A missing old name or code counts as a change. For example, an empty stored code writes
        // the version without any comparison.
        if (TextUtils.isEmpty(oldVersionName)
                || TextUtils.isEmpty(oldVersionCode)) {
            updateAppVersions();
            return;
        }
        // Only the codes are compared, ignoring letter case. An old code "41" against a current
        // "41" skips the write even when the names differ.
        if (oldVersionCode.equalsIgnoreCase(DeviceUtils.getAppVersionCode())) {
            return;
        }
        updateAppVersions();
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning false means a throw from onRun is not retried; errors inside the Firestore
        // callbacks happen later and never reach this method.
        return false;
    }

    private void updateAppVersions() {
        AppDelegate.get().getFireStoreDB().collection("users").document(
                AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid()
        ).collection("devices").whereEqualTo("device_id", DeviceUtils.getDeviceId())
                .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots == null)
                    return;
                if (queryDocumentSnapshots.isEmpty())
                    return;
                if (queryDocumentSnapshots.getDocuments().isEmpty())
                    return;
                // Only the first matching device document is updated; if several share the
                // device_id, the others keep their old version.
                DocumentSnapshot doc = queryDocumentSnapshots.getDocuments().get(0);
                final String docId = doc.getId();
                Map<String, Object> inputArgs = new HashMap<>();
                inputArgs.put("app_version_name", DeviceUtils.getAppVersionName());
                inputArgs.put("app_version_code", DeviceUtils.getAppVersionCode());
                inputArgs.put("updated_at", FieldValue.serverTimestamp());
                // Merge writes only these three fields and leaves the rest of the device document
                // untouched; updated_at is filled in by the server clock, not the device's.
                AppDelegate.get().getFireStoreDB().collection("users").document(
                        AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid()
                ).collection("devices").document(docId)
                        .set(inputArgs, SetOptions.merge()).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                    }
                });
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });
    }
}
