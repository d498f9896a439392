package com.garrodex.wkDownloader;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Feature-use events. No analytics service is set up for this build, so an event is only logged.
 */
public class EventReportHelper {

    public static void submit(AppCompatActivity activity, String event, String value1, String value2, Object extra) {
        Log.d("EventReport", event + " " + value1 + " " + value2);
    }
}
