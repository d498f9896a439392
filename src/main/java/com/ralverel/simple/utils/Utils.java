/*
 * Static helpers for the tool screens: dp conversion and inset padding, reading the home and lock
 * wallpapers, a VPN check, dialogs, the clipboard, saving a PNG, cutting text between markers and
 * opening a file in another app. The only shared state is loadDialog. LoadingDialog closes any
 * dialog held there before it stores a new one, and dismissLoadingDialog closes it. CopyDialog
 * reuses putTextIntoClip. SaveImage builds its folder from FileUtil's storage root. Failures in
 * the wallpaper readers come back as null, and failures in openFileNew come back as a toast.
 */
package com.ralverel.simple.utils;

import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Small helpers shared by the tool screens. */
public class Utils {
    /** The shared loading dialog shown by LoadingDialog. */
    public static AlertDialog loadDialog;

    /**
     * Scales by the display density and rounds to the nearest pixel, e.g. 16 dp at density 2.75
     * gives 44 px.
     */
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Bottom padding = the navigation bar inset plus dp, so content clears a gesture bar. */
    public static void setBottomViewPadding(View v, int dp) {
        // The original padding is captured once, so each inset pass rebuilds from it instead of
        // adding to what the last pass set.
        int left = v.getPaddingLeft(), top = v.getPaddingTop(), right = v.getPaddingRight();
        int extra = dp2px(v.getContext(), dp);
        // Applied before any inset pass, so the extra space shows even if the listener never
        // fires.
        v.setPadding(left, top, right, extra);
        ViewCompat.setOnApplyWindowInsetsListener(v, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            view.setPadding(left, top, right, bars.bottom + extra);
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
    }

    /** The home-screen wallpaper, or null when it can't be read. */
    public static Bitmap getHomeWallpaper(Context context) {
        try {
            Drawable d = WallpaperManager.getInstance(context).getDrawable();
            if (d == null) return null;
            if (d instanceof BitmapDrawable) return ((BitmapDrawable) d).getBitmap();
            // Other drawables are rendered into a new bitmap. The size is clamped to at least 1
            // because a drawable without an intrinsic size reports -1, and createBitmap rejects
            // sizes below 1.
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
            d.draw(new Canvas(bmp));
            return bmp;
        } catch (Throwable e) {
            // Any failure while reading, errors included, ends in null rather than a crash.
            return null;
        }
    }

    /** The lock-screen wallpaper, or null when none is set apart or it can't be read. */
    public static Bitmap getLockWallpaper(Context context) {
        // The descriptor is closed by try-with-resources. A null descriptor, which means no
        // separate lock wallpaper, yields null.
        try (ParcelFileDescriptor fd = WallpaperManager.getInstance(context).getWallpaperFile(WallpaperManager.FLAG_LOCK)) {
            return fd == null ? null : BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor());
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isVPNConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network, the chain ends in null and the method
        // returns false. Only the active network is checked.
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** Shows the shared modal loading dialog (kept in loadDialog). */
    public static void LoadingDialog(Context context) {
        // Closes the previous dialog first, so it isn't left on screen once the field points at
        // the new one.
        dismissLoadingDialog();
        // The dialog can't be cancelled, so only dismissLoadingDialog closes it.
        loadDialog = new MaterialAlertDialogBuilder(context).setView(new ProgressBar(context)).setCancelable(false).create();
        loadDialog.show();
    }

    public static void dismissLoadingDialog() {
        // Does nothing when no dialog has been shown or it is already closed. The field keeps its
        // reference either way.
        if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
    }

    /** Shows text in a dialog with a button that copies it. */
    public static void CopyDialog(Context context, String title, String text) {
        new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(text)
                .setPositiveButton("复制", (d, w) -> {
                    // Copies the full text passed in, not whatever part of the message is visible.
                    putTextIntoClip(context, text);
                    Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton("关闭", null).show();
    }

    /** Saves bmp as PNG to external storage + dir + name; returns the path, or null without a bitmap. */
    public static String SaveImage(Context context, Bitmap bmp, String dir, String name) throws Exception {
        if (bmp == null) return null;
        // dir is appended to the root as given, so it needs a leading separator: "/Pictures" gives
        // /storage/emulated/0/Pictures.
        File folder = new File(FileUtil.getExternalStorageDir() + dir);
        if (!folder.exists() && !folder.mkdirs()) throw new java.io.IOException("cannot create " + folder);
        File file = new File(folder, name);
        // FileOutputStream truncates an existing file of the same name, so it is overwritten.
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The part of s between start and end; an empty or missing end means up to the end of s. */
    public static String JieQu(Context context, String s, String start, String end) {
        int from = s.indexOf(start);
        // A missing start marker means the cut begins at index 0. Otherwise it begins just after
        // the marker: for s "a[b]c" and start "[", from is 2.
        from = from < 0 ? 0 : from + start.length();
        // end is searched only after from. For "a[b]c" with end "]", to is 3 and the result is
        // "b". If end isn't found, the result runs to the end of s.
        int to = end.isEmpty() ? -1 : s.indexOf(end, from);
        return to < 0 ? s.substring(from) : s.substring(from, to);
    }

    /** Opens a file with an app that handles its type. */
    public static void openFileNew(Context context, String path) {
        File file = new File(path);
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        // The extension is lowercased because MimeTypeMap looks up lowercase keys. An unknown
        // extension gives null.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        try {
            // The authority is the package name plus ".fileprovider". A file outside that
            // provider's paths makes getUriForFile throw, which lands in the catch.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type == null ? "*/*" : type)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            // Every failure shows the same message, whether the cause is a missing app or a
            // rejected path.
            Toast.makeText(context, "没有可打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    public static void putTextIntoClip(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is plain text with no label.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** The clipboard's text, or null. */
    public static CharSequence paste(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        // Only the first item is read. coerceToText also turns a URI or intent item into text.
        return clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(context);
    }
}
