package com.garrodex.wkDownloader.tool.helper;

import com.blankj.utilcode.util.AppUtils;
import com.garrodex.wkDownloader.vip.helper.UserHelper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The headers the app's own servers read: the app's (package, version) on every request, the user's
 * (uid, token) once logged in. Kotlin reads the app ones both as {@code appHeaders} and {@code getAppHeaders()}.
 */
public class HttpRequestHelper {

    public static final Map<String, String> appHeaders;

    static {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("package", AppUtils.getAppPackageName());
        String version = AppUtils.getAppVersionName();
        m.put("version", version == null ? "" : version);
        m.put("versionCode", String.valueOf(AppUtils.getAppVersionCode()));
        appHeaders = Collections.unmodifiableMap(m);
    }

    public static Map<String, String> getAppHeaders() {
        return appHeaders;
    }

    /** Empty when nobody is logged in. */
    public static Map<String, String> getUserHeaders() {
        Map<String, String> m = new LinkedHashMap<>();
        if (UserHelper.isLogin()) {
            m.put("uid", UserHelper.getUid());
            m.put("token", UserHelper.getUserInfo().getUser());
        }
        return m;
    }
}
