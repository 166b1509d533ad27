/*
 * Routes incoming deep-link URIs and then finishes itself in every case. Share links with a fixed
 * prefix carry a post id, which opens through PostFetchActivity when a user is signed in;
 * otherwise the splash screen starts. Links on the app scheme with either configured host are
 * reduced to a slug for BlogDetailDeepLinkShallowActivity. The static handlingUrlInAppInternally
 * lets other screens map a URI's last path segment to one of this package's declared activities
 * and start it with typed extras built from the query.
 */
package com.ixnorix.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;

import java.util.Set;

public class IMBBDeepLinkActivity extends AppCompatActivity {
    private static final LogFactory.Log log = LogFactory.getLog(IMBBDeepLinkActivity.class);

    public static final String EXTRA_FROM_DEEP_LINK_ACTIVITY = "from_deep_link";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both prefixes end in '/', so replace strips the slash too and leaves only the path.
        String host = getString(R.string.app_deep_link_scheme) + "://" + getString(R.string.app_deep_link_host) + '/';
        String fashionHost = getString(R.string.app_deep_link_scheme) + "://" + getString(R.string.app_deep_link_fashion_host) + '/';

        try {
            Uri data = getIntent().getData();
            if (data != null) {
                String url = data.toString();
                if (!TextUtils.isEmpty(url)) {
                    // contains is used, so the prefix matches anywhere in the URL; the post id is
                    // whatever is left after every occurrence is removed.
                    boolean isFromFireBaseDynamic = url.contains("https://share-links.example/V9Hh?id=");

                    if (isFromFireBaseDynamic) {
                        String postId = url.replace("https://share-links.example/V9Hh?id=", "").trim();

                        if (AppDelegate.get().getFireBaseAuth().getCurrentUser() != null) {//already login to user
                            log.error("share post id - ", postId);

                            PostFetchActivity.startSelfForFetchPost(this, postId);
                        } else {//start splash screen
                            Intent intent = new Intent(this, SplashActivity.class);
                            startActivity(intent);
                        }

                    } else {
                        // A leading https is rewritten to http before the host prefixes are
                        // searched.
                        if (url.startsWith("https")) {
                            url = "http" + url.substring("https".length());
                        }

                        if (url.contains(host) || url.contains(fashionHost)) {
                            try {
                                String slug = "";
                                // When both prefixes match, the main host wins.
                                if (url.contains(host)) {
                                    slug = url.replace(host, "");
                                } else if (url.contains(fashionHost)) {
                                    slug = url.replace(fashionHost, "");
                                }
                                if (!TextUtils.isEmpty(slug)) {
                                    // One trailing slash is dropped, so "some-post/" becomes
                                    // "some-post"; an empty slug opens nothing.
                                    BlogDetailDeepLinkShallowActivity.startSelfForDeepLink(this, removeLastChar(slug));
                                }

                            } catch (Exception e) {
                                log.error(e);
                            }
                        }


                    }
                }

            } else {
                log.debug("NULL URI");
            }

        } catch (Exception e) {
            log.error(e);
        }


        // Runs after every branch, including caught exceptions, so this screen never stays open.
        finish();
    }

    /**
     * Removes at most one trailing slash, so "a//" becomes "a/"; null and empty strings come back
     * unchanged.
     */
    public static String removeLastChar(String str) {
        if (!TextUtils.isEmpty(str) && str.length() > 0 && str.charAt(str.length() - 1) == '/') {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }


    /**
     * Each query value gets a type: "true" or "false" in any case becomes a boolean, an integer
     * string becomes an int, and anything else stays a string. For example,
     * ?id=42&new=TRUE&tab=top gives int 42, boolean true and string "top", alongside the raw URI
     * and the deep-link flag.
     */
    private static Bundle parseQueryParams(Uri intentUri) {
        Bundle args = new Bundle();
        args.putString("raw_uri", intentUri.toString());
        args.putBoolean(EXTRA_FROM_DEEP_LINK_ACTIVITY, true);
        Set<String> params = intentUri.getQueryParameterNames();
        if (params != null) {
            for (String param : params) {
                String value = intentUri.getQueryParameter(param);
                if ("true".equalsIgnoreCase(value.toLowerCase()) || "false".equalsIgnoreCase(value.toLowerCase())) {
                    args.putBoolean(param, Boolean.parseBoolean(value));
                } else {
                    try {
                        args.putInt(param, Integer.parseInt(value));
                    } catch (Exception ignored) {
                        args.putString(param, value);
                    }
                }
            }
        }
        return args;
    }

    /**
     * Returns null when the intent has no data or when no declared activity matches.
     */
    private String checkActivityName() {
        String activityName = null;

        if (getIntent().getData() != null) {
            Uri intentUri = getIntent().getData();
            activityName = getActivityNameFromUri(this, intentUri);
        } else {
            log.debug("No data found in the given intent");
        }
        return activityName;
    }

    /**
     * Compares the last path segment case-insensitively with the end of each fully qualified
     * activity name, and the first match in the returned array wins. For example,
     * "settingsactivity" matches a class named SettingsActivity in any package of the app.
     */
    private static String getActivityNameFromUri(Context context, Uri intentUri) {
        String activityName = null;

        String componentName = intentUri.getLastPathSegment();
        if (componentName != null) {
            try {
                //get all activity info of the current package name
                ActivityInfo[] list = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                for (ActivityInfo item : list) {
                    String itemName = item.name;
                    if (itemName.toLowerCase().endsWith(componentName.toLowerCase())) {
                        activityName = itemName;
                        break;
                    }

                }
            } catch (PackageManager.NameNotFoundException e) {
                log.debug("Invalid Package Name");
            }
        } else {
            log.debug("Component Name Found null");
        }

        return activityName;
    }


    /**
     * Returns true once the URL starts with the app scheme and host, even if no activity matched
     * or none resolved. It returns false for null input, a different prefix, or any exception such
     * as a class that cannot be loaded.
     */
    public static boolean handlingUrlInAppInternally(Activity context, String url) {
        try {
            if (context == null || url == null) {
                return false;
            }
            String pattern = context.getString(R.string.app_deep_link_scheme) + "://" + context.getString(R.string.app_deep_link_host);
            if (!url.startsWith(pattern)) {
                return false;
            }
            Uri intentUri = Uri.parse(url);
            String activityName = getActivityNameFromUri(context, intentUri);
            if (activityName != null) {
                Class clazz = Class.forName(activityName);
                Intent intent = new Intent(context, clazz);
                intent.putExtras(parseQueryParams(intentUri));
                // The intent is resolved first, so an unresolvable class is logged rather than
                // started.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    log.debug("Unable to resolve activity " + activityName);
                }
            }
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }
}
