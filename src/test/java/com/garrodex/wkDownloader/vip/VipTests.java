package com.garrodex.wkDownloader.vip;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garrodex.wkDownloader.vip.entity.UserInfo;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip.http.HttpClient;

import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stubs.server.StubServer;
import stubs.server.VipRoutes;

/** Shared steps of the account tests: the stand-in server, requests run in place, logged out, and views found by text. */
public final class VipTests {
    public static void setUp() {
        StubServer.start();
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

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** The first view under root whose text contains the given text, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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

    /** Runs the main looper's due tasks until the condition holds (work handed over from other threads), at most 5 s. */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }

    /** Whether the latest dialog shows the text. */
    public static boolean shows(String text) {
        return dialog() != null && dialog().isShowing() && withText(dialog().getWindow().getDecorView(), text) != null;
    }
}
