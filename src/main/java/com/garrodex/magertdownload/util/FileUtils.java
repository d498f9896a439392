/*
 * Reports whether a path is non-empty and names an existing file or directory.
 */
package com.garrodex.magertdownload.util;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {
    public static boolean isExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
