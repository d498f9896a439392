/*
 * Robolectric tests for the VIP prompts, run on a bare AppCompatActivity with VipTests' set-up and
 * tear-down around each test. They check the buy hint's remaining count and prices, the offers on
 * BuyVipActivity, the markup popup's one-time countdown flag, and where the markup popup's OK
 * button leads. Account state comes from VipTests.account and from HttpClient.api.info, loaded
 * into UserHelper.
 */
package com.garrodex.wkDownloader.dialog;

import static com.garrodex.wkDownloader.vip.VipTests.account;
import static com.garrodex.wkDownloader.vip.VipTests.dialog;
import static com.garrodex.wkDownloader.vip.VipTests.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.vip.VipTests;
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip.http.HttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.VipRoutes;

@RunWith(RobolectricTestRunner.class)
public class VipPromptsTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        VipTests.setUp();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        VipTests.tearDown();
    }

    @Test
    public void buyHintShowsTheRemainingCountAndBothPrices() {
        VipBuyHintDialog.show(activity, 3);
        assertTrue(shows("今日体验次数剩余: 3次"));
        assertEquals("25元年费，35元永久", ((TextView) dialog().findViewById(R.id.vips)).getText().toString());
    }

    @Test
    public void buyVipShowsTheOffersWithoutGrantingVip() {
        account("gil", null, null);
        BuyVipActivity buy = Robolectric.buildActivity(BuyVipActivity.class).setup().get();
        assertEquals("年费会员：25元\n永久会员：35元", ((TextView) buy.findViewById(R.id.offers)).getText().toString());
        // Reloads the account from the server after the offers screen has opened. Still not being
        // VIP proves that opening the screen grants nothing.
        UserHelper.setUserInfo(HttpClient.api.info().blockingFirst().getData());
        assertFalse(UserHelper.isVip());
    }

    @Test
    public void markupPopupCountsOneShow() {
        // The flag is true before the first show and false after it, so a show with true spends
        // the countdown.
        assertTrue(VipMarkupPopup.isMarkupCountdownShow());
        VipMarkupPopup.show(activity, true);
        assertTrue(shows("会员开通将涨价"));
        assertFalse(VipMarkupPopup.isMarkupCountdownShow());
    }

    @Test
    public void markupOkSendsAnUnpaidAccountToTheOffersOnly() {
        account("fay", null, null);
        VipMarkupPopup.show(activity, false);
        dialog().findViewById(R.id.ok).performClick();
        assertEquals(BuyVipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Makes the current user VIP on the server side. The reload below lets UserHelper see the
        // change before the popup is shown again.
        VipRoutes.setVip(UserHelper.getUserInfo().getUser(), 148);
        UserHelper.setUserInfo(HttpClient.api.info().blockingFirst().getData());
        VipMarkupPopup.show(activity, false);
        dialog().findViewById(R.id.ok).performClick();
        // For a VIP account, OK starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
