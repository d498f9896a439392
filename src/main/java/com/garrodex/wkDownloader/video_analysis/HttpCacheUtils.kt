/*
 * Returns the string unchanged when it is an existing local path or is blank. Any other string is
 * rewritten to a URL on the app-wide proxy held by App.
 */
package com.garrodex.wkDownloader.video_analysis

import com.garrodex.wkDownloader.app.App
import java.io.File

object HttpCacheUtils {

    /**
     * 获取缓存的 HTTP URL
     * 如果 URL 指向本地文件，直接返回文件路径；否则通过代理服务器缓存并返回代理 URL
     */
    fun getCachedHttpUrl(
        originalUrl: String,
        headers: Map<String, String>? = null,
    ): String {
        // 如果是本地文件路径，直接返回
        if (File(originalUrl).exists()) {
            return originalUrl
        }

        if (originalUrl.isBlank()) {
            return originalUrl
        }

        // The proxy must already exist on App, and it must return a URL for this input. Otherwise
        // the !! operators throw NullPointerException.
        val proxy = App.getApp().proxy

        // 使用代理服务器缓存 URL 并获取代理 URL
        return if (headers.isNullOrEmpty()) {
            proxy!!.getProxyUrl(originalUrl)!!
        } else {
            proxy!!.getProxyUrl(originalUrl)!!
        }
    }

}
