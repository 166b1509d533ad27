/*
 * Turns any broadcast it receives into a call to the listener given at construction, without
 * reading the intent; with a null listener the broadcast is ignored.
 */
package com.ixnorix.app.inapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the billing service's "purchases updated" broadcast and tells its listener.
 */
public class IabBroadcastReceiver extends BroadcastReceiver {

    /**
     * onReceive never compares the intent's action with this; the filter the receiver is
     * registered with decides what arrives.
     */
    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    public interface IabBroadcastListener {
        void receivedBroadcast();
    }

    private final IabBroadcastListener mListener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null) {
            mListener.receivedBroadcast();
        }
    }
}
