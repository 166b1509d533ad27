/*
 * Pushes the messaging token saved in preferences onto the signed-in user's device record in
 * Firestore, then blanks the saved token once the write succeeds. The token is read when the job
 * is constructed, not when it runs. onRun skips the work when there is no signed-in user or the
 * token is empty. Otherwise it queries users/{uid}/devices by device_id and merges fcm_token into
 * the first matching document.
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

public class UpdateFCMTokenJob extends Job {
    private final static LogFactory.Log log = LogFactory.getLog(UpdateFCMTokenJob.class);

    private final String fcmToken;
    public UpdateFCMTokenJob() {
        super(new Params(Priority.HIGH).groupBy("update_fcm_token"));
        // Captured at construction: if preferences receive a newer token before the job runs, this
        // older value is still the one written.
        fcmToken = AppDelegate.get().getAppPreference().getPrefUserFcmToken();
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        if (AppDelegate.get().getFireBaseAuth().getCurrentUser() == null)
            return;
        // An empty token is the state left after a successful sync, so a job built after that
        // point writes nothing.
        if(TextUtils.isEmpty(fcmToken))
            return;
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
                // Only the first document matching this device_id receives the token.
                DocumentSnapshot doc = queryDocumentSnapshots.getDocuments().get(0);
                final String docId = doc.getId();
                Map<String, Object> inputArgs = new HashMap<>();
                inputArgs.put("fcm_token", fcmToken);
                inputArgs.put("updated_at", FieldValue.serverTimestamp());
                AppDelegate.get().getFireStoreDB().collection("users").document(
                        AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid()
                ).collection("devices").document(docId)
                        .set(inputArgs, SetOptions.merge()).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // The token is cleared only on success. A failed write leaves it in
                        // preferences for a later job to send again, and so does finding no
                        // matching device, because this callback is then never reached.
                        AppDelegate.get().getAppPreference().setPrefUserFcmToken("");
                    }
                });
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
        // Logs the message of any throw from onRun and declines a retry; errors inside the
        // Firestore callbacks do not come through here.
        log.error("FCM Update Error ", throwable.getMessage());
        return false;
    }
}
