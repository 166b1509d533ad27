package com.ixnorix.app.fcm;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.job.firestore.UpdateFCMTokenJob;
import com.ixnorix.app.log.LogFactory;

/**
 * Turns push messaging on for the signed-in user (the token is stored and written to this
 * device's document by UpdateFCMTokenJob) and off again at logout. The token calls are
 * asynchronous; a failed one is only logged.
 */
public final class FCMHandler {

    private static final LogFactory.Log log = LogFactory.getLog(FCMHandler.class);

    private FCMHandler() {
    }

    public static void enableFCM() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        messaging.setAutoInitEnabled(true);
        messaging.getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    log.warn("enableFCM: no token", task.getException());
                    return;
                }
                AppDelegate.get().getAppPreference().setPrefUserFcmToken(task.getResult());
                AppDelegate.get().getJobManager().addJob(new UpdateFCMTokenJob());
            }
        });
    }

    public static void disableFCM() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        messaging.setAutoInitEnabled(false);
        messaging.deleteToken().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                log.debug("disableFCM: token deleted " + task.isSuccessful());
            }
        });
    }
}
