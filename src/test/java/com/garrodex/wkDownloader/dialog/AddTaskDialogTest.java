/*
 * Robolectric tests for AddTaskDialog, which adds download tasks from a typed link. setUp clears
 * the link that the class keeps between dialogs, so each test starts empty. The first test goes
 * through DownloadFragment and covers the agreement gate, the empty-input toast, a successful HTTP
 * download that moves to the finished list, and refusal of a duplicate. Other tests send
 * thunder-wrapped links and magnets, follow them into MagnetParseListActivity and the torrent
 * history, and count the failure toasts for a magnet nobody shares. submit() opens a new dialog,
 * types the link and taps its button.
 */
package com.garrodex.wkDownloader.dialog;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static com.garrodex.wkDownloader.ScreenTesting.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrodex.magertdownload.dao.DownloadTaskDao;
import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.MagnetParseListActivity;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.fragment.downloadFragment.DownloadFragment;
import com.garrodex.wkDownloader.utils.SettingUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.DownloadRoutes;

@RunWith(RobolectricTestRunner.class)
public class AddTaskDialogTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // The dialog keeps the last link in static state, and the duplicate step relies on that.
        // Clearing it here stops one test's link from leaking into the next.
        AddTaskDialog.setUrl("");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Types the link into a new dialog and taps its button; returns the dialog's view. */
    private Dialog submit(String link) {
        new AddTaskDialog(activity).showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(link);
        dialog.findViewById(R.id.btn).performClick();
        return dialog;
    }

    @Test
    public void addsAnHttpLinkThatDownloadsToTheFinishedPage() throws Exception {
        DownloadFragment fragment = DownloadFragment.newInstance("", "");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ((ViewPager) fragment.requireView().findViewById(R.id.viewPager)).setCurrentItem(1);
        DownloadTaskDao dao = App.getDaoSession().getDownloadTaskDao();
        // The size in the query is the same 200000 passed to DownloadRoutes.content below, and the
        // saved file must equal those bytes.
        String link = "http://files.example/videos/trip.mp4?size=200000";

        // nothing is added before the usage agreement is accepted
        fragment.requireView().findViewById(R.id.ivAddTask).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(link);
        dialog.findViewById(R.id.btn).performClick();
        assertTrue(toast().contains("请先同意协议"));
        assertEquals(0, dao.count());
        // After the refusal, the agreement dialog is the latest one. Accepting it leaves the add
        // dialog open and usable again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();

        ((EditText) dialog.findViewById(R.id.editText)).setText("");
        dialog.findViewById(R.id.btn).performClick();
        assertEquals("请输入链接", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.editText)).setText(link);
        dialog.findViewById(R.id.btn).performClick();
        assertTrue(toast().contains("添加任务成功"));
        List<DownloadTask> tasks = dao.loadAll();
        // The file name is the last path segment with the query dropped: trip.mp4.
        assertEquals("trip.mp4", tasks.get(0).getFileName());
        await(() -> tasks.get(0).getStatus() == DownloadTask.STATUS_FINISH);
        assertArrayEquals(DownloadRoutes.content("/videos/trip.mp4", 200000),
                Files.readAllBytes(new File(tasks.get(0).getSavePath(), "trip.mp4").toPath()));
        RecyclerView downloading = fragment.downloadingFragment.requireView().findViewById(R.id.recyclerView);
        RecyclerView finished = fragment.downloadFinishFragment.requireView().findViewById(R.id.recyclerView);
        // Once the task has finished, it must have left the downloading list and be the one row on
        // the finished list.
        assertEquals(0, downloading.getAdapter().getItemCount());
        assertEquals(1, finished.getAdapter().getItemCount());

        // the same link again (the dialog keeps it) is refused
        fragment.requireView().findViewById(R.id.ivAddTask).performClick();
        // No text is typed this time, so the new dialog submits the link it kept from before.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn).performClick();
        assertTrue(toast().contains("任务已存在"));
        assertEquals(1, dao.count());
    }

    @Test
    public void aThunderLinkWrappingAnHttpLinkAddsThatLink() {
        // Setting the agreement flag directly skips the agreement dialog the first test went
        // through.
        SettingUtils.putBooleanSetting("app_use_is_agree", true);
        String link = "http://files.example/videos/wrapped.mp4?size=1000";
        submit("thunder://" + Base64.encodeToString(("AA" + link + "ZZ").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        assertTrue(toast().contains("添加任务成功"));
        DownloadTask task = App.getDaoSession().getDownloadTaskDao().loadAll().get(0);
        assertEquals(link, task.getPikPakUrl());
        assertEquals("wrapped.mp4", task.getFileName());
    }

    /**
     * Counts every failure toast shown so far, not only the latest one. The magnet cases expect
     * several of them in a row.
     */
    private static long failures() {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .filter(t -> t.getView() instanceof TextView && ((TextView) t.getView()).getText().toString().contains("解析失败")).count();
    }

    @Test
    public void aThunderMagnetOpensItsTorrentThenTheHistoryKeepsIt() throws Exception {
        SettingUtils.putBooleanSetting("app_use_is_agree", true);
        DownloadRoutes.Torrent torrent = DownloadRoutes.torrents().values().iterator().next();
        // The magnet carries the hash in lower case. The saved torrent path must still end with
        // the hash exactly as DownloadRoutes gives it.
        String magnet = "magnet:?xt=urn:btih:" + torrent.infoHash.toLowerCase() + "&dn=x";
        String thunder = "thunder://" + Base64.encodeToString(("AA" + magnet + "ZZ").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

        submit(thunder);
        // Fetching the torrent is asynchronous. peek leaves the intent in the queue, so the next
        // line can still take it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MagnetParseListActivity.class.getName(), opened.getComponent().getClassName());
        String torrentPath = opened.getStringExtra("torrentPath");
        assertTrue(torrentPath.endsWith(torrent.infoHash + ".torrent"));

        // the list records the torrent in the history and downloads the chosen files
        MagnetParseListActivity list = Robolectric.buildActivity(MagnetParseListActivity.class, opened).setup().get();
        list.findViewById(R.id.btnDownload).performClick();
        DownloadTaskDao dao = App.getDaoSession().getDownloadTaskDao();
        // Waits until two tasks exist and both have status 2.
        await(() -> dao.count() == 2 && dao.queryBuilder().where(DownloadTaskDao.Properties.Status.eq(2)).count() == 2);

        // the same magnet again opens the saved torrent at once
        submit(magnet);
        // There is no await, because a magnet already in the history opens its saved torrent
        // synchronously.
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(torrentPath, again.getStringExtra("torrentPath"));

        // a magnet nobody shares: both tries fail
        submit("magnet:?xt=urn:btih:" + "0123456789ABCDEF0123456789ABCDEF01234567");
        await(() -> failures() == 2);
        // Neither failed try opened the list screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the same wrapped in a thunder link: the second try, too, takes the decoded magnet
        String unshared = "magnet:?xt=urn:btih:" + "89ABCDEF0123456789ABCDEF0123456789ABCDEF";
        submit("thunder://" + Base64.encodeToString(("AA" + unshared + "ZZ").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        // The count is cumulative: two failures from the plain magnet plus two from the wrapped
        // one make four.
        await(() -> failures() == 4);
    }
}
