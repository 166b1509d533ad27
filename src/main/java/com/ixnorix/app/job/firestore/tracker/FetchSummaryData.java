/*
 * Reads the newest entry in the current user's weight_loss/{userId}/data subcollection and
 * publishes it as a sticky GetSummaryWeightLossEvents. onRun only starts the query. The result
 * arrives later through the success or failure listener, and each listener posts one event. It
 * posts true with a list when a document was found and false with null otherwise. Cancellation
 * posts the same false event, and the job is never re-run after a throwable.
 */
package com.ixnorix.app.job.firestore.tracker;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.tracker.WeightLoss;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;

public class FetchSummaryData extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(FetchSummaryData.class);

    public FetchSummaryData() {
        // The group key is used as written, and jobs in the same group run serially.
        super(new Params(Priority.HIGH).groupBy("fetch_month_weight_loass"));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Only the most recent weight entry of the current user is fetched
        AppDelegate.get().getFireStoreDB().collection("weight_loss").document(AppDelegate.get().getAppPreference().getUserId()).collection("data").orderBy("created_at" , Query.Direction.DESCENDING).limit(1).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // With the limit of one, the list holds at most one entry. An empty result
                        // is handled like a failure: it posts false with a null list.
                        if(queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty()){
                            List<WeightLoss> weightLossList = new ArrayList<>();
                            for (DocumentSnapshot documentSnapshots: queryDocumentSnapshots){
                                // toObject maps the document's fields onto a WeightLoss instance
                                // by property name.
                                WeightLoss weightLoss = documentSnapshots.toObject(WeightLoss.class);
                                weightLossList.add(weightLoss);
                            }
                            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetSummaryWeightLossEvents(true, weightLossList));
                        }else{
                            Log.d("FetchMonth", "month weight onSuccess: null");
                            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetSummaryWeightLossEvents(false, null));
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("FetchMonth", "month weight onfailed");
                // A failed query posts the same false event as an empty result, so subscribers
                // cannot tell the two apart.
                AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetSummaryWeightLossEvents(false, null));
            }
        });
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // An exception thrown while the query is being started ends the job with no retry. Errors
        // from the query itself arrive through the failure listener, not here.
        return false;
    }

    @Override
    protected void onCancel() {
        // Posting on cancel gives subscribers a false result instead of leaving them with no
        // event.
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetSummaryWeightLossEvents(false, null));
    }
}
