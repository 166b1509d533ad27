/*
 * Checks whether a username is free by querying both the "users" and "old_users" collections for
 * an exact "username" match, and posts the answer as a sticky UsernameAvailableEvent. The two
 * queries run in parallel and are joined with Tasks.whenAllSuccess, so one listener sees either
 * both results or a failure. onRun returns before they finish. Cancellation and any failed query
 * post result false.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.List;

/**
 * Checks whether the username is already used in "users" or "old_users"
 */
public class UsernameAvailableJob extends Job {

    private final static LogFactory.Log log = LogFactory.getLog(UsernameAvailableJob.class);
    private final String username;

    public UsernameAvailableJob(String username) {
        super(new Params(Priority.HIGH).groupBy("username_available"));
        this.username = username;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {

        Query usersQuery = AppDelegate.get().getFireStoreDB().collection("users").whereEqualTo("username", username);
        Query oldUsersQuery = AppDelegate.get().getFireStoreDB().collection("old_users").whereEqualTo("username", username);

        Tasks.whenAllSuccess(usersQuery.get(), oldUsersQuery.get())
                .addOnCompleteListener(new OnCompleteListener<List<Object>>() {
                    @Override
                    public void onComplete(Task<List<Object>> task) {
                        // whenAllSuccess fails as a whole if either query fails, so this branch
                        // always has both snapshots.
                        if (task.isSuccessful() && task.getResult() != null) {

                            // Results come back in the order the tasks were passed, so index 0 is
                            // "users" and index 1 is "old_users".
                            QuerySnapshot usersSnapshot = (QuerySnapshot) task.getResult().get(0);
                            QuerySnapshot oldUsersSnapshot = (QuerySnapshot) task.getResult().get(1);

                            List<FireStoreUserModel> matchingUsers = usersSnapshot.toObjects(FireStoreUserModel.class);
                            List<FireStoreUserModel> matchingOldUsers = oldUsersSnapshot.toObjects(FireStoreUserModel.class);

                            // The name counts as taken if either collection has a match, e.g. a
                            // match only in "old_users" still blocks it.
                            if (matchingUsers.isEmpty() && matchingOldUsers.isEmpty()) {
                                notifyResult(true, false);
                            } else {
                                notifyResult(true, true);
                            }
                        } else {
                            notifyResult(false, false);
                        }
                    }
                });


    }

    @Override
    protected void onCancel() {
        notifyResult(false, false);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        log.error("shouldReRunOnThrowable() ", throwable.getMessage());
        return false;
    }

    /**
     * Argument order differs from the event constructor: notifyResult(result, taken) builds the
     * event as (taken, result).
     */
    private void notifyResult(boolean result, boolean usernameAlreadyTaken) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UsernameAvailableEvent(usernameAlreadyTaken, result));
    }
}
