package com.garrodex.wkDownloader.vip.utils;

import android.os.Environment;

/** Where downloads are saved: the root of the shared storage. */
public class FileUtil {
    public static String getExternalStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
