// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth is not served; GoogleSignInAccount
// and GoogleSignInOptions come from the served play-services-base). The account picker is whoever
// answers the sign-in Intent of GoogleSignInClient: its result Intent carries the chosen account
// as extras EXTRA_EMAIL ("email", required), EXTRA_DISPLAY_NAME ("displayName") and
// EXTRA_PHOTO_URL ("photoUrl"). The account's ID token is an unsigned JWT whose payload holds those
// values ("email", "name", "picture"), read back by the FirebaseAuth stand-in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.UUID;

public final class GoogleSignIn {
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_PHOTO_URL = "photoUrl";
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED: the picker returned no account. */
    private static final int SIGN_IN_CANCELLED = 12501;
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private static GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    /** An already completed Task: the account in the result Intent, or ApiException(12501) if none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign-in cancelled")));
        }
        String displayName = data.getStringExtra(EXTRA_DISPLAY_NAME);
        String photoUrl = data.getStringExtra(EXTRA_PHOTO_URL);
        String accountId = UUID.nameUUIDFromBytes(("accounts.google.com:" + email.toLowerCase(Locale.ROOT))
                .getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        String idToken;
        try {
            JSONObject claims = new JSONObject();
            claims.put("sub", accountId);
            claims.put("email", email);
            claims.put("name", displayName);
            claims.put("picture", photoUrl);
            idToken = base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(claims.toString()) + ".";
        } catch (JSONException e) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, e.getMessage())));
        }
        // The served class's factory: (id, idToken, email, displayName, givenName, familyName,
        // photoUrl, expirationTimeSecs, obfuscatedIdentifier, grantedScopes).
        GoogleSignInAccount account = GoogleSignInAccount.zaa(accountId, idToken, email, displayName, null, null,
                photoUrl == null ? null : Uri.parse(photoUrl),
                System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS, email, new HashSet<Scope>());
        synchronized (GoogleSignIn.class) {
            lastSignedInAccount = account;
        }
        return Tasks.forResult(account);
    }

    static synchronized void clearLastSignedInAccount() {
        lastSignedInAccount = null;
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
