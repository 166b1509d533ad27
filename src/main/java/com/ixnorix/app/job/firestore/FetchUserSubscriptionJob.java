/*
 * Looks up the signed-in user's subscription record in Firestore and reports it as a
 * UserSubscriptionExistsEvent. The first query searches the user's user_subscription subcollection
 * for a document whose user_id equals the cached user id. If that finds nothing, checkByUid
 * repeats the search with the uid as the user_id value. Only the first matching document is
 * reported. An empty second lookup still counts as success with a null model. Any query failure or
 * cancellation posts null with success false.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.UserSubscriptionModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.List;

public class FetchUserSubscriptionJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(FetchUserSubscriptionJob.class);

    public FetchUserSubscriptionJob(String uid) {
        super(new Params(Priority.HIGH).groupBy("fetch_user_subscription"));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        AppDelegate.get().getFireStoreDB()
                .collection("users")
                .document(AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid())
                .collection("user_subscription")
                .whereEqualTo("user_id", AppDelegate.get().getAppPreference().getFireStoreUserModel().getId())
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if(queryDocumentSnapshots != null)
                        {
                            // Null and empty results both fall through to checkByUid, so the
                            // second query runs whenever the first finds no document.
                            if(!queryDocumentSnapshots.isEmpty())
                            {
                                final List<UserSubscriptionModel> userSubscriptionModels = queryDocumentSnapshots.toObjects(UserSubscriptionModel.class);
                                if(!userSubscriptionModels.isEmpty())
                                {
                                    // When several documents match, only the first in query order
                                    // is reported. The query has no orderBy, so that order is
                                    // Firestore's default ordering by document id.
                                    notifyResult(userSubscriptionModels.get(0),true);
                                }
                                else{
                                    checkByUid();
                                }
                            }
                            else{
                                checkByUid();
                            }
                        }
                        else{
                            checkByUid();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failure of the first query ends the job without trying the uid-based
                        // fallback.
                        notifyResult(null,false);
                    }
                });
    }

    // Fallback lookup where user_id holds the uid instead of the user id
    private void checkByUid()
    {
        AppDelegate.get().getFireStoreDB()
                .collection("users")
                .document(AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid())
                .collection("user_subscription")
                .whereEqualTo("user_id", AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid())
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if(queryDocumentSnapshots != null)
                        {
                            if(!queryDocumentSnapshots.isEmpty())
                            {
                                final List<UserSubscriptionModel> userSubscriptionModels = queryDocumentSnapshots.toObjects(UserSubscriptionModel.class);
                                if(!userSubscriptionModels.isEmpty())
                                {
                                    notifyResult(userSubscriptionModels.get(0),true);
                                }
                                else{
                                    // Reaching here means neither lookup matched. Success stays
                                    // true with a null model, so the event separates a missing
                                    // record (null, true) from a failed query (null, false).
                                    notifyResult(null,true);
                                }
                            }
                            else{
                                notifyResult(null,true);
                            }
                        }
                        else{
                            notifyResult(null,true);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        notifyResult(null,false);
                    }
                });
    }

    @Override
    protected void onCancel() {
        // Cancellation reports the same null-and-false event as a query failure.
        notifyResult(null,false);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    private void notifyResult(UserSubscriptionModel userSubscriptionModel, boolean success) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UserSubscriptionExistsEvent(userSubscriptionModel,success));
    }
}
