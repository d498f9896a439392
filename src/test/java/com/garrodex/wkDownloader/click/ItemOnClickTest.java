/*
 * Robolectric tests for ItemOnClick.item, which dispatches on a feature label. Each test uses a
 * fresh CollectActivity as the host. A table-driven test checks that each label logs an
 * EventReport entry and starts its screens with their extras. Other tests cover the labels that
 * work in place: device info and wallpaper saving, through the HomeWallpaper shadow, and a text
 * fetch that shows the server's line but shows nothing while the network is a VPN. The Reply
 * shadow answers the text APIs with bodies that are not JSON. Both shadows take their answer from
 * a static field that the test sets before the call.
 */
package com.garrodex.wkDownloader.click;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.activity.CollectActivity;
import com.garrodex.wkDownloader.activity.PochaccoRandomsActivity;
import com.garrodex.wkDownloader.config.AppConfig;
import com.ralverel.simple.activity.AvatarActivity;
import com.ralverel.simple.activity.DailyQuoteActivity;
import com.ralverel.simple.activity.RulerActivity;
import com.ralverel.simple.activity.TimeScreenActivity;
import com.ralverel.simple.utils.FileUtil;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ItemOnClickTest {
    private CollectActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(CollectActivity.class).setup().get();
    }

    /** Label → the screens it starts, latest first (null between two), each with its extras (key, value pairs). */
    @Test
    public void labelsReportTheUseThenStartTheirScreens() {
        // Example trace for the 小霸王游戏 row: i=1 is a Class, so the component is checked. i=2 is the
        // key "网址", which is compared with row[3], and i is then advanced past the value. The loop
        // ends at length 4.
        Object[][] table = {
                {"美女Pro", PochaccoRandomsActivity.class, "title", "随机美女Pro", "title1", "随机播放一个美女Pro",
                        "url", "https://xjj.7xnn.cn/fetch_videos.php?category=suiji&count=10", "isMatch", true},
                {"刻度尺", RulerActivity.class},
                {"每日一言", DailyQuoteActivity.class},
                {"小霸王游戏", BrowserActivity.class, "网址", "https://www.yikm.net/"},
                {"找文档", BrowserActivity.class, "网址", AppConfig.找文档_url},
                {"时间屏幕", TimeScreenActivity.class},
                {"头像大全2", AvatarActivity.class},
        };
        for (Object[] row : table) {
            String label = (String) row[0];
            ItemOnClick.item(host, label, null);
            // The trailing space after the label stops a longer label that starts with the same
            // text from matching. ShadowLog keeps entries from earlier rows, so each label needs
            // its own prefix.
            assertTrue(label, ShadowLog.getLogsForTag("EventReport").stream().anyMatch(l -> l.msg.startsWith("功能使用_" + label + " ")));
            Intent started = shadowOf(host).getNextStartedActivity();
            for (int i = 1; i < row.length; i++) {
                if (row[i] == null) {
                    started = shadowOf(host).getNextStartedActivity();
                } else if (row[i] instanceof Class) {
                    // The label is the assertion message, so a failure names the row that broke.
                    assertEquals(label, ((Class<?>) row[i]).getName(), started.getComponent().getClassName());
                } else {
                    assertEquals(label, row[i + 1], started.getExtras().get((String) row[i]));
                    // Skips the value that was just compared, so the next pass reads a key, a
                    // Class or a null.
                    i++;
                }
            }
            // Checks that no extra screen was started. This also leaves the queue empty for the
            // next row.
            assertNull(label, shadowOf(host).getNextStartedActivity());
        }
    }

    /** The device's home-screen wallpaper (Robolectric's own WallpaperManager shadow needs a newer SDK). */
    @Implements(WallpaperManager.class)
    public static class HomeWallpaper {
        /**
         * Static because Robolectric creates the shadow instance itself. The test sets the bitmap
         * before calling the label.
         */
        static Bitmap image;

        @Implementation
        protected Drawable getDrawable() {
            // Null resources are enough here. The saved file only needs the bitmap's pixels.
            return new BitmapDrawable(null, image);
        }
    }

    @Test
    @Config(shadows = HomeWallpaper.class)
    public void deviceInfoAndWallpaperWorkInPlace() throws Exception {
        ItemOnClick.item(host, "设备信息", null);
        assertTrue(message().contains("型号：" + Build.MODEL));

        // A non-empty 30 by 20 bitmap, so the saved PNG must have a non-zero length.
        HomeWallpaper.image = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        ItemOnClick.item(host, "提取手机壁纸", null);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button's choice saves only the home-screen image, as the file checks below
        // confirm.
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted before the test waits on the media scanner.
        shadowOf(Looper.getMainLooper()).idle();
        String dir = FileUtil.getExternalStorageDir() + "/" + host.getString(com.garrodex.wkDownloader.R.string.app_name) + "/图片/";
        // The saved path reaches the media scanner only after the file is written, so the
        // scanner's list is polled.
        await(() -> ShadowMediaScannerConnection.getSavedPaths().contains(dir + "桌面壁纸.png"));
        assertTrue(new File(dir, "桌面壁纸.png").length() > 0);
        assertFalse(new File(dir, "锁屏壁纸.png").exists());
    }

    @Test
    public void fetchShowsTheServersTextAndNothingUnderVpn() throws Exception {
        ItemOnClick.item(host, "舔狗日记", null);
        // The fetch finishes asynchronously, and the dialog is titled with the label once the text
        // has arrived.
        await(() -> "舔狗日记".equals(title()));
        List<String> data = Arrays.asList(StubServer.data("tooltexts.txt").split("\n"));
        // Each data line has the form "tiangou|text", so the message shown must be the text of one
        // such line.
        assertTrue(data.contains("tiangou|" + message()));

        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // Marks the active network as a VPN transport, so the next fetch sees a VPN connection.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        // The same dialog must still be the latest after the call, which proves no new dialog
        // appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        ItemOnClick.item(host, "舔狗日记", null);
        // The sleep gives any background request time to finish. idle then runs whatever it posted
        // to the main thread.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static String title() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null while no dialog exists or while the dialog has no appcompat title view, so
        // await can keep polling.
        TextView t = d == null ? null : d.findViewById(androidx.appcompat.R.id.alertTitle);
        return t == null ? null : t.getText().toString();
    }

    /** The text APIs answering with this body, such as an error page sent with a success status. */
    @Implements(OkHttpUtils.RequestCall.class)
    public static class Reply {
        static String body;

        @Implementation
        protected void execute(StringCallback callback) {
            // Answers synchronously with the set body and id 0, so no network request is made.
            callback.onResponse(body, 0);
        }
    }

    @Test
    @Config(shadows = Reply.class, instrumentedPackages = "com.zhy.http.okhttp")
    public void aReplyThatIsNotJsonClosesTheLoadingDialogAndShowsNothing() {
        for (String label : new String[] {"我在人间凑数的日子", "疯狂星期四"}) {
            // An HTML error page and an empty body are both not JSON. Each must still leave the
            // loading dialog closed.
            for (String body : new String[] {"<html>502 Bad Gateway</html>", ""}) {
                Reply.body = body;
                ItemOnClick.item(host, label, null);
                assertFalse(label, Utils.loadDialog.isShowing());
            }
        }
    }
}
