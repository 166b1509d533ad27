/*
 * Writes the current app version name and code, with a server timestamp, onto the signed-in user's
 * device record in Firestore. onRun checks only for a signed-in user and then calls
 * updateCommentReplyCount. That method queries users/{uid}/devices by this device's id and merges
 * the fields into the first match. The query and the write complete asynchronously after onRun has
 * returned.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.PostCommentReplyModel;
import com.ixnorix.app.utils.DeviceUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;
import java.util.Map;

public class UpdateCommentReplyCount extends Job {
    private final static LogFactory.Log log = LogFactory.getLog(UpdateCommentReplyCount.class);
    private PostCommentReplyModel model;

    public UpdateCommentReplyCount(PostCommentReplyModel model) {
        // Jobs sharing this group id run one at a time, so queued instances do not overlap.
        super(new Params(Priority.HIGH).groupBy("update_reply_comment_count_job"));
        this.model = model;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // With no signed-in user, the job ends before any Firestore call.
        if (AppDelegate.get().getFireBaseAuth().getCurrentUser() == null) {
            return;
        }
        updateCommentReplyCount();
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A throw from onRun is not retried; failures inside the asynchronous callbacks are not
        // routed here.
        return false;
    }

    private void updateCommentReplyCount() {
        // The device is found by its device_id field rather than by document key, so the key is
        // looked up first and the write follows in the success callback.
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
                // Only the first matching document is written; any other documents with the same
                // device_id are left as they were.
                DocumentSnapshot doc = queryDocumentSnapshots.getDocuments().get(0);
                final String docId = doc.getId();
                Map<String, Object> inputArgs = new HashMap<>();
                inputArgs.put("app_version_name", DeviceUtils.getAppVersionName());
                inputArgs.put("app_version_code", DeviceUtils.getAppVersionCode());
                inputArgs.put("updated_at", FieldValue.serverTimestamp());
                // Merge touches only these three fields, and updated_at takes the server's time at
                // the moment of the write.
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
