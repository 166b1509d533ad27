/*
 * Collects a new user's username and email, checks them, and saves the profile before moving on to
 * the blog list. onCreate edits a clone of the current user and fills the email controls from
 * device accounts when GET_ACCOUNTS is granted. Otherwise it requests that permission with code
 * 104 and falls back to a typed email. Save checks the input and queues a username-check job. That
 * job's event queues an update job, whose own event stores the values in preferences and opens
 * BlogListActivity. userModel carries the edits across all of these callbacks.
 */
package com.ixnorix.app.ui.activity;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.Constants;
import com.ixnorix.app.R;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.job.UpdateUserDetailJob;
import com.ixnorix.app.job.ValidateUserNameJob;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.UserModel;
import com.ixnorix.app.model.UserOtherDetailModel;
import com.ixnorix.app.utils.DialogHelper;
import com.ixnorix.app.utils.PermissionCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserBasicDetailActivity extends BaseAppCompatActivity {
    private static final LogFactory.Log log = LogFactory.getLog(UserBasicDetailActivity.class);

    /*============================ ButterKnife Binding =============================*/
    @BindView(R.id.basicDetailPhoneTextView)
    TextView phoneTextView;
    @BindView(R.id.basicDetailUsernameEditText)
    EditText userNameEditText;
    @BindView(R.id.basicDetailUserFullNameEditText)
    EditText fullNameEditText;
    @BindView(R.id.basicDetailUserSingleEmailText)
    TextView singleEmailTextView;
    @BindView(R.id.changeEmailTextView)
    TextView changeEmailTextView;
    @BindView(R.id.basicDetailUserEmailSpinner)
    Spinner emailSpinner;
    @BindView(R.id.basicDetailEmailEditText)
    EditText emailEditText;


    /*============================ Class Members =============================*/
    private Dialog emailPermissionRationalDialog;
    /**
     * Working copy of the user that every step on this screen writes into; UpdateUserDetailJob
     * sends it to be saved.
     */
    private UserModel userModel;
    /**
     * Read from the countryName intent extra and placed in the user's other-detail model when the
     * update job is queued.
     */
    private String countryName;


    /*============================ Override Activity Methods =============================*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_basic_detail);
        ButterKnife.bind(this);
        setActionBarTitle(getString(R.string.user_details));
        // toolbarTitle comes from the base activity, and the 20 px padding applies to its left
        // edge only.
        toolbarTitle.setPadding(20, 0, 0, 0);

        Intent intent = getIntent();
        countryName = intent.getStringExtra("countryName");

        try {
            // Edits are made on a clone, not on the object returned by getCurrentUser.
            userModel = (UserModel) AppDelegate.get().getCurrentUser().clone();
            phoneTextView.setText(userModel.getPhone());

        } catch (CloneNotSupportedException ex) {
            log.error(ex);
        }

        // getEmailList returns null when it has just requested the permission, or a list that may
        // be empty; in both cases the user types the email instead.
        List<String> emailList = getEmailList();
        if (emailList != null && emailList.size() > 0) {
            fillEmailList(emailList);
        } else {
            makeEmailEditTextVisible(true);
        }

        setActionBarButtonText(R.string.save, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps within the base class's interval are ignored.
                if (isTooEarlyMultipleClicks(view)) {
                    return;
                }

                String userName = userNameEditText.getText().toString();
                // The username needs at least 3 characters; for "ab" the field shows an error and
                // no job is queued.
                if (!TextUtils.isEmpty(userName) && userName.length() >= 3) {
                    // The typed email is checked only while the edit text is showing (typed or
                    // single-account case); when the spinner shows, its listener has already set
                    // userModel's email.
                    if (emailEditText.getVisibility() == View.VISIBLE) {
                        String email = emailEditText.getText().toString();
                        if (isValidEmail(email)) {
                            userModel.setEmail(email);
                        } else {
                            emailEditText.setError(getString(R.string.invalid_email));
                            return;
                        }
                    }

                    // Saving continues asynchronously in onEventValidateUserName once the job
                    // reports its result.
                    callValidateUserNameJob(userName);
                } else {
                    userNameEditText.setError(getString(R.string.snack_enter_user_name));
                }
            }
        });
    }

    @OnClick(R.id.changeEmailTextView)
    public void onChangeEmailClick(View v) {
        if (isTooEarlyMultipleClicks(v)) {
            return;
        }

        // Switches from the account list to free typing; save then replaces the spinner's choice
        // with the typed address.
        makeEmailEditTextVisible(true);
    }

    /*============================ Job Methods =============================*/
    private void callValidateUserNameJob(String userName) {
        AppDelegate.get().getJobManager().addJob(new ValidateUserNameJob(userName));
    }

    /*============================ Event Bus Related Methods =============================*/
    @Override
    protected boolean needEventBus() {
        // Opts into the base activity's EventBus handling, so the @Subscribe methods below receive
        // their events.
        return true;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventValidateUserName(Events.ValidateUserNameStickyEvent validateUserNameStickyEvent) {
        // removeSelf runs first, so the same sticky result is not handled again on a later
        // delivery.
        validateUserNameStickyEvent.removeSelf();

        log.debug("onEventValidateUserName success " + validateUserNameStickyEvent.isSuccess());
        if (validateUserNameStickyEvent.isSuccess()) {

            if (validateUserNameStickyEvent.isUserNameExists()) {
                userNameEditText.setError(getString(R.string.error_user_name_already_exist));
            } else {

                // The username field supplies both the username and the display name.
                userModel.setUserName(userNameEditText.getText().toString());
                userModel.setName(userNameEditText.getText().toString());

                // A new detail model carrying only the country replaces whatever detail model the
                // clone had.
                UserOtherDetailModel otherDetailModel = new UserOtherDetailModel();
                otherDetailModel.setCountry(countryName);
                userModel.setDetailModel(otherDetailModel);

                // Show loader before call
                showProgressDialog(null);
                AppDelegate.get().getJobManager().addJob(new UpdateUserDetailJob(userModel, false));
            }

        } else {
            DialogHelper.showNetworkTaskFailedGenericDialog(this, null);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventUpdateUserDetails(Events.UpdateUserStickyEvent updateUserStickyEvent) {
        updateUserStickyEvent.removeSelf();
        // Closes the loader shown before UpdateUserDetailJob was queued, whether the job succeeded
        // or failed.
        hideProgressDialog();

        log.debug("onEventUpdateUserDetails success " + updateUserStickyEvent.isSuccess());
        if (updateUserStickyEvent.isSuccess()) {
            // Preferences take the saved values from userModel, not from the views.
            AppDelegate.get().getAppPreference().setUsername(userModel.getUserName());
            AppDelegate.get().getAppPreference().setFullName(userModel.getName());
            AppDelegate.get().getAppPreference().setEmail(userModel.getEmail());
            startActivity(new Intent(this, BlogListActivity.class));
            // finish removes this screen, so going back from the blog list does not return here.
            finish();
        } else {
            DialogHelper.showNetworkTaskFailedGenericDialog(this, null);
        }
    }

    /*============================ Email Permission Related Methods =============================*/
    private List<String> getEmailList() {
        int permissionStatus = PermissionCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS);
        boolean permissionGranted = permissionStatus == PackageManager.PERMISSION_GRANTED;

        if (permissionGranted) {
            Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            Account[] accounts = AccountManager.get(this).getAccounts();
            List<String> possibleEmailAddressList = new ArrayList<>();
            for (Account account : accounts) {
                String possibleEmail = account.name;
                if (emailPattern.matcher(possibleEmail).matches() && !possibleEmailAddressList.contains(possibleEmail)) {
                    possibleEmailAddressList.add(possibleEmail);
                }
            }
            return possibleEmailAddressList;
        } else {
            // Without the permission it requests GET_ACCOUNTS with code 104 and returns null, and
            // onRequestPermissionsResult resumes the flow.
            PermissionCompat.requestPermissions(this,
                    new String[]{Manifest.permission.GET_ACCOUNTS},
                    104);
        }

        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The default of -1 equals PERMISSION_DENIED, so an empty grantResults is treated as a
        // denial.
        int grantCode = -1;

        if (grantResults.length > 0) {
            grantCode = grantResults[0];
        }

        if (requestCode == 104) {
            // Request code is for GET_ACCOUNT permission request
            if (grantCode == PackageManager.PERMISSION_GRANTED) {
                // Get email address
                List<String> emailList = getEmailList();
                if (emailList != null && emailList.size() > 0) {
                    fillEmailList(emailList);
                } else {
                    makeEmailEditTextVisible(true);
                }
            } else {
                // When a rationale should be shown, accepting the dialog asks for the permission
                // again; otherwise accepting opens the app's permission settings.
                boolean shouldShowRationale = PermissionCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.GET_ACCOUNTS);
                PermissionCompat.RationalDialogCallback callback;

                if (shouldShowRationale) {
                    callback = new PermissionCompat.RationalDialogCallback() {
                        @Override
                        public void allowedRequest(String permission) {
                            PermissionCompat.requestPermissions(UserBasicDetailActivity.this,
                                    new String[]{Manifest.permission.GET_ACCOUNTS},
                                    104);
                        }

                        // Declining either dialog falls back to the typed-email field.
                        @Override
                        public void deniedRequest(String permission) {
                            makeEmailEditTextVisible(true);
                        }
                    };
                } else {
                    callback = new PermissionCompat.RationalDialogCallback() {
                        @Override
                        public void allowedRequest(String permission) {
                            PermissionCompat.showAppPermissionSettings(UserBasicDetailActivity.this, requestCode);
                        }

                        @Override
                        public void deniedRequest(String permission) {
                            makeEmailEditTextVisible(true);
                        }
                    };
                }

                if (emailPermissionRationalDialog != null && emailPermissionRationalDialog.isShowing()) {
                    // There is an instance of already showing dialog, so don't create new
                    return;
                }

                emailPermissionRationalDialog = PermissionCompat.showRequestPermissionRationaleDialog(
                        UserBasicDetailActivity.this,
                        Manifest.permission.GET_ACCOUNTS,
                        getString(R.string.dialog_permission_rational_msg_email, getString(R.string.app_name)),
                        callback
                );
            }
        }

        // The base class still receives every result, including request codes other than 104.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Callers pass only a non-empty list, and the first address becomes userModel's email whether
     * it is shown in the edit text or as the spinner's first item.
     */
    private void fillEmailList(List<String> emailList) {
        // setVisibleForSingleEmail below overrides these visibilities; the call here only hides
        // the edit text's initial state.
        makeEmailEditTextVisible(false);
        log.debug("fillEmailList size " + emailList.size());

        if (emailList.size() == 1) {
            // Single email address
            setVisibleForSingleEmail(true);
            emailEditText.setText(emailList.get(0));

        } else {
            // Fill all email address in spinners
            setVisibleForSingleEmail(false);

            // Closed items use the app's own layout resource, while drop-down rows use the
            // platform layout of the same name.
            ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_dropdown_item, emailList);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            emailSpinner.setAdapter(arrayAdapter);
            emailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Each selection overwrites userModel's email; setSelection(0) below starts on
                    // the first entry.
                    userModel.setEmail((String) emailSpinner.getAdapter().getItem(i));
                    log.debug("Email " + userModel.getEmail());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            emailSpinner.setSelection(0);
        }

        userModel.setEmail(emailList.get(0));
    }

    /**
     * true shows the edit text and hides both the spinner and the change-email link; false does
     * the reverse.
     */
    private void makeEmailEditTextVisible(boolean visible) {
        emailEditText.setVisibility(visible ? View.VISIBLE : View.GONE);
        emailSpinner.setVisibility(visible ? View.GONE : View.VISIBLE);
        changeEmailTextView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void setVisibleForSingleEmail(boolean singleEmail) {
        // A single email address is shown in the edit text, several in the spinner
        emailSpinner.setVisibility(singleEmail ? View.GONE : View.VISIBLE);
        changeEmailTextView.setVisibility(singleEmail ? View.GONE : View.VISIBLE);
        emailEditText.setVisibility(singleEmail ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the app's VALID_EMAIL_PATTERN rather than the platform pattern used for accounts, and
     * matches() requires the whole text to fit the pattern, not just part of it.
     */
    private boolean isValidEmail(CharSequence email) {
        Matcher matcher = Constants.Regex.VALID_EMAIL_PATTERN.matcher(email);
        return matcher.matches();
    }
}
