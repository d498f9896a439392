/*
 * Shows alert dialogs whose button presses are reported through the CallBack interface. showDialog
 * offers cancel and confirm buttons mapped to onCancel and onOk. showDialog2 offers a single
 * confirm button mapped to onOk.
 */
package com.ralverel.simple.utils;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtilsTool {

    public interface CallBack {
        void onOk();

        void onCancel();
    }

    /**
     * back may be null, in which case either button simply closes the dialog. Dismissing with the
     * back key or an outside touch runs neither callback, because only button listeners are set.
     */
    public static void showDialog(Context context, String title, String msg, CallBack back) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", (dialog, which) -> {
                    if (back != null) back.onCancel();
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    if (back != null) back.onOk();
                }).show();
    }

    /**
     * The single button sits in the negative slot but still reports onOk. A null back just closes
     * the dialog.
     */
    public static void showDialog2(Context context, String title, String msg, CallBack back) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("确定", (dialog, which) -> {
                    if (back != null) back.onOk();
                }).show();
    }

    public static final String FINISH_HINT_SETTING_KEY = "finish_hint_setting_key";
    public static void showDialog3(Context context, String title, String msg, CallBack back) {
    }

}
