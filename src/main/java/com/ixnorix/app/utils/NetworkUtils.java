package com.ixnorix.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ixnorix.app.App;

import java.util.Locale;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when the device has an active, connected network.
     */
    public static boolean IsNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isNetworkConnect() {
        return IsNetworkConnected(App.getInstance());
    }

    /**
     * The country of the mobile network, else of the SIM, else of the device locale, as a
     * display name (e.g. "India").
     */
    public static String getDeviceCountryName(Context context) {
        String iso = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            iso = tm.getNetworkCountryIso();
            if (TextUtils.isEmpty(iso)) {
                iso = tm.getSimCountryIso();
            }
        }
        if (TextUtils.isEmpty(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        return new Locale("", iso.toUpperCase(Locale.US)).getDisplayCountry();
    }
}
