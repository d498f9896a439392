package com.ralverel.simple.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtilsTool {
    /** Millisecond timestamp (as text) to a file-name-safe date, e.g. 2024-05-01-13-45-09-250. */
    public static String timestamp2timeText4(String millis) {
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }
}
