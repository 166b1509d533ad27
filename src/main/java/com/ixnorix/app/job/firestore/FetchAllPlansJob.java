/*
 * Reads the whole "plan_services" collection and posts a sticky GetAllPlanNameEvents with a
 * success flag and the mapped plans. A read with documents posts (true, list), for example three
 * documents give a list of three PlanServicesModel. A read with none posts (true, null). A failed
 * read or a cancel posts (false, null). Subscribers can therefore tell "no plans" from "failed"
 * only by the flag, since both carry a null list.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.PlanServicesModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.List;

public class FetchAllPlansJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(FetchAllPlansJob.class);

    public FetchAllPlansJob() {
        super(new Params(Priority.HIGH).groupBy("fetch_plans_jobs"));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        AppDelegate.get().getFireStoreDB().collection("plan_services")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {

                        // A size above zero picks the list branch. Zero gives success with a null
                        // list rather than an empty one.
                        if (documentSnapshots.size() > 0) {

                            List<PlanServicesModel> planServicesModelList = documentSnapshots.toObjects(PlanServicesModel.class);

                            AppDelegate.get().getEventBus().postSticky(
                                    new FireStoreEvent.GetAllPlanNameEvents(true, planServicesModelList));
                        } else {
                            AppDelegate.get().getEventBus().postSticky(
                                    new FireStoreEvent.GetAllPlanNameEvents(true, null));
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                AppDelegate.get().getEventBus().postSticky(
                        new FireStoreEvent.GetAllPlanNameEvents(false, null));
            }
        });
    }

    @Override
    protected void onCancel() {
        // A cancel reports the same (false, null) as a failed read.
        AppDelegate.get().getEventBus().postSticky(
                new FireStoreEvent.GetAllPlanNameEvents(false, null));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A throw from onRun is never retried.
        return false;
    }
}
