/*
 * Runs one store purchase from start to finish. loadPurchaseView packs the labels, product id and
 * type into the intent, and onCreate reads them back into productId and purchaseType. The buy
 * button leads to startPurchase, which connects the shared billingClient if needed, and then to
 * querySkuDetails, which opens the store sheet. The store's answer comes back through
 * onPurchasesUpdated into handlePurchases, which acknowledges and records each matching purchase
 * before showing the success or failure dialog. onDestroy ends the connection that startPurchase
 * opened.
 */
package com.ixnorix.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.Constants;
import com.ixnorix.app.R;
import com.ixnorix.app.job.firestore.PostPurchaseJob;
import com.ixnorix.app.job.firestore.UploadInAppPurchaseDetailJob;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.utils.DialogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Purchase screen for one store product: type 1 is a one-time in-app plan, type 2 a subscription.
 * The purchase goes through Play billing; only a purchase the store reports as PURCHASED is
 * recorded, through the same jobs and flags the rest of the app reads.
 */
public class SubscriptionInAppActivity extends BaseAppCompatActivity implements PurchasesUpdatedListener {

    private static final LogFactory.Log log = LogFactory.getLog(SubscriptionInAppActivity.class);

    /**
     * Intent extra keys shared by loadPurchaseView, which writes them, and onCreate, which reads
     * them.
     */
    private static final String INTENT_EXTRA_TITLE = "INTENT_EXTRA_TITLE";
    private static final String INTENT_EXTRA_PRODUCT_ID = "INTENT_EXTRA_PRODUCT_ID";
    private static final String INTENT_EXTRA_TYPE = "INTENT_EXTRA_TYPE";
    private static final String INTENT_EXTRA_NAME = "INTENT_EXTRA_NAME";

    /**
     * Chooses both the store product type in getSkuType and which branch recordPurchase takes.
     */
    private static final int TYPE_INAPP = 1;
    private static final int TYPE_SUBSCRIPTION = 2;

    /**
     * Built in onCreate but not connected there; startPurchase connects it on first use and
     * onDestroy ends the connection.
     */
    private BillingClient billingClient;
    private String productId;
    private int purchaseType;

    /**
     * @param title     price label shown in the intro text, e.g. "3 months (INR 799)"
     * @param productId store product id
     * @param type      1 for a one-time in-app plan, 2 for a subscription
     * @param name      plan name shown as the title; empty keeps the layout's title
     */
    public static void loadPurchaseView(Context context, String title, String productId, int type, String name) {
        Intent intent = new Intent(context, SubscriptionInAppActivity.class);
        intent.putExtra(INTENT_EXTRA_TITLE, title);
        intent.putExtra(INTENT_EXTRA_PRODUCT_ID, productId);
        intent.putExtra(INTENT_EXTRA_TYPE, type);
        intent.putExtra(INTENT_EXTRA_NAME, name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.layout_subscription);
        // Hides the base activity's toolbars, so the subscription layout fills the screen on its
        // own.
        toolbar.setVisibility(View.GONE);
        topActivityToolbar.setVisibility(View.GONE);

        productId = getIntent().getStringExtra(INTENT_EXTRA_PRODUCT_ID);
        // An intent without a type extra is handled as a subscription (2).
        purchaseType = getIntent().getIntExtra(INTENT_EXTRA_TYPE, TYPE_SUBSCRIPTION);
        String title = getIntent().getStringExtra(INTENT_EXTRA_TITLE);
        String name = getIntent().getStringExtra(INTENT_EXTRA_NAME);

        TextView titleTextView = findViewById(R.id.subscriptionTitleTextView);
        TextView introTextView = findViewById(R.id.subscriptionIntroTextView);
        if (!TextUtils.isEmpty(name)) {
            titleTextView.setText(name);
        }
        // A missing title is turned into an empty string, so the intro text never shows the word
        // "null".
        introTextView.setText(getString(R.string.label_subscription_intro_text, title == null ? "" : title));

        findViewById(R.id.subscriptionBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap starts a purchase only when isTooEarlyMultipleClicks returns false for it.
                if (!isTooEarlyMultipleClicks(view)) {
                    startPurchase();
                }
            }
        });
        findViewById(R.id.cancelLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isTooEarlyMultipleClicks(view)) {
                    finish();
                }
            }
        });

        // The listener is this activity, so every purchase result the store reports arrives in
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
    }

    @Override
    protected void onDestroy() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
        super.onDestroy();
    }

    private String getSkuType() {
        return purchaseType == TYPE_INAPP ? BillingClient.SkuType.INAPP : BillingClient.SkuType.SUBS;
    }

    /**
     * Connects to the store when needed, then looks up the product and opens the store's purchase
     * sheet. Any failure on the way shows the failure message; nothing is granted.
     */
    private void startPurchase() {
        // Without a product id there is nothing to look up, so the failure dialog appears before
        // any connection is tried.
        if (TextUtils.isEmpty(productId)) {
            purchaseFailed();
            return;
        }
        // The progress dialog stays up until purchaseFailed, purchaseSucceeded or a user cancel
        // hides it.
        showProgressDialog(null);
        // A client that an earlier tap already connected is reused and skips the setup step.
        if (billingClient.isReady()) {
            querySkuDetails();
        } else {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        querySkuDetails();
                    } else {
                        log.info("billing setup failed: " + billingResult.getResponseCode());
                        purchaseFailed();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Only logged; the next tap sees isReady false and connects again.
                    log.info("Billing service disconnected.");
                }
            });
        }
    }

    private void querySkuDetails() {
        // Looks up the single product id, using the type from getSkuType; a type that does not
        // match how the product is set up in the store gives an empty list.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(productId))
                .setType(getSkuType())
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
                // An empty or null list means the store knows no product with this id and type.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                        || skuDetailsList == null || skuDetailsList.isEmpty()) {
                    purchaseFailed();
                    return;
                }
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList.get(0))
                        .build();
                // The returned code only says whether the sheet opened; the outcome of the
                // purchase arrives later in onPurchasesUpdated.
                BillingResult launchResult = billingClient.launchBillingFlow(SubscriptionInAppActivity.this, flowParams);
                if (launchResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    purchaseFailed();
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        // OK with a null list does not match here or below and ends in purchaseFailed.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases);
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The store already holds the purchase: it is read back and recorded like a new one.
            billingClient.queryPurchasesAsync(getSkuType(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> list) {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        handlePurchases(list);
                    } else {
                        purchaseFailed();
                    }
                }
            });
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A user cancel only closes the progress dialog, with no failure message.
            hideProgressDialog();
        } else {
            purchaseFailed();
        }
    }

    /**
     * Records the purchases of this product that the store reports as PURCHASED. Pending or other
     * products' purchases are not recorded.
     */
    private void handlePurchases(List<Purchase> purchases) {
        boolean purchased = false;
        for (Purchase purchase : purchases) {
            // Pending purchases and purchases of other products are skipped. A list holding only a
            // pending purchase therefore ends in the failure dialog.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().contains(productId)) {
                // Play refunds purchases that are not acknowledged, so acknowledgement is started
                // before the purchase is recorded.
                acknowledgePurchase(purchase);
                recordPurchase(purchase);
                purchased = true;
            }
        }
        // One matching purchase is enough to report success.
        if (purchased) {
            purchaseSucceeded();
        } else {
            purchaseFailed();
        }
    }

    private void acknowledgePurchase(Purchase purchase) {
        // A purchase read back after ITEM_ALREADY_OWNED is usually acknowledged already and needs
        // no second call.
        if (purchase.isAcknowledged()) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                // The result is only logged; recordPurchase has already run without waiting for
                // it.
                log.debug("acknowledge result: " + billingResult.getResponseCode());
            }
        });
    }

    /**
     * A subscription makes the user premium (type 3, purchase type 1) and goes through
     * PostPurchaseJob, which has the store verify it. A one-time plan is uploaded as a user
     * service by UploadInAppPurchaseDetailJob.
     */
    private void recordPurchase(Purchase purchase) {
        if (purchaseType == TYPE_SUBSCRIPTION) {
            // The Constants fields hold the state for the running process, and the preferences
            // keep it across restarts.
            Constants.IS_INAPP_PURCHASED = true;
            Constants.INAPP_PURCHASE_MODEL = purchase;
            AppDelegate.get().getAppPreference().setInAppPurchased(true);
            AppDelegate.get().getAppPreference().setPurchaseAutoRenew(purchase.isAutoRenewing());
            AppDelegate.get().getAppPreference().setPurchaseType(1);
            AppDelegate.get().getAppPreference().setUserType(3);
            AppDelegate.get().getJobManager().addJob(new PostPurchaseJob(purchase));
        } else {
            // The shared list is created on first use. Each recorded one-time purchase is appended
            // to it, and the job is started with no argument.
            if (Constants.INAPP_PURCHASED_SERVICES == null) {
                Constants.INAPP_PURCHASED_SERVICES = new ArrayList<>();
            }
            Constants.INAPP_PURCHASED_SERVICES.add(purchase);
            AppDelegate.get().getJobManager().addJob(new UploadInAppPurchaseDetailJob());
        }
    }

    private void purchaseSucceeded() {
        hideProgressDialog();
        // Shown with an empty title and no second button; only Continue closes it.
        DialogHelper.showDialog(this, "", getString(R.string.success_subscription), getString(R.string.label_continue), "", new DialogHelper.SimpleDialogCallback() {
            @Override
            public void onPositiveAction(Dialog dialog) {
                if (purchaseType == TYPE_SUBSCRIPTION) {
                    // The user type changed, so the feed is started afresh and every screen below
                    // is closed.
                    startActivity(new Intent(SubscriptionInAppActivity.this, BlogListActivity.class));
                    finishAffinity();
                } else {
                    finish();
                }
            }
        });
    }

    private void purchaseFailed() {
        hideProgressDialog();
        // The empty callback closes only the dialog, so the screen stays open and the user can tap
        // buy again.
        DialogHelper.showDialog(this, "", getString(R.string.alert_subscription_failed), getString(R.string.button_label_ok), "", new DialogHelper.SimpleDialogCallback());
    }
}
