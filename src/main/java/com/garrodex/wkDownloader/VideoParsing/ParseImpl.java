/*
 * Implements every ParseListener callback as a debug log line under one tag. A subclass overrides
 * only the callbacks it handles, and the others still leave a trace.
 */
package com.garrodex.wkDownloader.VideoParsing;

import android.util.Log;

/**
 * ParseListener whose callbacks only log; callers override what they handle.
 */
public class ParseImpl implements ParseListener {
    private static final String TAG = "ParseImpl";

    @Override
    public void onStart(int source) {
        Log.d(TAG, "onStart " + source);
    }

    @Override
    public void onEnd() {
        Log.d(TAG, "onEnd");
    }

    @Override
    public void parseSuccess(String source, String[] images, String name) {
        // Only the image count is logged, not the addresses.
        Log.d(TAG, "images " + source + " " + name + " " + images.length);
    }

    @Override
    public void parseSuccess(String source, String url, String cover, String name, String json) {
        Log.d(TAG, "video " + source + " " + name + " " + url);
    }

    @Override
    public void parseHome(String source, String name, String[] urls, String[] covers, String[] textCovers, String[] netUrls) {
        // Only the number of urls is logged. The covers and the other arrays are ignored.
        Log.d(TAG, "home " + source + " " + name + " " + urls.length);
    }

    @Override
    public void parseError(String code, String msg) {
        Log.d(TAG, "error " + code + " " + msg);
    }
}
