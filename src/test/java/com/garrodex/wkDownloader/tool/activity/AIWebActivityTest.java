/*
 * Tests the web-based AI activities. It covers starting them logged in or out, the URL they load
 * with the user's fields as query parameters, and the JavaScript bridge registered as "app". It
 * also covers the refresh and back buttons and how the WebViewClient answers an SSL error. User
 * state is set through UserHelper before each start, because both the start helper and the bridge
 * read it.
 */
package com.garrodex.wkDownloader.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.vip.activity.LoginActivity;
import com.garrodex.wkDownloader.vip.entity.UserInfo;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AIWebActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pageOpensWithTheUserAndTalksToTheAppBridge() {
        // The JSON sets uid, a user token and a non-ASCII nick, so the URL check below also covers
        // encoding.
        UserHelper.setUserInfo(new Gson().fromJson("{\"uid\":\"7\",\"user\":\"tok7\",\"nick\":\"小明\"}", UserInfo.class));
        AIAuspiciousWebActivity.start(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        // Building with the captured intent gives the activity exactly the extras that start
        // produced.
        AIAuspiciousWebActivity activity = Robolectric.buildActivity(AIAuspiciousWebActivity.class, started).setup().get();
        WebView webView = activity.getWebView();
        ShadowWebView page = shadowOf(webView);

        String url = page.getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://app.example/aiAuspicious?"));
        // The nick appears percent-encoded as UTF-8, and the token parameter carries the user
        // field.
        assertTrue(url, url.contains("nick=%E5%B0%8F%E6%98%8E") && url.contains("uid=7") && url.contains("token=tok7")
                && url.contains("package=com.garrodex.wkDownloader"));

        // The object registered under "app" is cast to its inner class so the bridge methods can
        // be called directly.
        AIAuspiciousWebActivity.JavaScriptInterface bridge = (AIAuspiciousWebActivity.JavaScriptInterface) page.getJavascriptInterface("app");
        assertTrue(bridge.getUserInfo().contains("\"nick\":\"小明\""));
        assertTrue(bridge.checkUserBalance("择吉日"));
        bridge.copyText("宜出行");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("宜出行", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.refresh).performClick();
        // Refresh reloads the WebView exactly once.
        assertEquals(1, page.getReloadInvocations());

        // With two history entries, the first back press goes back within the page. After that one
        // entry remains, so the second press finishes the activity.
        page.pushEntryToHistory(url); // the page's history: the opened page, then a page it went on to
        page.pushEntryToHistory("https://app.example/aiAuspicious/result");
        activity.findViewById(R.id.back).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedOutStartAndBalanceCheckGoToLogin() {
        UserHelper.loginOut();
        // While logged out, start sends the user to login instead of opening the page.
        AIHandWebActivity.start(app);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The activity is built directly, without start, so the bridge can be tested in the
        // logged-out state.
        AIHandWebActivity activity = Robolectric.buildActivity(AIHandWebActivity.class).setup().get();
        AIHandWebActivity.JavaScriptInterface bridge = (AIHandWebActivity.JavaScriptInterface) shadowOf(activity.getWebView()).getJavascriptInterface("app");
        assertEquals("", bridge.getUserInfo());
        // A failed balance check also opens login from the activity itself.
        assertFalse(bridge.checkUserBalance("手相"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPageWithAnUntrustedCertificateIsCancelled() {
        UserHelper.loginOut();
        AIHandWebActivity activity = Robolectric.buildActivity(AIHandWebActivity.class).setup().get();
        StringBuilder answers = new StringBuilder();
        // The handler records which decision the client makes.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() { answers.append("proceed"); }
            @Override public void cancel() { answers.append("cancel"); }
        };
        // A certificate from an unknown issuer, with both validity dates set to now.
        SslCertificate certificate = new SslCertificate("app.paper.example", "unknown CA", new Date(), new Date());
        shadowOf(activity.getWebView()).getWebViewClient().onReceivedSslError(activity.getWebView(), handler,
                new SslError(SslError.SSL_UNTRUSTED, certificate, "https://app.paper.example/aiHand"));
        // Only cancel is recorded; proceed was never called.
        assertEquals("cancel", answers.toString());
    }
}
