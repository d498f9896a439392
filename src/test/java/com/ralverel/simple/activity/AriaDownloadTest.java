/*
 * Robolectric tests of the download list screen and the helpers that queue downloads.
 * AriaDownloadHelper queues videos in Aria, DownloadActivity lists Aria's tasks in a RecyclerView
 * through DownAdapter, and SystemDownloadTool saves files and reports their paths through a
 * callback. Aria's task list carries over between tests in a run, so tests either count earlier
 * tasks and index past them, or empty the list and wait for running slots to free up. Transfers
 * come from DownloadRoutes URLs carrying size and rate parameters; long checks poll with sleeps
 * and main-looper idles until a deadline.
 */
package com.ralverel.simple.activity;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static com.garrodex.wkDownloader.ScreenTesting.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.ralverel.simple.R;
import com.ralverel.simple.adapter.DownAdapter;
import com.ralverel.simple.utils.AriaDownloadHelper;
import com.ralverel.simple.utils.SystemDownloadTool;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowStatFs;

import stubs.server.DownloadRoutes;

/** The Aria task list: transfers from the stand-in's file host, and deleting tasks. */
@RunWith(RobolectricTestRunner.class)
public class AriaDownloadTest {

    /**
     * Text of a view inside the row at adapter position i, found through ScreenTesting.row.
     */
    private static String text(DownloadActivity a, int i, int id) {
        return ((TextView) row(a.binding.rv, i).findViewById(id)).getText().toString();
    }

    /**
     * Long-presses the first row to open the delete alert and presses the given button; the test
     * below uses negative to remove the task with its file and positive to remove the task alone.
     * It idles before and after so the alert is shown and the list is updated.
     */
    private static void delete(DownloadActivity a, int which) {
        row(a.binding.rv, 0).findViewById(R.id.cardview).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void queuedVideosAreListedNewestFirstAndDeletedAsTaskOrTaskAndFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<AbsEntity> earlier = Aria.download(app).getTotalTaskList(); // Aria keeps other tests' tasks
        // The task list can be null when empty, so null counts as zero earlier tasks.
        int others = earlier == null ? 0 : earlier.size();
        AriaDownloadHelper.INSTANCE.downloadVideo(app, "http://files.example/a.mp4?size=1000");
        // A short pause keeps the two tasks from being created in the same instant, since the list
        // order below depends on their order in time.
        Thread.sleep(5);
        AriaDownloadHelper.INSTANCE.downloadVideo(app, "http://files.example/b.mp4?size=1000");
        List<AbsEntity> tasks = Aria.download(app).getTotalTaskList();
        assertEquals(others + 2, tasks.size());
        // Aria lists the new tasks after the earlier ones, oldest first: a at index others, b
        // right after it.
        File first = new File(((DownloadEntity) tasks.get(others)).getFilePath());
        File second = new File(((DownloadEntity) tasks.get(others + 1)).getFilePath());
        assertTrue(first.getPath().contains("/万能下载器/视频/Video-"));

        DownloadActivity a = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals(others + 2, a.binding.rv.getAdapter().getItemCount());
        // The screen shows them in reverse: the later task b is row 0 and a is row 1.
        assertEquals(second.getName(), text(a, 0, R.id.name));
        assertEquals(first.getName(), text(a, 1, R.id.name));

        // newest first: the second task goes with its file, then the first task alone
        delete(a, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(others + 1, a.binding.rv.getAdapter().getItemCount());

        assertEquals(first.getName(), text(a, 0, R.id.name));
        // an update after the delete lands on the first task's new row
        tasks.get(others).setState(1);
        ((DownAdapter) a.binding.rv.getAdapter()).updateState(tasks.get(others));
        // State 1 renders as the 打开 label, which shows the update reached row 0 after the removal
        // shifted positions.
        assertEquals("打开", text(a, 0, R.id.button));
        delete(a, DialogInterface.BUTTON_POSITIVE);
        assertEquals(others, a.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void aQueuedFileDownloadsAndItsRowShowsCompletion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000); // free space Aria checks
        // 300 kB at 100 kB/s: the screen is listening while the transfer runs
        ActivityController<DownloadActivity> screen = Robolectric.buildActivity(DownloadActivity.class).setup();
        // 清空任务列表 first: earlier tests' tasks, whose end no looper ran, still hold Aria's running slots
        shadowOf(screen.get()).clickMenuItem(0);
        // Polls for up to 5 s until Aria reports no tasks at all after the clear-all menu item.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && Aria.download(app).getTotalTaskList() != null; ) {
            Thread.sleep(20);
        }
        // 300000 bytes at 100000 per second takes about three seconds, long enough to catch
        // partial progress ticks.
        AriaDownloadHelper.INSTANCE.downloadVideo(app, "http://files.example/done.mp4?size=300000&rate=100000");
        // recreate builds a new instance, so the task queued after setup is in its list.
        DownloadActivity a = screen.recreate().get(); // the list is read when the screen opens
        ProgressBar bar = row(a.binding.rv, 0).findViewById(R.id.progress_bar);
        boolean partway = false;
        long end = System.currentTimeMillis() + 20000;
        // Loops until the row's button shows 打开 or 20 s pass; each pass idles the main looper so
        // progress updates reach the row.
        while (!"打开".equals(text(a, 0, R.id.button)) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            bar = row(a.binding.rv, 0).findViewById(R.id.progress_bar);
            // The expected total is 300000 / 1024 = 292.97 kb, so a mid-transfer tick shows
            // progress between 1 and 99 with that total.
            partway |= bar.getProgress() > 0 && bar.getProgress() < 100 && text(a, 0, R.id.file_size).endsWith("/292.97kb");
        }
        assertTrue("a running tick showed part of the file", partway);
        assertEquals("打开", text(a, 0, R.id.button));
        assertEquals(100, bar.getProgress());
        List<AbsEntity> tasks = Aria.download(app).getTotalTaskList();
        // The finished task is last in Aria's list, and its file must hold exactly the bytes
        // served for that path and size.
        File file = new File(((DownloadEntity) tasks.get(tasks.size() - 1)).getFilePath());
        assertArrayEquals(DownloadRoutes.content("/done.mp4", 300000), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void savedVideosAndImagesAreScannedAndReportedOnceWritten() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        Aria.download(app).removeAllTask(false); // earlier tests' tasks still hold Aria's running slots
        // await polls until Aria reports no running download task, so the two saves below are not
        // stuck behind old ones.
        await(() -> Aria.download(app).getDRunningTask() == null || Aria.download(app).getDRunningTask().isEmpty());
        List<String> done = new ArrayList<>();
        // Each save reports its written path through the callback, which appends to done.
        SystemDownloadTool.downloadMp4Video(app, "http://files.example/v.mp4?size=1000", "v", done::add);
        SystemDownloadTool.downloadJpgPic(app, "http://files.example/p.png?size=1000", done::add);
        // Checked right after queuing: no path has reached the media scanner before any file is
        // written.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty()); // nothing is written yet
        await(() -> done.size() == 2);
        // Each saved file is 1000 bytes, and the set of reported paths must equal the set passed
        // to the media scanner.
        for (String path : done) assertEquals(1000, new File(path).length());
        assertEquals(new HashSet<>(done), ShadowMediaScannerConnection.getSavedPaths());
    }

    @Test
    public void aSystemDownloadReportsItsOwnCompletionAndThenStopsListening() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> done = new ArrayList<>();
        // Queues a system download and returns its DownloadManager id; the callback receives the
        // destination path.
        long id = SystemDownloadTool.downLoad(app, "/sdcard/Download", "a.txt", "http://files.example/a.txt?size=10", done::add);
        // A completion broadcast for another id must be ignored; only the matching one calls back.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(new File("/sdcard/Download/a.txt").getAbsolutePath()), done);
        // After its own completion the receiver is unregistered, so nothing is left listening for
        // that action.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).isEmpty());
    }

    @Test
    public void aCompletedGroupOpensItsFolderAndFindsItsRowAfterADelete() {
        // A plain file entity and a finished group (state 1) are built by hand, not queued in
        // Aria, and placed directly in a new adapter.
        DownloadEntity file = new DownloadEntity();
        file.setUrl("http://files.example/c.mp4");
        file.setFileName("c.mp4");
        DownloadGroupEntity group = new DownloadGroupEntity();
        group.setGroupHash("album");
        group.setAlias("我的相册");
        group.setDirPath(new File(Environment.getExternalStorageDirectory(), "万能下载器/图片").getPath());
        group.setState(1);
        DownloadActivity a = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        a.binding.rv.setAdapter(new DownAdapter(new ArrayList<>(Arrays.asList(file, group))));
        // The finished group's button opens its folder; the started intent's data path ends with
        // the group's directory.
        row(a.binding.rv, 1).findViewById(R.id.button).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getData().getPath().endsWith("/万能下载器/图片"));

        // the file's row goes, with no cancel event from Aria (the task is not its); the group's next update finds its new row
        delete(a, DialogInterface.BUTTON_POSITIVE);
        // State 4 renders as 暂停 on the group's row, which after the delete sits at position 0.
        group.setState(4);
        ((DownAdapter) a.binding.rv.getAdapter()).updateState(group);
        assertEquals("暂停", text(a, 0, R.id.button));
    }
}
