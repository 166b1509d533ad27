/*
 * Looks up the signed-in user's document in the "users" collection by uid and reports the outcome
 * on the event bus. onRun first checks whether the document exists. If it does, getUserDetails
 * reads it again, converts it to a FireStoreUserModel and stores the model and its id in app
 * preferences before announcing the login. A missing document yields a GoogleUserExistsEvent with
 * false, while read failures, caught exceptions and cancellation yield a UserLoggedInEvent with
 * false, each carrying requestFrom unchanged.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

public class GetUserDetailJob extends Job {

    private final static LogFactory.Log log = LogFactory.getLog(GetUserDetailJob.class);

    private FirebaseUser user;
    /**
     * Caller tag copied into each posted event; the job itself never branches on it.
     */
    private int requestFrom;

    public GetUserDetailJob(FirebaseUser user, int requestFrom) {
        super(new Params(Priority.HIGH).groupBy("get_user_detail"));
        this.user = user;
        this.requestFrom = requestFrom;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        // Only exceptions raised while building and starting the read land in the catch; results
        // arrive later in the listener, after onRun has returned.
        try {
            AppDelegate.get().getFireStoreDB()
                    .collection("users")
                    .document(user.getUid())
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(Task<DocumentSnapshot> task) {
                            // A failed task and an absent document are told apart: a failure
                            // becomes a failed login, while an absent document becomes a "user
                            // does not exist" event that still carries the FirebaseUser.
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();
                                if (document != null && document.exists()) {
                                    getUserDetails(user);
                                } else {
                                    notifyUserExists(false, user);
                                }
                            } else {
                                log.debug("task is failed !!!");
                                notifyUserLoggedIn(false);
                            }
                        }
                    });
        } catch (Exception e) {
            log.error("user stored exception ", e.getMessage());
            notifyUserLoggedIn(false);
        }
    }

    @Override
    protected void onCancel() {
        log.error("JOB CANCEL USER ADD");
        notifyUserLoggedIn(false);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        log.error("JOB FAILED ", throwable.getMessage());
        return false;
    }

    /**
     * Preference writes come before the events, so subscribers reacting to them find the model and
     * id already stored.
     */
    private void getUserDetails(FirebaseUser user) {

        AppDelegate.get()
                .getFireStoreDB()
                .collection("users")
                .document(user.getUid())
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // If the document is null or absent on this second read, neither event is
                        // posted.
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            FireStoreUserModel userModel = documentSnapshot.toObject(FireStoreUserModel.class);
                            // toObject can return null; that case counts as a failed login.
                            if (userModel != null) {
                                AppDelegate
                                        .get()
                                        .getAppPreference()
                                        .setFireStoreUserModel(userModel);

                                AppDelegate
                                        .get()
                                        .getAppPreference()
                                        .setUserId(userModel.getId());

                                AppDelegate.get().getEventBus().postSticky(new Events.UserUpdateEvent());
                                notifyUserLoggedIn(true);
                            } else {
                                notifyUserLoggedIn(false);
                            }
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        notifyUserLoggedIn(false);
                    }
                });
    }

    private void notifyUserLoggedIn(boolean status) {
        AppDelegate
                .get()
                .getEventBus()
                .postSticky(new FireStoreEvent.UserLoggedInEvent(status, requestFrom));
    }

    private void notifyUserExists(boolean status, FirebaseUser user) {
        AppDelegate
                .get()
                .getEventBus()
                .postSticky(new FireStoreEvent.GoogleUserExistsEvent(user,status, requestFrom));
    }
}
