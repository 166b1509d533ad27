/*
 * Fetches the current user's weight-loss entries whose "created_at" falls within one calendar
 * month, oldest first, and posts them as a sticky GetMonthWeightLossEvents. onRun turns month and
 * year into start and end second counts by parsing day-first date strings. It then runs a range
 * query on weight_loss/{user ID}/data. An empty month is reported like a failure, with (false,
 * null).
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
import com.ixnorix.app.utils.TrackerUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;

public class FetchMonthWeightLoss extends Job {
    private final static LogFactory.Log log = LogFactory.getLog(FetchMonthWeightLoss.class);
    /**
     * month is taken as zero-based: onRun adds one before building the date string and changes
     * this field in place.
     */
    int month, year;

    public FetchMonthWeightLoss(int month, int year) {
        super(new Params(Priority.HIGH).groupBy("fetch_month_weight_loass"));
        this.month = month;
        this.year = year;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Example: month 2 and year Y give the start string "01/3/Y"; month 11 gives "01/12/Y" and
        // the end string "01/13/Y".
        month += 1;
        String startDate = "01/" + month + "/" + year;
        // The parsed milliseconds are divided by 1000, so "created_at" is compared as whole
        // seconds.
        long start = TrackerUtils.getTimestampinMillies(startDate)/1000;

        // The range ends at 00:00 of the next month's first day, after the whole last day;
        // lenient parsing turns month 13 into January of the next year.
        String endDate = "01/" + (month + 1) + "/" + year;
        long end = TrackerUtils.getTimestampinMillies(endDate)/1000;

        AppDelegate.get().getFireStoreDB().collection("weight_loss")
                .document(AppDelegate.get().getAppPreference().getUserId()).collection("data")
                .whereGreaterThan("created_at", start).whereLessThan("created_at", end).orderBy("created_at", Query.Direction.ASCENDING).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {
                        if (documentSnapshots != null && !documentSnapshots.isEmpty()) {

                            List<WeightLoss> list = new ArrayList<>();

                            for (DocumentSnapshot d : documentSnapshots) {
                                list.add(d.toObject(WeightLoss.class));
                            }
                            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetMonthWeightLossEvents(true, list));
                        }else {
                            Log.d("FetchMonth", "month weight onSuccess: null");
                            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetMonthWeightLossEvents(false,null));
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("FetchMonth", "month weight onfailed");
                AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetMonthWeightLossEvents(false, null));
            }
        });

    }

    @Override
    protected void onCancel() {
        // Cancellation posts the same (false, null) event as a failed or empty fetch.
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetMonthWeightLossEvents(false, null));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }
}
