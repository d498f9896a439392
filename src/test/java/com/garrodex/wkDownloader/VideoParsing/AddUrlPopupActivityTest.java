/*
 * Drives the link-parsing popup through Robolectric: it types a share link, clicks download, waits
 * for replies handed back from other threads, then checks the quality picker dialog, the screen
 * that gets started, the remaining-count label and the toasts. setUp logs out and sets the shared
 * static AppConfig.videoAnalysisCount to 2, and tearDown restores it so other test classes see the
 * value it had before. The helpers open, parse and label all use the activity field, so open has
 * to run before either of the other two. The label reads "剩余: remaining/limit", so a fresh day at
 * limit 2 shows 2/2.
 */
package com.garrodex.wkDownloader.VideoParsing;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static com.garrodex.wkDownloader.ScreenTesting.toast;
import static com.garrodex.wkDownloader.vip.VipTests.login;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity;
import com.garrodex.wkDownloader.vip.activity.LoginActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AddUrlPopupActivityTest {
    /**
     * Read when the instance is built, before setUp changes the static, so tearDown puts back
     * whatever value it held.
     */
    private final int savedLimit = AppConfig.videoAnalysisCount;
    private AddUrlPopupActivity activity;

    @Before
    public void setUp() {
        // Each test starts logged out; a test that needs a user calls login itself.
        UserHelper.loginOut();
        // With a limit of 2, one test can use up the day with a video link and an atlas link and
        // then see a third link refused.
        AppConfig.videoAnalysisCount = 2;
    }

    @After
    public void tearDown() {
        AppConfig.videoAnalysisCount = savedLimit;
    }

    /**
     * The "source" extra becomes the title bar text, as the first test checks.
     */
    private void open() {
        Intent intent = new Intent().putExtra("source", "短视频解析1.0");
        activity = Robolectric.buildActivity(AddUrlPopupActivity.class, intent).setup().get();
    }

    private void parse(String link) {
        // Clears earlier toasts so toast() and showedToast only see what this parse produced.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.urlEdit)).setText(link);
        // The parse then runs on other threads; callers that need its outcome wait with await.
        activity.findViewById(R.id.download).performClick();
    }

    private String label() {
        return ((TextView) activity.findViewById(R.id.remainingCountText)).getText().toString();
    }

    @Test
    public void vipParsesVideoAndAtlasLinksEachUsingOneOfTheDaysParses() {
        // login(true) gives a user who gets through to the parse; login(false) in the last test is
        // stopped by the VIP hint instead.
        login(true);
        open();
        assertEquals("短视频解析1.0", ((TextView) activity.findViewById(R.id.title_bar)).getText().toString());
        assertEquals("剩余: 2/2", label());

        parse("4.61 复制打开抖音，看看【海边的日落】 https://v.douyin.com/iRNBho6u/ 作品");
        ArrayList<View> rows = new ArrayList<>();
        // findViewsWithText appends to rows, so once a "720P(有音频)" row has been collected from the
        // newest dialog the list stays non-empty and the wait ends.
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null) d.getWindow().getDecorView().findViewsWithText(rows, "720P(有音频)", View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });
        ArrayList<View> others = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(others, "1080P(无音频)", View.FIND_VIEWS_WITH_TEXT);
        // The picker holds exactly one "1080P(无音频)" row alongside the 720P one.
        assertEquals(1, others.size());
        // Picking a quality starts VideoActivity with that quality's media URL and the title that
        // sat in 【】 in the share text.
        rows.get(0).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://platform.example/media/iRNBho6u/720.mp4", video.getStringExtra("url"));
        assertEquals("海边的日落", video.getStringExtra("name"));
        // One successful parse takes remaining from 2 to 1, and the success toast shows the same
        // 1/2.
        assertEquals("剩余: 1/2", label());
        assertEquals("✔ 解析成功！今日剩余: 1/2次", toast());

        // The atlas link's trailing text becomes the title, and its three image URLs arrive in
        // order.
        parse("http://xhslink.com/a/Pic3Set 春日花园");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent images = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), images.getComponent().getClassName());
        assertEquals("春日花园", images.getStringExtra("title"));
        assertArrayEquals(new String[]{"https://platform.example/media/Pic3Set/1.png", "https://platform.example/media/Pic3Set/2.png",
                "https://platform.example/media/Pic3Set/3.png"}, images.getStringArrayExtra("images"));
        // The label is awaited separately because it can update after the activity start; this
        // second parse takes remaining to 0/2.
        await(() -> "剩余: 0/2".equals(label()));

        parse("https://v.douyin.com/kS7mQx2/");
        // With 0 left, the refusal toast is read straight after the click with no await, so the
        // check happens before any request goes out.
        assertEquals("⚠ 今日解析次数已用完，明天再来吧！", toast());
    }

    @Test
    public void theQualityPickedForARandomVideoIsTheOneHandedOver() {
        open();
        ArrayList<String> handed = new ArrayList<>();
        // Called directly through ActionManager while logged out, not through the popup's button;
        // the callback collects only URLs reported with ok true.
        ActionManager.getInstance().girlShortVideoParse(activity, "美女视频", "https://v.douyin.com/kS7mQx2/", (url, ok) -> {
            if (ok) handed.add(url);
        });
        ArrayList<View> rows = new ArrayList<>();
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null) d.getWindow().getDecorView().findViewsWithText(rows, "360P(有音频)", View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });
        rows.get(0).performClick();
        // Exactly one URL is handed back, the 360 one picked in the dialog.
        assertEquals("[https://platform.example/media/kS7mQx2/360.mp4]", handed.toString());
    }

    @Test
    public void unknownLinkFailsWithoutUsingAParse() {
        login(true);
        open();
        // The server does not know this link, so the parse fails: after the failure toast,
        // remaining is still 2/2 and no screen has been started.
        parse("https://v.douyin.com/NoSuchShare/");
        await(() -> ShadowToast.showedToast("解析失败"));
        assertEquals("剩余: 2/2", label());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyLinkLoggedOutAndUnpaidAreRefusedBeforeAnyParse() {
        open();
        // When logged out, the remaining-count label is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.remainingCountText).getVisibility());
        parse("");
        // An empty link is refused with a toast before any login check.
        assertEquals("⚠ 下载链接不能为空", toast());

        parse("https://v.douyin.com/iRNBho6u/");
        AlertDialog loginDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请先登录哦", ((TextView) loginDialog.findViewById(android.R.id.message)).getText().toString());
        loginDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle lets the start posted by the login dialog's positive button run before the
        // started intent is read.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Logged in but not paid: the dialog shows AppConfig.vipHint, and its positive button
        // leads to BuyVipActivity.
        login(false);
        parse("https://v.douyin.com/iRNBho6u/");
        AlertDialog vipDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(AppConfig.vipHint, ((TextView) vipDialog.findViewById(android.R.id.message)).getText().toString());
        vipDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BuyVipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // None of these refusals used a parse; a new helper reads the stored count and still finds
        // 2 left.
        assertTrue(new ParseLimitHelper(activity).getRemainingCount() == 2);
    }
}
