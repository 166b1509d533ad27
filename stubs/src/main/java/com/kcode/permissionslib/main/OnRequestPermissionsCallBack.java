// Stand-in for kcode permissionslib's OnRequestPermissionsCallBack: the outcome of a permission request.
package com.kcode.permissionslib.main;

public interface OnRequestPermissionsCallBack {
    /** Every requested permission is granted. */
    void onGrant();

    /** This permission was refused. */
    void onDenied(String permission);
}
