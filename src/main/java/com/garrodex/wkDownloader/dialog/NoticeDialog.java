package com.garrodex.wkDownloader.dialog;

import android.app.Activity;

import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.lxj.xpopup.XPopup;

/**
 * The whole update notice that the Home tab's marquee scrolls: the saved "updateNotice", or
 * AppConfig.updateNotice.
 */
public class NoticeDialog {

    private final Activity activity;

    public NoticeDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        new XPopup.Builder(activity)
                .asConfirm("公告", SettingUtils.getStringSetting("updateNotice", AppConfig.updateNotice),
                        null, "我知道了", null, null, true)
                .show();
    }
}
