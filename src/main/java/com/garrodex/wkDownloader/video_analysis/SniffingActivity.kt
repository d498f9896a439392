/*
 * Loads the given URL in a WebView with JavaScript and DOM storage on, and watches every resource
 * request. Addresses whose path ends in a known video or picture extension go into two ordered
 * sets that last as long as the activity. The found button shows the running count; a tap lists
 * one row per video and one row for all pictures, and picking a row builds a ParserRecordEntity
 * for MaterialGetResultActivity. The settings button passes the dialog callbacks that save a user
 * agent and reload, or clear all cookies.
 */
package com.garrodex.wkDownloader.video_analysis

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.kongzue.dialogx.dialogs.PopTip
import com.lxj.xpopup.XPopup
import com.garrodex.wkDownloader.R

/**
 * Opens a page and collects the video and picture addresses it loads; a found video opens the
 * player page, the found pictures the picture page. The user agent chosen in the settings is kept.
 */
class SniffingActivity : AppCompatActivity() {
    private lateinit var webView: WebView
    private lateinit var found: Button
    private val videos = LinkedHashSet<String>()
    private val images = LinkedHashSet<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sniffing)
        val url = intent.getStringExtra(EXTRA_URL) ?: ""
        val prefs = getSharedPreferences(PREFS, MODE_PRIVATE)
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A saved user agent replaces the WebView default before the first load, so the page sees
        // it from the start.
        prefs.getString(KEY_UA, null)?.let { webView.settings.userAgentString = it }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                sniff(request.url.toString())
                // Returning null lets the WebView fetch the resource itself; this hook only
                // observes.
                return null
            }
        }
        found = findViewById(R.id.btnFound)
        found.setOnClickListener { showFound(url) }
        findViewById<Button>(R.id.btnSetting).setOnClickListener {
            SniffingSettingDialog.show(this, webView.settings.userAgentString, { ua ->
                prefs.edit().putString(KEY_UA, ua).apply()
                webView.settings.userAgentString = ua
                webView.reload()
            }, { CookieManager.getInstance().removeAllCookies(null) })
        }
        webView.loadUrl(url)
    }

    /** Called for every request the page makes (off the main thread). */
    private fun sniff(address: String) {
        val path = address.substringBefore('?').lowercase()
        val target = when {
            VIDEO.any { path.endsWith(it) } -> videos
            IMAGE.any { path.endsWith(it) } -> images
            else -> return
        }
        // The sets are plain LinkedHashSets that showFound reads on the main thread, so adding is
        // posted there. A repeated address is dropped, and the count is the sum of both sets.
        runOnUiThread {
            target.add(address)
            found.text = "已嗅探到 ${videos.size + images.size} 个资源"
        }
    }

    private fun showFound(pageUrl: String) {
        // For example, 2 videos and 5 pictures give the rows "视频 1", "视频 2" and "图片 (5张)". The
        // picture row is always last, which the position check below relies on.
        val rows = videos.mapIndexed { i, _ -> "视频 ${i + 1}" } + if (images.isEmpty()) emptyList() else listOf("图片 (${images.size}张)")
        if (rows.isEmpty()) {
            PopTip.show("暂未嗅探到资源").iconError()
            return
        }
        val title = webView.title ?: pageUrl
        val platform = VideoPlatformChecker.getPlatform(pageUrl)
        XPopup.Builder(this).asBottomList("嗅探结果", rows.toTypedArray()) { position, _ ->
            val entity = if (position < videos.size) {
                ParserRecordEntity(title = title, originalUrl = pageUrl, url = videos.elementAt(position),
                    type = TYPE_VIDEO, platformsName = platform, time = System.currentTimeMillis())
            } else {
                ParserRecordEntity(title = title, originalUrl = pageUrl, images = images.toList(), coverUrl = images.first(),
                    type = TYPE_IMAGES, platformsName = platform, time = System.currentTimeMillis())
            }
            MaterialGetResultActivity.start(this, entity)
        }.show()
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val PREFS = "sniffing"
        private const val KEY_UA = "user_agent"
        private val VIDEO = listOf(".mp4", ".m3u8", ".flv", ".mov", ".webm")
        private val IMAGE = listOf(".jpg", ".jpeg", ".png", ".webp", ".gif")

        fun start(activity: Activity, url: String) {
            activity.startActivity(Intent(activity, SniffingActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
