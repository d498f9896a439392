/*
 * Shows MMToast messages from any thread by posting their creation to the main looper. Success
 * uses a tick and the short duration, warning uses a warning sign and the short duration, and
 * error uses a warning sign and the long duration.
 */
package com.garrodex.wkDownloader.vip.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.garrodex.wkDownloader.widget.MMToast;

/**
 * Success / warning / error toasts; safe to call from any thread (parse callbacks arrive on worker
 * threads).
 */
public class FancyToastUtils {

    private static void show(Context context, String text, boolean success, int duration) {
        // Both building and showing run later on the main thread, so the call returns before the
        // toast appears, even when it is made from the main thread.
        new Handler(Looper.getMainLooper()).post(() ->
                new MMToast.Builder(context).setMessage(text).setSuccess(success).create(duration).show());
    }

    public static void showSuccess(Context context, String text) {
        show(context, text, true, Toast.LENGTH_SHORT);
    }

    public static void showWarning(Context context, String text) {
        show(context, text, false, Toast.LENGTH_SHORT);
    }

    public static void showError(Context context, String text) {
        show(context, text, false, Toast.LENGTH_LONG);
    }
}
