/*
 * Reads the whole Firestore "merge_tags" collection ordered by ascending "updated_at", maps it to
 * FeatureHashTagModel and reports the result as a sticky ParentTagsEvent. A non-empty result
 * carries the list, an empty collection carries null with success still true, and a query failure
 * or cancellation carries null with success false.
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
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.FeatureHashTagModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.List;

public class FetchParentHashTagsJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(FetchParentHashTagsJob.class);

    public FetchParentHashTagsJob() {
        super(new Params(Priority.HIGH).groupBy("fetch_parent_hash_tag_list"));
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        FirebaseFirestore firebaseFirestore = AppDelegate.get().getFireStoreDB();
        firebaseFirestore.collection("merge_tags").orderBy("updated_at", Query.Direction.ASCENDING).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                // A null or empty snapshot counts as a successful fetch with no tags, so
                // subscribers must tell "no tags" from failure by the success flag, not by the
                // list.
                if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty()) {
                    List<FeatureHashTagModel> hashTagModelList = queryDocumentSnapshots.toObjects(FeatureHashTagModel.class);
                    notifyResult(hashTagModelList, true);
                } else {
                    notifyResult(null, true);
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
        // Returning false means a throw from onRun is not retried by the queue.
        return false;
    }

    @Override
    protected void onCancel() {
        notifyResult(null, false);
    }

    private void notifyResult(List<FeatureHashTagModel> hashTagModelList, boolean success) {
        FireStoreEvent.ParentTagsEvent event = new FireStoreEvent.ParentTagsEvent(hashTagModelList, success);
        // Posted sticky, so the latest tag event stays available to subscribers that register
        // later.
        AppDelegate.get().getEventBus().postSticky(event);
    }
}
