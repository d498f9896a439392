/*
 * Shows text as a long toast; call it from a thread with a Looper.
 */
package com.garrodex.wkDownloader.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void Toast3(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
