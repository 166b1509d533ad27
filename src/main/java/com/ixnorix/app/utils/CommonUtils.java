/*
 * Static helpers for an Android app. They show toasts, hide the keyboard, run animations and show
 * dialogs; launch other apps through intents; format strings and numbers; size images and videos
 * from the screen's display metrics; rewrite image CDN URLs; compute a MAC and check purchase
 * signatures; and decide whether the current user may open a post. The sizing helpers read display
 * metrics through AppDelegate.get(). The access checks read the user's services, their expiry map
 * and the user type from that object's app preference, so that state must be loaded before they
 * run. isOpenPostForCurrentUser builds on getPlan_type and checkExpiry. goForUpgrade and
 * goForUpgradeFromNoti send the user either to the subscription plans screen or to
 * showBottomSheetDialog, whose button opens the shop page through openHyperlink.
 */
package com.ixnorix.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnorix.app.App;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.IAPSecurity;
import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.ui.activity.PostFetchActivity;
import com.ixnorix.app.ui.activity.SubscriptionPlansActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Every member is static; the only shared mutable state is the main-thread Handler and the Random
 * below.
 */
public class CommonUtils {

    private static final LogFactory.Log log = LogFactory.getLog(CommonUtils.class);
    /**
     * Matches each run of non-digit characters; parsePhoneString replaces them with nothing so
     * only digits remain.
     */
    private static final Pattern OTHER_THAN_DIGIT_PATTERN = Pattern.compile("\\D+");
    private static final String regexFacebookProfile = "((http|https)://)?(www[.])?facebook.com/.+";
    /**
     * Character pools for getRandomId: letters for the prefix, digits for the suffix.
     */
    private static final String alphabets = "abcdefghijklmnopqrstuvwxyz";
    private static final String numbers = "0123456789";
    /**
     * Bound to the main looper so showToast can be called from any thread.
     */
    private static Handler uiHandler = new Handler(Looper.getMainLooper());
    private static Random random = new Random();
    /**
     * Upper-case hex digits indexed by a nibble value from 0 to 15, used by bytesToHex.
     */
    private static final char[] hexArray = "0123456789ABCDEF".toCharArray();


    private CommonUtils() {
        // To prevent instantiation
    }

    /**
     * Posts the toast to the main thread and returns at once, so the toast appears later and the
     * context stays referenced until the runnable runs.
     */
    public static void showToast(final Context context, final String message) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens an email draft addressed to the help desk, preferring a Gmail client when one is installed.
     */
    public static void composeEmail(Context context) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});

        final PackageManager pm = context.getPackageManager();
        // Lists every activity that can take a plain-text ACTION_SEND intent; an empty list leaves
        // the intent implicit.
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
        ResolveInfo best = null;
        // The loop does not break, so when several entries look like a Gmail client the last one
        // in the list wins.
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        // With no match the intent stays implicit and the system resolves it; startActivity throws
        // ActivityNotFoundException if nothing can handle it.
        if (best != null)
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        context.startActivity(emailIntent);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. When no view has
     * focus there is no window token to pass, so nothing happens.
     */
    public static void hideKeyBoard(Context context) {
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyBoardUsingInputType(final Activity activity) {
        // Rather than dismissing the keyboard through InputMethodManager, this sets the window's
        // soft-input mode so the keyboard is kept hidden when the window takes focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void copyToClipboard(final Context context, final String lable, final String toBeCopied) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is the user-visible description of the clip; setting it replaces whatever was
        // on the clipboard.
        ClipData clip = ClipData.newPlainText(lable, toBeCopied);
        clipboard.setPrimaryClip(clip);
    }

    public static String createUniqueRandomId() {
        // Prefixes a random UUID with the process id, giving a value shaped like "4321-" followed
        // by the 36-character UUID.
        return android.os.Process.myPid() + "-" + UUID.randomUUID().toString();
    }

    /**
     * Picks len characters, each uniformly from chars; chars must be non-empty, because
     * Random.nextInt(0) throws IllegalArgumentException.
     */
    private static String randomStringGenerator(int len, String chars) {
        final StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    public static String getRandomId() {
        // Produces three lower-case letters, a dash and seven digits, such as "kqa-0381942". That
        // gives 26^3 × 10^7, about 1.76 × 10^11 combinations, and nothing checks for repeats.
        return randomStringGenerator(3, alphabets) + "-" + randomStringGenerator(7, numbers);
    }

    /**
     * serviceName must be the fully qualified class name, because it is compared with equals
     * against each running service's component class name.
     */
    public static boolean isServiceRunning(final String serviceName) {
        ActivityManager manager = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Copies the app database to the given directory (external storage by default) as newDbName.db.
     */
    public static void exportDatabase(Context context, String databaseName, String newDbName, File sdCard) {
        try {

            // A null target falls back to the external storage root.
            if (sdCard == null) {
                sdCard = Environment.getExternalStorageDirectory();
            }

            // When the target directory is not writable the method returns without copying and
            // without reporting anything.
            if (sdCard.canWrite()) {
                File data = Environment.getDataDirectory();

                // Builds data/<package>/databases/<name> under the data directory; java.io.File
                // collapses the doubled separators.
                String currentDBPath = "//data//" + context
                        .getPackageName() + "//databases//" + databaseName;
                String backupDBPath = newDbName + ".db";
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sdCard, backupDBPath);

                // A missing source database is skipped silently.
                if (currentDB.exists()) {
                    // Try-with-resources closes both channels, and with them their streams, even
                    // when the transfer fails.
                    try (FileChannel src = new FileInputStream(currentDB).getChannel();
                         FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                        // Copies src.size() bytes, starting at position 0 of the destination.
                        dst.transferFrom(src, 0, src.size());
                    }
                }
            }

        } catch (Exception e) {
            // Every failure is only printed, so the caller cannot tell whether a copy was made.
            e.printStackTrace();
        }
    }

    /**
     * Adds a density query parameter taken from DeviceUtils. "…?a=1" becomes
     * "…?a=1&density=<value>", and a URL without a query gets "?density=<value>". Any exception
     * returns the input unchanged.
     */
    public static String getAppendedUrlWithParams(String url) {
        String finalUrl = url;
        try {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();

            builder.appendQueryParameter("density", DeviceUtils.getDeviceDensityTextValue());

            uri = builder.build();
            finalUrl = uri.toString();
        } catch (Exception e) {
        }


        return finalUrl;
    }

    /**
     * returns current epoch time in seconds
     */
    public static long epoch() {
        // Integer division truncates: 12345999 ms gives 12345 s.
        return System.currentTimeMillis() / 1000l;
    }

    /** PendingIntent flag that Android 12 and later require; FLAG_IMMUTABLE exists from Android 6. */
    public static final int PENDING_INTENT_IMMUTABLE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;

    /**
     * Relies on the package declaring a launcher activity. NEW_TASK together with CLEAR_TASK
     * starts a fresh task that replaces the app's existing activities, and NEW_TASK also allows a
     * start from a non-activity context.
     */
    public static Intent getLauncherIntent(final Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Returns "" for a null or empty bundle. Otherwise each entry adds "key : value; " in key-set
     * order, so {a=1, b=x} gives "a : 1; b : x; ".
     */
    public static String getBundleKeyValuesStr(Bundle someBundle) {
        String logString = "";
        if (someBundle == null || someBundle.size() == 0) {
            return logString;
        }
        for (String key : someBundle.keySet()) {
            logString += key + " : " + someBundle.get(key) + "; ";
        }
        return logString;
    }

    /**
     * Each byte becomes two characters. & 0xFF drops sign extension, so byte -1 becomes 255 and
     * then "FF", and {0x0A, (byte) 0xF3} gives "0AF3".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Strips every non-digit and parses what is left, so "(12) 345-678" gives 12345678. It returns
     * -1 for null input, for input with no digits (the empty string fails to parse) and for more
     * digits than a long can hold.
     */
    public static long parsePhoneString(String phoneString) {
        long message = -1;
        try {
            message = Long.parseLong(OTHER_THAN_DIGIT_PATTERN.matcher(phoneString.trim()).replaceAll(""));
        } catch (Exception e) {
            log.warn("parsePhoneString failed: " + phoneString, e);
        }
        return message;
    }

    /**
     * Starts the activity without checking for a handler, so a URL that no app can view throws
     * ActivityNotFoundException.
     */
    public static void launchExternalAppForUrl(Context context, String url) {
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(browse);
    }

    /*
    * Computes a MAC of the data with the given key and algorithm
    */

    public static String getKeyHash(String stringData, String secretKey, String signatureMethodName, boolean encodeFinalResultInBase64) throws NoSuchAlgorithmException, InvalidKeyException {
        String encodedKeyHash = null;
        Mac mac = Mac.getInstance(signatureMethodName);
        String secret = secretKey;
        SecretKeySpec secretSpec = new SecretKeySpec(secret.getBytes(), signatureMethodName);
        mac.init(secretSpec);
        byte[] digest = mac.doFinal(stringData.getBytes());

        // When Base64 is false, the raw MAC bytes are made into a String one char per byte
        // (ISO-8859-1), so no byte is lost.
        encodedKeyHash = encodeFinalResultInBase64 ? Base64.encodeToString(digest, Base64.NO_WRAP) : new String(digest, StandardCharsets.ISO_8859_1);


        return encodedKeyHash;
    }

    public static String generateValidURL(String username) {
        if (username.startsWith("www.") || username.startsWith("http://") || username.startsWith("https://")) {
            if (username.startsWith("http://") || username.startsWith("https://")) {
            } else {
                //where http is not exist in url.
                username = "http://" + username;
            }
        } else {
            //where www is not exist in url. ;
            username = "www." + username;
            //where http is not exist in url.
            username = "http://" + username;
        }
        return username;
    }

    public static void composeEmail(Context context, String emailId) {
        // ACTION_SENDTO with a bare "mailto:" URI lets only email apps resolve it. The recipient
        // and a subject equal to the app name travel as extras.
        Intent send = new Intent(Intent.ACTION_SENDTO);
        String uriText = "mailto:";

        Uri uri = Uri.parse(uriText);

        send.setData(uri);
        send.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
        send.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // With no email app installed the method does nothing, instead of throwing.
        if (send.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(send);
        }

    }

    public static void openPhoneNumberDialPad(Context context, String phoneNo) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; without a dialer app startActivity throws.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phoneNo));
        context.startActivity(callIntent);
    }


    /**
     * A null URL throws NullPointerException; the match must cover the whole string.
     */
    public static boolean isValidFacebookProfileURL(String url) {
        return url.matches(regexFacebookProfile);
    }


    public static void startTextAnimation(Context context, TextView textView) {
        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.blink);
        // The blink animation repeats until stopTextAnimation clears it from the view.
        animation.setRepeatCount(Animation.INFINITE); //Repeat animation indefinitely
        animation.setRepeatMode(Animation.RESTART);
        textView.startAnimation(animation);
    }

    public static void stopTextAnimation(TextView textView) {
        textView.clearAnimation();
    }

    /**
     * The blur radius is a tenth of the text size, so 40 px text gets a 4 px blur. The view
     * switches to a software layer because BlurMaskFilter is not drawn by hardware-accelerated
     * rendering.
     */
    public static void applyBlurMaskFilter(TextView tv, BlurMaskFilter.Blur blurStyle) {

        // Set the radius
        float radius = tv.getTextSize() / 10;
        // Initialize a new BlurMaskFilter instance
        BlurMaskFilter filter = new BlurMaskFilter(radius, blurStyle);

        // Set the TextView layer type to software
        tv.setLayerType(TextView.LAYER_TYPE_SOFTWARE, null);
        // Finally, apply blur mask filter on TextView
        tv.getPaint().setMaskFilter(filter);
    }


    public static void allowFileURI_ON_PostMarshmallow() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Compares the width alone: an image at least as wide as the screen counts as large, so 1080
     * on a 1080-pixel screen returns true.
     */
    public static boolean isLargeImageRatio(Context context, int d_w, int d_h, DisplayMetrics metrics) {
        if (d_w >= metrics.widthPixels)
            return true;
        else
            return false;
    }

    /**
     * Wide images are scaled to the screen width, keeping their ratio; others keep their own size.
     * Both are centred. On a 1080-pixel screen, 2160×1080 becomes 1080×540. Multiplying before
     * dividing keeps integer precision.
     */
    public static FrameLayout.LayoutParams getLayoutParamsForImage(Context context, int d_w, int d_h) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        boolean isLargeWidth = isLargeImageRatio(context, d_w, d_h, metrics);
        if (isLargeWidth) {

            d_h = metrics.widthPixels * d_h / d_w;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(metrics.widthPixels, d_h);
            params.gravity = Gravity.CENTER;
            return params;
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(d_w, d_h);
            params.gravity = Gravity.CENTER;
            return params;
        }

    }

    public static void slideUp(final View view) {
        // Made visible before animating so the slide can be seen; a view not yet laid out has
        // height 0 and does not move.
        view.setVisibility(View.VISIBLE);
        // Starts one view-height below its place and moves up to it over 200 ms.
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                view.getHeight(),  // fromYDelta
                0);                // toYDelta
        animate.setDuration(200);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end position equals the laid-out position, so clearing the filled-after
                // transform causes no visible jump.
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static void slideDown(final View view) {
        // Moves from its place down by its own height over 200 ms.
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                0,                 // fromYDelta
                view.getHeight()); // toYDelta
        animate.setDuration(200);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }


            @Override
            public void onAnimationEnd(Animation animation) {
                // Set to GONE before clearing the animation, so the view does not reappear at its
                // original place once the fill-after transform is removed.
                view.setVisibility(View.GONE);
                view.clearAnimation();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * With positive sizes both branches give the screen width and a height that keeps the ratio:
     * 540×960 on a 1080-pixel screen becomes 1080×1920. Without valid sizes it returns the full
     * screen size when d_w is below the screen width, and a square of the screen width otherwise.
     */
    public static int[] getAspectRatioWidthHeight(int d_w, int d_h) {
        int[] aspectSize = new int[2];
        if (d_w > 0 && d_h > 0) {
            if (d_w < AppDelegate.get().getDisplayMetrics().widthPixels) {
                aspectSize[0] = AppDelegate.get().getDisplayMetrics().widthPixels;
                aspectSize[1] = AppDelegate.get().getDisplayMetrics().widthPixels * d_h / d_w;
            } else {
                int h = AppDelegate.get().getDisplayMetrics().widthPixels * d_h / d_w;
                aspectSize[0] = AppDelegate.get().getDisplayMetrics().widthPixels;
                aspectSize[1] = h;
            }
        } else {

            if (d_w < AppDelegate.get().getDisplayMetrics().widthPixels) {
                aspectSize[0] = AppDelegate.get().getDisplayMetrics().widthPixels;
                aspectSize[1] = AppDelegate.get().getDisplayMetrics().heightPixels;
            } else {
                int h = AppDelegate.get().getDisplayMetrics().widthPixels;
                aspectSize[0] = AppDelegate.get().getDisplayMetrics().widthPixels;
                aspectSize[1] = h;
            }
        }

        return aspectSize;

    }

    /**
     * Sizes against a grid cell one third of the screen wide, 360 on a 1080 screen. Images
     * narrower than the cell keep their own size, and wider ones are scaled to it, so 720×480
     * becomes 360×240. Without valid sizes it returns the full screen size when d_w is below the
     * cell width, and a square cell otherwise.
     */
    public static int[] getAspectRatioWidthHeightForSearchGrid(int d_w, int d_h) {
        int[] aspectSize = new int[2];
        if (d_w > 0 && d_h > 0) {
            if (d_w < (AppDelegate.get().getDisplayMetrics().widthPixels / 3)) {
                aspectSize[0] = d_w;
                aspectSize[1] = d_h;
            } else {
                int h = (AppDelegate.get().getDisplayMetrics().widthPixels / 3) * d_h / d_w;
                aspectSize[0] = (AppDelegate.get().getDisplayMetrics().widthPixels / 3);
                aspectSize[1] = h;
            }
        } else {

            if (d_w < (AppDelegate.get().getDisplayMetrics().widthPixels / 3)) {
                aspectSize[0] = AppDelegate.get().getDisplayMetrics().widthPixels;
                aspectSize[1] = AppDelegate.get().getDisplayMetrics().heightPixels;
            } else {
                int h = AppDelegate.get().getDisplayMetrics().widthPixels / 3;
                aspectSize[0] = AppDelegate.get().getDisplayMetrics().widthPixels / 3;
                aspectSize[1] = h;
            }
        }

        return aspectSize;

    }


    /**
     * Positive sizes are scaled to the screen width with their ratio kept; anything else gives the
     * full screen width and height.
     */
    public static int[] getVideoThumbnailAspectRatioWidthHeight(int d_w, int d_h) {
        int[] aspectSize = new int[2];
        if (d_w > 0 && d_h > 0) {
            aspectSize[0] = AppDelegate.get().getDisplayMetrics().widthPixels;
            aspectSize[1] = AppDelegate.get().getDisplayMetrics().widthPixels * d_h / d_w;
        } else {
            aspectSize[0] = AppDelegate.get().getDisplayMetrics().widthPixels;
            aspectSize[1] = AppDelegate.get().getDisplayMetrics().heightPixels;
        }

        return aspectSize;
    }


    /**
     * d_w must be nonzero, since it is divided by without a guard. On a 1080 screen, 1920×1080
     * gives 360 × (360×1080/1920) = 360×202 after truncation.
     */
    public static int[] getVideoThumbnailAspectRatioWidthHeightForSearchGrid(int d_w, int d_h) {
        int[] aspectSize = new int[2];
        aspectSize[0] = AppDelegate.get().getDisplayMetrics().widthPixels / 3;
        aspectSize[1] = (AppDelegate.get().getDisplayMetrics().widthPixels / 3) * d_h / d_w;
        return aspectSize;
    }

    /**
     * The display density factor, for example 3.0 on a screen with three physical pixels per dp.
     */
    public static double getDpr() {
        return AppDelegate.get().getDisplayMetrics().density;
    }

    public static int getDeviceWidth() {
        return AppDelegate.get().getDisplayMetrics().widthPixels;
    }


    /**
     * Full screen width in pixels, with the caller's height in pixels.
     */
    public static FrameLayout.LayoutParams getLayoutParamOfImageSlider(int height) {
        return new FrameLayout.LayoutParams(AppDelegate.get().getDisplayMetrics().widthPixels, height);
    }


    /**
     * Shares a text link that carries the post id through the system chooser; a null post or
     * context does nothing.
     */
    public static void sharePost(Context context, PostModel post) {
        if (post == null || context == null) {
            return;
        }

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");

        String header = "https://share-links.example/V9Hh?id=" + post.getId();

        intent.putExtra(android.content.Intent.EXTRA_TEXT, header);
        context.startActivity(Intent.createChooser(intent, "Share"));

    }


    /**
     * Inserts the device width and pixel ratio into Cloudinary image URLs.
     */
    public static String getUpdatedCloudinaryImageUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }
        String finalUrl;
        if (imageUrl.contains("cloudinary.com")) {
            String[] temp = imageUrl.split("upload/");
            if (temp.length > 1) {
                String repString = "upload/w_" + CommonUtils.getDeviceWidth() + ",dpr_" +
                        CommonUtils.getDpr() + "/";
                finalUrl = temp[0] + repString + temp[1];
            } else {
                finalUrl = imageUrl;
            }
        } else {
            finalUrl = imageUrl;
        }
        return finalUrl;
    }

    /**
     * Cloudinary URLs get the grid-cell width (screen width / 3) in the same way. For Vimeo CDN
     * thumbnails only the text before the first underscore is kept, so ".../video/123_640x360.jpg"
     * becomes ".../video/123".
     */
    public static String getUpdatedCloudinaryImageUrlForSearchGrid(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }
        String finalUrl;

        if (imageUrl.contains("cloudinary.com")) {

            String[] temp = imageUrl.split("upload/");
            if (temp.length > 1) {
                String repString = "upload/w_" + (CommonUtils.getDeviceWidth() / 3) + ",dpr_" +
                        CommonUtils.getDpr() + "/";
                finalUrl = temp[0] + repString + temp[1];
            } else {
                finalUrl = imageUrl;
            }

        } else if (imageUrl.contains("i.vimeocdn.com")) {
            String[] temp = imageUrl.split("_");
            if (temp.length > 1) {
                finalUrl = temp[0];
            } else {
                finalUrl = imageUrl;
            }
        } else {
            finalUrl = imageUrl;
        }

        return finalUrl;
    }

    /**
     * Counts up to 1000 print in full; larger ones print in thousands with one decimal, so 1000
     * gives "1000", 1549 gives "1.5k" and 1999 gives "2.0k". String.format uses the default
     * locale, so the decimal mark may be a comma.
     */
    public static String getWrappedCounts(int count) {

        if (count <= 1000) {
            return count + "";
        } else {
            String fl = String.format("%.1f", count / 1000f);
            return (fl + "k");
        }
    }

    /**
     * Empty or null input gives "imbb_" plus a random long, which may be negative. Otherwise the
     * text before the first "@" is returned, and input without "@" comes back whole.
     */
    public static String extractUsernameFromEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return "imbb_" + new Random().nextLong();
        }
        String[] splits = email.split("@");
        return splits[0];
    }

    /**
     * Verifies that the data was signed with the given signature and returns
     * whether the verification succeeded.
     *
     * @param signedData the signed JSON string (signed, not encrypted)
     * @param signature  the signature for the data, signed with the private key
     */
    public static boolean verifyValidSignature(String signedData, String signature, String base64EncodedPublicKey) {
        boolean flag = false;

        String ENCODED_PUBLIC_KEY = base64EncodedPublicKey;
        try {
            flag = IAPSecurity.verifyPurchase(ENCODED_PUBLIC_KEY, signedData, signature);

        } catch (IOException e) {
            Log.e("IAP", "Got an exception trying to validate a purchase: " + e);
        }
        return flag;
    }

    /**
     * This will converts codes like U+1F48B or 0x1F48B into emoji
     */
    public static String convertEmoji(String convertTxt) {
        // Changes "U+" to "0x", so both forms go through the same loop.
        String result = convertTxt.replaceAll("U\\+", "0x");
        int start = result.indexOf("0x");
        while (start >= 0) {
            // A code is replaced only when a space follows it; a code at the very end of the text
            // stays as it is.
            int end = result.indexOf(" ", start);
            if (end > start) {
                String code = result.substring(start, end);
                // Integer.decode reads the "0x" prefix as hex. The code is used as a regex, so
                // replaceAll swaps every copy of it, and the space after it is kept.
                result = result.replaceAll(code, getEmoticon(Integer.decode(code)));
            }
            // The search restarts two characters past the previous start, so text that has just
            // been replaced is not scanned again from the same place.
            start = result.indexOf("0x", start + 2);
        }
        return result;
    }

    /**
     * Code points above 0xFFFF come back as a two-char surrogate pair; invalid code points make
     * Character.toChars throw IllegalArgumentException.
     */
    public static String getEmoticon(int s) {
        return new String(Character.toChars(s));
    }

    /**
     * Turns Java escape sequences such as backslash-n or backslash-u followed by four hex digits
     * into the characters they stand for.
     */
    public static String decodeCommentText(String escapedText) {
        return StringEscapeUtils.unescapeJava(escapedText);
    }

    public static String decode_utf8(String s) {
        // URL-decodes through replacer first, then resolves Java escape sequences in the decoded
        // text.
        return StringEscapeUtils.unescapeJava(new String(replacer(s).getBytes(Charset.forName("UTF-8")), StandardCharsets.UTF_8));
    }

    /**
     * Prepares text for URLDecoder and decodes it, so "50% off+1" comes back as "50% off+1" and
     * "caf%C3%A9" becomes "café". If decoding throws, the string is returned with only the earlier
     * substitutions made.
     */
    public static String replacer(String outer) {
        String s = outer.toString();
        try {
            // A "%" not followed by two hex digits becomes "%25", so URLDecoder reads it as a
            // literal percent sign and does not throw.
            s = s.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            // "+" becomes "%2B" so it decodes to a plus sign and not to a space.
            s = s.replaceAll("\\+", "%2B");
            s = URLDecoder.decode(s, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error in replacer ", e.getMessage());
        }
        return s;
    }

    public static String parseNotificationDeepLink(String linkData) {
        // Takes the text after the first '?' and then after the first '=', so "x?id=42" gives
        // "42". Without a '?', indexOf returns -1 and the whole string is searched.
        String temp = linkData.substring(linkData.indexOf("?") + 1);
        String postId = temp.substring(temp.indexOf("=") + 1);
        return postId;
    }


    public static void openHyperlink(String hyperlink, Context currentContext) {

        try {
            String url;
            if (!hyperlink.startsWith("http://") && !hyperlink.startsWith("https://")) {
                url = "http://" + hyperlink;
            } else {
                url = hyperlink;
                log.info("url already having http");
            }
            Intent purchasePageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            currentContext.startActivity(purchasePageIntent);
        } catch (ActivityNotFoundException anf) {

        }
    }


    /**
     * Checks in order. An active master plan grants access. An unexpired service matching the
     * post's plan type grants access. For "partial_access" posts, any unexpired service grants
     * access. Otherwise the post must be free-flagged and not old, except that user type 3 always
     * opens regular and partial posts.
     */
    public static boolean isOpenPostForCurrentUser(PostModel post_data) {
        //premium post
        boolean openPostForCurrentUser = false;
        String postPlanType = getPlan_type(post_data);
        // The stored user-services list must be non-null, since contains is called on it directly.
        boolean systemHasMASTERACCESSFull_access_plan = AppDelegate.get().getAppPreference().getUserServices().contains("rb_master_access_plan");
        boolean isValidMasterAccess = false;
        if (systemHasMASTERACCESSFull_access_plan) {
            isValidMasterAccess = checkExpiry("rb_master_access_plan");
            //this means (isValidMasterAccess=true) master_access_plan is applicable on this user
            //and this means that current user has access to such type of post , whether it be any.
            //means full access is given to user.
        }
        if (isValidMasterAccess) {
            return true;
        }
        //else No MASTER access to this user.
        // check planType matches and has not expired.
        ArrayList<String> userServices = AppDelegate.get().getAppPreference().getUserServices();
        if (userServices.contains(postPlanType)) {
            // we are returning true if plan type matches plan_type as access is given based on this user_service
            if (checkExpiry(postPlanType)) {
                return true;
            } else {
                //else let flow go down.
            }
        }
        // Partial-access posts open for any user holding at least one unexpired service, whichever
        // plan it is.
        if (postPlanType.equalsIgnoreCase("partial_access")) {
            if (userServices != null && userServices.size() > 0) {
                //check for each service whether it is expired or not
                for (int ctr = 0; ctr < userServices.size(); ctr++) {
                    String serviceName = userServices.get(ctr);
                    if (checkExpiry(serviceName)) {
                        return true;
                    }
                }
            }

        }


        if (postPlanType != null && !postPlanType.equals("") && !postPlanType.equalsIgnoreCase("rb_plan_regular") && !postPlanType.equalsIgnoreCase("partial_access")) { // all others except general public and partial access
            // getUpdated_at() must be non-null. An update time of 0 falls back to
            // getTimeInMilliseconds for the age check.
            long d_time = post_data.getUpdated_at().toDate().getTime();
            if (post_data.isOpen_for_free_user() && !DateTimeUtils.getInstance().isPostOld(d_time == 0 ? post_data.getTimeInMilliseconds() : d_time)) {
                openPostForCurrentUser = true;
            }
        }
        //for general public post
        else {
            // For regular and partial posts, user type 3 gets access without the free-and-recent
            // check.
            if (AppDelegate.get().getAppPreference().getUserType() == 3) {
                openPostForCurrentUser = true;
            } else if (AppDelegate.get().getAppPreference().getUserType() != 3 && post_data.isOpen_for_free_user() && !DateTimeUtils.getInstance().isPostOld(post_data.getUpdated_at().toDate().getTime() == 0 ? post_data.getTimeInMilliseconds() : post_data.getUpdated_at().toDate().getTime())) {
                openPostForCurrentUser = true;
            }
        }
        return openPostForCurrentUser;

    }

    /**
     * Reads the expiry map from preferences; a null or empty map, or a plan with no entry, counts
     * as expired.
     */
    public static boolean checkExpiry(String plan_type) {
        HashMap<String, Number> hashMap = AppDelegate.get().getAppPreference().getUserServicesExpiry();
        long expiryTimeInMilli = 0l;
        // The current time is truncated to whole seconds and written in milliseconds: 12345678 ms
        // becomes "12345000".
        String currenTimeInMilli = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + "000";
        if (hashMap == null || hashMap.isEmpty()) {
            return false;
        }
        Object expiry = hashMap.get(plan_type);
        if (expiry == null)
            return false;
        String plan_type_expire = expiry + "";
        // The stored Number must print as a plain integer. A value printed with a decimal point
        // makes Long.valueOf throw NumberFormatException.
        expiryTimeInMilli = Long.valueOf(plan_type_expire);
        long currentTime = Long.valueOf(currenTimeInMilli);
        // Only a strictly later expiry counts as active; an expiry equal to the current time is
        // treated as expired.
        if (expiryTimeInMilli > currentTime)
            return true;
        else
            return false;
    }

    /**
     * Formats as day/month/year in the device's default time zone; a new formatter is made on each
     * call.
     */
    public static String getDate(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return formatter.format(calendar.getTime());
    }

    public static String getDate(Number time) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        // The Number must actually be a Long; an Integer or Double here throws ClassCastException.
        calendar.setTimeInMillis((Long) time);
        return formatter.format(calendar.getTime());
    }

    /**
     * A null or empty plan type is reported as "rb_plan_regular", so callers always get a
     * non-empty value.
     */
    public static String getPlan_type(PostModel post_data){
        String postPlanType = "";
        if (post_data.getPlan_type() == null || post_data.getPlan_type().equals("")) {
            postPlanType = "rb_plan_regular";
        } else {
            postPlanType = post_data.getPlan_type();
        }
        return postPlanType;
    }


    /**
     * Regular posts open the subscription plans screen. Other plans show the upgrade bottom sheet
     * with the role capitalised, unless the app is flagged as in review, in which case nothing is
     * shown.
     */
    public static void goForUpgrade(Context context, PostModel postModel, String role) {
        String plan_type = getPlan_type(postModel);
        if (plan_type == null || plan_type.equals("") || plan_type.equalsIgnoreCase("rb_plan_regular")) {

            SubscriptionPlansActivity.startSelf(context, true);

        } else {
            if (!AppDelegate.get().getAppPreference().isAppInReview())
                CommonUtils.showBottomSheetDialog(context, postModel, getCapsSentences(role), false);
        }

    }


    /**
     * Same as goForUpgrade, but the sheet is marked as coming from a notification, so cancelling
     * it finishes the host activity; the context must then be a PostFetchActivity.
     */
    public static void goForUpgradeFromNoti(Context context, PostModel postModel, String role) {

        String plan_type = getPlan_type(postModel);
        if (plan_type.equalsIgnoreCase("rb_plan_regular")) {
            SubscriptionPlansActivity.startSelf(context, true);
        } else {
            if (!AppDelegate.get().getAppPreference().isAppInReview())
                CommonUtils.showBottomSheetDialog(context, postModel, getCapsSentences(role), true);
        }

    }

    /**
     * Lower-cases the text and upper-cases the first letter of each space-separated word, adding a
     * trailing space: "GOLD member" gives "Gold Member ". Each word must be non-empty, so input
     * must not be empty or hold doubled spaces, or substring(0, 1) throws.
     */
    public static String getCapsSentences(String string) {
        String str = string.toLowerCase();
        String[] words = str.split(" ");
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            words[i] = words[i].substring(0, 1).toUpperCase() + words[i].substring(1);
            ret.append(words[i] + " ");
        }
        return ret.toString();
    }

    public static void showBottomSheetDialog(Context context, PostModel postModel, String role, boolean isFromNoti) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(com.ixnorix.app.R.layout.bottomsheet_upgrade);

        LinearLayout par = (LinearLayout) dialog.findViewById(com.ixnorix.app.R.id.main_upgradebottom_view);
        Button bt_upgrade = (Button) dialog.findViewById(com.ixnorix.app.R.id.bt_upgradebottom_upgrade);
        TextView tv_cancel = (TextView) dialog.findViewById(com.ixnorix.app.R.id.tv_upgradebottom_cacel);
        TextView textroleView = (TextView) dialog.findViewById(com.ixnorix.app.R.id.tv_bottomsheet_text);
        // Clears the background of the sheet's container so only the layout's own background
        // shows.
        View parent = ((View) par.getParent());
        parent.setBackgroundColor(Color.TRANSPARENT);

        // Title is the string resource, a space, then the role.
        textroleView.setText(context.getString(R.string.specialPlanBottomSheetTitle) + " " + role);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
                // When opened from a notification the host activity is closed along with the
                // sheet; the cast requires that context to be a PostFetchActivity.
                if (isFromNoti)
                    ((PostFetchActivity) context).finish();
            }
        });

        bt_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

                // Closes the sheet, then opens the subscription page in a browser through
                // openHyperlink.
                CommonUtils.openHyperlink("https://shop.example/pages/subscription/", context);

            }
        });
        dialog.show();

    }


    /**
     * Uses the default message unless the FAQ alerts map has an entry for the post's plan type,
     * which replaces it.
     */
    private static void showSpecialPlanPurchaseDialog(final Context context, PostModel post) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.specialPlanDialogTitle);
        builder.setMessage(R.string.specialPlanDialogMessage);


        if (AppDelegate.get().getAppPreference().getFaqData() != null && AppDelegate.get().getAppPreference().getFaqData().alerts != null)
            if (AppDelegate.get().getAppPreference().getFaqData().alerts.containsKey(getPlan_type(post))) {
                builder.setMessage(AppDelegate.get().getAppPreference().getFaqData().alerts.get(getPlan_type(post)));
            }


        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(R.string.visit, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                CommonUtils.openHyperlink("https://shop.example/pages/subscription/", context);
            }
        });

        builder.setNegativeButton(R.string.cancel_button_text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        // Not cancelable, so only the two buttons close the dialog.
        alert.setCancelable(false);
        alert.show();

    }


    /**
     * Returns false at the first permission not granted. A null context, a null array or no
     * permissions at all returns true.
     */
    public static boolean isPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


}
