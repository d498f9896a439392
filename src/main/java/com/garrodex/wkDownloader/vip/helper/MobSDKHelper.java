package com.garrodex.wkDownloader.vip.helper;

import android.app.Activity;

import com.garrodex.wkDownloader.vip.userPopup.NotInfoRegisterLoginPopup;

/** One-tap registration. No one-tap number verification service is available, so it registers without details. */
public class MobSDKHelper {
    public static void verify(Activity activity) {
        new NotInfoRegisterLoginPopup(activity).shoDialog();
    }
}
