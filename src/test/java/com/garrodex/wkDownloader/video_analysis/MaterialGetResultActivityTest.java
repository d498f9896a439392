/*
 * Tests the parse-result screen for a video record and an image record. start is called first, but
 * the activity is built without its intent, so the entity reaches it through what start stored.
 * The tests check playback, copying, the login gate on copying links and saving, and that
 * downloads are queued in Aria under the app's picture folder. Every test starts logged out, and
 * VipTests.login(true) switches to a member before the gated actions. The last test lets one
 * download finish and waits for the media scanner to receive its path.
 */
package com.garrodex.wkDownloader.video_analysis;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static com.garrodex.wkDownloader.ScreenTesting.toast;
import static com.garrodex.wkDownloader.vip.VipTests.login;
import static com.garrodex.wkDownloader.video_analysis.ParserRecordEntityKt.TYPE_IMAGES;
import static com.garrodex.wkDownloader.video_analysis.ParserRecordEntityKt.TYPE_VIDEO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.ralverel.simple.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MaterialGetResultActivityTest {
    private MaterialGetResultActivity activity;

    @Before
    public void setUp() {
        // Starting logged out means every gate is met first in its closed state.
        UserHelper.loginOut();
    }

    private void open(ParserRecordEntity entity) {
        MaterialGetResultActivity.Companion.start(App.getApp(), entity);
        // Built with no intent, so this relies on start having run just above.
        activity = Robolectric.buildActivity(MaterialGetResultActivity.class).setup().get();
        // Idling runs list and player setup left on the main looper before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String clip() {
        // Reads the first item of the primary clip; this throws if nothing was ever copied.
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void playerPagePlaysCopiesAndSavesBehindTheGates() {
        String video = "https://platform.example/media/kS7mQx2/720.mp4";
        open(new ParserRecordEntity(0, "街头篮球集锦", "https://v.kuaishou.com/kS7mQx2", video, null, "", TYPE_VIDEO, "快手", 1L));
        // The player gets the direct media URL, not the share link.
        assertEquals(video, shadowOf((android.widget.VideoView) activity.findViewById(R.id.playerView)).getVideoURIString());

        // Copying the title is not gated, so it works while logged out.
        activity.findViewById(R.id.btnCopyTitle).performClick();
        assertEquals("街头篮球集锦", clip());
        activity.findViewById(R.id.btnCopyLink).performClick();
        // Copying the link while logged out shows a login dialog and leaves the clipboard
        // unchanged.
        AlertDialog loginFirst = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请先登录哦", ((TextView) loginFirst.findViewById(android.R.id.message)).getText().toString());
        assertEquals("街头篮球集锦", clip());

        login(true);
        activity.findViewById(R.id.btnCopyLink).performClick();
        assertEquals("https://v.kuaishou.com/kS7mQx2", clip());
        activity.findViewById(R.id.btnSave).performClick();
        // Saving queues an Aria task keyed by the video URL.
        assertEquals(video, Aria.download(activity).getFirstDownloadEntity(video).getUrl());
    }

    @Test
    public void imagesPagePreviewsAndDownloadsOneOrAll() {
        String[] images = {"https://platform.example/media/Pic5Trip/1.png", "https://platform.example/media/Pic5Trip/2.png",
                "https://platform.example/media/Pic5Trip/3.png"};
        // The image record carries three URLs, with the first one as the cover.
        open(new ParserRecordEntity(0, "旅行随拍", "http://xhslink.com/a/Pic5Trip", "", Arrays.asList(images), images[0], TYPE_IMAGES, "小红书", 1L));
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(3, grid.getAdapter().getItemCount());

        // Tapping a tile opens PhotoPreviewPopup in a dialog.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof PhotoPreviewPopup);

        login(true);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.download).performClick();
        // The 200 ms idle lets the download work left on the looper run before Aria is queried.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The path is the external storage dir, then the app name, then the images folder, then an
        // "Image-" prefix.
        assertTrue(Aria.download(activity).getFirstDownloadEntity(images[1]).getFilePath()
                .startsWith(FileUtil.getExternalStorageDir() + "/" + activity.getString(R.string.app_name) + "/图片/Image-"));
        assertEquals("已添加下载任务", toast());

        activity.findViewById(R.id.fab2).performClick();
        // Without storage permission, the first download-all tap queues nothing.
        assertNull(Aria.download(activity).getFirstDownloadEntity(images[0]));
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.fab2).performClick();
        // After permissions are granted, a full second of idling lets all three get queued.
        // images[0] ends in "-1.png", so the suffix is the index plus one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Aria.download(activity).getFirstDownloadEntity(images[0]).getFilePath().endsWith("-1.png"));
        assertEquals("已全部添加至下载列表", toast());
    }

    @Test
    public void aDownloadedImageIsScannedIntoTheGalleryOnceItIsThere() {
        // Registers free space on external storage for Aria's space check.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000); // free space Aria checks
        Aria.download(App.getApp()).removeAllTask(false); // earlier tests' tasks, whose end no looper ran, hold Aria's slots
        // Waits until no task is running, so this download starts immediately.
        await(() -> Aria.download(App.getApp()).getDRunningTask() == null);
        String image = "https://platform.example/media/Pic5Trip/4.png";
        open(new ParserRecordEntity(0, "旅行随拍", "http://xhslink.com/a/Pic5Trip", "", Arrays.asList(image), image, TYPE_IMAGES, "小红书", 1L));
        login(true);
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download).performClick();
        String path = Aria.download(activity).getFirstDownloadEntity(image).getFilePath();
        // Right after queuing, the path is not yet scanned; scanning waits for the file to finish.
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        await(() -> ShadowMediaScannerConnection.getSavedPaths().contains(path));
        // A non-empty file confirms the download completed before the scan.
        assertTrue(new File(path).length() > 0);
    }
}
