/*
 * Loads up to ten documents from the top-level weight_loss collection, ordered from highest to
 * lowest loss_gain. It turns each document into a Trending entry and publishes the list as a
 * sticky GetTrendinfUsersEvents. onRun returns as soon as the query is issued, and the success or
 * failure listener posts the event later. An empty result, a failed query or a cancellation each
 * post false with a null list. A throwable never leads to a re-run.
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
import com.ixnorix.app.model.tracker.Trending;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;

public class FetchTrendingAchivers extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(FetchTrendingAchivers.class);

    public FetchTrendingAchivers() {
        // Jobs in this group run one at a time.
        super(new Params(Priority.HIGH).groupBy("fetch_trending_user"));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Top ten users ranked by their weight loss/gain
        AppDelegate.get().getFireStoreDB().collection("weight_loss").orderBy("loss_gain" , Query.Direction.DESCENDING).limit(10).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // Firestore's orderBy leaves out documents that have no loss_gain field,
                        // so those users never appear in this list.
                        if(queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty()){
                            List<Trending> trendingList = new ArrayList<>();
                            for (DocumentSnapshot documentSnapshots: queryDocumentSnapshots){
                                // This is an unchecked cast that expects image to be an array of
                                // strings. A missing field gives null, which is passed on to
                                // Trending as is.
                                List<String> image = (List<String>) documentSnapshots.get("image");
                                // The null check in the loop condition skips logging when there is
                                // no image array.
                                for (int i = 0; image != null && i < image.size(); i++){
                                    Log.d("TAG", "onSuccess: image - "+ i +" "+image.get(i));
                                }
                                // String.valueOf turns a missing field into the text "null" rather
                                // than a null reference. The same applies to user_id below.
                                String name = String.valueOf(documentSnapshots.get("name"));
                                String userId = String.valueOf(documentSnapshots.get("user_id"));
                                // getLong accepts any stored number, dropping a fractional part,
                                // and a missing field gives null.
                                Long loss_gain = documentSnapshots.getLong("loss_gain");

                                // loss_gain stays boxed, so a null from a missing field reaches
                                // the Trending constructor.
                                Trending trending = new Trending(name,userId,loss_gain,image);
                                trendingList.add(trending);
                            }
                            // The list keeps the query's descending order, so index 0 holds the
                            // largest loss_gain returned.
                            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetTrendinfUsersEvents(true, trendingList));
                        }else{
                            Log.d("FetchMonth", "month weight onSuccess: null");
                            AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetTrendinfUsersEvents(false, null));
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("FetchMonth", "month weight onfailed");
                // A failed query is reported exactly like an empty one.
                AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetTrendinfUsersEvents(false, null));
            }
        });
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Query errors are reported through the failure listener, so a throwable here ends the job
        // without a retry.
        return false;
    }

    @Override
    protected void onCancel() {
        // Cancellation still posts a false event so the subscriber is not left waiting.
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetTrendinfUsersEvents(false, null));
    }
}
