// Stands in for AgentWeb's IAgentWebSettings (com.just.agentweb): what AgentWeb applies to its WebView's settings.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings<T extends WebSettings> {
    IAgentWebSettings<T> toSetting(WebView webView);
}
