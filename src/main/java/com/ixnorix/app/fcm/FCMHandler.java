package com.ixnorix.app.fcm;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixnorix.app.App;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.job.firestore.UpdateFCMTokenJob;
import com.ixnorix.app.log.LogFactory;

/**
 * Turns push messaging on for the signed-in user (the token is stored and written to this
 * device's document by UpdateFCMTokenJob) and off again at logout. The token calls are
 * asynchronous; without a network they fail and are only logged.
 */
public final class FCMHandler {

    private static final LogFactory.Log log = LogFactory.getLog(FCMHandler.class);

    private FCMHandler() {
    }

    public static void enableFCM() {
        FirebaseMessaging messaging = getMessaging();
        if (messaging == null) {
            return;
        }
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
        FirebaseMessaging messaging = getMessaging();
        if (messaging == null) {
            return;
        }
        messaging.setAutoInitEnabled(false);
        messaging.deleteToken().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                log.debug("disableFCM: token deleted " + task.isSuccessful());
            }
        });
    }

    /**
     * The messaging instance of the default Firebase app, which is set up from the google_*
     * resource strings when nothing has set it up yet. Null when those settings or the messaging
     * component (registered through the manifest) are missing.
     */
    private static FirebaseMessaging getMessaging() {
        Context context = App.getInstance();
        if (FirebaseApp.getApps(context).isEmpty() && FirebaseApp.initializeApp(context) == null) {
            log.warn("FCM unavailable: no Firebase options");
            return null;
        }
        if (FirebaseApp.getInstance().get(FirebaseMessaging.class) == null) {
            log.warn("FCM unavailable: messaging component not registered");
            return null;
        }
        return FirebaseMessaging.getInstance();
    }
}
