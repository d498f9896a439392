package com.garrodex.wkDownloader.config;

/**
 * Ad block on the "me" page (MeFragment).
 */
public class AdConfig {
    public static String weChatId = "";
    public static String weChatStoreUrl = "http://ad.app.example/store/";
}
