package com.ixnorix.app;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Process-wide values shared between the billing code, the jobs and the screens. They live only
 * as long as the process; the lasting purchase state is kept in AppPreference.
 */
public final class Constants {

    /** Set when the store reports an active in-app subscription in this process. */
    public static boolean IS_INAPP_PURCHASED = false;

    /** The store purchase last seen in this process, synced to Firestore by PostPurchaseJob. */
    public static Purchase INAPP_PURCHASE_MODEL = null;

    /** One-time service purchases waiting to be uploaded by UploadInAppPurchaseDetailJob. */
    public static List<Purchase> INAPP_PURCHASED_SERVICES = null;

    /** Product id of an in-app plan to the id of its Firestore plan document. */
    public static Map<String, String> inAppPlanDocIds = new HashMap<>();

    /** The last server time fetched by SubscriptionValidJob, in milliseconds. */
    public static Long CACHE_SERVER_TIME = null;

    private Constants() {
    }

    public static final class Regex {
        public static final Pattern VALID_EMAIL_PATTERN =
                Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);

        private Regex() {
        }
    }
}
