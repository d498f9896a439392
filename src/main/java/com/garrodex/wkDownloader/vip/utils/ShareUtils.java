/*
 * Opens the system chooser to send plain text, titled with the given title; a null context does
 * nothing.
 */
package com.garrodex.wkDownloader.vip.utils;

import android.content.Context;
import android.content.Intent;

/** Shares text through the system share sheet. */
public class ShareUtils {
    public static void share(Context context, String text, String title) {
        if (context == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
