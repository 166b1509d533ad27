/*
 * Collects a username and full name after sign-in, then runs checks and setup as background jobs
 * chained through sticky main-thread event callbacks. A submit click queues UsernameAvailableJob,
 * or OldUsernameAvailableJob when an old user id came in the intent. A free username queues
 * UserRegisterJob, and its success queues UserMappingJob and GetUserDetailJob with request code 2.
 * The login result with that code queues GetDevicesJob, whose device list decides whether to
 * register this device before the introduction screen opens. mapOldUserDetails starts the screen
 * with an old account's details, which checkOldUserFoundOrNot reads during init.
 */
package com.ixnorix.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseUser;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.DeviceRegisterJob;
import com.ixnorix.app.job.firestore.GetDevicesJob;
import com.ixnorix.app.job.firestore.GetUserDetailJob;
import com.ixnorix.app.job.firestore.OldUsernameAvailableJob;
import com.ixnorix.app.job.firestore.UserMappingJob;
import com.ixnorix.app.job.firestore.UserRegisterJob;
import com.ixnorix.app.job.firestore.UsernameAvailableJob;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.ixnorix.app.utils.CommonUtils;
import com.ixnorix.app.utils.DeviceUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasicDetailsActivity extends BaseAppCompatActivity {
    private static final LogFactory.Log log = LogFactory.getLog(BasicDetailsActivity.class);
    /**
     * Extra keys that mapOldUserDetails writes and checkOldUserFoundOrNot reads back.
     */
    private static final String INTENT_EXTRA_OLD_USERNAME = "INTENT_EXTRA_OLD_USERNAME";
    private static final String INTENT_EXTRA_OLD_USER_ID = "INTENT_EXTRA_OLD_USER_ID";
    private static final String INTENT_EXTRA_OLD_PHONE = "INTENT_EXTRA_OLD_PHONE";
    private static final String INTENT_EXTRA_OLD_USER_MODEL = "INTENT_EXTRA_OLD_USER_MODEL";
    private static final String INTENT_EXTRA_OLD_USER_ROLES = "INTENT_EXTRA_OLD_USER_ROLES";
    /**
     * Carries the roles from mapOldUserDetails; they are also put in the intent extra.
     * mapOldUserDetails stores the caller's list itself here, and checkOldUserFoundOrNot copies it
     * into localOldUSerRoles and then clears it.
     */
    public static  ArrayList<String> oldUserRoles=new ArrayList<>();
    /**
     * ButterKnife.bind in init fills these fields, so they are null until that call.
     */
    @BindView(R.id.et_username)
    EditText usernameInput;
    @BindView(R.id.et_fullname)
    EditText nameInput;
    @BindView(R.id.et_email)
    EditText emailInput;
    @BindView(R.id.bt_basicdetail_submit)
    Button submit_bt;

    /**
     * Both start empty, but checkOldUserFoundOrNot overwrites them with the intent extras, which
     * are null when mapOldUserDetails did not supply them. The submit handler treats null and
     * empty alike as a new user.
     */
    private String oldUserId = "";
    private String oldPhone = "";
    /**
     * Instance copy of the roles, filled once in checkOldUserFoundOrNot and passed to
     * UserRegisterJob.
     */
    private ArrayList<String> localOldUSerRoles = new ArrayList<>();
    /**
     * Null when the intent carried no old model; in that case the back arrow is enabled and back
     * returns a result.
     */
    private FireStoreUserModel oldUserModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_details);
        init();
    }


     private void init() {
        ButterKnife.bind(this);
        topActivityToolbar.setBackgroundResource(R.color.white);
        setActionButtonColornIcon(R.drawable.abc_ic_ab_back_material,R.color.black);
        FirebaseUser user = AppDelegate.get().getFireBaseAuth().getCurrentUser();
        // With no signed-in user the method stops after binding: no old-user data is read and
        // submit gets no listener.
        if (user == null)
            return;

       // Reads the intent extras before any click, because the submit handler and the event
       // callbacks use oldUserId, oldPhone, oldUserModel and the roles.
       checkOldUserFoundOrNot();
       emailInput.setText(user.getEmail());
       nameInput.setText(user.getDisplayName());
        submit_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.hideKeyBoard(BasicDetailsActivity.this);
                // Ignores taps that come too soon after the previous one, so a double tap queues
                // only one availability job.
                if(isTooEarlyMultipleClicks(submit_bt)){
                    return;
                }
                String username = usernameInput.getText().toString().trim();
                // Length is checked on the trimmed text, the same value that registration uses.
                if (TextUtils.isEmpty(username) || username.length() < 3) {
                    usernameInput.setError(getString(R.string.snack_enter_user_name));
                    return;
                }
                // Same rule for the full name: at least 3 characters after trimming, so "  Al "
                // trims to "Al" and is rejected.
                if (TextUtils.isEmpty(nameInput.getText().toString().trim()) || nameInput.getText().toString().trim().length() < 3) {
                    nameInput.setError(getString(R.string.snack_enter_full_name));
                    return;
                }
                // Both branches show the progress dialog, which the result callbacks hide.
                if (TextUtils.isEmpty(oldUserId)) {
                    showProgressDialog(null);
                    AppDelegate.get().getJobManager().addJob(new UsernameAvailableJob(username));
                } else {
                    showProgressDialog(null);
                    AppDelegate.get().getJobManager().addJob(new OldUsernameAvailableJob(username));
                }
            }
        });
    }


    ////  bus events


    /**
     * This event listener is for new created user
     *
     * @param event check username is already exist ot not
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUsernameAvailableEvent(FireStoreEvent.UsernameAvailableEvent event) {
        if (event != null) {
            // Each callback removes the delivered sticky event before branching on it.
            event.removeSelf();
            if (event.isSuccess()) {
                if (!event.isExist()) {
                    // Reads the username and name again from the fields rather than reusing the
                    // values from the click, and passes along the old id, phone, model and roles.
                    AppDelegate.get().getJobManager().addJob(new UserRegisterJob(AppDelegate.get().getFireBaseAuth().getCurrentUser(),
                            usernameInput.getText().toString().trim(),
                            nameInput.getText().toString().trim(),
                            oldUserId, oldPhone,oldUserModel,localOldUSerRoles));
                } else {
                    // A taken username ends the chain. The field is made editable again and given
                    // the primary text color, undoing the lock that checkOldUserFoundOrNot puts on
                    // an old username.
                    hideProgressDialog();
                    showLongSnackBar(getString(R.string.error_user_name_already_exist));
                    usernameInput.setFocusable(true);
                    usernameInput.setFocusableInTouchMode(true);
                    usernameInput.setTextColor(getResources().getColor(R.color.textColorPrimary));
                }
            } else {
                // A failed check only hides the dialog; no message is shown.
                hideProgressDialog();
            }
        } else {
            hideProgressDialog();
        }
    }

    /**
     * Hides the dialog in every case. On success it queues the mapping of the old id and phone,
     * plus a user detail fetch tagged 2, which onUSerLoggedInEvent matches to go on to the device
     * check.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserRegisterEvent(final FireStoreEvent.UserRegisterEvent event) {
        hideProgressDialog();
        if (event != null) {
            event.removeSelf();
            if (event.isSuccess()) {
                AppDelegate.get().getJobManager().addJob(new UserMappingJob(AppDelegate.get().getFireBaseAuth().getCurrentUser(), oldUserId, oldPhone));
                AppDelegate.get().getJobManager().addJob(new GetUserDetailJob(AppDelegate.get().getFireBaseAuth().getCurrentUser(), 2));
            } else {
                triggerError();
            }
        } else {
            triggerError();
        }
    }


    private void loadDashboard() {
        startActivity(new Intent(this, BlogListActivity.class));
        finish();
    }


    @Override
    protected boolean needEventBus() {
        return true;
    }


    /**
     * Starts this screen for an existing account, passing the old username, id, phone and roles as
     * extras; the model is added only when it is not null. The static roles list is cleared and
     * then pointed at the caller's list, which is the fallback when the roles extra is missing.
     */
    public static void mapOldUserDetails(Activity activity,String oldUsername, String oldUserId, String oldPhone, FireStoreUserModel userModel,ArrayList<String> oldUserRoles) {
        BasicDetailsActivity.oldUserRoles.clear();
        Intent intent = new Intent(activity, BasicDetailsActivity.class);
        intent.putExtra(INTENT_EXTRA_OLD_USERNAME, oldUsername);
        intent.putExtra(INTENT_EXTRA_OLD_USER_ID, oldUserId);
        intent.putExtra(INTENT_EXTRA_OLD_PHONE, oldPhone);
        intent.putStringArrayListExtra(INTENT_EXTRA_OLD_USER_ROLES, oldUserRoles);
        BasicDetailsActivity.oldUserRoles=oldUserRoles;
        if (userModel != null) {
            intent.putExtra(INTENT_EXTRA_OLD_USER_MODEL, userModel);
            activity.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    private void checkOldUserFoundOrNot() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_EXTRA_OLD_USERNAME))) {
            // Removes spaces and lower-cases the name, so "My Name" becomes "myname". The field is
            // then made non-focusable and greyed so the name cannot be edited.
            String oldUsername = getIntent().getStringExtra(INTENT_EXTRA_OLD_USERNAME).replace(" ", "").toLowerCase();
            usernameInput.setText(oldUsername.trim());
            usernameInput.setFocusable(false);
            usernameInput.setFocusableInTouchMode(false);
            usernameInput.setTextColor(getResources().getColor(R.color.textColorSecondary));
        }
        oldUserId = getIntent().getStringExtra(INTENT_EXTRA_OLD_USER_ID);
        oldPhone = getIntent().getStringExtra(INTENT_EXTRA_OLD_PHONE);
        ArrayList<String> intentRoles = getIntent().getStringArrayListExtra(INTENT_EXTRA_OLD_USER_ROLES);
        // The roles extra wins, and the static list is used only when the extra is absent. addAll
        // copies the elements, so clearing the static list afterwards leaves the local copy intact
        // and keeps stale roles from reaching a later launch.
        localOldUSerRoles.addAll(intentRoles != null ? intentRoles : oldUserRoles);
        oldUserRoles.clear();
        oldUserModel = getIntent().getParcelableExtra(INTENT_EXTRA_OLD_USER_MODEL);
        // Without an old model the toolbar back arrow is turned on.
        if(oldUserModel==null){
           setActionBarBackEnable();
        }
    }

    @Override
    public void onBackPressed() {
       // With no old model, back returns RESULT_OK to the caller and finishes; with a model, the
       // default back handling runs.
       if(oldUserModel==null){
          setResult(RESULT_OK,new Intent(this,UserMappingActivity.class));
           finish();
       }else{
           super.onBackPressed();
       }

    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserAlreadyRegisteredEvent(FireStoreEvent.UserAlreadyRegisteredEvent event) {
        // Every delivered event ends in logOutUser, after a toast saying either that the account
        // was already registered or that the task failed.
        if (event != null) {
            event.removeSelf();
            if (event.isSuccess()) {
                if (event.isAlreadyRegistered()) {
                    showLongToast("user already registered.");
                } else {
                    showLongToast(getString(R.string.err_msg_common_network_task_failed));
                }
            } else {
                showLongToast(getString(R.string.err_msg_common_network_task_failed));
            }
            logOutUser();
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeviceDetailEvent(final FireStoreEvent.DeviceDetailsEvent event) {
        // The dialog is hidden first, so a failed result simply stops here.
        hideProgressDialog();
        if (event != null) {
            event.removeSelf();
            if (event.isSuccess()) {
                // A null list means no devices are registered, so this one is registered. If the
                // list holds this device's id, the introduction opens directly. Otherwise a list
                // of 2 or more ids shows the limit alert, and a shorter one registers this device.
                // For example, [a, b] without this device hits the limit, while [a] registers it.
                if (event.getDeviceIds() == null) {
                    registerDevice();

                } else if (event.getDeviceIds().contains(DeviceUtils.getDeviceId())) {
                    IntroductionActivity.startIntroductionView( BasicDetailsActivity.this,1002);
                } else {
                    if (event.getDeviceIds().size() >= 2) {
                        showLongToast(getString(R.string.alert_device_limit));
                    } else {
                        registerDevice();
                    }
                }
            }
        }
    }

    private void triggerError() {

    }


    private void registerDevice() {
        // Queues the registration and opens the introduction screen right away with request code
        // 1002, without waiting for the job's result.
        AppDelegate.get().getJobManager().addJob(new DeviceRegisterJob(DeviceUtils.getDeviceId(), AppDelegate.get().getFireBaseAuth().getUid()));
        IntroductionActivity.startIntroductionView( BasicDetailsActivity.this,1002);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUSerLoggedInEvent(final FireStoreEvent.UserLoggedInEvent event) {
        if (event != null) {
            event.removeSelf();

            if (event.isSuccess()) {
                // Only results tagged 2, the code given to GetUserDetailJob in
                // onUserRegisterEvent, go on to fetch devices; other login results are removed and
                // ignored.
                if (event.getRequestFrom() == 2) {
                    AppDelegate.get().getJobManager().addJob(new GetDevicesJob(AppDelegate.get().getFireBaseAuth().getUid()));
                }
            }
        }
    }

}
