package com.ixnorix.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.Constants;
import com.ixnorix.app.R;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.CheckDeviceRegisteredJob;
import com.ixnorix.app.job.firestore.CheckForceUpdateAvailableJob;
import com.ixnorix.app.job.firestore.DisableUserSubscriptionJob;
import com.ixnorix.app.job.firestore.FetchShopifySubscriptionJob;
import com.ixnorix.app.job.firestore.FetchStoreSubscriptionPurchaseDetailsJob;
import com.ixnorix.app.job.firestore.FetchUserSubscriptionJob;
import com.ixnorix.app.job.firestore.MergeSubscriptionPurchaseJob;
import com.ixnorix.app.job.firestore.SubscriptionValidJob;
import com.ixnorix.app.job.firestore.UpdatePurchaseJob;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.ixnorix.app.model.firestore.UserSubscriptionModel;
import com.ixnorix.app.utils.DateTimeUtils;
import com.ixnorix.app.utils.DeviceUtils;
import com.ixnorix.app.utils.ImageUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the signed-in home screens. It uses the drawer variant of the base layout, checks that
 * this device is still registered for the user, and keeps the stored subscription state in line
 * with the user's subscription records: web/Shopify subscriptions are checked against the server
 * time, Play subscriptions against the store's purchase details.
 */
public class BaseDrawerActivity extends BaseAppCompatActivity {

    private static final LogFactory.Log log = LogFactory.getLog(BaseDrawerActivity.class);

    /**
     * Paid users have type 3; everyone else is a free user of type 2.
     */
    private static final int USER_TYPE_PAID = 3;
    private static final int USER_TYPE_FREE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavHeader();
        // A build older than the store's forced-update version is sent to the update screen
        // (BaseAppCompatActivity.onForceUpdateAvailableEvent).
        AppDelegate.get().getJobManager().addJob(new CheckForceUpdateAvailableJob(Integer.parseInt(DeviceUtils.getAppVersionCode())));
    }

    @Override
    protected boolean isDrawerActivity() {
        return true;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Shows the signed-in user in the drawer header. Without a stored user model the header keeps
     * its layout values.
     */
    private void setNavHeader() {
        DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
        FireStoreUserModel userModel = AppDelegate.get().getAppPreference().getFireStoreUserModel();
        if (drawerLayout == null || userModel == null) {
            return;
        }
        for (int i = 0; i < drawerLayout.getChildCount(); i++) {
            View child = drawerLayout.getChildAt(i);
            if (child instanceof NavigationView && ((NavigationView) child).getHeaderCount() > 0) {
                View header = ((NavigationView) child).getHeaderView(0);
                ImageUtils.showRoundedGlideImage((ImageView) header.findViewById(R.id.navMenuProfileImg), userModel.getProfile_image());
                ((TextView) header.findViewById(R.id.navMenuNameTextView)).setText(userModel.getName());
                ((TextView) header.findViewById(R.id.navMenuSpecialityTextView)).setText(userModel.getProfession());
                ((TextView) header.findViewById(R.id.navMenuLoggedInVia)).setText(userModel.getEmail());
            }
        }
    }

    /**
     * The stored user changed (fetched again at start, or the profile was edited).
     */
    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserUpdateEvent(Events.UserUpdateEvent event) {
        if (event != null) {
            event.removeSelf();
            setNavHeader();
        }
    }

    /**
     * Asks whether this device is still among the user's registered devices. The answer arrives as
     * CheckDeviceRegisteredDataEvent; a device that is no longer listed is logged out.
     */
    void checkDevice() {
        AppDelegate.get().getJobManager().addJob(new CheckDeviceRegisteredJob(DeviceUtils.getDeviceId()));
    }

    /**
     * Looks up the user's subscription record. Subclasses that also know about in-app purchases
     * override this.
     */
    protected void checkSubscriptionStatus() {
        AppDelegate.get().getJobManager().addJob(new FetchUserSubscriptionJob(AppDelegate.get().getAppPreference().getUserId()));
    }

    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCheckDeviceRegisteredEvent(FireStoreEvent.CheckDeviceRegisteredDataEvent event) {
        if (event != null) {
            event.removeSelf();
            // The job posts only after a successful query, so false means the device is not in the
            // list any more (for example after "de-register all devices" on another device).
            if (!event.isSuccess()) {
                log.info("device is no longer registered, logging out");
                showLongToast("This device is no longer registered for your account.");
                logOutUser();
            }
        }
    }

    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserSubscriptionExistsEvent(FireStoreEvent.UserSubscriptionExistsEvent event) {
        if (event != null) {
            event.removeSelf();
            // A failed lookup leaves the stored state as it is.
            if (!event.isSuccess()) {
                return;
            }
            if (event.getSubscriptionModel() != null) {
                applySubscription(event.getSubscriptionModel());
            } else if (AppDelegate.get().getAppPreference().getFireStoreUserModel() != null) {
                // No record under the user: a subscription paid on the web shop may still be
                // waiting to be merged.
                AppDelegate.get().getJobManager().addJob(new FetchShopifySubscriptionJob(AppDelegate.get().getAppPreference().getFireStoreUserModel().getEmail()));
            }
        }
    }

    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShopifyPaymentAvailableEvent(FireStoreEvent.ShopifyPaymentAvailableEvent event) {
        if (event != null) {
            event.removeSelf();
            if (event.isAlreadyPaid() && event.getSubscriptionModel() != null) {
                // Copies the shop's record under the user and marks the shop record processed.
                AppDelegate.get().getJobManager().addJob(new MergeSubscriptionPurchaseJob(event.getSubscriptionModel(), event.getDocumentId()));
                applySubscription(event.getSubscriptionModel());
            } else if (event.isSuccess()) {
                // The lookup finished and found no subscription anywhere.
                if (!AppDelegate.get().getAppPreference().isInAppPurchased() && !Constants.IS_INAPP_PURCHASED) {
                    updateUserType(USER_TYPE_FREE);
                }
            }
        }
    }

    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSubscriptionExpireEvent(FireStoreEvent.SubscriptionExpireEvent event) {
        if (event != null) {
            event.removeSelf();
            // Without the server time nothing is decided.
            if (!event.isSuccess()) {
                return;
            }
            if (event.isExpire()) {
                AppDelegate.get().getAppPreference().setPurchaseAutoRenew(false);
                // A record still carrying an expiry is marked expired in Firestore once.
                if (event.getSubscriptionModel() != null && event.getSubscriptionModel().getExpire_at() > 0) {
                    AppDelegate.get().getJobManager().addJob(new DisableUserSubscriptionJob());
                }
                if (!AppDelegate.get().getAppPreference().isInAppPurchased() && !Constants.IS_INAPP_PURCHASED) {
                    updateUserType(USER_TYPE_FREE);
                }
            } else {
                updateUserType(USER_TYPE_PAID);
            }
        }
    }

    /**
     * The feed fetches the FAQ with caller tag 3; it is kept so the menu can read its switches
     * without opening the FAQ screen first.
     */
    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFaqResponseEvent(FireStoreEvent.FaqResponseEvent event) {
        if (event != null && event.getComingFrom() == 3) {
            event.removeSelf();
            if (event.isSuccess() && event.getFaqResponse() != null) {
                AppDelegate.get().getAppPreference().setFaqData(event.getFaqResponse());
            }
        }
    }

    /**
     * Second step of the Play subscription check started by PostPurchaseJob: with a developer
     * access token, the purchase details are fetched from the store.
     */
    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGoogleDevAccessTokenEvent(FireStoreEvent.GetGoogleDevAccessTokenEvent event) {
        if (event != null) {
            event.removeSelf();
            if (event.isSuccess() && !TextUtils.isEmpty(event.getAccessToken())
                    && !TextUtils.isEmpty(event.getPurchaseToken())) {
                AppDelegate.get().getJobManager().addJob(new FetchStoreSubscriptionPurchaseDetailsJob(
                        event.getPackageName(), event.getSubscriptionId(), event.getPurchaseToken()));
            }
        }
    }

    /**
     * Last step of the Play subscription check: the store's details are written to the user's
     * record, and an expired subscription ends the in-app premium state.
     */
    @SuppressWarnings(value = "unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSubsPurchaseDetailEvent(FireStoreEvent.GetSubsPurchaseDetailEvent event) {
        if (event != null) {
            event.removeSelf();
            if (event.isSuccess() && event.getSubscriptionPurchaseDetails() != null) {
                AppDelegate.get().getJobManager().addJob(new UpdatePurchaseJob(event.getSubscriptionPurchaseDetails(),
                        event.getSubscriptionId(), event.getPurchaseToken()));

                long expiry = event.getSubscriptionPurchaseDetails().expiryTimeMillis;
                AppDelegate.get().getAppPreference().setPrefSubsProductId(event.getSubscriptionId());
                AppDelegate.get().getAppPreference().setPrefSubsStart(event.getSubscriptionPurchaseDetails().startTimeMillis);
                AppDelegate.get().getAppPreference().setPrefExpiry(expiry);
                if (DateTimeUtils.getInstance().isPastTime(expiry, System.currentTimeMillis())) {
                    endInAppPurchase();
                } else {
                    AppDelegate.get().getAppPreference().setPurchaseAutoRenew(event.getSubscriptionPurchaseDetails().autoRenewing);
                }
            }
        }
    }

    /**
     * Stores the record's plan and dates for the menu, then checks its expiry against the server
     * time (answered by SubscriptionExpireEvent).
     */
    private void applySubscription(UserSubscriptionModel subscriptionModel) {
        // Records written by the app itself are Play purchases (type 1); the others come from
        // the web shop (type 2).
        boolean isMobile = "mobile".equalsIgnoreCase(subscriptionModel.getSource());
        AppDelegate.get().getAppPreference().setPurchaseType(isMobile ? 1 : 2);
        AppDelegate.get().getAppPreference().setPurchaseAutoRenew(subscriptionModel.isAuto_renewing());
        if (subscriptionModel.getProduct_id() != null) {
            AppDelegate.get().getAppPreference().setPrefSubsProductId(subscriptionModel.getProduct_id());
        }
        if (subscriptionModel.getSubscribed_at() > 0) {
            AppDelegate.get().getAppPreference().setPrefSubsStart(subscriptionModel.getSubscribed_at());
        }
        AppDelegate.get().getAppPreference().setPrefExpiry(subscriptionModel.getExpire_at());
        AppDelegate.get().getJobManager().addJob(new SubscriptionValidJob(subscriptionModel));
    }

    /**
     * The in-app subscription is over: the purchase flags are cleared and a user whose premium
     * came from it becomes free again.
     */
    private void endInAppPurchase() {
        Constants.IS_INAPP_PURCHASED = false;
        AppDelegate.get().getAppPreference().setInAppPurchased(false);
        AppDelegate.get().getAppPreference().setPurchaseAutoRenew(false);
        if (AppDelegate.get().getAppPreference().getPurchaseType() == 1) {
            updateUserType(USER_TYPE_FREE);
        }
    }

    /**
     * Stores the user type and, when it changed, restarts this screen so every gate reads the new
     * type. After the restart the type is unchanged, so this does not loop.
     */
    private void updateUserType(int userType) {
        if (AppDelegate.get().getAppPreference().getUserType() != userType) {
            AppDelegate.get().getAppPreference().setUserType(userType);
            startActivity(new Intent(this, getClass()));
            finishAffinity();
        }
    }
}
