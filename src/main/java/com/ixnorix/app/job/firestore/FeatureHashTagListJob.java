/*
 * Loads every document of the "tags" collection, oldest updated_at first, and posts the result as
 * a sticky HashTagListEvent through notifyResult. A read with documents posts the mapped list with
 * true. A failed read or a cancel posts null with false. A null or empty result posts nothing.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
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

public class FeatureHashTagListJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(FeatureHashTagListJob.class);

    public FeatureHashTagListJob() {
        super(new Params(Priority.HIGH).groupBy("feature_hash_tag_list"));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        AppDelegate.get().getFireStoreDB().collection("tags")
                .orderBy("updated_at", Query.Direction.ASCENDING)
                .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {

            @Override
            public void onSuccess(QuerySnapshot documentSnapshots) {

                // An empty collection posts no event at all, so a subscriber waiting on this run
                // gets nothing, not an empty list.
                if (documentSnapshots != null && !documentSnapshots.isEmpty()) {

                    List<FeatureHashTagModel> featureHashTagModelList =
                            documentSnapshots.toObjects(FeatureHashTagModel.class);
                    notifyResult(featureHashTagModelList, true);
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
    protected void onCancel() {
        notifyResult(null, false);

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // False means a throw from onRun is not retried.
        return false;
    }

    /**
     * Posting sticky keeps the latest event on the bus, so a subscriber that registers after the
     * job finishes still receives it.
     */
    private void notifyResult(List<FeatureHashTagModel> featureHashTagModelList, boolean success) {
        AppDelegate.get().getEventBus().postSticky(
                new FireStoreEvent.HashTagListEvent(featureHashTagModelList, success));
    }
}
