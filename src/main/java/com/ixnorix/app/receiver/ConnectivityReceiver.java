/*
 * Forwards each connectivity broadcast to a single static listener as a connected-or-not flag, and
 * offers a static check that works without a Context.
 */
package com.ixnorix.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnorix.app.App;
import com.ixnorix.app.utils.NetworkUtils;

/**
 * Receives connectivity changes and tells the screen in front (set through
 * AppDelegate.setConnectivityListener_) whether the network is now connected.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * A single static slot: setting a new listener replaces the old one, and null means the
     * broadcast is ignored.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(NetworkUtils.IsNetworkConnected(context));
        }
    }

    /**
     * Uses the application instance as its Context, so it can be called from code that has no
     * Context of its own.
     */
    public static boolean isConnected() {
        return NetworkUtils.IsNetworkConnected(App.getInstance());
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
