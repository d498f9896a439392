package com.garrodex.wkDownloader.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-wide helpers: links and apps, clipboard, keyboard, simple dialogs.
 */
public class Utils {

    private static final Pattern LINK = Pattern.compile("(magnet:\\?\\S+|thunder://\\S+|ed2k://\\S+|(?:https?|ftp)://\\S+)", Pattern.CASE_INSENSITIVE);

    private static volatile LoadingPopupView loading;

    /** Shows the shared loading popup until dismissLoadingDialog(). */
    public static void loadingDialog(Context context) {
        dismissLoadingDialog();
        loading = new XPopup.Builder(context).dismissOnTouchOutside(false).asLoading("加载中...");
        loading.show();
    }

    /** Closes the shared loading popup; may be called from any thread. */
    public static void dismissLoadingDialog() {
        LoadingPopupView popup = loading;
        loading = null;
        if (popup != null) new Handler(Looper.getMainLooper()).post(popup::dismiss);
    }

    /** Opens the link in the system browser (or whichever app takes it). */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开该链接的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /** Starts the installed app with this package name. */
    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Toast.makeText(context, "未安装该应用", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent);
    }

    /** Opens the QQ group with this key in mobile QQ. */
    public static void openQQqun(Context context, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装手机QQ或版本不支持", Toast.LENGTH_SHORT).show();
        }
    }

    /** A notice whose button starts the app packageName, or opens url to get it. */
    public static void TipsDialog(Context context, String title, String msg, String url, String packageName) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("前往", (d, w) -> {
                    if (context.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
                        openApp(context, packageName);
                    } else {
                        openUrl(context, url);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Shows the text with a button that copies it. */
    public static void CopyDialog(Context context, String title, String text) {
        com.ralverel.simple.utils.Utils.CopyDialog(context, title, text);
    }

    public static void putTextIntoClip(Context context, String text) {
        com.ralverel.simple.utils.Utils.putTextIntoClip(context, text);
    }

    /** The clipboard text, "" when it holds none. */
    public static String getClipboardText2(Context context) {
        CharSequence text = com.ralverel.simple.utils.Utils.paste(context);
        return text == null ? "" : text.toString();
    }

    /** The first download link (magnet, thunder, ed2k, http(s), ftp) on the clipboard, or "". */
    public static String getClipboardText(Context context) {
        Matcher m = LINK.matcher(getClipboardText2(context));
        return m.find() ? m.group(1) : "";
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** True while the active network goes through a VPN. */
    public static boolean isVPNConnected(Context context) {
        return com.ralverel.simple.utils.Utils.isVPNConnected(context);
    }
}
