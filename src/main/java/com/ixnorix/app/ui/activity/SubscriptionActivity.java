/*
 * Shows a subscription offer for one plan and runs its in-app purchase. Callers start it with
 * startPurchase, whose plan id and price extras onCreate reads into the intro text and
 * SUBS_PLAN_ID. A subscribe tap launches the purchase flow on the IabHelper taken from
 * AppDelegate, results come back through onActivityResult to that helper, and
 * mPurchaseFinishedListener records the subscription and shows a dialog. onDestroy disposes the
 * helper and nulls mHelper, which the listener and onActivityResult check before doing anything.
 */
package com.ixnorix.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.inapp.IabHelper;
import com.ixnorix.app.inapp.IabResult;
import com.ixnorix.app.inapp.IabUtils;
import com.ixnorix.app.inapp.Purchase;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.utils.DialogHelper;

public class SubscriptionActivity extends BaseAppCompatActivity {

    private static final LogFactory.Log log = LogFactory.getLog(SubscriptionActivity.class);
    private static final String INTENT_EXTRA_PLAN_TYPE = "INTENT_EXTRA_PLAN_TYPE";
    private static final String INTENT_EXTRA_PLAN_ID = "INTENT_EXTRA_PLAN_ID";
    private static final String INTENT_EXTRA_PLAN_PRICE = "INTENT_EXTRA_PLAN_PRICE";

    ImageView cancelImageView;

    TextView subscriptionText;

    Button subscribeButton;

    private IabHelper mHelper;

    /**
     * Empty until onCreate copies the plan id extra; it becomes null when the screen was opened by
     * startSelf, which sets no plan id, so a subscribe tap then does nothing.
     */
    private String SUBS_PLAN_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.layout_subscription);
        // Must run before appendSubscriptionValue and the color filter below, which use the bound
        // subscriptionText and cancelImageView.
        ButterKnife.bind(this);

        toolbar.setVisibility(View.GONE);
        topActivityToolbar.setVisibility(View.GONE);
        appendSubscriptionValue();
        mHelper = AppDelegate.get().getIabHelper();

        cancelImageView.setColorFilter(ContextCompat.getColor(this, R.color.active_icons), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    /**
     * Left empty so the back key does nothing; the screen closes through the cancel layout or the
     * success dialog's continue action.
     */
    @Override
    public void onBackPressed() {
    }

    public void onExitClick(View view) {
        if(isTooEarlyMultipleClicks(view)) {
            return;
        }
        finish();
    }

    private void exitApp() {
        finishAffinity();
        System.exit(0);
    }

    public void onSubscriptionClick(View view) {
        if(isTooEarlyMultipleClicks(view)) {
            return;
        }
        onSubscribeApp();
    }

    public void onSubscribeApp() {
        log.debug("onSubscribeApp");


        // TextUtils.isEmpty covers both the empty default and a null plan id extra.
        if(TextUtils.isEmpty(SUBS_PLAN_ID)) {
           return;
        }

        try {
            // 10001 is the request code for the purchase screen, and the empty string is the extra
            // data passed with the purchase.
            mHelper.launchSubscriptionPurchaseFlow(this, SUBS_PLAN_ID, 10001, mPurchaseFinishedListener, "");
        } catch(Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        log.debug("onActivityResult");
        // After onDestroy the helper is gone, so results are no longer forwarded to it.
        if(mHelper == null) {
            return;
        }

        // The helper sees the result first; only results it does not claim fall through to the
        // default handling.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            log.debug("onActivityResult handled by IABUtil.");
        }
    }

    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            log.debug("Purchase finished: " + result + ", purchase: " + purchase);

            // if we were disposed of in the meantime, quit.
            if(mHelper == null) {
                return;
            }

            // On failure a dialog reports it; every button callback is empty, so the screen stays
            // open and subscribe can be tapped again.
            if(result.isFailure()) {
                DialogHelper.showDialog(SubscriptionActivity.this, "", getString(R.string.alert_subscription_failed), getString(R.string.button_label_ok), getString(R.string.label_cancel), new DialogHelper.DialogCallback() {
                    @Override
                    public void onPositiveAction(Dialog dialog) {

                    }

                    @Override
                    public void onNegativeAction(Dialog dialog) {

                    }

                    @Override
                    public void onNeutralAction(Dialog dialog) {

                    }
                });
                return;
            }
            // A purchase whose payload fails the check is dropped with no dialog and no stored
            // status.
            if(!IabUtils.verifyDeveloperPayload(purchase)) {
                return;
            }

            log.debug("purchase successful.");

            // Handle the case where the user bought the subscription product.
            if(purchase.getSku().equals(SUBS_PLAN_ID)) {
                log.debug("subscription purchased.");
                // The status and user type 3 are saved before the dialog opens, so they hold even
                // if continue is never pressed.
                AppDelegate.get().storeSubscriptionStatus(true);
                AppDelegate.get().getAppPreference().setUserType(3);
                DialogHelper.showDialog(SubscriptionActivity.this, "", getString(R.string.success_subscription), getString(R.string.label_continue), "", new DialogHelper.DialogCallback() {
                    @Override
                    public void onPositiveAction(Dialog dialog) {
                        finish();
                    }

                    @Override
                    public void onNegativeAction(Dialog dialog) {

                    }

                    @Override
                    public void onNeutralAction(Dialog dialog) {

                    }
                });
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        log.debug("Destroying helper.");
        try {
            if(mHelper != null) {
                // The helper is disposed and then nulled, which is what the purchase listener and
                // onActivityResult check for.
                mHelper.disposeWhenFinished();
                mHelper = null;
            }
        } catch(Exception e) {

        }
    }

    /**
     * Opens the screen with only a plan type extra, which onCreate does not read; with no plan id,
     * subscribing is a no-op.
     */
    public static void startSelf(Context ctx, int planType) {
        Intent intent = new Intent(ctx, SubscriptionActivity.class);
        intent.putExtra(INTENT_EXTRA_PLAN_TYPE, planType);
        // If an instance is already in the task, the activities above it are closed rather than
        // stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
    }

    /**
     * The price fills the intro text and planId becomes the SKU that is purchased and then matched
     * in the listener.
     */
    public static void startPurchase(Context ctx, String planPrice, String planId) {
        Intent intent = new Intent(ctx, SubscriptionActivity.class);
        intent.putExtra(INTENT_EXTRA_PLAN_ID, planId);
        intent.putExtra(INTENT_EXTRA_PLAN_PRICE, planPrice);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
    }

    private void appendSubscriptionValue() {
        String price = getIntent().getStringExtra(INTENT_EXTRA_PLAN_PRICE);
        String planId = getIntent().getStringExtra(INTENT_EXTRA_PLAN_ID);
        // A missing price extra is formatted into the intro string as the text "null".
        subscriptionText.setText(getString(R.string.label_subscription_intro_text, price));
        SUBS_PLAN_ID = planId;
    }
}
