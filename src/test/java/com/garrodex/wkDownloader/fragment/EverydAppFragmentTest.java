/*
 * Robolectric tests for EverydayAppActivity's paged app list. The first test waits for pages of
 * ten to load, scrolls to load the next page, and clicks the first app as a guest, then as a
 * non-VIP, then as a VIP, before the in-app browser opens. The second test shadows
 * HttpHelper.everydayApp with Host, which records each requested page and holds the latest
 * callback. The test then decides when and how each request answers. clickFirst() taps the first
 * row and returns the message of the dialog that opens.
 */
package com.garrodex.wkDownloader.fragment;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static com.garrodex.wkDownloader.ScreenTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.activity.EverydayAppActivity;
import com.garrodex.wkDownloader.adapter.SearchAppAdapter;
import com.garrodex.wkDownloader.callback.Callback;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.helper.HttpHelper;
import com.garrodex.wkDownloader.model.SearchAppData;
import com.garrodex.wkDownloader.searchLanzy.activity.SearchLanzyActivity;
import com.garrodex.wkDownloader.vip.entity.UserInfo;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EverydAppFragmentTest {

    private static String clickFirst(RecyclerView rv) {
        rv.scrollToPosition(0);
        // Lets the layout pass after scrolling run, so position 0 has a holder to click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        // Returns null when the dialog has no plain message, as with the VIP choice dialog.
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void pagesLoadAndAnAppAsksLoginThenVipBeforeTheBrowser() throws Exception {
        EverydayAppActivity activity = Robolectric.buildActivity(EverydayAppActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        SearchAppAdapter adapter = (SearchAppAdapter) rv.getAdapter();
        await(() -> adapter.getItemCount() >= 10);
        assertEquals("万能计算器", adapter.getData().get(0).getName());
        // The refresh button stays hidden after a load succeeds.
        assertEquals(View.GONE, activity.findViewById(R.id.refresh).getVisibility());

        // A scroll larger than the list reaches the bottom, which asks for page 2.
        rv.scrollBy(0, 100000);
        await(() -> adapter.getItemCount() >= 20);
        // Exactly twenty rows, so reaching the bottom added one page and no more.
        assertEquals(20, adapter.getItemCount());
        assertEquals("小说阅读器", adapter.getData().get(10).getName());

        assertEquals("请先登录哦", clickFirst(rv));
        // A logged-in account with vip 0 gets the VIP hint instead of the login prompt.
        UserHelper.setUserInfo(new Gson().fromJson("{\"uid\":\"7\",\"vip\":0}", UserInfo.class));
        assertEquals(AppConfig.vipHint, clickFirst(rv));
        // A non-zero vip value passes both checks, and the dialog then offers ways to open the
        // app.
        UserHelper.setUserInfo(new Gson().fromJson("{\"uid\":\"7\",\"vip\":42}", UserInfo.class));
        clickFirst(rv);
        View inApp = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "内部打开浏览器");
        inApp.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The browser receives the first app's file url under the "网址" key.
        assertEquals(adapter.getData().get(0).getFileUrl(), browser.getStringExtra("网址"));

        activity.findViewById(R.id.search).performClick();
        assertEquals(SearchLanzyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The daily-app host, answered by the test: the pages asked for, and the last one's callback. */
    @Implements(HttpHelper.class)
    public static class Host {
        static final List<Integer> asked = new ArrayList<>();
        /**
         * Holds only the most recent callback. The test completes it with succeed or failed at the
         * moment it chooses.
         */
        static Callback<List<SearchAppData>> pending;

        @Implementation
        protected static void everydayApp(int page, Callback<List<SearchAppData>> callback) {
            asked.add(page);
            pending = callback;
        }
    }

    @Test
    @Config(shadows = Host.class, instrumentedPackages = "com.garrodex.wkDownloader.helper")
    public void oneRequestAtATimeAFailureClosesItsPopupAndRefreshStartsAtPageOne() {
        EverydayAppActivity activity = Robolectric.buildActivity(EverydayAppActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Ten copies of the same empty entry fill page one, enough for the list to scroll.
        Host.pending.succeed(new ArrayList<>(Collections.nCopies(10, new SearchAppData())));
        shadowOf(Looper.getMainLooper()).idle();
        rv.scrollBy(0, 100000);
        rv.scrollBy(0, -50);
        // Scrolling up and back reaches the bottom a second time before page 2 has answered. The
        // list of requests stays [1, 2], which proves no second request went out.
        rv.scrollBy(0, 100); // at the bottom again while page 2 is on its way
        assertEquals(List.of(1, 2), Host.asked);

        Host.pending.failed("网络连接失败");
        shadowOf(Looper.getMainLooper()).idle();
        // The failure callback closed the loading popup.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.refresh).performClick();
        // Refresh asks for page 1 again rather than retrying page 2.
        assertEquals(List.of(1, 2, 1), Host.asked);
    }
}
