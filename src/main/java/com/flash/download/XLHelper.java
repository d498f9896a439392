/*
 * Gets a download's file name from an ed2k or ordinary link, and unwraps the plain link inside a
 * thunder link.
 */
package com.flash.download;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class XLHelper {
    /** ed2k://|file|NAME|size|hash|/ gives NAME; any other link its last path segment. */
    public static String getFileName(String url) {
        if (url.startsWith("ed2k://")) {
            String[] parts = url.split("\\|");
            return parts.length > 2 ? Uri.decode(parts[2]) : "";
        }
        String name = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? Uri.parse(url).getHost() : name;
    }

    /** thunder://base64("AA" + link + "ZZ") gives the link. */
    public static String thunderDecode(String url) {
        String text = new String(Base64.decode(url.substring("thunder://".length()).trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
        // The wrappers are stripped only when both are present; otherwise the decoded text is
        // returned whole.
        if (text.startsWith("AA") && text.endsWith("ZZ")) text = text.substring(2, text.length() - 2);
        return text;
    }
}
