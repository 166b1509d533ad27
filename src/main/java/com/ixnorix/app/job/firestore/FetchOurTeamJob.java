/*
 * Loads every document of the Firestore "our_team" collection sorted by ascending "position", maps
 * them to OurTeamModel and reports the outcome as a sticky OurTeamResponseEvent. onRun only starts
 * the query; the result arrives later through the success or failure listener, and every outcome,
 * cancellation included, goes through notifyResult.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.model.firestore.OurTeamModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.List;

public class FetchOurTeamJob extends Job {

    public FetchOurTeamJob() {
        // Jobs in the "fetch_our_team" group are run one at a time by the job queue, so two queued
        // fetches never overlap.
        super(new Params(Priority.HIGH).groupBy("fetch_our_team"));
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        FirebaseFirestore firebaseFirestore = AppDelegate.get().getFireStoreDB();
        // An empty collection still counts as success and yields an empty list, not null.
        firebaseFirestore.collection("our_team").orderBy("position", Query.Direction.ASCENDING).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null) {
                            List<OurTeamModel> ourTeamModelList = queryDocumentSnapshots.toObjects(OurTeamModel.class);
                            notifyResult(ourTeamModelList, true);
                        } else {
                            // A null snapshot is reported the same way as a failed query: null
                            // list, success false.
                            notifyResult(null, false);
                        }

                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                notifyResult(null, false);
            }
        });
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning false keeps the queue from re-running the job when onRun throws; outcomes are
        // reported only through the event.
        return false;
    }

    @Override
    protected void onCancel() {
        notifyResult(null, false);
    }

    private void notifyResult(List<OurTeamModel> ourTeamModelList, boolean success) {
        FireStoreEvent.OurTeamResponseEvent event = new FireStoreEvent.OurTeamResponseEvent(ourTeamModelList, success);
        // Posted sticky, so the latest event is kept and delivered to subscribers that register
        // after it was sent.
        AppDelegate.get().getEventBus().postSticky(event);
    }
}
