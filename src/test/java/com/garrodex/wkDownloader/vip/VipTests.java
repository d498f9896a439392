package com.garrodex.wkDownloader.vip;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garrodex.wkDownloader.vip.entity.UserInfo;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip.http.HttpClient;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stubs.server.VipRoutes;

/** Shared steps of the account tests: requests run in place, logged out, accounts made through it. */
public final class VipTests {
    public static void setUp() {
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        UserHelper.loginOut();
    }

    public static void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        UserHelper.loginOut();
    }

    /** A fresh account made through the server, signed in, with a phone and an email bound when given. */
    public static UserInfo account(String name, String phone, String email) {
        Map<String, String> params = new HashMap<>();
        params.put("account", name);
        params.put("password", "secret1");
        UserHelper.setUserInfo(HttpClient.api.register(params).blockingFirst().getData());
        if (phone != null) {
            HttpClient.api.forgetPassByPhoneQuery(phone).blockingFirst();
            params = new HashMap<>();
            params.put("phone", phone);
            params.put("code", VipRoutes.sent(phone));
            UserHelper.setUserInfo(HttpClient.api.bindPhone(params).blockingFirst().getData());
        }
        if (email != null) {
            HttpClient.api.forgetPassByEmailQuery(email).blockingFirst();
            params = new HashMap<>();
            params.put("email", email);
            params.put("check", email);
            params.put("code", VipRoutes.sent(email));
            UserHelper.setUserInfo(HttpClient.api.bindEmail(params).blockingFirst().getData());
        }
        return UserHelper.getUserInfo();
    }

    /** A new one-tap account from the server, signed in; vip makes it VIP first (the stand-in's test-only call). */
    public static void login(boolean vip) {
        UserInfo user = HttpClient.api.register(new HashMap<>()).blockingFirst().getData();
        if (vip) {
            VipRoutes.setVip(user.getUser(), 148);
        }
        UserHelper.setUserInfo(user);
        UserHelper.setUserInfo(HttpClient.api.info().blockingFirst().getData());
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** The first view under root of the given type, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the latest dialog shows the text, alone or within a longer one. */
    public static boolean shows(String text) {
        ArrayList<View> found = new ArrayList<>();
        if (dialog() != null && dialog().isShowing()) {
            dialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return !found.isEmpty();
    }
}
