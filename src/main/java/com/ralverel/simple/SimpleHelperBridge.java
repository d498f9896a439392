/*
 * Checks and requests read and write external storage for the tools. checkPermission is false for
 * a null context or when either permission is missing.
 */
package com.ralverel.simple;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Storage permission of the tools that save files. */
public class SimpleHelperBridge {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean checkPermission(Context context) {
        if (context == null) return false;
        for (String p : STORAGE) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Asks for the storage permission; only an activity can ask. */
    public static void getPermission(Context context) {
        // A context that is not an activity, including null, asks for nothing; the user's answer
        // reaches the activity with request code 1.
        if (context instanceof Activity) ActivityCompat.requestPermissions((Activity) context, STORAGE, 1);
    }
}
