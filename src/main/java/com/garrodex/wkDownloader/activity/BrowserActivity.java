/*
 * openUrl puts the address in the extra that onCreate loads into a WebView with JavaScript and DOM
 * storage on. The WebViewClient decides per navigation whether the view loads the address or hands
 * it to an intent. The toolbar starts blank and takes each page's title as the WebChromeClient
 * reports it.
 */
package com.garrodex.wkDownloader.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrodex.wkDownloader.R;

/**
 * The in-app browser: shows the page given in the extra "网址" in a WebView. Web links stay in the
 * view, other schemes go to the app that handles them, Back steps back through the page history.
 */
public class BrowserActivity extends BaseActivity {

    private WebView webView;

    public static void openUrl(Context context, String url) {
        // A null context is ignored, and nothing opens.
        if (context == null) return;
        Intent intent = new Intent(context, BrowserActivity.class).putExtra("网址", url);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.found_activity_browser);
        initToolbar("");
        webView = findViewById(R.id.found_web);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                // Returning false lets the WebView load the page itself.
                if ("http".equals(scheme) || "https".equals(scheme)) return false;
                try {
                    // A tel: or mailto: link, for example, goes to the app that handles it. If no
                    // app does, the exception is swallowed and the link does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception ignored) {
                }
                // Returning true stops the WebView from trying the non-web scheme itself.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // When there is no toolbar, the page title is dropped.
                if (toolbar != null) toolbar.setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("网址"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down together with the screen.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // No menu items are handled here.
        return false;
    }
}
