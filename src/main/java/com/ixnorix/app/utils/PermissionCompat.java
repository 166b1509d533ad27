/*
 * Wraps the runtime-permission APIs for activities and fragments with logging and API-level
 * checks, and adds a rationale dialog and a shortcut to the app's system settings page. Below API
 * 23 (M), checks report granted and rationale checks report false. The usual order is to check,
 * show the rationale if asked, request, and then handle the result with the same code from Code.
 * Alternatively the user is sent to settings and the caller re-checks in onActivityResult.
 */
package com.ixnorix.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;

public final class PermissionCompat {

    private static final LogFactory.Log log = LogFactory.getLog(PermissionCompat.class);

    /**
     * Distinct values (101–104) so that results in onRequestPermissionsResult can be told apart.
     */
    public static interface Code {
        /**
         * code used to identify location
         * permission requests result.
         */
        int REQ_CODE_LOCATION_PERMISSION = 101;
        /**
         * the sms read permission request code.
         */
        int REQ_CODE_READ_SMS = 102;

        int REQ_CODE_WRITE_STORAGE = 103;

        int REQ_CODE_GET_ACCOUNTS = 104;
    }

    /**
     * Also reports PERMISSION_GRANTED on M and later when context or permission is null, so those
     * inputs never look denied.
     */
    public static int checkSelfPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            log.debug("checkSelfPermission context " + context + " permission " + permission);
            if (context == null || permission == null) {
                return PackageManager.PERMISSION_GRANTED;
            }
            return ContextCompat.checkSelfPermission(context, permission);
        }
        return PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The outcome arrives later in the activity's onRequestPermissionsResult with requestedCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestedCode) {
        log.debug("requestPermissions activity " + activity + " requestedCode " + requestedCode, permissions);
        ActivityCompat.requestPermissions(activity, permissions, requestedCode);
    }

    /**
     * The outcome is delivered to the fragment's own onRequestPermissionsResult, not the
     * activity's.
     */
    public static void requestPermissions(Fragment fragment, String[] permissions, int requestedCode) {
        log.debug("requestPermissions fragment " + fragment + " requestedCode " + requestedCode, permissions);
        fragment.requestPermissions(permissions, requestedCode);
    }

    /**
     * On M and later, returns true when the user has denied the permission before without choosing
     * not to be asked again.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            log.debug("shouldShowRequestPermissionRationale for permission: " + permission);
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        //if app version is lower than M or not running on m no need to show the permission rational UI
        return false;
    }

    public static boolean shouldShowRequestPermissionRationale(Fragment fragment, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            log.debug("shouldShowRequestPermissionRationale for permission: " + permission);
            return fragment.shouldShowRequestPermissionRationale(permission);
        }
        //if app version is lower than M or not running on m no need to show the permission rational UI
        return false;
    }

    /**
     * Only the first grant result is read, and only for the log; an empty array, as from an
     * interrupted request, counts as denied. Returns true for the location code whether or not it
     * was granted, and false for every other code.
     */
    public static boolean handleGenericOnRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean handled = false;
        int grantStatus = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
        log.debug("handleGenericOnActivityResult for requestCode " + requestCode + " permission granted ? " + (grantStatus == PackageManager.PERMISSION_GRANTED ? " YES" : "NO"));
        if (Code.REQ_CODE_LOCATION_PERMISSION == requestCode) {
            handled = true;
        }
        return handled;
    }

    /**
     * Both callbacks are empty, so callers override only the one they need.
     */
    public static class RationalDialogCallback {
        public void allowedRequest(String permission) {

        }

        public void deniedRequest(String permission) {

        }
    }

    /**
     * Returns null when the activity is null or finishing, or when DialogHelper throws, because
     * that exception is swallowed. The positive button calls allowedRequest and the negative
     * button calls deniedRequest; a null callback is allowed.
     */
    public static Dialog showRequestPermissionRationaleDialog(Activity activity, final String permission, String msg, final RationalDialogCallback callback) {
        Dialog dialog = null;
        if (activity == null || activity.isFinishing()) {
            //if the activity state is not right, return silently
            return null;
        }
        try {
            dialog = DialogHelper.showDialog(activity,
                    activity.getString(R.string.dialog_title_permission_rational),
                    msg,
                    activity.getString(R.string.button_label_ok),
                    activity.getString(R.string.close),
                    new DialogHelper.SimpleDialogCallback() {
                        @Override
                        public void onPositiveAction(Dialog dialog) {
                            if (callback != null) {
                                callback.allowedRequest(permission);
                            }
                        }

                        @Override
                        public void onNegativeAction(Dialog dialog) {
                            if (callback != null) {
                                callback.deniedRequest(permission);
                            }
                        }
                    });
        } catch (Exception ignore) {

        }
        return dialog;
    }


    public static boolean isLocationPermissionGranted(Context context) {
        return false;
    }


    /**
     * The settings screen reports nothing back, so the caller should re-check the permission in
     * onActivityResult for requestCode.
     */
    public static void showAppPermissionSettings(Activity fromActivity, int requestCode) {
        log.verbose("showAppPermissionSettings invoked from " + fromActivity);
        //launch the settings and return the permission status using onActivityResult
        fromActivity.startActivityForResult(getAppPermissionSettingIntent(fromActivity.getPackageName()), requestCode);
    }

    /**
     * The fragment must be attached, because getContext() is null otherwise and the call throws
     * NullPointerException.
     */
    public static void showAppPermissionSettings(Fragment fromFragment, int requestCode) {
        log.verbose("showAppPermissionSettings invoked from " + fromFragment);
        //launch the settings and return the permission status using onActivityResult
        fromFragment.startActivityForResult(getAppPermissionSettingIntent(fromFragment.getContext().getPackageName()), requestCode);
    }

    /**
     * Targets the system app-details screen for the given package through a package: URI.
     */
    private static Intent getAppPermissionSettingIntent(String packageName) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        return intent;
    }

}
