/*
 * Checks and requests read and write access to external storage for an activity through one shared
 * instance. checkStorage is true only when both permissions are granted, and requestStorage asks
 * for both in a single request.
 */
package com.garrodex.wkDownloader.vip.manager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Runtime permissions the app's screens ask for. */
public class PermissionsManager {

    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public boolean checkStorage(Activity activity) {
        for (String p : STORAGE) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void requestStorage(Activity activity) {
        // The user's answer arrives in the activity's onRequestPermissionsResult with request code
        // 1002.
        ActivityCompat.requestPermissions(activity, STORAGE, 1002);
    }
}
