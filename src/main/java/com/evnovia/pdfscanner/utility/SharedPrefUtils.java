package com.evnovia.pdfscanner.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one preference store of the app: first-run flag, remote-config copies, scanner options and
 * the premium flag all live in the same file, so a value saved by one screen is read by another.
 */
public class SharedPrefUtils {
    private static final String PREF_NAME = "pdf_scanner_prefs";

    private static SharedPreferences getPrefs(Context context) {
        // The application context keeps a short-lived activity from being held by the store.
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a flag, for example "first" once onboarding is done.
     */
    public static void saveData(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Stores a text value, for example a remote-config value copied at start-up.
     */
    public static void saveData(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    /**
     * Stores a number, for example a counter.
     */
    public static void saveData(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    /**
     * The stored flag, or false when it was never saved.
     */
    public static boolean getBooleanData(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    /**
     * The stored text, or "" when it was never saved (or saved as null), so callers can compare it
     * with equals directly.
     */
    public static String getStringData(Context context, String key) {
        String value = getPrefs(context).getString(key, "");
        return value == null ? "" : value;
    }

    /**
     * The stored number, or 0 when it was never saved.
     */
    public static int getIntData(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }
}
