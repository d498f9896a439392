package com.garrodex.magertdownload.app;

/**
 * Download engine settings.
 */
public class BaseAppConfig {
    /** 0 = Xunlei engine, 1 = Flash engine. */
    public static int engine = 0;
}
