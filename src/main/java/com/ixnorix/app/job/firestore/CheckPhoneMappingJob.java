/*
 * Checks whether any document in "user_mapping" has a "phone" field equal to the given number, and
 * posts the answer as a sticky PhoneExistsEvent. onRun only starts the query, and the listeners
 * call notifyResult. The (exists, completion) pair is (true, true) for a match, (false, true) for
 * no match, and (false, false) for a failed query or a cancelled job. Only presence is checked;
 * the matching documents themselves are never read.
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
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

public class CheckPhoneMappingJob extends Job {
    private final static LogFactory.Log log = LogFactory.getLog(CheckPhoneMappingJob.class);
    private final String phone;

    public CheckPhoneMappingJob(String phone) {
        // Jobs in the "phone_available_mapping" group run one after another, but each onRun ends
        // once the query is started.
        super(new Params(Priority.HIGH).groupBy("phone_available_mapping"));
        this.phone = phone;
    }

    @Override
    protected void onCancel() {
        notifyResult(false, false);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // No retry: a throwable thrown by onRun ends the job without posting any event.
        return false;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        FirebaseFirestore firebaseFirestore = AppDelegate.get().getFireStoreDB();

        firebaseFirestore.collection("user_mapping").whereEqualTo("phone", phone).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty()) {
                            //document exists
                            notifyResult(true, true);
                        } else {
                            // A null snapshot is treated like an empty one, meaning the query
                            // completed and no mapping exists.
                            notifyResult(false, true);
                        }


                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                notifyResult(false, false);
            }
        });
    }

    /**
     * @param exists     if a mapping document was found for the phone
     * @param completion did it successfully completed or not
     */
    private void notifyResult(boolean exists, boolean completion) {
        // The event is posted as sticky, so a subscriber that registers after the query has
        // finished can still pick up the last result.
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.PhoneExistsEvent(exists, completion));
    }
}
