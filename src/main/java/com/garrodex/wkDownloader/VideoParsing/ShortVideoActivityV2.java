package com.garrodex.wkDownloader.VideoParsing;

import android.app.Activity;
import android.content.Intent;

/**
 * 短视频解析2.0: the link screen under the chosen entry's name, with the same login, VIP and
 * daily-quota checks.
 */
public class ShortVideoActivityV2 extends AddUrlPopupActivity {

    public static void start(Activity activity, String name) {
        activity.startActivity(new Intent(activity, ShortVideoActivityV2.class).putExtra("source", name));
    }
}
