/*
 * Writes one weight entry for the current user under weight_loss/{userId}/data. Only after that
 * write succeeds does it queue UpdateDateJob to rewrite the user's root document and post a sticky
 * AddWeightEntry(true). A failed write posts AddWeightEntry(false), and cancellation posts
 * nothing.
 */
package com.ixnorix.app.job.firestore.tracker;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;
import java.util.Map;

public class PostAddWeightJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(PostAddWeightJob.class);

    private String image;
    private int weight;

    public PostAddWeightJob(String image, int weight) {
        // Shares the post_add_weight group with UpdateDateJob, so the two never run at the same
        // time.
        super(new Params(Priority.HIGH).groupBy("post_add_weight"));
        this.image = image;
        this.weight = weight;

    }


    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        // document() with no path only generates a new random id on the client and writes nothing.
        // The same id is stored in the entry's id field and used as the document name, so the two
        // always match.
        String id = AppDelegate.get().getFireStoreDB().collection("weight_loss").document(AppDelegate.get().getAppPreference().getUserId()).collection("data").document().getId();

        Map<String, Object> add_data = new HashMap<>();
        add_data.put("id", id);
        add_data.put("image", image);
        // This is seconds since the epoch from the device clock, and integer division drops the
        // milliseconds; for example 5,999 ms becomes 5.
        add_data.put("created_at",System.currentTimeMillis() / 1000);
        add_data.put("weight",weight);

        AppDelegate.get().getFireStoreDB().collection("weight_loss").document(AppDelegate.get().getAppPreference().getUserId()).collection("data").document(id).set(add_data)
        .addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The root document is updated only after the entry has been saved.
                AppDelegate.get().getJobManager().addJob(new UpdateDateJob());
                notifyStatus(true);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                notifyStatus(false);
            }
        });
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        log.verbose("shouldReRunOnThrowable", throwable);
        // Write errors reach the failure listener rather than arriving as a throwable, so nothing
        // is retried here.
        return false;
    }

    @Override
    protected void onCancel() {

    }

    private void notifyStatus(boolean result) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.AddWeightEntry(result));
    }
}
