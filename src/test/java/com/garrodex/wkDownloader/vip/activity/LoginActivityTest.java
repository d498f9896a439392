/*
 * Robolectric tests of LoginActivity's sign-in paths. They cover the account-password popup
 * (register and login), one-tap registration, a third-party login through an alert with a text
 * field, and the two forgot-password popups, by phone code and by email. VipTests.setUp makes
 * RxJava run in place on the calling thread and logs out before each test, so requests made by a
 * click complete during that click; tearDown resets the schedulers. Accounts come from
 * VipTests.account, and codes the server sent are read back with VipRoutes.sent. The last test
 * checks that a destroyed screen stops receiving SMS service callbacks.
 */
package com.garrodex.wkDownloader.vip.activity;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static com.garrodex.wkDownloader.ScreenTesting.withText;
import static com.garrodex.wkDownloader.vip.VipTests.account;
import static com.garrodex.wkDownloader.vip.VipTests.dialog;
import static com.garrodex.wkDownloader.vip.VipTests.first;
import static com.garrodex.wkDownloader.vip.VipTests.shows;
import static com.garrodex.wkDownloader.vip.VipTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.vip.VipTests;
import com.garrodex.wkDownloader.vip.helper.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.VipRoutes;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() {
        VipTests.setUp();
    }

    @After
    public void tearDown() {
        VipTests.tearDown();
    }

    /**
     * Opens the account-password popup from a fresh screen and fills both fields, leaving the
     * register-or-login choice to the caller.
     */
    private static LoginActivity passwordPopup(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.clLogin).performClick();
        type(dialog(), R.id.account, account);
        type(dialog(), R.id.password, password);
        return activity;
    }

    @Test
    public void registerThenLogInThroughThePopup() {
        LoginActivity activity = passwordPopup("alice", "secret1");
        dialog().findViewById(R.id.register).performClick();
        assertTrue(UserHelper.isLogin());
        assertEquals("alice", UserHelper.getNickName());
        // A successful register signs in and also finishes the screen.
        assertTrue(activity.isFinishing());

        // Logging out keeps the account on the server, so the same name and password log in again.
        UserHelper.loginOut();
        activity = passwordPopup("alice", "secret1");
        dialog().findViewById(R.id.login).performClick();
        assertEquals("alice", UserHelper.getNickName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefused() {
        // VipTests.account creates the account with secret1, so secret2 below is a wrong password.
        account("bob", null, null);
        UserHelper.loginOut();
        LoginActivity activity = passwordPopup("bob", "secret2");
        dialog().findViewById(R.id.login).performClick();
        assertFalse(UserHelper.isLogin());
        assertTrue(shows("账号或密码错误"));
        // On refusal the screen stays open for another attempt.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void oneTapRegisterMakesAnAccountWithALoginKey() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.clNotInfoZc).performClick();
        withText(dialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(UserHelper.isLogin());
        // A one-tap account gets a 16-character generated user name and is not VIP.
        assertEquals(16, UserHelper.getUserInfo().getUser().length());
        assertFalse(UserHelper.isVip());
    }

    @Test
    public void qqLoginSignsInThroughLoginWithApp() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.loginByQQ).performClick();
        AlertDialog qq = (AlertDialog) dialog();
        // The first EditText found under the alert takes the name, which becomes both nickname and
        // the third-party nickname.
        first(qq.getWindow().getDecorView(), EditText.class).setText("qqfan");
        qq.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the positive button has run before checking the
        // session.
        ShadowLooper.idleMainLooper();
        assertEquals("qqfan", UserHelper.getNickName());
        assertEquals("qqfan", UserHelper.getQqNick());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotPasswordByPhoneShowsTheErrorThenSendsANewPassword() throws Exception {
        // Both phone and email are bound, so the phone reset can mail a new password to the email.
        account("carol", "13800000001", "carol@mail.example");
        UserHelper.loginOut();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.forgot).performClick();
        withText(dialog().getWindow().getDecorView(), "手机验证码找回").performClick();
        Dialog popup = dialog();
        type(popup, R.id.phone, "13800000001");
        popup.findViewById(R.id.send).performClick();
        TextView send = popup.findViewById(R.id.send);
        // await polls until the send button shows the first countdown value.
        await(() -> send.getText().toString().equals("60s"));
        assertEquals("60s", send.getText().toString());

        // A wrong code leaves the popup open with an error; the code the server recorded for the
        // phone then passes.
        type(popup, R.id.code, "x");
        popup.findViewById(R.id.submit).performClick();
        assertTrue(shows("验证码错误"));

        type(popup, R.id.code, VipRoutes.sent("13800000001"));
        popup.findViewById(R.id.submit).performClick();
        assertTrue(shows("新密码已发送至邮箱"));
        // The new password goes to the bound email, so the server has recorded a message for that
        // address.
        assertNotNull(VipRoutes.sent("carol@mail.example"));
    }

    @Test
    public void forgotPasswordByEmailShowsTheErrorThenSendsANewPassword() {
        account("dora", null, "dora@mail.example");
        UserHelper.loginOut();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.forgot).performClick();
        withText(dialog().getWindow().getDecorView(), "通过邮箱找回").performClick();
        Dialog popup = dialog();
        // A value that is not an email address is refused when send is pressed.
        type(popup, R.id.email, "dora");
        popup.findViewById(R.id.send).performClick();
        assertTrue(shows("请输入正确的邮箱"));

        type(popup, R.id.email, "dora@mail.example");
        // The check field repeats the address; both are filled before sending.
        type(popup, R.id.check, "dora@mail.example");
        popup.findViewById(R.id.send).performClick();
        type(popup, R.id.code, VipRoutes.sent("dora@mail.example"));
        popup.findViewById(R.id.submit).performClick();
        assertTrue(shows("新密码已发送至邮箱"));
    }

    /** The toasts answering a number the SMS service refuses: one from each screen still listening. */
    private static int smsRefusals() throws InterruptedException {
        // Counts relative to the current total, so toasts from earlier steps are left out.
        int before = ShadowToast.shownToastCount();
        SMSSDK.getVerificationCode("86", "1");
        // Waits 300 ms for the refusal to come back from the SMS service, then drains the main
        // looper where the toasts are shown.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        return ShadowToast.shownToastCount() - before;
    }

    @Test
    public void aClosedScreenNoLongerHearsTheSmsService() throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        // Counted while the screen is open, so the count includes this screen's listener plus any
        // left by screens from other tests.
        int open = smsRefusals();
        screen.pause().stop().destroy();
        // Destroying the screen must remove exactly one listener, so exactly one toast fewer is
        // shown.
        assertEquals(open - 1, smsRefusals());
    }
}
