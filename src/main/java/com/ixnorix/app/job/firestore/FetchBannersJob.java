/*
 * Fetches the banners whose is_active is true, oldest created_at first, and posts them as a sticky
 * BannersResponseEvent through notifyResult. Any non-null snapshot counts as success, so an empty
 * match gives an empty list with true. A null snapshot, a failed read or a cancel gives null with
 * false.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.model.firestore.BannerModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.List;

public class FetchBannersJob extends Job {

    public FetchBannersJob() {
        super(new Params(Priority.HIGH).groupBy("fetch_banners"));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        AppDelegate.get().getFireStoreDB().collection("banners")
                .orderBy("created_at", Query.Direction.ASCENDING)
                .whereEqualTo("is_active", true)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {

                        // An empty result still reaches this branch. toObjects then returns an
                        // empty list, and the event reports success.
                        if (documentSnapshots != null) {
                            List<BannerModel> bannerModelList =
                                    documentSnapshots.toObjects(BannerModel.class);
                            notifyResult(bannerModelList, true);

                        } else {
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
    protected void onCancel() {
        // A cancel is reported like a failure, so a subscriber always gets an event when the job
        // is dropped.
        notifyResult(null, false);

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }


    /**
     * Every outcome goes through this single sticky post.
     */
    private void notifyResult(List<BannerModel> bannerModelList, boolean success) {

        AppDelegate.get().getEventBus().postSticky(
                new FireStoreEvent.BannersResponseEvent(bannerModelList, success));
    }
}
