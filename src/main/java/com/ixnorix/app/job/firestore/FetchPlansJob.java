/*
 * Looks up the "plan_services" document whose "id" field equals the plan type derived from a post
 * by CommonUtils.getPlan_type, and posts a sticky GetPlanNameEvents that always carries the
 * originating post. A match gives success true with the first matching document as a
 * PlanServicesModel; no match gives success true with an empty PlanServicesModel; a query failure
 * or cancellation gives success false with a null model.
 */
package com.ixnorix.app.job.firestore;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.PlanServicesModel;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.utils.CommonUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

public class FetchPlansJob extends Job {
    private static final LogFactory.Log log = LogFactory.getLog(FetchPlansJob.class);

    /**
     * Kept for the whole job and passed back in every event, including failure and cancellation.
     */
    private PostModel postModel;

    public FetchPlansJob(PostModel postModel) {
        super(new Params(Priority.HIGH).groupBy("fetch_plans_jobs"));

        this.postModel = postModel;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Logs the derived plan type under the tag "post_id"; the value is computed again for the
        // query below.
        Log.d("post_id", CommonUtils.getPlan_type(postModel));

        FirebaseFirestore firebaseFirestore = AppDelegate.get().getFireStoreDB();
        firebaseFirestore.collection("plan_services").whereEqualTo("id", CommonUtils.getPlan_type(postModel)).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots.size() > 0) {
                            // Only the first matching document is used if several share the same
                            // id.
                            PlanServicesModel planServicesModel = queryDocumentSnapshots.getDocuments().get(0).toObject(PlanServicesModel.class);
                            FireStoreEvent.GetPlanNameEvents getPlanNameEvents = new FireStoreEvent.GetPlanNameEvents(true, planServicesModel, postModel);
                            AppDelegate.get().getEventBus().postSticky(getPlanNameEvents);
                        } else {
                            // A new empty model instead of null, so the success path always hands
                            // subscribers a non-null model.
                            PlanServicesModel planServicesModel = new PlanServicesModel();
                            FireStoreEvent.GetPlanNameEvents getPlanNameEvents = new FireStoreEvent.GetPlanNameEvents(true, planServicesModel, postModel);
                            AppDelegate.get().getEventBus().postSticky(getPlanNameEvents);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                FireStoreEvent.GetPlanNameEvents getPlanNameEvents = new FireStoreEvent.GetPlanNameEvents(false, null, postModel);
                AppDelegate.get().getEventBus().postSticky(getPlanNameEvents);
            }
        });
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning false keeps the queue from re-running the job when onRun throws.
        return false;
    }

    @Override
    protected void onCancel() {
        // Cancellation reports the same event shape as a query failure.
        FireStoreEvent.GetPlanNameEvents getPlanNameEvents = new FireStoreEvent.GetPlanNameEvents(false, null, postModel);
        AppDelegate.get().getEventBus().postSticky(getPlanNameEvents);
    }
}
