/*
 * Collects the device's build fields and screen metrics into one multi-line text.
 */
package com.ralverel.simple.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class DeviceInfoUtils {
    /** The device's make, system and screen, one item a line. */
    public static String getDeviceAllInfo(Context context) {
        // Resolution and density come from the context's resources, not from Build, which
        // describes only the device itself.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // SUPPORTED_ABIS is ordered by preference, so the joined list starts with the ABI the
        // device prefers.
        return "品牌：" + Build.BRAND
                + "\n型号：" + Build.MODEL
                + "\n制造商：" + Build.MANUFACTURER
                + "\n设备名：" + Build.DEVICE
                + "\n主板：" + Build.BOARD
                + "\n硬件：" + Build.HARDWARE
                + "\nAndroid 版本：" + Build.VERSION.RELEASE
                + "\nSDK 版本：" + Build.VERSION.SDK_INT
                + "\nCPU 架构：" + String.join(", ", Build.SUPPORTED_ABIS)
                + "\n屏幕分辨率：" + dm.widthPixels + " x " + dm.heightPixels
                + "\n屏幕密度：" + dm.densityDpi + " dpi"
                + "\n版本号：" + Build.DISPLAY;
    }
}
