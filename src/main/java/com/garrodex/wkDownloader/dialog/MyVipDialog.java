/*
 * Shows a members-only alert with 开通会员 (passes 0) and 取消 (passes 1) to the callback.
 */
package com.garrodex.wkDownloader.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Members-only notice. The callback gets 0 for "开通会员" and 1 for "取消".
 */
public class MyVipDialog {

    public interface OnClickCallBack {
        void OnClick(int which);
    }

    /**
     * callBack must not be null, because both buttons call it directly.
     */
    public static void showDialog(String msg, Context context, OnClickCallBack callBack) {
        new AlertDialog.Builder(context)
                .setTitle("会员专享")
                .setMessage(msg)
                .setPositiveButton("开通会员", (d, w) -> callBack.OnClick(0))
                .setNegativeButton("取消", (d, w) -> callBack.OnClick(1))
                .show();
    }
}
