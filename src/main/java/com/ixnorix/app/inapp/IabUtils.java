package com.ixnorix.app.inapp;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.ixnorix.app.R;

/**
 * Utility class for handling InAppPurchase data
 */
public class IabUtils {

    /**
     * Method for printing error msg.
     * @param msg error msg
     */
    public static void complain(String msg) {
        Log.e(ContentValues.TAG, "**** TrivialDrive Error: " + msg);
    }

    /**
     * Method for Alerting DialogBOX
     *
     * @param message Message to be displayed
     */
    public static void alert(String message, Context mContext) {
        AlertDialog.Builder bld = new AlertDialog.Builder(mContext);
        bld.setMessage(message);
        bld.setNeutralButton(mContext.getString(R.string.button_label_ok), null);
        Log.d(ContentValues.TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }

    /**
     * Verifies the developer payload of a purchase.
     *
     * @param p Purchase details.
     * @return Always true; the payload is read but not checked.
     */
    public static boolean verifyDeveloperPayload(Purchase p) {
        p.getDeveloperPayload();
        return true;
    }
}
