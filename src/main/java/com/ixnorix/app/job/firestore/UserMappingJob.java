/*
 * Makes sure the signed-in Firebase user has a document in the Firestore "user_mapping"
 * collection, keyed by the user's UID. onRun reads that document and blocks on the read. The
 * completion listener writes a new mapping only when none exists, linking the UID to an earlier
 * user ID and a phone number. A failed read surfaces from Tasks.await as an ExecutionException,
 * which shouldReRunOnThrowable turns into a retry.
 */
package com.ixnorix.app.job.firestore;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Adds the user's mapping document when it doesn't exist yet
 */
public class UserMappingJob extends Job {

    private final static LogFactory.Log log = LogFactory.getLog(UserMappingJob.class);
    private final FirebaseUser user;
    /**
     * Earlier user ID to record in the mapping; null or empty means the UID is stored in its
     * place.
     */
    private final String oldUserId;
    private final String phone;

    public UserMappingJob(FirebaseUser user, String oldUserId, String phone) {
        // Jobs in the "user_mapping" group run one at a time in the queue, so two mapping jobs do
        // not read and write at the same moment.
        super(new Params(Priority.HIGH).groupBy("user_mapping"));
        this.user = user;
        this.oldUserId = oldUserId;
        this.phone = phone;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {

        DocumentReference docIdRef = AppDelegate.get().getFireStoreDB().collection("user_mapping").document(user.getUid());
        // onRun waits for the read, so a failed read makes the job run again; the write happens
        // later in this listener, so the job finishing does not mean the document was written.
        Task<DocumentSnapshot> readTask = docIdRef.get();
        readTask.addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    // An existing document is kept untouched; a null snapshot is handled like a
                    // missing document and leads to a write.
                    if(document != null && document.exists()) {

                    }else {
                        addUserMappingDetail(docIdRef.getId());
                    }
                } else {
                    log.debug("task is failed !!!");
                }
            }
        });
        Tasks.await(readTask);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return throwable instanceof ExecutionException;
    }

    private void addUserMappingDetail(String id) {

        // docIdRef.getId() is the UID, so "id" and "uid" hold the same value; oldUserId "" or null
        // gives user_id = UID. Both timestamps are filled in by the server.
        Map<String, Object> user_mapping = new HashMap<>();
        user_mapping.put("id", id);
        user_mapping.put("uid", user.getUid());
        user_mapping.put("user_id", TextUtils.isEmpty(oldUserId) ? user.getUid() : oldUserId);
        user_mapping.put("phone", phone);
        user_mapping.put("isUserMapped", true);
        user_mapping.put("created_at", FieldValue.serverTimestamp());
        user_mapping.put("updated_at", FieldValue.serverTimestamp());

        // merge keeps any fields already in the document that this map does not name; the returned
        // task gets no listener, so the outcome of this write does not reach the job.
        AppDelegate.get().getFireStoreDB().collection("user_mapping").document(user.getUid())
                .set(user_mapping, SetOptions.merge());
    }
}
