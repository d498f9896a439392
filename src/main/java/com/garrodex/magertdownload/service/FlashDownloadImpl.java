package com.garrodex.magertdownload.service;

import com.flash.download.XLHelper;

/**
 * The Flash engine: names tasks after their link and shares the transfer of the Xunlei engine.
 */
public class FlashDownloadImpl {
    public static String getFileName(String url) {
        return XLHelper.getFileName(url);
    }

    public static long getFileSize(int taskId) {
        return XlDownloadImpl.getFileSize(taskId);
    }
}
