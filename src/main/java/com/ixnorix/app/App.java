/*
 * Registers this object as the process-wide Application and initialises AppDelegate, then builds a
 * Google Play BillingClient and starts its connection. getResources lazily swaps in a
 * VectorResourcesWrapper when VectorResourcesWrapper.shouldBeUsed() allows, and
 * onConfigurationChanged keeps that wrapper's configuration current. The remaining private helpers
 * rely on billingClient, so they only work after onCreate has run verifyPurchase. They acknowledge
 * a subscription, mirror purchase state into Constants and the app preferences, and log the
 * subscription purchase history.
 */
package com.ixnorix.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.ixnorix.app.inapp.IabHelper;
import com.ixnorix.app.log.LogFactory;

import java.util.List;

public final class App extends MultiDexApplication {

    static {
        // Runs once when the class loads, before onCreate, so vector resources are enabled before
        // any view is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final LogFactory.Log log = LogFactory.getLog(App.class);

    @SuppressLint("StaticFieldLeak")
    private static Application app;
    @SuppressWarnings("FieldCanBeLocal")
    private Resources resources;
    private BillingClient billingClient;

    private IabHelper mHelper;
    boolean hasSubscription = false;
    boolean mAutoRenewEnabled = false;
    String subscriptionItem1 = "";

    @Override
    public void onCreate() {
        super.onCreate();
        log.debug("App onCreate, package: " + getPackageName());
        // Assigned before AppDelegate.init and verifyPurchase, so getInstance already returns this
        // object while those calls run.
        app = this;
        AppDelegate.init(this);
        verifyPurchase(app);
    }

    public static Application getInstance() {
        return app;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The wrapper is a separate Resources object, so it is handed the new configuration with
        // the base display metrics. Without a wrapper there is nothing extra to update.
        if (resources != null) {
            DisplayMetrics metrics = super.getResources().getDisplayMetrics();
            resources.updateConfiguration(newConfig, metrics);
        }
    }

    // Lazily wraps the resources so vector drawables can be loaded where needed
    @Override
    public Resources getResources() {
        // Only the first call that passes this check creates the wrapper. Later calls return the
        // cached instance.
        if ((resources == null) && VectorResourcesWrapper.shouldBeUsed()) {
            resources = new VectorResourcesWrapper(this, super.getResources());
        }
        return (resources == null) ? super.getResources() : resources;
    }

    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        }
    };

    private void verifyPurchase(Application app) {
        // Builds the client with a listener that only logs purchase updates, and stores it in
        // billingClient for the other billing helpers.
        billingClient = BillingClient.newBuilder(app.getApplicationContext()).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                App.log.debug("in purchase update listener");
            }
        }).enablePendingPurchases().build();

        // The connection is asynchronous: setup results arrive in this listener later. A
        // disconnect is only logged, with no reconnect attempt.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready.
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                App.log.info("Billing service disconnected.");
            }
        });

    }

    private void acknowledgeSubscription(Purchase purchase) {
        // A null purchase leaves the acknowledgement step out entirely.
        if (purchase == null) {
            return;
        }

        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            }
        });
    }

    /**
     * Writes the flag to Constants.IS_INAPP_PURCHASED and to both the purchased and auto-renew
     * preferences. For example, true sets user type 3 and purchase type 1. False with purchase
     * type 1 and user type 3 drops the user type to 2. Other type combinations are left as they
     * were.
     */
    private void setInAppStatus(boolean isPurchase) {

        Constants.IS_INAPP_PURCHASED = isPurchase;
        AppDelegate.get().getAppPreference().setInAppPurchased(isPurchase);
        AppDelegate.get().getAppPreference().setPurchaseAutoRenew(isPurchase);
        if (isPurchase) {
            AppDelegate.get().getAppPreference().setUserType(3);
            AppDelegate.get().getAppPreference().setPurchaseType(1);
            Log.e("APP InApp ", "User is Premium Now");
        } else {
            if (AppDelegate.get().getAppPreference().getPurchaseType() == 1 && AppDelegate.get().getAppPreference().getUserType() == 3) {
                AppDelegate.get().getAppPreference().setUserType(2);
            }
            Log.e("APP InApp ", "User is Free Now");
        }
    }

    private void updatePurchaseOnFireStore(Purchase purchase) {
        // Constants is updated before the signed-in check, so the purchase is kept even when no
        // Firebase user is signed in.
        Constants.INAPP_PURCHASE_MODEL = purchase;

        if (AppDelegate.get().getFireBaseAuth().getCurrentUser() == null) {
            return;
        }

        Constants.INAPP_PURCHASE_MODEL = purchase;
    }

    private void checkPurchaseHistory() {
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchases) {
                // A failed query or a null or empty list logs nothing. Otherwise each record's
                // first SKU and its purchase time are logged.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
                if (purchases != null && !purchases.isEmpty()) {
                    for (PurchaseHistoryRecord purchase : purchases) {
                        App.log.error("purchaseHistory ", " subscription I'd = " + purchase.getSkus().get(0));
                        App.log.error("purchaseHistory ", " subscription Purchase Time = " + purchase.getPurchaseTime());
                    }
                }
            }
        });
    }

}
