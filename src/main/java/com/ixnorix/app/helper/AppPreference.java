/*
 * Keeps the app's per-user state in one private SharedPreferences file behind a lazily created
 * singleton. The state covers profile fields, visibility flags, purchase and subscription values,
 * stored credentials, service lists and cached JSON objects. Each setter writes through one shared
 * editor and calls apply, so the write is queued rather than finished when it returns. Each getter
 * reads straight from the preferences with a fixed fallback. Objects and collections are stored as
 * JSON text built with the Gson instance from AppDelegate, so that instance must exist before any
 * of those methods run.
 */
package com.ixnorix.app.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.ixnorix.app.ui.faq.FaqModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every instance method works on the static preferences and editor fields, so it needs getAppPref
 * to have run at least once.
 */
public class AppPreference {
    /**
     * Set by the constructor. It stays null until getAppPref has been called, and any getter used
     * before then throws a NullPointerException.
     */
    private static SharedPreferences preferences;
    /**
     * One editor is reused for every write. Any apply therefore commits whatever edits are pending
     * on it at that moment, not just the latest put.
     */
    private static SharedPreferences.Editor editor;
    private static AppPreference appPreference;

    /**
     * These string values are the keys on disk. Renaming a constant is harmless, but changing its
     * string value orphans data already stored under the old key.
     */
    private static final String PREF_USER_ID = "PREF_USER_ID";
    private static final String PREF_USER_NAME = "PREF_USER_NAME";
    private static final String PREF_USER_FULL_NAME = "PREF_USER_FULL_NAME";
    private static final String PREF_USER_EMAIL = "PREF_USER_EMAIL";
    private static final String PREF_USER_PHONE = "PREF_USER_PHONE";
    private static final String PREF_USER_UID = "PREF_USER_UID";
    private static final String PREF_USER_PROFILE_IMAGE = "PREF_USER_PROFILE_IMAGE";
    private static final String PREF_USER_INSTAGRAM_LINK = "PREF_USER_INSTAGRAM_LINK";
    private static final String PREF_USER_FACEBOOK_LINK = "PREF_USER_FACEBOOK_LINK";
    private static final String PREF_USER_TWITTER_LINK = "PREF_USER_TWITTER_LINK";
    /**
     * The key text contains SHOW even though the constant does not. Values are stored under the
     * text, so the two must not be brought into line without moving existing data.
     */
    private static final String PREF_USER_CITY = "PREF_USER_SHOW_CITY";
    private static final String PREF_USER_STATE = "PREF_USER_SHOW_STATE";
    private static final String PREF_USER_COUNTRY = "PREF_USER_SHOW_COUNTRY";
    private static final String PREF_USER_ABOUT = "PREF_USER_SHOW_ABOUT";
    private static final String PREF_USER_PROFESSION = "PREF_USER_SHOW_PROFESSION";
    private static final String PREF_USER_SHOW_EMAIL = "PREF_USER_SHOW_EMAIL";
    private static final String PREF_USER_SHOW_PHONE = "PREF_USER_SHOW_PHONE";
    private static final String PREF_USER_TYPE = "PREF_USER_TYPE";
    private static final String PREF_USER_MODEL = "PREF_USER_MODEL";
    private static final String PREF_USER_FCM_TOKEN = "PREF_USER_FCM_TOKEN";
    private static final String PREF_FAQ_DATA = "PREF_FAQ_DATA";
    private static final String PREF_INAPP_PURCHASED = "PREF_INAPP_PURCHASED";
    private static final String PREF_PURCHASE_TYPE = "PREF_PURCHASE_TYPE";
    private static final String PREF_PURCHASE_AUTO_RENEW = "PREF_PURCHASE_AUTO_RENEW";
    private static final String PREF_SUBS_EXPIRY = "PREF_SUBS_EXPIRY";
    private static final String PREF_SUBS_PRODUCT_ID = "PREF_SUBS_PRODUCT_ID";
    private static final String PREF_SUBS_START = "PREF_SUBS_START";
    private static final String PREF_GOOGLE_CLIENT_ID = "PREF_GOOGLE_CLIENT_ID";
    private static final String PREF_GOOGLE_CLIENT_SECRET = "PREF_GOOGLE_CLIENT_SECRET";
    private static final String PREF_GOOGLE_REFRESH_TOKEN = "PREF_GOOGLE_REFRESH_TOKEN";
    private static final String PREF_USER_SERVICES = "PREF_USER_SERVICES";
    private static final String PREF_USER_SERVICES_EXPIRY = "PREF_USER_SERVICES_EXPIRY";
    private static final String PREF_APP_IN_REVIEW = "PREF_APP_IN_REVIEW";

    /**
     * These keys are public, unlike the rest, and no method here reads them. They can be passed to
     * setStringData and getStringData, which accept any key.
     */
    public static final String PREF_USER_BEFORE = "trans_before";
    public static final String PREF_USER_AFTER = "trans_after";
    public static final String PREF_USER_BEFORE_date = "trans_before_date";
    public static final String PREF_USER_AFTER_date = "trans_after_date";


    public static final String PREF_USER_BEFORE_weight = "trans_before_weight";
    public static final String PREF_USER_AFTER_weight = "trans_after_weight";



    /**
     * The first call builds the instance and binds the file. On later calls the context argument
     * is ignored and the same instance is returned.
     */
    public static AppPreference getAppPref(Context context) {
        if (appPreference == null) {
            appPreference = new AppPreference(context);
        }

        return appPreference;
    }

    /**
     * Opens the file in private mode and creates the single editor that every setter shares.
     */
    private AppPreference(Context context) {
        preferences = context.getSharedPreferences("rati_beauty_mobile", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * All string getters here return an empty string when the key has never been written, so
     * callers cannot tell "unset" apart from a stored empty value.
     */
    public String getUserId() {
        return preferences.getString(PREF_USER_ID, "");
    }

    /**
     * Setters use apply, so the new value is visible to getters at once while the disk write
     * finishes in the background.
     */
    public void setUserId(String userId) {
        editor.putString(PREF_USER_ID, userId).apply();
    }

    public String getUsername() {
        return preferences.getString(PREF_USER_NAME, "");
    }

    public void setUsername(String username) {
        editor.putString(PREF_USER_NAME, username).apply();
    }

    public String getFullName() {
        return preferences.getString(PREF_USER_FULL_NAME, "");
    }

    public void setFullName(String fullname) {
        editor.putString(PREF_USER_FULL_NAME, fullname).apply();
    }

    public String getEmail() {
        return preferences.getString(PREF_USER_EMAIL, "");
    }

    public void setEmail(String email) {
        editor.putString(PREF_USER_EMAIL, email).apply();
    }

    public String getPhone() {
        return preferences.getString(PREF_USER_PHONE, "");
    }

    public void setPhone(String phone) {
        editor.putString(PREF_USER_PHONE, phone).apply();
    }

    public String getUId() {
        return preferences.getString(PREF_USER_UID, "");
    }

    public void setUId(String uid) {
        editor.putString(PREF_USER_UID, uid).apply();
    }

    public String getProfileImage() {
        return preferences.getString(PREF_USER_PROFILE_IMAGE, "");
    }

    public void setProfileImage(String profileImage) {
        editor.putString(PREF_USER_PROFILE_IMAGE, profileImage).apply();
    }

    public String getInstagramLink() {
        return preferences.getString(PREF_USER_INSTAGRAM_LINK, "");
    }

    public void setInstagramLink(String link) {
        editor.putString(PREF_USER_INSTAGRAM_LINK, link).apply();
    }

    public String getFacebookLink() {
        return preferences.getString(PREF_USER_FACEBOOK_LINK, "");
    }

    public void setFacebookLink(String link) {
        editor.putString(PREF_USER_FACEBOOK_LINK, link).apply();
    }

    public String getTwitterLink() {
        return preferences.getString(PREF_USER_TWITTER_LINK, "");
    }

    public void setTwitterLink(String link) {
        editor.putString(PREF_USER_TWITTER_LINK, link).apply();
    }

    public String getCity() {
        return preferences.getString(PREF_USER_CITY, "");
    }

    public void setCity(String city) {
        editor.putString(PREF_USER_CITY, city).apply();
    }

    public String getState() {
        return preferences.getString(PREF_USER_STATE, "");
    }

    public void setState(String state) {
        editor.putString(PREF_USER_STATE, state).apply();
    }

    public String getCountry() {
        return preferences.getString(PREF_USER_COUNTRY, "");
    }

    public void setCountry(String country) {
        editor.putString(PREF_USER_COUNTRY, country).apply();
    }

    public String getAbout() {
        return preferences.getString(PREF_USER_ABOUT, "");
    }

    public void setAbout(String about) {
        editor.putString(PREF_USER_ABOUT, about).apply();
    }

    public String getProfession() {
        return preferences.getString(PREF_USER_PROFESSION, "");
    }

    public void setProfession(String profession) {
        editor.putString(PREF_USER_PROFESSION, profession).apply();
    }

    /**
     * Boolean flags fall back to false when absent.
     */
    public boolean isShowEmail() {
        return preferences.getBoolean(PREF_USER_SHOW_EMAIL, false);
    }

    public void setShowEmail(boolean isShow) {
        editor.putBoolean(PREF_USER_SHOW_EMAIL, isShow).apply();
    }

    public boolean isShowPhone() {
        return preferences.getBoolean(PREF_USER_SHOW_PHONE, false);
    }

    public void setShowPhone(boolean isShow) {
        editor.putBoolean(PREF_USER_SHOW_PHONE, isShow).apply();
    }

    /**
     * Serialises the whole model into one JSON string, so updating a single field means writing
     * back the full object.
     */
    public void setFireStoreUserModel(FireStoreUserModel fireStoreUserModel) {
        String json = AppDelegate.get().getGson().toJson(fireStoreUserModel);
        editor.putString(PREF_USER_MODEL, json).apply();
    }

    /**
     * If nothing is stored, the JSON is an empty string, and Gson returns null for empty input.
     * Callers must handle a null model, for example after clearPreference.
     */
    public FireStoreUserModel getFireStoreUserModel() {
        String json = preferences.getString(PREF_USER_MODEL, "");
        return AppDelegate.get().getGson().fromJson(json, FireStoreUserModel.class);
    }

    /**
     * Caches the whole FAQ response as JSON under one key, replacing any earlier copy.
     */
    public void setFaqData(FaqModel.FaqResponse faqResponse) {
        String json = AppDelegate.get().getGson().toJson(faqResponse);
        editor.putString(PREF_FAQ_DATA, json).apply();
    }

    /**
     * Returns null when no FAQ data has been cached yet, for the same empty-string reason as
     * getFireStoreUserModel.
     */
    public FaqModel.FaqResponse getFaqData() {
        String json = preferences.getString(PREF_FAQ_DATA, "");
        return AppDelegate.get().getGson().fromJson(json, FaqModel.FaqResponse.class);
    }

    /**
     * Falls back to 2 when no type has been stored, not to 0.
     */
    public int getUserType() {
        return preferences.getInt(PREF_USER_TYPE, 2);
    }

    public void setUserType(int userType) {
        editor.putInt(PREF_USER_TYPE, userType).apply();
    }

    public String getPrefUserFcmToken() {
        return preferences.getString(PREF_USER_FCM_TOKEN, "");
    }

    public void setPrefUserFcmToken(String fcmToken) {
        editor.putString(PREF_USER_FCM_TOKEN, fcmToken).apply();
    }

    public boolean isInAppPurchased() {
        return preferences.getBoolean(PREF_INAPP_PURCHASED, false);
    }

    public void setInAppPurchased(boolean inAppPurchased) {
        editor.putBoolean(PREF_INAPP_PURCHASED, inAppPurchased).apply();
    }

    public boolean isPurchaseAutoRenew() {
        return preferences.getBoolean(PREF_PURCHASE_AUTO_RENEW, false);
    }

    public void setPurchaseAutoRenew(boolean autoRenew) {
        editor.putBoolean(PREF_PURCHASE_AUTO_RENEW, autoRenew).apply();
    }

    /**
     * Falls back to 0 when no purchase type has been stored.
     */
    public int getPurchaseType() {
        return preferences.getInt(PREF_PURCHASE_TYPE, 0);
    }

    public void setPurchaseType(int purchaseType) {
        editor.putInt(PREF_PURCHASE_TYPE, purchaseType).apply();
    }

    public String getPrefSubsProductId() {
        return preferences.getString(PREF_SUBS_PRODUCT_ID,"");
    }

    public void setPrefSubsProductId(String productId) {
        editor.putString(PREF_SUBS_PRODUCT_ID,productId).apply();
    }

    /**
     * Returns 0 when unset. The value is autoboxed to Long from the primitive read.
     */
    public Long getPrefSubsExpiry() {
        return preferences.getLong(PREF_SUBS_EXPIRY,0);
    }

    /**
     * Writes the subscription expiry key. This is the setter paired with getPrefSubsExpiry,
     * despite the shorter name.
     */
    public void setPrefExpiry(Long days) {
        editor.putLong(PREF_SUBS_EXPIRY,days).apply();
    }

    public void setPrefSubsStart(Long days) {
        editor.putLong(PREF_SUBS_START,days).apply();
    }

    public Long getPrefSubsStart() {
        return preferences.getLong(PREF_SUBS_START,0);
    }

    public String getPrefGoogleClientId() {
        return preferences.getString(PREF_GOOGLE_CLIENT_ID,"");
    }

    public void setPrefGoogleClientId(String clientId) {
        editor.putString(PREF_GOOGLE_CLIENT_ID,clientId).apply();
    }

    public String getPrefGoogleClientSecret() {
        return preferences.getString(PREF_GOOGLE_CLIENT_SECRET,"");
    }

    public void setPrefGoogleClientSecret(String clientSecret) {
        editor.putString(PREF_GOOGLE_CLIENT_SECRET,clientSecret).apply();
    }

    public String getPrefGoogleRefreshToken() {
        return preferences.getString(PREF_GOOGLE_REFRESH_TOKEN,"");
    }

    public void setPrefGoogleRefreshToken(String refreshToken) {
        editor.putString(PREF_GOOGLE_REFRESH_TOKEN,refreshToken).apply();
    }

    /**
     * Returns a fresh list on every call, so changing the result does not change what is stored
     * until it is written back.
     */
    public ArrayList<String> getUserServices() {
        String stringData = preferences.getString(PREF_USER_SERVICES,"");
        // A missing key and the empty string written by removeAllServices both land here and give
        // an empty list.
        if (stringData.isEmpty()) {
            // stringData is Empty. Return new ArrayList
            return new ArrayList<>();
        }

        // A TypeToken is needed because the generic element type is erased at runtime, and Gson
        // needs it to rebuild a list of strings.
        Type type = new TypeToken<List<String>>(){}.getType();
        List<String> items = AppDelegate.get().getGson().fromJson(stringData, type);
        return (ArrayList<String>) items;
    }

    /**
     * Clears the service list by storing an empty string rather than removing the key.
     * getUserServices treats that the same as absent.
     */
    public void removeAllServices() {
        editor.putString(PREF_USER_SERVICES,"").apply();
    }

    /**
     * A null or empty list is ignored and the stored list stays as it was. Use removeAllServices
     * to empty it.
     */
    public void setUserServices(ArrayList<String> services) {
        if (services != null && !services.isEmpty()) {
            String rawData = AppDelegate.get().getGson().toJson(services);
            editor.putString(PREF_USER_SERVICES,rawData).apply();
        }
    }

    /**
     * Mirrors getUserServices: an empty or missing entry gives a new empty map, and anything else
     * is parsed from JSON.
     */
    public HashMap<String, Number> getUserServicesExpiry() {
        String stringData = preferences.getString(PREF_USER_SERVICES_EXPIRY,"");
        if (stringData.isEmpty()) {
            // stringData is Empty. Return new HashMap
            return new HashMap<String, Number>();
        }

        Type type = new TypeToken<HashMap<String,String>>(){}.getType();
        return AppDelegate.get().getGson().fromJson(stringData, type);
    }

    /**
     * As with setUserServices, a null or empty map leaves the stored value unchanged. No method
     * here clears this key except clearPreference.
     */
    public void setUserServicesExpiry(HashMap<String, Number> servicesExpiry) {
        if (servicesExpiry != null && !servicesExpiry.isEmpty()) {
            String rawData = AppDelegate.get().getGson().toJson(servicesExpiry);
            editor.putString(PREF_USER_SERVICES_EXPIRY,rawData).apply();
        }
    }

    /**
     * A null or empty service name returns early without touching storage.
     */
    public void addUserService(String service) {
        if (TextUtils.isEmpty(service)) {
            return;
        }

        // Read, modify, write. With ["a"] stored, adding "b" stores ["a","b"], while adding "a"
        // again rewrites ["a"] unchanged. Duplicates are never added.
        ArrayList<String> services = getUserServices();
        if (!services.contains(service)) {
            services.add(service);
        }
        // The list is re-serialised and saved even when the service was already present.
        String rawData = AppDelegate.get().getGson().toJson(services);
        editor.putString(PREF_USER_SERVICES,rawData).apply();
    }

    /**
     * Stores the in-review flag, which isAppInReview reads back with a default of false.
     */
    public void setPrefAppInReview(boolean appInReview) {
        editor.putBoolean(PREF_APP_IN_REVIEW,appInReview).apply();
    }


    public boolean isAppInReview() {
        return preferences.getBoolean(PREF_APP_IN_REVIEW, false);
    }

    /**
     * clear removes every key in this file, including those written through setStringData. Calling
     * apply on the shared editor also commits any puts still pending on it.
     */
    public void clearPreference() {
        editor.clear();
        editor.apply();
    }

    /**
     * Generic accessor for arbitrary keys. It bypasses the typed setters, so it can overwrite any
     * of the named entries if given the same key text.
     */
    public void setStringData(String key, String value) {
        editor.putString(key, value).apply();
    }

    /**
     * Returns an empty string for missing keys. Reading a key that holds a non-string value makes
     * SharedPreferences throw a ClassCastException.
     */
    public String getStringData(String key) {
        return preferences.getString(key, "");
    }

}
