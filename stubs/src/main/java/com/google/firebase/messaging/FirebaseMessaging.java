// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging registers through
// Google Play services, which an app hosted on the JVM does not have): the registration token of
// this installation is made here, kept until deleteToken, and a new one is made on the next
// request. Nothing goes over the network; the Tasks complete on the main looper.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** With auto-init on, the installation registers at once, as the SDK does at start-up. */
    public synchronized void setAutoInitEnabled(boolean enabled) {
        if (enabled && token == null) {
            token = newToken();
        }
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = newToken();
        }
        return complete(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return complete(null);
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "") + ":APA91b" + UUID.randomUUID().toString().replace("-", "");
    }

    private static <T> Task<T> complete(final T result) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                source.setResult(result);
            }
        });
        return source.getTask();
    }
}
