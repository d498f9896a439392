package com.garrodex.wkDownloader.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

    private static final Pattern BTIH = Pattern.compile("xt=urn:btih:([^&\\s]+)", Pattern.CASE_INSENSITIVE);

    /**
     * The magnet link reduced to its info-hash, "magnet:?xt=urn:btih:<hash>" (hash lower-cased),
     * so the same torrent matches whatever trackers or name follow. Text without a btih is
     * returned as it is.
     */
    public static String getMagnetHash(String magnet) {
        Matcher m = BTIH.matcher(magnet);
        if (!m.find()) return magnet;
        return "magnet:?xt=urn:btih:" + m.group(1).toLowerCase(Locale.ROOT);
    }

    /** A byte count as the system shows file sizes, e.g. "1.50 MB". */
    public static String covertSize(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }

    /** Index of key in text at or after start; -1 when absent or text is null. */
    public static int searchText(String text, String key, int start) {
        return text == null ? -1 : text.indexOf(key, start);
    }
}
