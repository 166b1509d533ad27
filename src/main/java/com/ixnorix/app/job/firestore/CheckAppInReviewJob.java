/*
 * Reads the app_store/app_in_review document and stores in the app preferences whether this build
 * is the one currently under store review. The stored flag is true only when android_app_in_review
 * is true and android_review_vc equals this app's version code. A missing document, a different
 * version or a field of the wrong type stores false. Nothing is posted on the event bus, and a
 * failed read or a document without android_app_in_review leaves the stored flag unchanged.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

public class CheckAppInReviewJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(CheckAppInReviewJob.class);

    private final int appVersionCode;

    public CheckAppInReviewJob(int appVersionCode) {
        super(new Params(Priority.HIGH).groupBy("check_app_in_review_status"));
        this.appVersionCode = appVersionCode;
    }

    @Override
    public void onRun() throws Throwable {

        AppDelegate.get().getFireStoreDB()
                .collection("app_store")
                .document("app_in_review")
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {

                        if (documentSnapshot != null && documentSnapshot.exists()) {

                            if (documentSnapshot.contains("android_app_in_review")) {

                                try {

                                    // These casts throw if a field is absent or has an unexpected
                                    // type, for example when a missing android_review_vc unboxes
                                    // null; the catch below turns that into false.
                                    final boolean isAppInReviewNow = (Boolean) documentSnapshot.get("android_app_in_review");
                                    final long androidReviewVc = (Long) documentSnapshot.get("android_review_vc");
                                    // Example: with appVersionCode 57 and android_review_vc 57,
                                    // the stored flag copies android_app_in_review; with 58 it is
                                    // false whatever the flag says.
                                    if (appVersionCode == androidReviewVc) {

                                        AppDelegate.get().getAppPreference().setPrefAppInReview(isAppInReviewNow);
                                    } else {

                                        AppDelegate.get().getAppPreference().setPrefAppInReview(false);
                                    }
                                } catch (Exception e) {

                                    AppDelegate.get().getAppPreference().setPrefAppInReview(false);
                                }
                            }
                        } else {

                            AppDelegate.get().getAppPreference().setPrefAppInReview(false);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                });
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    public void onAdded() {

    }
}
