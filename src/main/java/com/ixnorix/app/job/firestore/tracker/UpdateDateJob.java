/*
 * Replaces the current user's root document in the weight_loss collection with a server timestamp,
 * the user's name and the user's id. PostAddWeightJob queues it after a weight entry is saved, and
 * the two share a job group. Both listeners are empty, so no event reports whether the write
 * succeeded.
 */
package com.ixnorix.app.job.firestore.tracker;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FieldValue;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;
import java.util.Map;

public class UpdateDateJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(UpdateDateJob.class);

    public UpdateDateJob() {
        super(new Params(Priority.HIGH).groupBy("post_add_weight"));
    }


    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        Log.d("TAG", "onRun: today_date - "+System.currentTimeMillis());

        // Overwrites the user's root document with the server time, name and id
        Map<String, Object> update_date = new HashMap<>();
        // Firestore replaces this placeholder with the server's time when it applies the write.
        // The value therefore does not depend on the device clock, unlike created_at in the
        // entries.
        update_date.put("today_date", FieldValue.serverTimestamp());
        update_date.put("name", AppDelegate.get().getAppPreference().getFireStoreUserModel().getName());
        update_date.put("user_id", AppDelegate.get().getAppPreference().getUserId());

        // set without merge options replaces the whole document, so any field not in this map,
        // such as loss_gain, is dropped by this write.
        AppDelegate.get().getFireStoreDB().collection("weight_loss").document(AppDelegate.get().getAppPreference().getUserId()).set(update_date)
        .addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        log.verbose("shouldReRunOnThrowable", throwable);
        // The write's own failure goes to the empty listener, so the job is not re-run.
        return false;
    }

    @Override
    protected void onCancel() {

    }

    private void notifyStatus(boolean result) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.AddWeightEntry(result));
    }
}
