/*
 * Runs subscription purchases against the in-app billing service over a raw binder. The
 * constructor requests the binding. The connection callback keeps the binder in mService and asks
 * whether subscriptions are supported; launchSubscriptionPurchaseFlow refuses with
 * IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE until both hold. A started purchase leaves its request
 * code and listener in fields, and the caller must pass the activity's result to
 * handleActivityResult, which verifies the signed data, builds a Purchase and hands it to that
 * listener. disposeWhenFinished unbinds and drops the pending listener.
 */
package com.ixnorix.app.inapp;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.ixnorix.app.IAPSecurity;
import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;

import org.json.JSONException;

import java.io.IOException;

/**
 * Client of the Play in-app billing service (version 3) for subscriptions. It binds to the
 * service when created; a purchase can only start once the service is bound and supports
 * subscriptions. The purchase the service returns counts only when its signature verifies
 * against the app's public key (resource iab_public_key).
 */
public class IabHelper {

    private static final LogFactory.Log log = LogFactory.getLog(IabHelper.class);

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;
    public static final int IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE = -1009;

    public static final String ITEM_TYPE_SUBS = "subs";

    private static final int API_VERSION = 3;
    private static final String SERVICE_DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    /**
     * AIDL numbers interface methods from FIRST_CALL_TRANSACTION in declaration order, so these
     * codes address the service's first and third methods and must match its interface exactly.
     */
    private static final int TRANSACTION_IS_BILLING_SUPPORTED = IBinder.FIRST_CALL_TRANSACTION;
    private static final int TRANSACTION_GET_BUY_INTENT = IBinder.FIRST_CALL_TRANSACTION + 2;
    private static final String RESPONSE_CODE = "RESPONSE_CODE";
    private static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    private static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    private static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    private final Context mContext;
    private final String mSignatureBase64;
    /**
     * Null until the connection callback delivers a binder, and again after a disconnect or
     * disposal; launches check it before any transaction is sent.
     */
    private IBinder mService;
    /**
     * Whether bindService accepted the request, so disposal unbinds only a binding that exists.
     */
    private boolean mBound;
    private boolean mSubscriptionsSupported;
    /**
     * With mPurchaseListener, describes the one purchase awaiting its result; a new launch
     * overwrites both.
     */
    private int mRequestCode;
    private OnIabPurchaseFinishedListener mPurchaseListener;

    private final ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = service;
            // Reset first so a missing binder or a failed probe leaves subscriptions unavailable
            // instead of keeping an earlier answer.
            mSubscriptionsSupported = false;
            if (service == null) {
                log.warn("Billing service connected without a binder.");
                return;
            }
            try {
                // A synchronous binder call made inside the connection callback; only response 0
                // enables purchases.
                mSubscriptionsSupported = isBillingSupported(ITEM_TYPE_SUBS) == BILLING_RESPONSE_RESULT_OK;
            } catch (RemoteException e) {
                log.error("isBillingSupported failed", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // From here on, launches fail with IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE until the
            // service connects again.
            mService = null;
            mSubscriptionsSupported = false;
        }
    };

    public IabHelper(Context context) {
        mContext = context.getApplicationContext();
        mSignatureBase64 = mContext.getString(R.string.iab_public_key);
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // If bindService returns false no connection callback arrives, mService stays null and
        // every launch reports subscriptions as unavailable.
        mBound = mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
        log.debug("Billing service bind requested: " + mBound);
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener, String extraData) {
        // Both conditions are set by the connection callback, so a launch made before it has run
        // fails at once through the listener.
        if (mService == null || !mSubscriptionsSupported) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE, "Subscriptions are not available."), null);
            return;
        }
        try {
            Bundle buyIntentBundle = getBuyIntent(sku, ITEM_TYPE_SUBS, extraData);
            int response = getResponseCode(buyIntentBundle);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
            // Stored before the purchase screen starts so handleActivityResult can match the
            // result to this listener.
            mRequestCode = requestCode;
            mPurchaseListener = listener;
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            log.error("Purchase intent could not be sent", e);
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        } catch (RemoteException e) {
            log.error("getBuyIntent failed", e);
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow"), null);
        }
    }

    /**
     * Handles the result of the purchase screen; returns false when the request code is not the
     * one of the purchase flow.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or with no purchase pending, are left to the caller.
        if (requestCode != mRequestCode || mPurchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        // Cleared before any callback, so the listener hears this flow's outcome once and a
        // repeated result with the same code returns false.
        mPurchaseListener = null;
        if (data == null) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        // Null extras or an absent code read as 0, so then resultCode alone decides: RESULT_OK
        // goes on to verification, RESULT_CANCELED gives IABHELPER_USER_CANCELLED.
        int responseCode = getResponseCode(data.getExtras());
        String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
        // Example: RESULT_OK with response code 1 skips verification and passes 1 on as the
        // failure; a result code other than RESULT_OK or RESULT_CANCELED gives
        // IABHELPER_UNKNOWN_ERROR.
        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
            boolean verified;
            try {
                // An IOException from the check is handled like a signature that does not match.
                verified = IAPSecurity.verifyPurchase(mSignatureBase64, purchaseData, dataSignature);
            } catch (IOException e) {
                log.error("Purchase signature check failed", e);
                verified = false;
            }
            if (!verified) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed"), null);
                return true;
            }
            try {
                // Purchase parses the JSON, so unparseable data becomes IABHELPER_BAD_RESPONSE
                // instead of a success.
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(ITEM_TYPE_SUBS, purchaseData));
            } catch (JSONException e) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onIabPurchaseFinished(new IabResult(responseCode, "Problem purchasing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_ERROR, "Unknown purchase response."), null);
        }
        return true;
    }

    /**
     * Repeated calls unbind only once because mBound is cleared; with the listener gone, a late
     * purchase result makes handleActivityResult return false.
     */
    public void disposeWhenFinished() {
        if (mBound) {
            mContext.unbindService(mServiceConn);
            mBound = false;
        }
        mService = null;
        mPurchaseListener = null;
    }

    /**
     * Marshals the call by hand: after the interface token the arguments go in the order the
     * service method declares them, and readException raises any exception the service wrote into
     * the reply before the int is read.
     */
    private int isBillingSupported(String type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(SERVICE_DESCRIPTOR);
            data.writeInt(API_VERSION);
            data.writeString(mContext.getPackageName());
            data.writeString(type);
            mService.transact(TRANSACTION_IS_BILLING_SUPPORTED, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    private Bundle getBuyIntent(String sku, String type, String developerPayload) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(SERVICE_DESCRIPTOR);
            data.writeInt(API_VERSION);
            data.writeString(mContext.getPackageName());
            data.writeString(sku);
            data.writeString(type);
            data.writeString(developerPayload);
            mService.transact(TRANSACTION_GET_BUY_INTENT, data, reply, 0);
            reply.readException();
            // A nonzero marker precedes a parcelled Bundle; zero means the service returned null,
            // and an empty Bundle is returned instead.
            return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : new Bundle();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * The response code in a billing bundle; the service leaves it out on success.
     */
    private int getResponseCode(Bundle bundle) {
        // A Long code is narrowed by cast; a value of any type other than Integer or Long gives
        // IABHELPER_BAD_RESPONSE.
        Object o = bundle == null ? null : bundle.get(RESPONSE_CODE);
        if (o == null) {
            return BILLING_RESPONSE_RESULT_OK;
        } else if (o instanceof Integer) {
            return (Integer) o;
        } else if (o instanceof Long) {
            return (int) ((Long) o).longValue();
        }
        return IABHELPER_BAD_RESPONSE;
    }
}
