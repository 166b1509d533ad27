/*
 * Answers questions about the device: screen size and density, dp and pixel conversion, the front
 * camera, identifiers, the local IP address and build details. Display metrics are read lazily
 * from the App's resources. The screen size is taken from the first Activity that asks and kept in
 * a static field for the life of the process. The app version strings are constants rather than
 * values read from the installed package.
 */
package com.ixnorix.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ixnorix.app.App;
import com.ixnorix.app.log.LogFactory;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceUtils {
    private static final LogFactory.Log log = LogFactory.getLog(DeviceUtils.class);
    /**
     * The application's DisplayMetrics, fetched on first use by checkDisplayMetrics and reused
     * afterwards.
     */
    private static DisplayMetrics displayMetrics;

    private DeviceUtils() {

    }

    public static int getDeviceAvailableHeight(Context context) {
        checkDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    private static void checkDisplayMetrics() {
        if (displayMetrics == null)
            displayMetrics = App.getInstance().getResources().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        checkDisplayMetrics();
        // densityDpi/160 is pixels per dp: at 320 dpi, 16 dp gives 32 px.
        float px = dp * (displayMetrics.densityDpi / 160f);
        return px;
    }

    public static float convertPixelsToDp(float px) {
        checkDisplayMetrics();
        // Inverse of convertDpToPixel: at 320 dpi, 32 px gives 16 dp.
        float dp = px / (displayMetrics.densityDpi / 160f);
        return dp;
    }

    /**
     * Filled once by whichever size getter runs first and shared by both, so later orientation
     * changes are not reflected.
     */
    private static Point displaySizePoint;

    public static int getDeviceDisplayWidth(Activity activity) {
        if (displaySizePoint == null) {
            WindowManager wm = activity.getWindowManager();
            Display display = wm.getDefaultDisplay();
            displaySizePoint = new Point();
            display.getSize(displaySizePoint);
        }
        return displaySizePoint.x;
    }

    public static int getDeviceDisplayHeight(Activity activity) {
        if (displaySizePoint == null) {
            WindowManager wm = activity.getWindowManager();
            Display display = wm.getDefaultDisplay();
            displaySizePoint = new Point();
            display.getSize(displaySizePoint);
        }
        return displaySizePoint.y;
    }

    public static String getDeviceDensityTextValue() {
        checkDisplayMetrics();
        // Densities without their own case, such as 420 or 560, fall back to "xhdpi".
        switch (displayMetrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                return "ldpi";
            case DisplayMetrics.DENSITY_MEDIUM:
                return "mdpi";
            case DisplayMetrics.DENSITY_TV:
                return "tvdpi";
            case DisplayMetrics.DENSITY_HIGH:
                return "hdpi";
            case DisplayMetrics.DENSITY_XHIGH:
                return "xhdpi";
            case DisplayMetrics.DENSITY_XXHIGH:
                return "xxhdpi";
            case DisplayMetrics.DENSITY_XXXHIGH:
                return "xxxhdpi";
            default:
                return "xhdpi";
        }
    }

    static String getLocaleCountryName() {
        return Locale.getDefault().getDisplayCountry();
    }

    /**
     * Index of the first front-facing camera, or -1 when there is none; launchCamera only checks
     * for a non-negative value.
     */
    static int getFrontCameraId() {
        int cameraId = -1;
        // Search for the front facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    private static String getDeviceCountryISO() {
        TelephonyManager tm = (TelephonyManager) App.getInstance().getSystemService(Context
                .TELEPHONY_SERVICE);
        // The country comes from the SIM, not from the locale, and is upper-cased.
        String countryCodeValue = tm.getSimCountryIso().toUpperCase();
        return countryCodeValue;
    }

    /**
     * Returns ANDROID_ID, falling back to Build.SERIAL only when the Settings lookup throws.
     */
    public static String getDeviceId() {
        String android_id = "";
        try {
            android_id = Settings.Secure.getString(App.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            log.debug("Android", "Android ID : " + android_id);
        } catch (Exception e) {
            return Build.SERIAL;
        }
        return android_id;
    }

    /**
     * Returns the first non-loopback address in interface enumeration order, which may be IPv4 or
     * IPv6. Returns null when there is none or enumeration throws SocketException.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                     enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = inetAddress.getHostAddress();
                        log.debug("***** IP=" + ip);
                        return ip;
                    }
                }
            }
        } catch (SocketException ex) {
            log.error(ex);
        }
        return null;
    }

    public static String getDeviceName() {
        String manufacturer = Build.BRAND;
        String model = Build.MODEL;
        // Brand and model are joined with a comma and a space.
        return manufacturer + ", " + model;
    }

    public static String getOS() {
        return "" + Build.VERSION.SDK_INT;
    }

    public static String getOSVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    @NonNull
    public static String getAppVersionCode() {
        // Version values are fixed strings, not read from the package manager.
        return "78";
    }

    @NonNull
    public static String getAppVersionName() {
        return "3.0.21";
    }

    public static String parseAndReturnValidMobileNumber(String normalizedNumber) {
        String toMobileNumber = null;
        return toMobileNumber;
    }

}
