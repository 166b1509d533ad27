/*
 * Signs the user in with Google, turns the account's ID token into a Firebase credential, and then
 * follows a chain of background jobs whose results come back as sticky event-bus events on the
 * main thread. After Firebase sign-in succeeds, a GetUserDetailJob runs. Its UserLoggedInEvent
 * queues a GetDevicesJob, and the resulting DeviceDetailsEvent decides between opening the
 * dashboard, registering this device, running an eligibility check, or logging the user out. A
 * GoogleUserExistsEvent for a user who does not exist opens the basic-details screen instead.
 * Every job this screen queues, and every handler that filters on origin, uses request origin 1.
 */
package com.ixnorix.app.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.fcm.FCMHandler;
import com.ixnorix.app.job.firestore.AnotherDeviceRegisterEligibilityJob;
import com.ixnorix.app.job.firestore.DeviceRegisterJob;
import com.ixnorix.app.job.firestore.GetDevicesJob;
import com.ixnorix.app.job.firestore.GetGoogleSubscriptionCredentialJob;
import com.ixnorix.app.job.firestore.GetUserDetailJob;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.receiver.ConnectivityReceiver;
import com.ixnorix.app.utils.DeviceUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitySignIn extends BaseAppCompatActivity implements  View.OnClickListener {
    private static final LogFactory.Log log = LogFactory.getLog(ActivitySignIn.class);
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code used to match the Google sign-in result in onActivityResult; results with any
     * other request code are passed to super only.
     */
    private static final int RC_SIGN_IN = 121;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);

        // The ID token must be requested here, because firebaseAuthWithGoogle builds its
        // credential from acct.getIdToken(), which Google Sign-In leaves null unless it was
        // requested.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        topActivityToolbar.setVisibility(View.GONE);


        initView();
        // Queued on every creation, whether or not the user signs in, and queued again by
        // userReset after a forced logout.
        callSubscriptionCredentialsJob();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        SignInButton signInButton = findViewById(R.id.sign_in_button);
        ImageView loginButton = findViewById(R.id.login_btn);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        signInButton.setOnClickListener(this);
        TextView termsTextView = findViewById(R.id.termsConditionTextView);
        loginButton.setOnClickListener(this);
        termsTextView.setOnClickListener(this);
        // The connectivity state is read once, while the views are being set up; onClick checks
        // this flag before it launches the sign-in intent.
        internet = ConnectivityReceiver.isConnected();
        termsTextView.setPaintFlags(termsTextView.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);
        termsTextView.setTypeface(null, Typeface.BOLD);
    }

    @Override
    public void onClick(View v) {
        // Both buttons start the same sign-in flow, but only login_btn and the terms link are
        // debounced with isTooEarlyMultipleClicks.
        switch (v.getId()) {
            case R.id.sign_in_button:
                if (internet) {
                    signIn();
                } else {
                    showLongSnackBar(getString(R.string.no_internet));
                }
                break;

            case R.id.login_btn:
                if (isTooEarlyMultipleClicks(v)) {
                    return;
                }
                if (internet) {
                    signIn();
                } else {
                    showLongSnackBar(getString(R.string.no_internet));
                }
                break;

            case R.id.termsConditionTextView:
                if (isTooEarlyMultipleClicks(v)) {
                    return;
                }
                onTermsAndConditionClick();
                break;
        }
    }

    /**
     * Opens the in-app web view, passing the page address and the localized title as string
     * extras.
     */
    public void onTermsAndConditionClick() {
        Intent mIntent = new Intent(this, WebViewActivity.class);
        mIntent.putExtra("web_view_url_extra", "https://shop.example/pages/terms-of-use");
        mIntent.putExtra("web_view_title_extra", getString(R.string.terms_text));
        startActivity(mIntent);
    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The chosen account comes back through onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // A cancelled or failed picker still produces a task; its failure shows up as an
            // ApiException when handleSignInResult reads the result.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException if the task failed; that path only logs, and no
            // progress dialog has been shown yet.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Signed in with Google, now authenticate with Firebase.
            firebaseAuthWithGoogle(account);

            Log.d("RESULT", "SUCCESS");
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w("handleSignInResult", "signInResult:failed code=" + e.getStatusCode());
            Log.w("handleSignInResult", "signInResult:failed message=" + e);
        }
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        // On success the dialog stays up until a DeviceDetailsEvent or GoogleUserExistsEvent hides
        // it; on failure it is hidden immediately.
        showProgressDialog(null);
        // The access-token argument is null, so the Firebase credential rests on the Google ID
        // token alone.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        // Because the listener is registered with the activity, it is scoped to this activity's
        // lifecycle.
        AppDelegate.get().getFireBaseAuth().signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, fetch the signed-in user's details
                            GoogleSignIn.getLastSignedInAccount(ActivitySignIn.this);
                            FirebaseUser user = AppDelegate.get().getFireBaseAuth().getCurrentUser();
                            if (user != null) {
                                // Origin 1 marks this request, so the UserLoggedInEvent handler
                                // reacts to the result.
                                AppDelegate.get().getJobManager().addJob(new GetUserDetailJob(user, 1));
                            }
                        } else {
                            // If sign in fails, display a message to the user.
                            hideProgressDialog();
                            showShortSnackBar("Authentication Failed.");
                        }
                    }
                });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeviceDetailEvent(FireStoreEvent.DeviceDetailsEvent event) {
        hideProgressDialog();
        if(event!=null){
            event.removeSelf();
            if (event.isSuccess()){
                if (event.getDeviceIds()!=null) {
                    // Example with the current device C: ids [A, C] open the dashboard; ids [A, B]
                    // have size 2, so the limit alert is shown and the user is reset; ids [A]
                    // queue the eligibility check. An empty list also reaches the eligibility
                    // check, because size 0 is below 2. Only a null list registers the device
                    // directly, and a failed event just hides the dialog.
                    if (event.getDeviceIds().contains(DeviceUtils.getDeviceId())) {
                        loadDashboard();
                    } else {
                        if (event.getDeviceIds().size() >= 2) {
                            showLongToast(getString(R.string.alert_device_limit));
                            userReset();
                        } else {
                            // Passes the stored user's creation time as epoch milliseconds.
                            AppDelegate.get().getJobManager().addJob(new AnotherDeviceRegisterEligibilityJob(AppDelegate.get().getAppPreference().getFireStoreUserModel().getCreated_at().toDate().getTime(), 1));
                        }
                    }
                }else{
                    registerDevice();
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUSerLoggedInEvent(FireStoreEvent.UserLoggedInEvent event) {
        if(event!=null){
            event.removeSelf();
            // Only a successful result from origin 1 moves on to fetching the devices for the
            // current Firebase uid.
            if (event.isSuccess() && event.getRequestFrom()==1) {
                AppDelegate.get().getJobManager().addJob(new GetDevicesJob(AppDelegate.get().getFireBaseAuth().getUid()));
            }
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserExistsEvent(FireStoreEvent.GoogleUserExistsEvent event) {
        // The dialog is hidden for any delivery, but navigation happens only for a user who does
        // not exist and a request from origin 1.
        hideProgressDialog();
        if(event!=null){
            event.removeSelf();
            if (!event.isExist()){
                if (event.getRequestFrom()==1) {
                    openBasicDetail();
                }
            }
        }
    }
    private void loadDashboard() {
        // Push messaging is enabled before the dashboard opens, and finish() takes sign-in off the
        // back stack.
        FCMHandler.enableFCM();
        startActivity(new Intent(ActivitySignIn.this, BlogListActivity.class));
        finish();
    }

    private void registerDevice() {
        // The dashboard loads straight away, without waiting for the registration job's result.
        AppDelegate.get().getJobManager().addJob(new DeviceRegisterJob(DeviceUtils.getDeviceId(),AppDelegate.get().getFireBaseAuth().getUid())) ;
        loadDashboard();
    }

    private void openBasicDetail() {
        // Starts the details flow with empty strings, a null value and an empty list, then closes
        // this screen.
        BasicDetailsActivity.mapOldUserDetails(ActivitySignIn.this,"","","",null,new ArrayList<>());
        finish();
    }

    private void userReset() {
        // After the user is logged out, the credentials job is queued again, just as it is on
        // creation.
        logOutUser();
        callSubscriptionCredentialsJob();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeviceRegisterEligibilityEvent(FireStoreEvent.AnotherDeviceEligibilityEvent event) {
        if(event!=null){
            event.removeSelf();
            // The origin is checked before success, so a failed check from origin 1 leaves the
            // user signed in on this screen without a reset.
            if (event.getRequestFrom()==1) {
                if (event.isSuccess()){
                    if (event.isEligible()){
                        registerDevice();
                    }else {
                        showLongToast(getString(R.string.alert_other_device_restrict));
                        userReset();
                    }
                }
            }
        }
    }
    private void callSubscriptionCredentialsJob() {
        AppDelegate.get().getJobManager().addJob(new GetGoogleSubscriptionCredentialJob());
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }
}
