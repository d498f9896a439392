/*
 * A Robolectric test of DownloadTaskManager. It leaves a 40000-byte partial file on disk, then
 * queues a 150000-byte stub download and a download from an unreachable host. Once both tasks
 * reach a final status, it checks their statuses, the file size and the bytes in the file.
 */
package com.garrodex.magertdownload.service;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.magertdownload.dao.DownloadTaskDao;
import com.garrodex.magertdownload.entity.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.DownloadRoutes;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskManagerTest {
    @Test
    public void resumesAfterThePartOnDiskAndMarksUnreachableLinksFailed() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dl");
        dir.mkdirs();
        // The head is all zeros. The expected content is zeroed over the same range, so the file
        // matches only if these bytes were kept and the rest was appended after them.
        byte[] head = new byte[40000];
        try (FileOutputStream out = new FileOutputStream(new File(dir, "movie.mkv"))) {
            out.write(head);
        }
        DownloadTaskDao dao = BaseApp.getDaoSession().getDownloadTaskDao();
        long id = DownloadTaskManager.addXlOtherTask("http://files.example/part/movie.mkv?size=150000", dir.getPath(), "movie.mkv");
        // The .invalid top-level domain is reserved and never resolves, so this task must end in
        // STATUS_ERROR.
        long bad = DownloadTaskManager.addXlOtherTask("http://nowhere.invalid/a.zip", dir.getPath(), "a.zip");
        // Waits for both final statuses, so neither assertion runs while a task is still in
        // progress.
        await(() -> dao.load(id).getStatus() == DownloadTask.STATUS_FINISH && dao.load(bad).getStatus() == DownloadTask.STATUS_ERROR);
        assertEquals(DownloadTask.STATUS_ERROR, dao.load(bad).getStatus());
        DownloadTask task = dao.load(id);
        assertEquals(DownloadTask.STATUS_FINISH, task.getStatus());
        assertEquals(150000, task.getFileSize());
        // only the missing part was fetched: the bytes already on disk stay
        byte[] expected = DownloadRoutes.content("/part/movie.mkv", 150000);
        Arrays.fill(expected, 0, head.length, (byte) 0);
        assertArrayEquals(expected, Files.readAllBytes(new File(dir, "movie.mkv").toPath()));
    }
}
