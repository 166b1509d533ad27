/*
 * Deletes one weight-loss entry, the document entryId under weight_loss/{user ID}/data in
 * Firestore, and posts the outcome as a sticky DeleteEntryEventSticky. onRun starts the delete and
 * returns; the success and failure listeners post true or false.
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

public class DeleteEntryJob extends Job {

    private final static LogFactory.Log log = LogFactory.getLog(DeleteEntryJob.class);
    private String entryId;

    public DeleteEntryJob(String entryId) {
        super(new Params(Priority.HIGH).groupBy("delete_entry"));
        this.entryId = entryId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // The catch covers exceptions thrown while building the path or starting the delete, for
        // example from the user ID or entryId; these are posted as false.
        try {

            AppDelegate.get().getFireStoreDB().collection("weight_loss")
                    .document(AppDelegate.get().getAppPreference().getUserId()).collection("data")
                    .document(entryId).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void avoid) {
                    // Firestore also reports success when deleting a document that does not exist,
                    // so true does not prove an entry was there.
                    notifyResult(true);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    notifyResult(false);
                }
            });


        } catch (Exception e) {
            log.error("DeleteCommentJob()", e.getMessage());
            notifyResult(false);
        }

    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    private void notifyResult(boolean status) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.DeleteEntryEventSticky(status));
    }
}
