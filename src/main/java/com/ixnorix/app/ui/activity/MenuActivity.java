/*
 * Shows the side menu screen: the signed-in user's name, email and picture, menu entries that each
 * open another screen or dialog, and a horizontal list of the user's service expiries. onCreate
 * binds the views, wires the click listeners, queues a job to fetch all plans, adjusts which
 * entries are visible and fills in user details from stored preferences. Background jobs report
 * back through EventBus events handled on the main thread. The plans event builds the expiry list,
 * while the cancel-subscription and deregister events close the progress dialog and then update
 * the menu or log the user out.
 */
package com.ixnorix.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.CancelSubscriptionJob;
import com.ixnorix.app.job.firestore.DeregisterDevicesJob;
import com.ixnorix.app.job.firestore.FetchAllPlansJob;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.ixnorix.app.model.firestore.PlanServicesModel;
import com.ixnorix.app.ui.adapter.MenuExpiryAdapter;
import com.ixnorix.app.utils.CommonUtils;
import com.ixnorix.app.utils.DialogHelper;
import com.ixnorix.app.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Request code passed when opening the profile editor. onActivityResult reacts only to a
     * result carrying this code.
     */
    private static final int REQUEST_CODE_EDIT_PROFILE = 251;

    @BindView(R.id.navMenuProfileImg)
    ImageView menu_profile_iv;
    @BindView(R.id.MenuNameTextView)
    TextView menu_name_tv;
    @BindView(R.id.MenuEmailTextView)
    TextView menu_email_tv;
    @BindView(R.id.menu_upgrade_tv)
    TextView menu_upgrade_tv;
    @BindView(R.id.menu_cancelsubscription_tv)
    TextView menu_cancelsubscription_tv;
    @BindView(R.id.menu_bookmark_tv)
    TextView menu_bookmark_tv;
    @BindView(R.id.menu_team_tv)
    TextView menu_team_tv;
    @BindView(R.id.MenuExpiryTextView)
    TextView menu_expiry_tv;
    @BindView(R.id.menu_pdf_tv)
    TextView menu_pdf_tv;
    @BindView(R.id.menu_faq_tv)
    TextView menu_faq_tv;
    @BindView(R.id.menu_source_tv)
    TextView menu_source_tv;
    @BindView(R.id.menu_deregister_tv)
    TextView menu_desregister_tv;
    @BindView(R.id.menu_logout_tv)
    TextView menu_logout_tv;
    @BindView(R.id.menu_version_tv)
    TextView menu_version_tv;
    @BindView(R.id.menu_legal_tv)
    TextView menu_legal_tv;
    @BindView(R.id.menu_profile_tv)
    TextView menu_profile_tv;
    @BindView(R.id.menu_howtowork)
    TextView menu_howtowork_tv;
    @BindView(R.id.navMenuProfileImgedit)
    ImageView edit_iv;
    @BindView(R.id.menu_recycler)
    RecyclerView recyclerView;

    /**
     * Adapter for the expiry list, created only once both the services and the plans are known.
     */
    private MenuExpiryAdapter expiryAdapter;
    /**
     * Plan details from the last successful plans event. It stays null until then, which stops
     * fetchUserServices from building the list.
     */
    private List<PlanServicesModel> services_plans;

    /**
     * Service ids read from preferences in fetchUserServices and handed to the adapter.
     */
    ArrayList<String> services;

    /**
     * Order matters here. ButterKnife.bind must follow setContentView so the views exist, and
     * init, updateSideMenu and setUserDetails all use the bound fields, so they must come after
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);
        setToolbarwithback(getResources().getColor(R.color.white),"");
        init();
        updateSideMenu();
        setUserDetails();
    }


    /**
     * Only queues the job. The result arrives later in onPlanName.
     */
    private void fetchPlanName() {
        AppDelegate.get().getJobManager().addJob(new FetchAllPlansJob());
    }

    /**
     * Sticky, so an event posted before this activity subscribed is still delivered when it
     * registers. removeSelf runs before the success check, so a failed event is consumed too, and
     * in that case the expiry list is not built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPlanName(FireStoreEvent.GetAllPlanNameEvents evt) {
        evt.removeSelf();
        if (evt.isSuccess()) {
            services_plans  = evt.getplanServiceDetail();
            fetchUserServices();
        }
    }
    /**
     * Every menu entry and the edit icon share this activity as their click listener, so onClick
     * dispatches by view id. The plan fetch starts last, after the listeners are set.
     */
    private void init() {

        menu_upgrade_tv.setOnClickListener(this);
        menu_bookmark_tv.setOnClickListener(this);
        menu_desregister_tv.setOnClickListener(this);
        menu_logout_tv.setOnClickListener(this);
        menu_faq_tv.setOnClickListener(this);
        menu_upgrade_tv.setOnClickListener(this);
        menu_source_tv.setOnClickListener(this);
        menu_team_tv.setOnClickListener(this);
        menu_legal_tv.setOnClickListener(this);
        edit_iv.setOnClickListener(this);
        menu_profile_tv.setOnClickListener(this);
        menu_pdf_tv.setOnClickListener(this);
        menu_howtowork_tv.setOnClickListener(this);
        menu_cancelsubscription_tv.setOnClickListener(this);
        menu_version_tv.setText("Version 3.0.21");
        fetchPlanName();
    }

    /**
     * Builds the expiry list only when there is at least one stored service and at least one plan;
     * otherwise nothing changes. When both the subscription start and expiry are stored, the
     * adapter also gets the formatted expiry date and the plan name; otherwise it gets null for
     * both. The layout manager scrolls horizontally without reversing.
     */
    private void fetchUserServices() {
        services = AppDelegate.get().getAppPreference().getUserServices();
        HashMap<String,Number> service_expiry = AppDelegate.get().getAppPreference().getUserServicesExpiry();
        if(services != null && services.size() > 0 && services_plans != null && services_plans.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            expiryAdapter = new MenuExpiryAdapter();
            if (getSubscriptionStart()){
                expiryAdapter.setHashTagList(services,service_expiry,services_plans,CommonUtils.getDate(AppDelegate.get().getAppPreference().getPrefSubsExpiry()), getSubsPlanName());
            } else {
                expiryAdapter.setHashTagList(services,service_expiry, services_plans,null,null);
            }

            recyclerView.setAdapter(expiryAdapter);
        }
    }

    /**
     * Derives the plan label from the stored subscription length. The millisecond difference is
     * converted to whole days, truncating, and compared as text: 2,592,000,000 ms gives 30 days
     * and Monthly Plan, and 30 days plus 23 hours still gives 30. A length of 90 days gives
     * Quarterly and 365 days gives Yearly. Any other length, such as 29 or 31 days, gives an empty
     * string.
     */
    private String getSubsPlanName() {
        long diff = AppDelegate.get().getAppPreference().getPrefSubsExpiry() - AppDelegate.get().getAppPreference().getPrefSubsStart();
        String days = String.valueOf(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
        if (days.equals("30")) {
            return "Monthly Plan";
        } else if (days.equals("90")) {
            return "Quarterly Plan";
        } else if (days.equals("365")) {
            return "Yearly Plan";
        } else {
            return "";
        }

    }

    /**
     * True only when both the subscription expiry and start are stored as non-zero values. A zero
     * in either one means the expiry list gets no subscription date or plan name.
     */
    private boolean getSubscriptionStart() {
        if (AppDelegate.get().getAppPreference().getPrefSubsExpiry() != 0 && AppDelegate.get().getAppPreference().getPrefSubsStart() != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Visibility only changes in one direction here. Upgrade is hidden for user type 3 or when the
     * stored services include the master access plan. Cancel subscription is shown only when
     * purchase type is 2, auto-renew is on, user type is 3, and the FAQ data exists and asks for
     * it. Nothing is reset, so a view keeps its layout visibility whenever a condition does not
     * apply.
     */
    private void updateSideMenu() {
        if (AppDelegate.get().getAppPreference().getUserType() == 3) {
            menu_upgrade_tv.setVisibility(View.GONE);
        }
        if(AppDelegate.get().getAppPreference().getUserServices().contains("rb_master_access_plan")) {
            menu_upgrade_tv.setVisibility(View.GONE);
        }
        if(AppDelegate.get().getAppPreference().getPurchaseType()==2
                && AppDelegate.get().getAppPreference().isPurchaseAutoRenew()
                && AppDelegate.get().getAppPreference().getUserType() == 3
                && AppDelegate.get().getAppPreference().getFaqData() != null
                && AppDelegate.get().getAppPreference().getFaqData().cancel__subscription_needed){
            menu_cancelsubscription_tv.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Fills the header from the stored user model. When no model is stored, the header keeps what
     * the layout provides.
     */
    private void setUserDetails() {
        FireStoreUserModel fireStoreUserModel = AppDelegate.get().getAppPreference().getFireStoreUserModel();
        if (fireStoreUserModel != null) {
            ImageUtils.showRoundedGlideImage(menu_profile_iv, fireStoreUserModel.getProfile_image());
            menu_name_tv.setText(fireStoreUserModel.getName());
            menu_email_tv.setText(fireStoreUserModel.getEmail());
        }
    }

    /**
     * Dispatches on the clicked view's id. A repeated upgrade click is ignored when
     * isTooEarlyMultipleClicks reports it as too soon. The profile and bookmark entries open the
     * same profile screen with different condition strings. Ids not listed here do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.menu_profile_tv:
                openProfile("user");
                break;
            case R.id.menu_bookmark_tv:
                openProfile("bookmark");
                break;
            case R.id.menu_upgrade_tv:
                if (!isTooEarlyMultipleClicks(view))
                    SubscriptionPlansActivity.startSelf(this, true);
                break;
            case R.id.menu_source_tv:
                openWebView(getString(R.string.menu_source), "https://partner-site.example/sources-of-recommendation.html");
                break;
            case R.id.menu_deregister_tv:
                alertDeregister();
                break;
            case R.id.menu_team_tv:
                openOurTeam();
                break;
            case R.id.menu_faq_tv:
                openFaq();
                break;
            case R.id.menu_logout_tv:
                alertLogout();
                break;
            case R.id.menu_legal_tv:
                openWebView(getString(R.string.legal_text), "https://brand-site.example/pages/privacy-policy");
                break;
            case R.id.navMenuProfileImgedit:
                openeditProfile();
                break;
            case R.id.menu_pdf_tv:
                openPDFActivity();
                break;
            case R.id.menu_howtowork:
                openIntroduction();
                break;
            case R.id.menu_cancelsubscription_tv:
                alertCancelSubscription();
                break;

        }
    }


    private void openIntroduction() {
        IntroductionActivity.startIntroductionView(this, 1001);
    }

    /**
     * Passes the stored user's id, false, and the condition string, which onClick sets to either
     * user or bookmark.
     */
    private void openProfile(String condition){
        ActivityUserProfile.startSelf(this, AppDelegate.get().getAppPreference().getFireStoreUserModel().getId(), false, condition);
    }




    /**
     * Opened for a result so that onActivityResult can refresh the header when editing succeeds.
     */
    private void openeditProfile() {
        UserOtherDetailActivity.startSelfForResult(this, REQUEST_CODE_EDIT_PROFILE, true);
    }

    private void openFaq() {
        FAQActivity.startSelf(this);
    }

    private void openPDFActivity() {
        PdfListViewActivity.startPdfView(this);

    }

    private void openOurTeam() {
        OurTeamActivity.startSelf(this);
    }

    /**
     * Passes the page url and title as intent extras under fixed string keys.
     */
    private void openWebView(String title, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("web_view_url_extra", url);
        intent.putExtra("web_view_title_extra", title);
        startActivity(intent);
    }

    /**
     * Logs out only when the user confirms with the positive button.
     */
    private void alertLogout() {
        DialogHelper.showDialog(this, getString(R.string.dialog_title_alert), getString(R.string.alert_logout), getString(R.string.btn_yes), getString(R.string.btn_no), new DialogHelper.SimpleDialogCallback() {
            @Override
            public void onPositiveAction(Dialog dialog) {
                logOutUser();
            }
        });
    }

    /**
     * On confirmation, shows a progress dialog and queues the deregister job.
     * onDeregisterDeviceEvent closes the dialog and logs out when the job succeeds.
     */
    private void alertDeregister() {
        DialogHelper.showDialog(this, getString(R.string.dialog_title_deregister), getString(R.string.alert_deregister), getString(R.string.btn_yes), getString(R.string.btn_no), new DialogHelper.SimpleDialogCallback() {
            @Override
            public void onPositiveAction(Dialog dialog) {
                showProgressDialog("de-registering ...");
                AppDelegate.get().getJobManager().addJob(new DeregisterDevicesJob());
            }
        });
    }

    /**
     * Works like alertDeregister: confirming shows a progress dialog with empty text and queues
     * the cancel job, whose result arrives in onCancelSubscriptionEvent.
     */
    private void alertCancelSubscription() {
        DialogHelper.showDialog(this, getString(R.string.dialog_title_alert), getString(R.string.alert_cancel_subscription), getString(R.string.btn_yes), getString(R.string.btn_no), new DialogHelper.SimpleDialogCallback() {
            @Override
            public void onPositiveAction(Dialog dialog) {
                showProgressDialog("");
                AppDelegate.get().getJobManager().addJob(new CancelSubscriptionJob());
            }
        });
    }

    /**
     * The progress dialog is hidden and the job's message shown whatever the outcome. Only a
     * cancelled result turns off auto-renew in preferences and hides the entry. With auto-renew
     * off, updateSideMenu will no longer show the entry on a later launch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCancelSubscriptionEvent(FireStoreEvent.CancelRazorPaySubscriptionEvent evt) {
        evt.removeSelf();
        hideProgressDialog();
        if (evt.isCancelled()) {
            AppDelegate.get().getAppPreference().setPurchaseAutoRenew(false);
            menu_cancelsubscription_tv.setVisibility(View.GONE);
        }
        showLongSnackBar(evt.getMessage());
    }

    /**
     * hideProgressDialog runs before the null check, so the dialog closes even for a null event. A
     * successful result logs the user out; a failed one only closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDeregisterDeviceEvent(FireStoreEvent.DeviceDeregisterEvent evt) {
        hideProgressDialog();
        Log.d("success-","success2");
        if (evt == null) return;
        evt.removeSelf();
        if (evt.isSuccess()) {
            logOutUser();
        }
    }

    /**
     * Refreshes the name and email from preferences when the profile editor returns RESULT_OK for
     * REQUEST_CODE_EDIT_PROFILE; the picture is not reloaded here. All other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT_PROFILE && resultCode == RESULT_OK) {
            FireStoreUserModel fireStoreUserModel = AppDelegate.get().getAppPreference().getFireStoreUserModel();
            setProfileData(fireStoreUserModel);
            showShortSnackBar("Profile Successfully Updated !!!");
        }
    }

    /**
     * Skips a null model, leaving the current header text in place.
     */
    private void setProfileData(FireStoreUserModel fireStoreUserModel) {
        if (fireStoreUserModel == null) {
            return;
        }
        menu_name_tv.setText(fireStoreUserModel.getName());

        menu_email_tv.setText(fireStoreUserModel.getEmail());
    }

    private String removeExpiryPlans() {

        return "";
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

}
