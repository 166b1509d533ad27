/*
 * Loads up to the twelve newest reports from a subcollection of the current user's weight_loss
 * document, chosen by type. It posts them as a sticky GetMonthlyWeightLossReportEvents in
 * oldest-to-newest order. The query sorts by "created_at" descending so that the limit keeps the
 * latest twelve, and the loop reverses that order while building the list. An empty result, a
 * failed query and a cancelled job all post (false, null).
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
import com.ixnorix.app.model.tracker.MonthlyReport;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;

public class FetchReportData extends Job {
    private final static LogFactory.Log log = LogFactory.getLog(FetchMonthWeightLoss.class);
    /**
     * Name of the subcollection under weight_loss/{user ID} to read, in place of the "data"
     * subcollection that the other tracker jobs use.
     */
    String type;

    public FetchReportData(String type) {
        super(new Params(Priority.HIGH).groupBy("fetch_report_data"));
        this.type = type;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        AppDelegate.get().getFireStoreDB().collection("weight_loss")
                .document(AppDelegate.get().getAppPreference().getUserId()).collection(type)
                .orderBy("created_at", Query.Direction.DESCENDING).limit(12)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {
                        if (documentSnapshots != null && !documentSnapshots.isEmpty()) {

                            List<MonthlyReport> list = new ArrayList<>();

                            for (DocumentSnapshot d : documentSnapshots) {
                                // Inserting each item at index 0 reverses the descending results:
                                // snapshots newest R12 through oldest R1 give the list R1 through
                                // R12.
                                list.add(0, d.toObject(MonthlyReport.class));
                            }
                            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetMonthlyWeightLossReportEvents(true, list));
                        } else {
                            Log.d("FetchMonth", "month weight onSuccess: null");
                            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetMonthlyWeightLossReportEvents(false, null));
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("FetchMonth", "month weight onfailed");
                AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetMonthlyWeightLossReportEvents(false, null));
            }
        });

    }

    @Override
    protected void onCancel() {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetMonthlyWeightLossReportEvents(false, null));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Errors are not retried.
        return false;
    }
}
