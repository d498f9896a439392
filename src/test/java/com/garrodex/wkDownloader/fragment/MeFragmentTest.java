/*
 * Tests the profile fragment, hosted in a bare AppCompatActivity under Robolectric. Each test
 * starts from VipTests.setUp and adds a fresh MeFragment, then changes the account or clicks
 * entries and reads back labels or the next started activity. After the account changes, the tests
 * pause and resume the host so the fragment picks up the new state when it resumes. The removal
 * test instead holds on to a label from before removal and checks that it stays as it was.
 */
package com.garrodex.wkDownloader.fragment;

import static com.garrodex.wkDownloader.ScreenTesting.withText;
import static com.garrodex.wkDownloader.vip.VipTests.account;
import static com.garrodex.wkDownloader.vip.VipTests.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.AppInfoActivity;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.activity.SettingActivity;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.vip.VipTests;
import com.garrodex.wkDownloader.vip.activity.LoginActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.VipRoutes;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    private ActivityController<AppCompatActivity> host;
    private MeFragment fragment;

    @Before
    public void setUp() {
        VipTests.setUp();
        // setup() drives the activity to resumed, so the later pause().resume() calls are valid
        // lifecycle transitions.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        fragment = MeFragment.newInstance("", "");
        // commitNow runs the add synchronously, so requireView works as soon as setUp returns; a
        // plain commit would leave the view missing until the looper ran.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        VipTests.tearDown();
    }

    /**
     * The cast assumes the id names a TextView; any other view type throws ClassCastException.
     */
    private String text(int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Each call takes one queued intent off the host's shadow, so consecutive calls match the
     * clicks in order. If a click started nothing, getNextStartedActivity returns null and this
     * throws NullPointerException.
     */
    private String started() {
        return shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsLoginThenNicknameGreetingAndUnpaidStateFromInfo() {
        // No account is set yet, so the header shows the login prompt.
        assertEquals("立即登录", text(R.id.tvLogin));
        account("erin", null, null);
        // The account was set while the fragment was resumed, so only the pause/resume cycle makes
        // the header show the nickname.
        host.pause().resume();
        assertEquals("Hi ， erin", text(R.id.tvLogin));
        assertFalse(text(R.id.greetingsText).isEmpty());
        assertEquals("开通尊享VIP特权", text(R.id.textview1));
        assertEquals("开通会员", text(R.id.vipName));
    }

    @Test
    public void paidStateFollowsTheServer() {
        account("ivy", null, null);
        // The VIP flag is set on the server side for the logged-in user's token, so the paid
        // labels below must come from the server reply.
        VipRoutes.setVip(UserHelper.getUserInfo().getUser(), 147);
        host.pause().resume();
        assertEquals("您已是尊贵的王者大师VIP", text(R.id.textview1));
        // Only the shape of the expiry line is checked (a yyyy-MM-dd date and a suffix), because
        // the date itself varies.
        assertTrue(text(R.id.textview2).matches("\\d{4}-\\d{2}-\\d{2}到期"));
        assertEquals("已开通会员", text(R.id.vipName));
    }

    @Test
    public void aRemovedFragmentNoLongerHearsLogins() {
        // The reference is taken before removal, because requireView throws once the fragment has
        // no view.
        TextView login = fragment.requireView().findViewById(R.id.tvLogin);
        host.get().getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        account("finn", null, null);
        // A login after removal must not reach the detached label, so it still shows the prompt.
        assertEquals("立即登录", login.getText().toString());
    }

    @Test
    public void accountSafetyAsksForLoginFirst() {
        // No account is set in this test, so the safety entry redirects to login instead of its
        // own screen.
        fragment.requireView().findViewById(R.id.safety).performClick();
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void settingsAboutAgreementsAndShareOpenTheirScreens() {
        fragment.requireView().findViewById(R.id.settings).performClick();
        assertEquals(SettingActivity.class.getName(), started());
        fragment.requireView().findViewById(R.id.about).performClick();
        assertEquals(AppInfoActivity.class.getName(), started());
        fragment.requireView().findViewById(R.id.agreement).performClick();
        // The agreement entry opens a dialog first, and only the privacy item inside it starts the
        // browser.
        withText(dialog().getWindow().getDecorView(), "隐私协议").performClick();
        assertEquals(BrowserActivity.class.getName(), started());
        fragment.requireView().findViewById(R.id.share).performClick();
        // Share goes through a chooser, and the real share intent is wrapped in EXTRA_INTENT, so
        // the text is read one level down.
        Intent share = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(AppConfig.shareContent, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }
}
