/*
 * Decides where to send the user at launch by chaining background jobs whose results come back as
 * sticky events. With no signed-in user, it opens the sign-in screen after three seconds.
 * Otherwise it queues GetUserDetailJob, whose UserLoggedInEvent triggers GetDevicesJob. The
 * resulting DeviceDetailsEvent either opens the blog list, logs the user out at the device limit,
 * or asks AnotherDeviceRegisterEligibilityJob whether this device may be added. Each handler calls
 * removeSelf on its event before branching, and failures show a retry snackbar that restarts the
 * chain from checkUserSession.
 */
package com.ixnorix.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.AnotherDeviceRegisterEligibilityJob;
import com.ixnorix.app.job.firestore.DeviceRegisterJob;
import com.ixnorix.app.job.firestore.GetDevicesJob;
import com.ixnorix.app.job.firestore.GetGoogleSubscriptionCredentialJob;
import com.ixnorix.app.job.firestore.GetUserDetailJob;
import com.ixnorix.app.job.firestore.UpdateAppVersionJob;
import com.ixnorix.app.model.firestore.DeviceModel;
import com.ixnorix.app.utils.DeviceUtils;
import com.ixnorix.app.utils.NetworkUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseAppCompatActivity {


    @BindView(R.id.progress_splash)
    ProgressBar mProgressBarSplash;

    /**
     * Holds the pending delayed navigation to sign-in; it is replaced on each new schedule and
     * cancelled in onDestroy.
     */
    private Timer mSplashTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        hideActionBar();
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        toolbar.setVisibility(View.GONE);
        topActivityToolbar.setVisibility(View.GONE);

        checkUserSession();
        // The subscription credential job is queued on every launch, whatever the session result.
        callSubscriptionCredentialsJob();
    }


    /**
     * When offline, this hides the progress bar, offers a Retry snackbar that runs
     * checkUserSession again, and returns false so the caller queues no job.
     */
    private boolean isNetworkAvailable() {
        if (NetworkUtils.IsNetworkConnected(this)) return true;
        else {
            hideSplashProgress();
            showNetworkSnackBar(getString(R.string.dialog_no_network_found), getString(R.string.retry), new SnackBarButtonListener() {
                @Override
                public void onSnackBarButtonClick() {
                    showSplashProgress();
                    checkUserSession();

                }
            });
            return false;
        }
    }

    private void hideSplashProgress() {
        mProgressBarSplash.setVisibility(View.GONE);
    }

    private void showSplashProgress() {
        mProgressBarSplash.setVisibility(View.VISIBLE);
    }


    private void checkUserSession() {


        // A current Firebase user means a session exists; the job chain starts only if the network
        // check also passes.
        if (AppDelegate.get().getFireBaseAuth().getCurrentUser() != null){

            if (isNetworkAvailable()) {
                // Already signed in
                AppDelegate.get().getJobManager().addJob(new GetUserDetailJob(AppDelegate.get().getFireBaseAuth().getCurrentUser()
                        , 0));
            }

        } else {

            // Cancelling any earlier timer means repeated calls leave only one pending navigation.
            if (mSplashTimer != null) mSplashTimer.cancel();
            mSplashTimer = new Timer();
            // The TimerTask runs on the Timer's own thread 3000 ms after scheduling; it starts the
            // sign-in activity and finishes this one.
            mSplashTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    startActivity(new Intent(SplashActivity.this, ActivitySignIn.class));
                    finish();

                }
            }, 3000);
        }
    }

    /**
     * With a sticky subscription delivered on the main thread, an event posted before this
     * activity registered still arrives here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeviceDetailEvent(final FireStoreEvent.DeviceDetailsEvent mEvent) {
        if (mEvent != null) {

            mEvent.removeSelf();
            if (mEvent.isSuccess()) {
                if (mEvent.getDeviceIds() != null) {
                    // The device is already registered, so its app version is recorded and the
                    // dashboard opens.
                    if (mEvent.getDeviceIds().contains(DeviceUtils.getDeviceId())) {
                       updateAppVersionJob(mEvent.getDeviceList());
                        loadDashboard();
                    } else {
                        // An unregistered device hits the limit when two or more ids already
                        // exist; for example, ids [a, b] with this device c gives a size of 2, so
                        // the user is logged out with a toast. With fewer ids, the eligibility job
                        // decides.
                        if (mEvent.getDeviceIds().size() >= 2) {
                            showLongToast(getString(R.string.alert_device_limit));
                            userReset();

                        } else {
                            // The account's creation time in epoch milliseconds is passed on, with
                            // the same 0 tag that onDeviceRegisterEligibilityEvent checks for.
                            AppDelegate.get().getJobManager().addJob(new AnotherDeviceRegisterEligibilityJob(AppDelegate.get().getAppPreference().
                                    getFireStoreUserModel().getCreated_at().toDate().getTime(), 0));
                        }
                    }
                } else {
                    // A successful result with no device id list logs the user out.
                    logoutUser();

                }
            } else {
                loadingFailed();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLoggedInEvent(final FireStoreEvent.UserLoggedInEvent mEvent) {
        if (mEvent != null) {
            mEvent.removeSelf();
            // Only successful results tagged 0 continue the chain; anything else, including a
            // success with another tag, shows the retry snackbar.
            if (mEvent.isSuccess() && mEvent.getRequestFrom() == 0) {
                AppDelegate.get().getJobManager().addJob(new GetDevicesJob(AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid()));
            } else {
                loadingFailed();
            }
        }
    }

    /**
     * Only a user that does not exist, with tag 0, leads to user mapping; other events are removed
     * and ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserExistsEvent(final FireStoreEvent.GoogleUserExistsEvent mEvent) {
        if (mEvent != null) {
            mEvent.removeSelf();
            if (!mEvent.isExist() && mEvent.getRequestFrom() == 0) {
                goToUserMapping();
            }
        }
    }




    /**
     * Queues registration of this device under the current Firebase uid and opens the dashboard
     * without waiting for the job's result.
     */
    private void registerDevice() {
        AppDelegate.get().getJobManager().addJob(new DeviceRegisterJob(DeviceUtils.getDeviceId(), AppDelegate.get().getFireBaseAuth().getUid()));
        loadDashboard();
    }

    private void loadDashboard() {
        startActivity(new Intent(this, BlogListActivity.class));
        finish();
    }

    private void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    private void goToUserMapping() {
        startActivity(new Intent(this, UserMappingActivity.class));
        finish();
    }

    private void userReset() {
        logoutUser();

    }


    /**
     * Events with a tag other than 0 are removed and ignored. An eligible device is registered, an
     * ineligible one logs out with a toast, and a failure offers retry.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeviceRegisterEligibilityEvent(FireStoreEvent.AnotherDeviceEligibilityEvent mEvent) {
        if (mEvent != null) {
            mEvent.removeSelf();
            if (mEvent.getRequestFrom() == 0) {
                if (mEvent.isSuccess()) {
                    if (mEvent.isEligible()) {
                        registerDevice();
                    } else {
                        showLongToast(getString(R.string.alert_other_device_restrict));
                        userReset();
                    }
                } else {
                    loadingFailed();
                }
            }
        }
    }


    /**
     * Shared failure path, with the same retry flow as the offline case, restarting from
     * checkUserSession.
     */
    private void loadingFailed() {
        hideSplashProgress();
        showNetworkSnackBar(getString(R.string.err_msg_common_network_task_failed), getString(R.string.retry), new SnackBarButtonListener() {
            @Override
            public void onSnackBarButtonClick() {
                showSplashProgress();
                checkUserSession();
            }
        });

    }

    /**
     * Finds the entry for this device by id and queues one version update with that entry's stored
     * name and code. It stops at the first match and does nothing for a null or empty list.
     */
    private void updateAppVersionJob(List<DeviceModel> deviceModelList){
        if(deviceModelList!=null&&!deviceModelList.isEmpty()){
            for(int i=0;i<deviceModelList.size();i++){
                if(deviceModelList.get(i).getDevice_id().equals(DeviceUtils.getDeviceId())){
                    AppDelegate.get().getJobManager().addJob(new UpdateAppVersionJob(deviceModelList.get(i).getApp_version_name(),deviceModelList.get(i).getApp_version_code()));
                    break;
                }
            }
        }
    }

    private void callSubscriptionCredentialsJob(){
        AppDelegate.get().getJobManager().addJob(new GetGoogleSubscriptionCredentialJob());
    }

    /**
     * Queues the credential job again before calling logOutUser.
     */
    private void logoutUser(){
        callSubscriptionCredentialsJob();
        logOutUser();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops a pending sign-in navigation from firing after the activity
        // is destroyed.
        if (mSplashTimer != null) {
            mSplashTimer.cancel();
        }
        super.onDestroy();
    }
}
