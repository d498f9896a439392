package com.ralverel.simple.base;

import android.os.Environment;

import com.ralverel.simple.utils.FileUtil;

/** Local save locations of the tools. */
public class LocalConfigTool {
    public static String getVideoSaveDir() {
        return FileUtil.getExternalStorageDir() + "/" + Environment.DIRECTORY_MOVIES;
    }
}
