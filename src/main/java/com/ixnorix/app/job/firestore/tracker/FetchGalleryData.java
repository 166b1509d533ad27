/*
 * Loads every entry in the current user's weight_loss/{user ID}/data collection and posts them as
 * a sticky GetMonthWeightLossEvents, the same event that FetchMonthWeightLoss posts for one month.
 * There is no date filter or ordering, so the list follows Firestore's default document ID order.
 * Both jobs share the "fetch_month_weight_loass" queue group, so the queue runs them one after
 * another and subscribers receive their events in turn.
 */
package com.ixnorix.app.job.firestore.tracker;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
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

public class FetchGalleryData extends Job {
    private final static LogFactory.Log log = LogFactory.getLog(FetchGalleryData.class);

    public FetchGalleryData() {
        super(new Params(Priority.HIGH).groupBy("fetch_month_weight_loass"));

    }


    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // The user ID is read from app preferences when the job runs, not when it is created.
        AppDelegate.get().getFireStoreDB().collection("weight_loss")
                .document(AppDelegate.get().getAppPreference().getUserId()).collection("data")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {
                        // An empty collection is reported the same way as a failure, (false,
                        // null), so a subscriber cannot tell them apart.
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
