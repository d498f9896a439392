package com.garrodex.wkDownloader.searchImg;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window settings shared by the image screens.
 */
public class SettingBulid {

    public static void setTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
