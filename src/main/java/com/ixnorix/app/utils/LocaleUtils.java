/*
 * Switches the app between Hindi (hi-IN) and English and keeps the choice in shared preferences
 * under PREF_KEY_LOCALE_LANG. checkForSavedLocaleSet restores the saved choice, while changeLocale
 * and toggleLanguage apply a new one. Every switch goes through updateLocale. It sets the JVM
 * default locale, updates the context's resource configuration, saves the language code, and then
 * reinitializes fonts and the date formatter.
 */
package com.ixnorix.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.ixnorix.app.App;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.log.LogFactory;

import java.util.Locale;

public final class LocaleUtils {

    private static final LogFactory.Log log = LogFactory.getLog(LocaleUtils.class);

    private static final String LOC_HINDI_LANG = "hi";
    private static final String LOC_HINDI_COUNTRY = "IN";

    public static final String PREF_KEY_LOCALE_LANG = "current_locale";

    /**
     * Created eagerly when the class loads, and getInstance returns the same object.
     */
    private static LocaleUtils instance = new LocaleUtils();

    public static final Locale HINDI_LOCALE = new Locale(LOC_HINDI_LANG, LOC_HINDI_COUNTRY);

    public static final Locale ENGLISH_LOCALE = Locale.ENGLISH;

    public static LocaleUtils getInstance() {
        return instance;
    }

    /**
     * The saved language falls back to the app-level default's language. Any value other than "hi"
     * maps to English, so "fr" gives ENGLISH_LOCALE. Only a null value, with nothing saved and no
     * default locale, skips the update.
     */
    public void checkForSavedLocaleSet() {
        Locale defaultLocale = AppDelegate.get().getDefaultLocale();
        String defLang = defaultLocale == null ? null : defaultLocale.getLanguage();

        String lang = AppDelegate.get().getDefaultAppSharedPreferences().getString(
                PREF_KEY_LOCALE_LANG, defLang);
        log.debug("checkForSavedLocaleSet " + lang + " app level default " + defaultLocale);
        if (lang != null) {
            Locale currentLocale;
            if (LOC_HINDI_LANG.equalsIgnoreCase(lang)) {
                currentLocale = HINDI_LOCALE;
            } else {
                currentLocale = ENGLISH_LOCALE;
            }
            updateLocale(App.getInstance().getBaseContext(), currentLocale);
        }
    }

    public Locale getCurrentLocale() {
        return Locale.getDefault();
    }

    public void changeLocaleHindi(Activity activity) {
        changeLocale(activity, HINDI_LOCALE);
    }

    public void changeLocaleEnglish(Activity activity) {
        changeLocale(activity, ENGLISH_LOCALE);
    }

    /**
     * Compares against the saved preference, not the live configuration: saved "hi" with target
     * HINDI_LOCALE returns early. With nothing saved the default is "", so the first call always
     * applies.
     */
    public void changeLocale(Activity activity, Locale targetLocale) {

        log.debug("changeLocale " + targetLocale.getLanguage());
        String lang = AppDelegate.get().getDefaultAppSharedPreferences().getString(
                PREF_KEY_LOCALE_LANG, "");
        if (lang.equalsIgnoreCase(targetLocale.getLanguage())) {
            return;//already in requested locale
        }
        updateLocale(activity.getBaseContext(), targetLocale);
    }

    /**
     * Only the language code is stored, so the country is dropped; restoring maps "hi" back to
     * hi-IN. The date formatter is reloaded last so that it picks up the new default locale.
     */
    private void updateLocale(Context ctx, Locale targetLocale) {
        Resources res = ctx.getResources();
        Configuration conf = res.getConfiguration();
        Locale.setDefault(targetLocale);
        conf.locale = targetLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
        AppDelegate.get().getDefaultAppSharedPreferences().edit()
                .putString(PREF_KEY_LOCALE_LANG, targetLocale.getLanguage()).apply();
        AppDelegate.get().initCalligraphy(ctx);
        DateTimeUtils.getInstance().loadFormatter();
    }

    public boolean isCurrentLocaleSetHindi() {
        String lang = AppDelegate.get().getDefaultAppSharedPreferences().getString(PREF_KEY_LOCALE_LANG, "");
        log.debug("isCurrentLocaleSetHindi " + lang + " equalsIgnoreCase " + LOC_HINDI_LANG);
        return LOC_HINDI_LANG.equalsIgnoreCase(lang);
    }

    /**
     * Toggles based on the saved preference: saved "hi" switches to English, and anything else,
     * including nothing saved, switches to Hindi.
     */
    public void toggleLanguage(Activity activity) {
        log.debug("toggleLanguage");
        changeLocale(activity, isCurrentLocaleSetHindi() ? ENGLISH_LOCALE : HINDI_LOCALE);
    }

    /**
     * Compares the language only, so both hi-IN and a bare "hi" locale count as Hindi.
     */
    public static boolean isLocaleHindi(Locale locale) {
        return locale.getLanguage().equalsIgnoreCase(HINDI_LOCALE.getLanguage());
    }


    public static boolean isLocaleEnglish(Locale locale) {
        return locale.getLanguage().equalsIgnoreCase(ENGLISH_LOCALE.getLanguage());
    }
}
