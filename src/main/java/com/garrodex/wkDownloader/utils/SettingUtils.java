package com.garrodex.wkDownloader.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings, in the default SharedPreferences file ("<package>_preferences").
 */
public class SettingUtils {

    private static SharedPreferences prefs() {
        Context app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static int getIntSetting(String key, int def) {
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
