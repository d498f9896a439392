/*
 * Robolectric tests of the media-sniffing flow. An input screen pulls a link out of free text and
 * starts SniffingActivity with it. That screen's WebView client collects media requests, and a
 * settings sheet hangs off it. The first test follows the chain from the host screen to
 * SniffingActivity, then to the picker dialog, then to MaterialGetResultActivity, and checks the
 * entity handed over through the companion's static field. The second test checks two things:
 * after the second settings tab is picked, the user agent contains "iPad", and a newly built
 * screen gets it too. It also checks that clearing cookies empties the CookieManager.
 */
package com.garrodex.wkDownloader.video_analysis;

import static com.garrodex.wkDownloader.video_analysis.ParserRecordEntityKt.TYPE_VIDEO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.garrodex.wkDownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MaterialSniffingTest {

    /**
     * Builds a minimal WebResourceRequest for a non-main-frame GET with no headers, so
     * shouldInterceptRequest can be fed URLs directly without loading a page; only the URL varies
     * between calls.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /**
     * Runs SniffingActivity through a full setup cycle with the target under the "url" extra, the
     * same key the input screens are asserted to fill.
     */
    private static SniffingActivity sniffing(String url) {
        Intent intent = new Intent().putExtra("url", url);
        return Robolectric.buildActivity(SniffingActivity.class, intent).setup().get();
    }

    @Test
    public void sniffingPageStartsSniffingAndFoundMediaOpenTheResultPage() {
        MaterialSniffingActivity host = Robolectric.buildActivity(MaterialSniffingActivity.class).setup().get();
        // Drains the main looper so anything posted during setup has run before text is entered.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) host.findViewById(R.id.et)).setText("看这个 https://www.bilibili.com/video/BV1ab 好看");
        host.findViewById(R.id.btnParse).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SniffingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.bilibili.com/video/BV1ab", started.getStringExtra("url"));
        ((EditText) host.findViewById(R.id.et)).setText("没有网址");
        host.findViewById(R.id.btnParse).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());

        SniffingActivity activity = sniffing("https://www.bilibili.com/video/BV1ab");
        WebView web = activity.findViewById(R.id.webView);
        // Three requests go in: a signed video URL, an image and a script; the label below expects
        // two resources, so the script is not counted.
        web.getWebViewClient().shouldInterceptRequest(web, request("https://cdn.example/v/BV1ab.mp4?sign=1"));
        web.getWebViewClient().shouldInterceptRequest(web, request("https://cdn.example/i/cover.jpg"));
        web.getWebViewClient().shouldInterceptRequest(web, request("https://cdn.example/app.js"));
        // Found-resource updates are posted to the main looper, so the button label is read only
        // after idling it.
        shadowOf(Looper.getMainLooper()).idle();
        Button found = activity.findViewById(R.id.btnFound);
        assertEquals("已嗅探到 2 个资源", found.getText().toString());
        found.performClick();
        ArrayList<View> rows = new ArrayList<>();
        // Collects the views in the picker dialog whose text contains "视频 1"; the first match is
        // clicked as the first video row.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, "视频 1", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        assertEquals(MaterialGetResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The chosen resource is read back from the companion's static entity, which keeps the
        // full URL with its query string and the video type.
        assertEquals("https://cdn.example/v/BV1ab.mp4?sign=1", MaterialGetResultActivity.Companion.getSEntity().getUrl());
        assertEquals(TYPE_VIDEO, MaterialGetResultActivity.Companion.getSEntity().getType());
    }

    @Test
    public void settingsKeepTheChosenUserAgentAndClearCookies() {
        // The cookie is set before the screen exists, so the clear action has to remove cookies
        // the screen did not set itself.
        CookieManager.getInstance().setCookie("https://www.bilibili.com", "sid=1");
        SniffingActivity activity = sniffing("https://www.bilibili.com/video/BV1ab");
        activity.findViewById(R.id.btnSetting).performClick();
        // idleFor advances the looper clock by 200 ms, so tasks delayed up to that long, not only
        // those due now, run before the dialog is fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TabLayout tabs = sheet.findViewById(R.id.tabLayout);
        // Index 1 is the second tab; the "iPad" assertions below follow from picking it.
        tabs.selectTab(tabs.getTabAt(1));
        sheet.findViewById(R.id.btnClearCookies).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(CookieManager.getInstance().getCookie("https://www.bilibili.com"));
        assertTrue(((WebView) activity.findViewById(R.id.webView)).getSettings().getUserAgentString().contains("iPad"));

        // A separately built screen must come up with the same user agent, so the choice outlives
        // the first activity.
        SniffingActivity again = sniffing("https://www.bilibili.com/video/BV1ab");
        assertTrue(((WebView) again.findViewById(R.id.webView)).getSettings().getUserAgentString().contains("iPad"));
    }
}
