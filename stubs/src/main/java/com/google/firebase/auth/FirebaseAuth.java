// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served): keeps the signed-in user
// in memory for the process. signInWithCredential makes the user from the Google ID token that the
// Google Sign-In stand-in produced (an unsigned JWT whose payload carries "email", "name",
// "picture"), with one stable uid per email; signOut clears it.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    /** Completes on the main looper; the user is current from then on. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = null;
        Exception error = null;
        try {
            String[] parts = credential.idToken.split("\\.");
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                    StandardCharsets.UTF_8));
            String email = claims.getString("email");
            String uid = UUID.nameUUIDFromBytes(("google.com:" + email.toLowerCase(Locale.ROOT))
                    .getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            user = new FirebaseUser(uid, email, claims.optString("name", null), claims.optString("picture", null));
        } catch (Exception e) {
            error = new FirebaseException("The supplied auth credential is malformed or has expired.", e);
        }
        final FirebaseUser signedIn = user;
        final Exception failure = error;
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    source.setException(failure);
                    return;
                }
                synchronized (FirebaseAuth.this) {
                    currentUser = signedIn;
                }
                source.setResult(new AuthResult() {
                    @Override
                    public FirebaseUser getUser() {
                        return signedIn;
                    }
                });
            }
        });
        return source.getTask();
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
