/*
 * Drives the download fragment's three-page pager against the app's real DAO and
 * DownloadTaskManager. Tasks are added with query parameters for size and latency, so they are
 * still running when the test acts. The tests switch to the downloading page and act through the
 * more-menu dialog, long-press selection bars and the Back key (via onKeyDown). They check both
 * the stored task status and the row counts of the child fragments' adapters. The last test checks
 * that a selection tracks its task rather than its row, and that a removed fragment's adapter
 * stops receiving new tasks.
 */
package com.garrodex.wkDownloader.fragment.downloadFragment;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static com.garrodex.wkDownloader.ScreenTesting.row;
import static com.garrodex.wkDownloader.ScreenTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrodex.magertdownload.dao.DownloadTaskDao;
import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.magertdownload.service.DownloadTaskManager;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.app.App;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {
    private AppCompatActivity activity;
    private DownloadFragment fragment;
    private DownloadTaskDao dao;
    /**
     * Every task writes under filesDir/dl, so the file-length and existence checks all look in
     * this one directory.
     */
    private final String dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dl").getPath();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = DownloadFragment.newInstance("", "");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Asserts read the DAO directly, so they see the stored status separately from what the
        // lists display.
        dao = App.getDaoSession().getDownloadTaskDao();
    }

    /** A link the stand-in answers after latency ms, so the task is still running when the test acts. */
    private long addSlowTask(String name, int latency) {
        // Returns the new task's id, which the tests later pass to dao.load. For example, name
        // "a.bin" with latency 3000 yields a path ending "a.bin?size=100000&latency=3000".
        return DownloadTaskManager.addXlOtherTask("http://files.example/slow/" + name + "?size=100000&latency=" + latency, dir, name);
    }

    private void showPage(int page) {
        ((ViewPager) fragment.requireView().findViewById(R.id.viewPager)).setCurrentItem(page);
        // setCurrentItem leaves work for the looper; idling lets the chosen page create its view
        // before downloadingList or row reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void menu(String item) {
        fragment.requireView().findViewById(R.id.ivMore).performClick();
        // ShadowDialog.getLatestDialog returns the menu just opened by the click above, and the
        // entry is found by its exact label.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item).performClick();
    }

    private RecyclerView downloadingList() {
        // Reads the child fragment field directly; its view exists only after showPage(1) has
        // created that page.
        return fragment.downloadingFragment.requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void threePagesAndTheMenuStartsPausesAndClearsTasks() throws Exception {
        TabLayout tabs = fragment.requireView().findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("下载中", tabs.getTabAt(1).getText().toString());
        showPage(1);
        // Both tasks take 3000 ms, long enough for the pause below to catch them running.
        long a = addSlowTask("a.bin", 3000), b = addSlowTask("b.bin", 3000);
        assertEquals(2, downloadingList().getAdapter().getItemCount());

        menu("全部暂停");
        // The pause takes effect synchronously, so status is asserted right away without awaiting.
        assertEquals(DownloadTask.STATUS_PAUSE, dao.load(a).getStatus());
        assertEquals(DownloadTask.STATUS_PAUSE, dao.load(b).getStatus());
        menu("全部开始");
        // The DAO is updated before the list, so waiting on the DAO alone would race the adapter;
        // all three conditions are polled together.
        await(() -> dao.load(a).getStatus() == DownloadTask.STATUS_FINISH && dao.load(b).getStatus() == DownloadTask.STATUS_FINISH
                && downloadingList().getAdapter().getItemCount() == 0); // the list hears of the end just after the store
        // size=100000 in the link makes the finished file exactly 100000 bytes.
        assertEquals(100000, new File(dir, "a.bin").length());
        assertEquals(0, downloadingList().getAdapter().getItemCount());

        // on the finished page Back cancels that page's selection
        showPage(2);
        // A long press on the first finished row enters selection mode for that page.
        row(fragment.downloadFinishFragment.requireView().findViewById(R.id.recyclerView), 0).performLongClick();
        assertTrue(fragment.isSelecting());
        // onKeyDown returns true when Back was spent on cancelling a selection.
        assertTrue(fragment.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(fragment.isSelecting());

        menu("清空磁力任务");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, dao.count());
        // Clearing deletes the downloaded file as well as the record.
        assertFalse(new File(dir, "a.bin").exists());
    }

    private void selectAndTap(int position, String action) {
        row(downloadingList(), position).performLongClick();
        withText(activity.getWindow().getDecorView(), action).performClick();
    }

    @Test
    public void longPressSelectionStartsPausesDeletesAndBackCancelsItFirst() throws Exception {
        showPage(1);
        // The directory is created here because a file is written into it before any task exists.
        new File(dir).mkdirs();
        Files.write(new File(dir, "c.bin").toPath(), new byte[10]); // a part from an earlier run
        // Both use 20000 ms of latency, so neither finishes during the test.
        long c = addSlowTask("c.bin", 20000), d = addSlowTask("d.bin", 20000); // row 0 is the newest, d

        row(downloadingList(), 0).performLongClick();
        assertTrue(fragment.isSelecting());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(fragment.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(fragment.isSelecting());
        // With no selection active, Back is not consumed and returns false, leaving it to the
        // host.
        assertFalse(fragment.onKeyDown(KeyEvent.KEYCODE_BACK, back));

        // Every selection action ends selection mode, so each selectAndTap starts with a fresh
        // long press.
        selectAndTap(0, "暂停");
        assertEquals(DownloadTask.STATUS_PAUSE, dao.load(d).getStatus());
        assertFalse(fragment.isSelecting());
        selectAndTap(0, "开始");
        // Restarting a paused task puts it back in STATUS_WAIT rather than running it at once.
        assertEquals(DownloadTask.STATUS_WAIT, dao.load(d).getStatus());

        // d is the newest task and sits at row 0, so row 1 is c.
        selectAndTap(1, "删除");
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除下载记录及文件").performClick();
        assertNull(dao.load(c));
        // This option also removes c.bin, even though the 10 bytes written above were not produced
        // by the task.
        assertFalse(new File(dir, "c.bin").exists());
        assertEquals(1, downloadingList().getAdapter().getItemCount());

        selectAndTap(0, "删除");
        // The record-only option still empties both the DAO and the list.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除下载记录").performClick();
        assertEquals(0, dao.count());
        assertEquals(0, downloadingList().getAdapter().getItemCount());
    }

    @Test
    public void aSelectionFollowsItsTaskUnderANewOneAndARemovedListHearsNoMore() throws Exception {
        showPage(1);
        long c = addSlowTask("c.bin", 20000);
        // The selection starts on c while c is row 0.
        row(downloadingList(), 0).performLongClick();
        long d = addSlowTask("d.bin", 20000); // on top: the selected c is row 1 now
        withText(activity.getWindow().getDecorView(), "暂停").performClick();
        assertEquals(DownloadTask.STATUS_PAUSE, dao.load(c).getStatus());
        // d stays unpaused, which shows the pause went to the selected task and not to whatever
        // now sits at row 0.
        assertNotEquals(DownloadTask.STATUS_PAUSE, dao.load(d).getStatus());

        // The adapter is kept beforehand, because downloadingList would throw once the fragment's
        // view is gone.
        RecyclerView.Adapter<?> list = downloadingList().getAdapter();
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        addSlowTask("e.bin", 20000);
        // The count stays at 2 (c and d), so the task e added after removal never reached this
        // list.
        assertEquals(2, list.getItemCount());
    }
}
