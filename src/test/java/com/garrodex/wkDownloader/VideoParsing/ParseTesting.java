package com.garrodex.wkDownloader.VideoParsing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.garrodex.wkDownloader.vip.entity.UserInfo;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip.http.HttpClient;

import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;
import stubs.server.VipRoutes;

/** What the parse tests share: an account from the account stand-in, waiting for the parse threads, toast texts. */
public final class ParseTesting {
    private ParseTesting() {
    }

    /** A new unpaid account from the stand-in, logged in; vip makes it VIP first (the stand-in's test-only call). */
    public static void login(boolean vip) {
        StubServer.start();
        UserInfo user = HttpClient.getApi().register(new HashMap<>()).blockingFirst().getData();
        if (vip) {
            VipRoutes.setVip(user.getUser(), 148);
        }
        UserHelper.setUserInfo(user);
        UserHelper.setUserInfo(HttpClient.getApi().info().blockingFirst().getData());
    }

    /** Runs the main looper until the condition holds (the parse runs on its own threads and posts back). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The latest toast's text, plain or MMToast (a TextView). */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getLatestToast() == null) return null;
        String plain = ShadowToast.getTextOfLatestToast();
        return plain != null ? plain : String.valueOf(((TextView) ShadowToast.getLatestToast().getView()).getText());
    }
}
