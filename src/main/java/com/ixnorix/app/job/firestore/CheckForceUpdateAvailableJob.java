/*
 * Reads the minimum supported version from app_store/force_update and posts a sticky
 * AppForceUpdateAvailableEvent saying whether this build must update. An update is required when
 * the app's version code is below android_vc. A failed read, a cancelled job or an unreadable
 * field all report false. A missing document, or one without android_vc, posts no event at all.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

public class CheckForceUpdateAvailableJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(CheckForceUpdateAvailableJob.class);

    private final int appVersionCode;

    public CheckForceUpdateAvailableJob(int appVersionCode) {
        super(new Params(Priority.HIGH).groupBy("check_force_update_job"));
        this.appVersionCode = appVersionCode;
    }

    @Override
    public void onRun() throws Throwable {

        AppDelegate.get()
                .getFireStoreDB()
                .collection("app_store")
                .document("force_update")
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {

                        if (documentSnapshot != null && documentSnapshot.exists()) {

                            if (documentSnapshot.contains("android_vc")) {

                                try {

                                    // The cast throws when android_vc is not stored as a whole
                                    // number (Firestore returns those as Long), and the catch then
                                    // reports false.
                                    final long androidVc = (Long) documentSnapshot.get("android_vc");
                                    // Example: version code 41 with android_vc 42 posts true; a
                                    // version code of 42 or above posts false.
                                    if (appVersionCode < androidVc) {

                                        notifyResult(true);
                                    } else {

                                        notifyResult(false);
                                    }
                                } catch (Exception e) {

                                    notifyResult(false);
                                }
                            }
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        notifyResult(false);
                    }
                });
    }

    @Override
    protected void onCancel() {

        // Cancellation, including after a throw that is not retried, reports that no update is
        // needed.
        notifyResult(false);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    public void onAdded() {

    }

    private void notifyResult(boolean isUpdateAvailable) {

        AppDelegate.get()
                .getEventBus()
                .postSticky(new FireStoreEvent.AppForceUpdateAvailableEvent(isUpdateAvailable));
    }
}
