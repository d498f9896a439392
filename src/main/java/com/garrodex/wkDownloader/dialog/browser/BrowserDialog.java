/*
 * Shows a URL in a dialog-hosted WebView with JavaScript and DOM storage on. The view is destroyed
 * when the dialog closes.
 */
package com.garrodex.wkDownloader.dialog.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A web page shown in a dialog: links open inside it, 关闭 closes it.
 */
public class BrowserDialog {

    @SuppressLint("SetJavaScriptEnabled")
    public static void showDialog(Context context, String url) {
        WebView webView = new WebView(context);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        // 关闭 has no listener of its own, so it just dismisses, and every dismissal destroys the
        // WebView.
        new MaterialAlertDialogBuilder(context)
                .setView(webView)
                .setPositiveButton("关闭", null)
                .setOnDismissListener(d -> webView.destroy())
                .show();
    }
}
