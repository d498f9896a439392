/*
 * Classifies text containing a link by pulling out the first URL-like substring and testing it
 * against fixed per-platform regexes in a set order. getPlatform lowercases the input, extracts
 * the URL, and returns the label of the first pattern that matches the whole URL.
 * isSupportedPlatform only checks that an http link was found.
 */
package com.garrodex.wkDownloader.video_analysis

import java.util.Locale
import java.util.regex.Pattern

object VideoPlatformChecker {
    fun String.getShortUrl(): String {
        val pattern = "((http|ftp|https)://)(([a-zA-Z0-9._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9&%_./-~-]*)?"

        val p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)
        val m = p.matcher(this)
        return if (m.find()) m.group() else ""
    }

    /**
     * The extension compiles to a JVM method with the same signature, so this plain overload needs
     * a different JVM name.
     */
    @JvmName("shortUrlOf") fun getShortUrl(text: String): String = text.getShortUrl()

    fun getPlatform(url: String?): String {
        if (url.isNullOrBlank()) {
            return "链接为空"
        }
        // Lowercasing comes first because the patterns list lowercase hosts only. matches()
        // requires the whole string to fit, so getShortUrl must strip the surrounding text.
        val u = url.lowercase(Locale.ROOT).trim().getShortUrl()

        // Branches are tried top to bottom and the first match wins. Text with no URL becomes an
        // empty string and falls through to the unknown label.
        return when {
            DOUYIN_PATTERN.matches(u) -> "抖音"
            KUAISHOU_PATTERN.matches(u) -> "快手"
            PIPIXIA_PATTERN.matches(u) -> "皮皮虾视频"
            XIGUA_PATTERN.matches(u) -> "西瓜视频"
            TOUTIAO_PATTERN.matches(u) -> "头条视频"
            WEIBO_PATTERN.matches(u) -> "微博视频"
            BILIBILI_PATTERN.matches(u) -> "bilibili"
            ZUIYOU_PATTERN.matches(u) -> "最右视频"
            WEISHI_PATTERN.matches(u) -> "微视视频"
            MEIPAI_PATTERN.matches(u) -> "美拍"
            XIAOHONGSHU_PATTERN.matches(u) -> "小红书"
            HUOSHAN_PATTERN.matches(u) -> "火山"
            WECHAT_PUBLIC_PATTERN.matches(u) -> "微信公众号"
            PIXIV_PATTERN.matches(u) -> "P站"
            YANGGUANG_PATTERN.matches(u) -> "阳光宽频"
            JIANYING_PATTERN.matches(u) -> "剪映"
            LISHIPIN_PATTERN.matches(u) -> "梨视频"
            QUTOUTIAO_PATTERN.matches(u) -> "趣头条"
            else -> "未知平台"
        }
    }

    fun isSupportedPlatform(url: String?): Boolean {
        // A null url becomes the text "null", which holds no URL, so the result is false; any http
        // or https link passes whatever its host.
        val u = url.toString().getShortUrl()
        return u.startsWith("http")
    }

    // 抖音
    private val DOUYIN_PATTERN = Regex("https?://(www\\.)?((douyin|iesdouyin|v\\.douyin)\\.com|aweme\\.snssdk\\.com).*")

    // 快手
    private val KUAISHOU_PATTERN =
        Regex("https?://((www|v)\\.)?((kuaishou|kwai)\\.com|kwai\\.snssdk\\.com).*")

    // 皮皮虾视频
    private val PIPIXIA_PATTERN = Regex("https?://(h5\\.)?pipix\\.com/.*")

    // 西瓜视频
    private val XIGUA_PATTERN = Regex("https?://(www\\.)?ixigua\\.com/.*")

    // 头条视频
    private val TOUTIAO_PATTERN = Regex("https?://(www\\.)?toutiao\\.com/.*")

    // 微博视频
    private val WEIBO_PATTERN = Regex("https?://(www\\.)?weibo\\.(com|cn)/.*")

    // Bilibili
    private val BILIBILI_PATTERN =
        Regex("https?://(www\\.|m\\.)?bilibili\\.com/.*|https?://b23\\.tv/.*")

    // 最右视频
    private val ZUIYOU_PATTERN = Regex("https?://(www\\.)?zuiyou\\.com/.*")

    // 微视视频
    private val WEISHI_PATTERN = Regex("https?://(www\\.)?video\\.weishi\\.qq\\.com/.*")


    // 美拍
    private val MEIPAI_PATTERN = Regex("https?://(www\\.)?meipai\\.com/.*")

    // 小红书
    private val XIAOHONGSHU_PATTERN =
        Regex("https?://(www\\.|m\\.)?xiaohongshu\\.com/.*|https?://xhslink\\.com/.*")

    // 火山
    private val HUOSHAN_PATTERN = Regex("https?://(www\\.)?huoshan\\.com/.*")

    // 微信公众号
    private val WECHAT_PUBLIC_PATTERN = Regex("https?://mp\\.weixin\\.qq\\.com/s/.*")

    // P站
    private val PIXIV_PATTERN = Regex("https?://(www\\.)?pixiv\\.net/.*")

    // 阳光宽频
    private val YANGGUANG_PATTERN =
        Regex("https?://(www\\.)?365yg\\.com/.*|https?://(www\\.)?sunnywide\\.com/.*")

    // 剪映
    private val JIANYING_PATTERN = Regex("https?://(www\\.)?jianying\\.com/.*")

    // 梨视频
    private val LISHIPIN_PATTERN = Regex("https?://(www\\.)?pearvideo\\.com/.*")

    // 趣头条
    private val QUTOUTIAO_PATTERN =
        Regex("https?://(www\\.)?qutoutiao\\.net/.*|https?://(www\\.)?qutoutiaowang\\.com/.*")
}
