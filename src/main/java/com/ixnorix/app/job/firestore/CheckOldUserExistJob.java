/*
 * Queries the "old_users" Firestore collection for documents whose "phone" field equals the given
 * number and reports the outcome as a sticky OldUserDataEvent. onRun only starts the query. The
 * success or failure listener later posts the event through notifyResult, and onCancel posts a
 * failed one. The event carries the first matching user model, an exists flag and a success flag,
 * so subscribers can tell "no match" (exists false, success true) from "query failed" (false,
 * false).
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.List;

public class CheckOldUserExistJob extends Job {
    private final static LogFactory.Log log = LogFactory.getLog(CheckOldUserExistJob.class);
    private final String phoneNumber;


    public CheckOldUserExistJob(String mPhoneNumber) {
        // Jobs that share this group name run one after another in the queue. Because onRun
        // returns as soon as the query is started, this orders only the starts of the queries, not
        // their results.
        super(new Params(Priority.HIGH).groupBy("check_old_user_exist"));
        this.phoneNumber = mPhoneNumber;
    }

    @Override
    protected void onCancel() {
        // Cancellation is reported the same way as a failed query, so a waiting subscriber still
        // gets an answer.
        notifyResult(null, false, false);
    }


    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        FirebaseFirestore firebaseFirestore = AppDelegate.get().getFireStoreDB();
        firebaseFirestore.collection("old_users").whereEqualTo("phone", phoneNumber).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty()) {
                            // Each matching document is mapped to a FireStoreUserModel. Only
                            // element 0 is reported, so if several documents share the number, the
                            // others are ignored.
                            List<FireStoreUserModel> oldUserModelList = queryDocumentSnapshots.toObjects(FireStoreUserModel.class);
                            if (!oldUserModelList.isEmpty()) {
                                notifyResult(oldUserModelList.get(0), true, true);
                            } else {
                                // A non-empty snapshot still reports exists=true here even though
                                // no model is available, so subscribers must handle a null user
                                // together with exists=true.
                                notifyResult(null, true, true);
                            }
                        } else {
                            // A null or empty snapshot means the query completed with no match:
                            // exists is false and success is true.
                            notifyResult(null, false, true);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                notifyResult(null, false, false);
            }
        });

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning false means a throwable from onRun is logged and the job is dropped without a
        // retry. No event is posted on this path.
        log.error("Error = ", throwable.getMessage());
        return false;
    }

    private void notifyResult(FireStoreUserModel oldUser, boolean exists, boolean success) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.OldUserDataEvent(oldUser, exists, success));
    }
}
