/*
 * Builds and starts a Firestore query for documents in the subscriptions collection whose platform
 * field equals android, ordered by duration from shortest to longest. The query runs
 * asynchronously, so onRun returns as soon as it is started and the listeners fire later.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

public class FetchSubscriptionPlansJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(FetchSubscriptionPlansJob.class);

    public FetchSubscriptionPlansJob() {
        // Jobs in this group run one after another in the queue.
        super(new Params(Priority.HIGH).groupBy("fetch_subscription_plans_jobs"));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        AppDelegate.get().getFireStoreDB()
                .collection("subscriptions")
                .whereEqualTo("platform", "android")
                .orderBy("duration", Query.Direction.ASCENDING)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                });
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning false means a throwable from onRun is not retried. Because the fetch completes
        // asynchronously, only errors raised while building and starting the query reach this
        // check.
        return false;
    }
}
