package com.garrodex.wkDownloader.config;

import android.os.Environment;

import org.json.JSONArray;

/**
 * App-wide settings. The keyword lists are filled from the server at start-up (HomeFragment).
 */
public class AppConfig {

    /** 侵权关键词 / 色情关键词, from api.app.example/lexicon/ */
    public static JSONArray 侵权违禁 = new JSONArray();
    public static JSONArray 色情违禁 = new JSONArray();

    /** Daily successful short-video parses (ParseLimitHelper). */
    public static int videoAnalysisCount = 66;
    /** Daily AI-agent uses for non-members (VipBuyHintDialog). */
    public static int aiAgentDailyLimitCount = 3;
    /** 0: copy the WeChat id and open WeChat; otherwise open AdConfig.weChatStoreUrl. */
    public static int adEvent = 0;
    public static boolean isOpenMusic = false;

    public static String vipHint = "该功能为会员专享，开通会员即可使用全部功能，是否前往开通？";
    public static String updateNotice = "欢迎使用万能下载器，如遇问题请在“我的-反馈”中告诉我们。";
    public static String shareContent = "万能下载器：磁力、链接、短视频一键下载 http://www.app.example/";
    public static String QQqunKey = "demo-qqgroup-key";

    public static String 一句话_url = "https://v1.hitokoto.cn/";
    public static String 小游戏_url = "https://www.yikm.net/";
    public static String emojixd_url = "https://emojixd.com/";
    public static String GIF_url = "https://gif.app.example/";
    public static String 找网名_url = "https://names.app.example/";
    public static String 找文档_url = "https://docs.app.example/";
    public static String 找作文_url = "https://essays.app.example/";
    public static String 王者故事_url = "https://pvp.qq.com/story/";
    public static String soMagneticUrl = "https://bgg.lanzout.com/b0w868v9a";
    public static String soMusicUrl = "http://www.app.example/musicsearch/";

    public static String THUNDER_DOWNLOAD_SAVE_PATH = Environment.getExternalStorageDirectory().getPath() + "/Download/wkDownloader/";
    public static String TORRENT_SAVE_PATH = Environment.getExternalStorageDirectory().getPath() + "/Download/wkDownloader/torrent/";

    /** Pre-fill parse screens with a sample link (testing builds only). */
    public static boolean isTestUrl() {
        return false;
    }
}
