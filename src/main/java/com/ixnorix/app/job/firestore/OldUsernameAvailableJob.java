/*
 * Checks whether any document in "users" has a given username and posts the answer as a
 * UsernameAvailableEvent. onRun runs one equality query, and notifyResult turns the outcome into
 * the event's exists and success flags. Cancellation reports failure with both flags false.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.List;

public class OldUsernameAvailableJob extends Job {

    private final static LogFactory.Log log = LogFactory.getLog(OldUsernameAvailableJob.class);

    private final String username;

    public OldUsernameAvailableJob(String username) {
        super(new Params(Priority.HIGH).groupBy("old_username_available"));
        this.username = username;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        Task<QuerySnapshot> query = AppDelegate.get().getFireStoreDB().collection("users")
                .whereEqualTo("username", username)
                .get();

        // whenAllSuccess over the single query yields a list holding that query's snapshot at
        // index 0; if the query fails, the combined task fails too.
        Tasks.whenAllSuccess(query)
                .addOnCompleteListener(new OnCompleteListener<List<Object>>() {
                    @Override
                    public void onComplete(Task<List<Object>> task) {
                        if (task.isSuccessful() && task.getResult() != null) {

                            QuerySnapshot snapshot = (QuerySnapshot) task.getResult().get(0);

                            List<FireStoreUserModel> list = snapshot.toObjects(FireStoreUserModel.class);
                            // Any match counts, including the current user's own document: one or
                            // more results give success true, exists true; none gives success
                            // true, exists false; a failed query gives both false.
                            if (!list.isEmpty()) {
                                notifyResult(true, true);
                            } else {
                                notifyResult(true, false);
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

    private void notifyResult(boolean success, boolean isExists) {
        // The event takes isExists first and success second, the reverse of this method's
        // parameter order.
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UsernameAvailableEvent(isExists, success));
    }
}
