/*
 * Keeps one account in memory. It is read lazily from SPUtils as Gson JSON on the first
 * getUserInfo, written back by setUserInfo and removed by loginOut, and the loaded flag stops
 * later reads from going to storage again. Every getter goes through isLogin, so the first of them
 * loads the stored account; with no one logged in they return null, "" or 0. The static listener
 * list is called in registration order on each change.
 */
package com.garrodex.wkDownloader.vip.helper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.garrodex.wkDownloader.vip.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/** The logged-in account, kept in SharedPreferences; listeners hear of every login and logout. */
public class UserHelper {
    private static final String KEY = "userInfo";
    /**
     * A plain ArrayList, so a listener added twice is called twice, and each stays until removed.
     */
    private static final List<OnUserInfoChangeListener> listeners = new ArrayList<>();
    private static UserInfo userInfo;
    private static boolean loaded;

    public interface OnUserInfoChangeListener {
        void onLogin(UserInfo data);

        void onLoginOut();
    }

    public static void addOnUserInfoChangeListener(OnUserInfoChangeListener listener) {
        listeners.add(listener);
    }

    public static void removeOnUserInfoChangeListener(OnUserInfoChangeListener listener) {
        listeners.remove(listener);
    }

    public static UserInfo getUserInfo() {
        if (!loaded) {
            userInfo = new Gson().fromJson(SPUtils.getInstance().getString(KEY, ""), UserInfo.class);
            loaded = true;
        }
        return userInfo;
    }

    /** Stores the server's account (null: none) and tells the listeners. */
    public static void setUserInfo(UserInfo info) {
        userInfo = info;
        loaded = true;
        SPUtils.getInstance().put(KEY, info == null ? "" : new Gson().toJson(info));
        // Listeners are called over a copy, so one may remove itself in its callback without a
        // ConcurrentModificationException. setUserInfo(null) still calls onLogin with null, not
        // onLoginOut.
        for (OnUserInfoChangeListener l : new ArrayList<>(listeners)) l.onLogin(info);
    }

    public static void loginOut() {
        userInfo = null;
        loaded = true;
        SPUtils.getInstance().remove(KEY);
        for (OnUserInfoChangeListener l : new ArrayList<>(listeners)) l.onLoginOut();
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    /** As the server says: an account whose vip code is 0 is unpaid. */
    public static boolean isVip() {
        // isLogin has just loaded userInfo and found it non-null, so reading getVip here cannot
        // hit a null account.
        return isLogin() && userInfo.getVip() != 0;
    }

    public static int getVipType() {
        return isLogin() ? userInfo.getVipType() : 0;
    }

    public static String getUid() {
        return isLogin() ? userInfo.getUid() : "";
    }

    public static String getNickName() {
        return isLogin() ? userInfo.getNick() : null;
    }

    public static String getUserPhone() {
        return isLogin() ? userInfo.getPhone() : null;
    }

    public static String getUserEmail() {
        return isLogin() ? userInfo.getEmail() : null;
    }

    public static String getQqid() {
        return isLogin() ? userInfo.getQqid() : null;
    }

    public static String getQqNick() {
        return isLogin() ? userInfo.getQqNick() : null;
    }

    public static String getWxid() {
        return isLogin() ? userInfo.getWxid() : null;
    }

    public static String getWxNick() {
        return isLogin() ? userInfo.getWxNick() : null;
    }
}
