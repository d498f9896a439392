package com.garrodex.wkDownloader.utils;

import android.content.Context;
import android.content.res.Configuration;

public class DarkThemeUtil {

    /** True when the system (or the app's configuration) is in night mode. */
    public static boolean systemIsInDarkMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
