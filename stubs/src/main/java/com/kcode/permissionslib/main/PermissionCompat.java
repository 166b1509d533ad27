// Stand-in for kcode permissionslib's PermissionCompat: request() calls back onGrant() at once when
// every permission is already granted; otherwise it shows the rationale (when one was given and the
// system says to), asks through a small invisible fragment added to the activity, and calls back
// onGrant() or onDenied(first refused permission) with the answer.
package com.kcode.permissionslib.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionCompat {
    private static final String FRAGMENT_TAG = "permissionslib_request";

    private final FragmentActivity activity;
    private final String[] permissions;
    private final String rationale;
    private final OnRequestPermissionsCallBack callBack;

    private PermissionCompat(Builder builder) {
        activity = (FragmentActivity) builder.context;
        permissions = builder.permissions;
        rationale = builder.rationale;
        callBack = builder.callBack;
    }

    public void request() {
        final List<String> missing = new ArrayList<>();
        boolean showRationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            if (callBack != null) {
                callBack.onGrant();
            }
            return;
        }
        if (showRationale && rationale != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ask(missing);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callBack != null) {
                                callBack.onDenied(missing.get(0));
                            }
                        }
                    })
                    .show();
        } else {
            ask(missing);
        }
    }

    private void ask(List<String> missing) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment old = manager.findFragmentByTag(FRAGMENT_TAG);
        if (old != null) {
            manager.beginTransaction().remove(old).commitNow();
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callBack = callBack;
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), RequestFragment.REQUEST_CODE);
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private String rationale;
        private OnRequestPermissionsCallBack callBack;

        /** The context must be the activity asking (a FragmentActivity). */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder addPermissionRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionCompat build() {
            return new PermissionCompat(this);
        }
    }

    /** Invisible fragment that receives the system's answer and removes itself. */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        OnRequestPermissionsCallBack callBack;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // an empty answer means the request was interrupted: nothing to report
            if (callBack == null || permissions.length == 0) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    callBack.onDenied(permissions[i]);
                    return;
                }
            }
            callBack.onGrant();
        }
    }
}
