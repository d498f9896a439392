package com.ralverel.simple.utils;

import android.os.Environment;

public class FileUtil {
    /** Root of the shared external storage, e.g. /storage/emulated/0. */
    public static String getExternalStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
