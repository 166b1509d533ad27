// Stand-in for Google Sign-In's GoogleSignInClient: its sign-in Intent (action ACTION_SIGN_IN,
// addressed to the app's own package) goes out through startActivityForResult to whoever acts as
// the account picker; GoogleSignIn.getSignedInAccountFromIntent reads the account from the result.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /** Forgets the last signed-in account. */
    public Task<Void> signOut() {
        GoogleSignIn.clearLastSignedInAccount();
        return Tasks.forResult(null);
    }
}
