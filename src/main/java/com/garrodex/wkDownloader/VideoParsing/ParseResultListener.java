/*
 * Callback pair telling a caller whether a parse succeeded or failed.
 */
package com.garrodex.wkDownloader.VideoParsing;

public interface ParseResultListener {
    void onParseSuccess();
    void onParseFailed();
}
