/*
 * Robolectric tests of UserCenterActivity's account actions: binding a phone, an email and a
 * third-party name, setting a nickname, changing the password, closing the account and logging
 * out. Before each test, requests are made to run in place. A fresh account with password secret1
 * is then created and signed in, and only after that is the screen opened on it. Results are
 * checked on the screen's labels, in UserHelper, or by logging in against the server through the
 * private helper.
 */
package com.garrodex.wkDownloader.vip.activity;

import static com.garrodex.wkDownloader.ScreenTesting.toast;
import static com.garrodex.wkDownloader.ScreenTesting.withText;
import static com.garrodex.wkDownloader.vip.VipTests.account;
import static com.garrodex.wkDownloader.vip.VipTests.dialog;
import static com.garrodex.wkDownloader.vip.VipTests.first;
import static com.garrodex.wkDownloader.vip.VipTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.vip.VipTests;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip.http.HttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import stubs.server.VipRoutes;

@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {
    private UserCenterActivity activity;
    /**
     * Unique per test instance, so accounts made by earlier tests in the same run don't clash with
     * this name.
     */
    private final String name = "hal" + System.nanoTime();

    @Before
    public void setUp() {
        VipTests.setUp();
        // The account must exist and be signed in before the screen is built, so the screen opens
        // on it.
        account(name, null, null);
        activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        VipTests.tearDown();
    }

    /**
     * Reads the current text of a TextView on the screen by id.
     */
    private String label(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Logs in straight through the API and returns the response code; the tests expect 200 for the
     * valid password and 400 otherwise.
     */
    private int login(String password) {
        Map<String, String> params = new HashMap<>();
        params.put("account", name);
        params.put("password", password);
        return HttpClient.api.login(params).blockingFirst().getCode();
    }

    @Test
    public void bindPhone() {
        // A new account starts with no phone bound.
        assertEquals("未绑定", label(R.id.userPhoneTv));
        activity.findViewById(R.id.bindPhone).performClick();
        Dialog popup = dialog();
        type(popup, R.id.phone, "13900000002");
        popup.findViewById(R.id.send).performClick();
        type(popup, R.id.code, "x");
        popup.findViewById(R.id.submit).performClick();
        // A wrong code is reported by toast and leaves the popup open for a retry with the
        // recorded code.
        assertEquals("验证码错误", toast());
        type(popup, R.id.code, VipRoutes.sent("13900000002"));
        popup.findViewById(R.id.submit).performClick();
        // After the right code the popup closes and the label shows the bound number.
        assertFalse(popup.isShowing());
        assertEquals("13900000002", label(R.id.userPhoneTv));
    }

    @Test
    public void bindEmail() {
        activity.findViewById(R.id.bindEmail).performClick();
        Dialog popup = dialog();
        type(popup, R.id.email, "hal@mail.example");
        // The address is entered twice, in the email and check fields, before a code is sent.
        type(popup, R.id.check, "hal@mail.example");
        popup.findViewById(R.id.send).performClick();
        type(popup, R.id.code, VipRoutes.sent("hal@mail.example"));
        popup.findViewById(R.id.submit).performClick();
        assertEquals("hal@mail.example", label(R.id.userEmailTv));
    }

    @Test
    public void setNickname() {
        activity.findViewById(R.id.setUserName).performClick();
        // The dialog's first EditText takes the name; the new name must show both on the screen
        // and in UserHelper.
        first(dialog().getWindow().getDecorView(), EditText.class).setText("Hal 9000");
        withText(dialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("Hal 9000", label(R.id.userNameTv));
        assertEquals("Hal 9000", UserHelper.getNickName());
    }

    @Test
    public void bindQq() {
        activity.findViewById(R.id.qq).performClick();
        AlertDialog qq = (AlertDialog) dialog();
        first(qq.getWindow().getDecorView(), EditText.class).setText("halqq");
        qq.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Work posted by the positive button runs only once the main looper is idled.
        ShadowLooper.idleMainLooper();
        assertEquals("halqq", label(R.id.qqTv));
    }

    @Test
    public void changePassword() {
        activity.findViewById(R.id.amendPass).performClick();
        type(dialog(), R.id.oldPassword, "secret1");
        type(dialog(), R.id.password, "secret2");
        dialog().findViewById(R.id.submit).performClick();
        // After the change the old password is refused with 400 and the new one accepted with 200.
        assertEquals(400, login("secret1"));
        assertEquals(200, login("secret2"));
    }

    @Test
    public void closeAccount() {
        activity.findViewById(R.id.closeAccount).performClick();
        // Closing takes a confirm click; afterwards the session is gone, the screen finishes, and
        // the server refuses the old credentials.
        dialog().findViewById(R.id.confirm).performClick();
        assertFalse(UserHelper.isLogin());
        assertTrue(activity.isFinishing());
        assertEquals(400, login("secret1"));
    }

    @Test
    public void logOutClearsTheSessionAndStartsMain() {
        activity.findViewById(R.id.loginOut).performClick();
        assertFalse(UserHelper.isLogin());
        assertTrue(activity.isFinishing());
        // Logging out starts MainActivity, matched by its class name.
        assertEquals("com.garrodex.wkDownloader.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
