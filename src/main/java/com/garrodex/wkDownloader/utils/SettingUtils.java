/*
 * Reads and writes single values in the preferences file named after the app's package, looked up
 * again through App.getApp() on every call. Writes use apply, which updates memory at once and
 * saves to disk in the background.
 */
package com.garrodex.wkDownloader.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrodex.wkDownloader.app.App;

/**
 * The app's saved settings, in the default SharedPreferences file ("<package>_preferences").
 */
public class SettingUtils {

    private static SharedPreferences prefs() {
        App app = App.getApp();
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static int getIntSetting(String key, int def) {
        // A key stored as another type, such as a String, makes SharedPreferences throw
        // ClassCastException instead of returning def.
        return prefs().getInt(key, def);
    }

    public static String getStringSetting(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putStringSetting(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBooleanSetting(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBooleanSetting(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
