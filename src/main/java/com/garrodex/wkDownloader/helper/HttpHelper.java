package com.garrodex.wkDownloader.helper;

import com.garrodex.wkDownloader.callback.Callback;
import com.garrodex.wkDownloader.model.SearchAppData;
import com.garrodex.wkDownloader.utils.OkHttpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * The app server's list requests; results reach the callback on the main thread.
 */
public class HttpHelper {

    public static final String EVERYDAY_APP_URL = "http://api.app.example/everydayApp/";

    /** The reply's shape: code 200 and the page's apps in data (empty past the last page). */
    private static class AppPage {
        int code;
        String msg;
        List<SearchAppData> data;
    }

    /** Page page (from 1) of the daily apps. */
    public static void everydayApp(int page, Callback<List<SearchAppData>> callback) {
        new OkHttpUtil().get(EVERYDAY_APP_URL + "?page=" + page, (data, code) -> {
            if (code != 200) {
                callback.failed(code == -1 ? "网络连接失败" : "服务器错误 " + code);
                return;
            }
            AppPage res;
            try {
                res = new Gson().fromJson(data, AppPage.class);
            } catch (JsonParseException e) {
                res = null;
            }
            if (res == null || res.code != 200) {
                callback.failed(res == null || res.msg == null ? "数据解析失败" : res.msg);
                return;
            }
            callback.succeed(res.data == null ? new ArrayList<>() : res.data);
        });
    }
}
