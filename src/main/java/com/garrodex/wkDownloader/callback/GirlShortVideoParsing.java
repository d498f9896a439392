package com.garrodex.wkDownloader.callback;

/**
 * Hands back the parsed video address, or ("", false).
 */
public interface GirlShortVideoParsing {
    void call(String url, boolean ok);
}
