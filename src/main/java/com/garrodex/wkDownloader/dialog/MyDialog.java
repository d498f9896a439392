package com.garrodex.wkDownloader.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The app's message dialog. The callback gets 0 for "确定" and 1 for "取消".
 */
public class MyDialog {

    public interface OnClickCallBack {
        void OnClick(int which);
    }

    /** Confirm dialog: 确定 (0) / 取消 (1). */
    public static void showDialog(String msg, Context context, OnClickCallBack callBack) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", (d, w) -> callBack.OnClick(0))
                .setNegativeButton("取消", (d, w) -> callBack.OnClick(1))
                .show();
    }

    /** Notice on the activity in front, with 确定 only. */
    public static void showDialog(String msg) {
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            showDialog2(msg, top, null);
        }
    }

    /** Notice with 确定 only; the callback (may be null) gets 0. */
    public static void showDialog2(String msg, Context context, OnClickCallBack callBack) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", (d, w) -> {
                    if (callBack != null) callBack.OnClick(0);
                })
                .show();
    }
}
