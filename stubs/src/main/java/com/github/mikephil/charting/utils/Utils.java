// Stand-in for MPAndroidChart's Utils: the platform level the app checks before using a fill drawable.
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
