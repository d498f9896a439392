/*
 * Tests the image grid screen, which is opened with an "images" array extra and an optional
 * "title", and also the short-video dialog that leads to it. Rows are reached through
 * ScreenTesting.row, which lays the RecyclerView out tall enough for every holder to exist. Each
 * download is checked through the Aria entity recorded for that image URL, whose file path shows
 * where the image will be written.
 */
package com.garrodex.wkDownloader.VideoParsing;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static com.garrodex.wkDownloader.ScreenTesting.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.dialog.AddShortVideoDialog;
import com.garrodex.wkDownloader.video_analysis.PhotoPreviewPopup;
import com.garrodex.wkDownloader.vip.utils.FileUtil;
import com.ralverel.simple.activity.DownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImagesActivityTest {
    /**
     * These are the same three URLs that the atlas parse in AddUrlPopupActivityTest hands to
     * ImagesActivity.
     */
    private static final String[] IMAGES = {"https://platform.example/media/Pic3Set/1.png",
            "https://platform.example/media/Pic3Set/2.png", "https://platform.example/media/Pic3Set/3.png"};

    @Test
    public void gridPreviewsAndDownloadsIntoThePicturesFolder() {
        Intent intent = new Intent().putExtra("title", "春日花园").putExtra("images", IMAGES);
        ImagesActivity activity = Robolectric.buildActivity(ImagesActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(3, grid.getAdapter().getItemCount());

        // Tapping row 1's image opens a dialog whose content view's first child is a
        // PhotoPreviewPopup.
        row(grid, 1).findViewById(R.id.imageView).performClick();
        assertTrue(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof PhotoPreviewPopup);

        row(grid, 2).findViewById(R.id.btnDownload).performClick();
        String path = Aria.download(activity).getFirstDownloadEntity(IMAGES[2]).getFilePath();
        // The path is passed as the failure message so a mismatch shows it; the file goes under
        // external storage, then the app name, then 图片, and is named from "Image-".
        assertTrue(path, path.startsWith(FileUtil.getExternalStorageDir() + "/" + activity.getString(R.string.app_name) + "/图片/Image-"));
        assertTrue(path.endsWith(".png"));

        ArrayList<View> go = new ArrayList<>();
        // The "前往" button appears on the window only after the download is queued, so it is polled
        // for; clicking it opens DownloadActivity.
        await(() -> {
            activity.getWindow().getDecorView().findViewsWithText(go, "前往", View.FIND_VIEWS_WITH_TEXT);
            return !go.isEmpty();
        });
        go.get(0).performClick();
        assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twoImagesSavedWithinOneSecondGetFilesOfTheirOwn() throws Exception {
        // Built without a title extra; the grid still works.
        ImagesActivity activity = Robolectric.buildActivity(ImagesActivity.class, new Intent().putExtra("images", IMAGES)).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        row(grid, 0).findViewById(R.id.btnDownload).performClick();
        // The clicks are only about 5 ms apart, well inside one second, yet the two images must
        // get different file paths.
        Thread.sleep(5);
        row(grid, 1).findViewById(R.id.btnDownload).performClick();
        assertNotEquals(Aria.download(activity).getFirstDownloadEntity(IMAGES[0]).getFilePath(),
                Aria.download(activity).getFirstDownloadEntity(IMAGES[1]).getFilePath());
    }

    @Test
    public void addShortVideoDialogHandsItsLinkToTheParse() {
        // The host is a plain AppCompatActivity, so the dialog needs no particular screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ((ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "看图 http://xhslink.com/a/Pic5Trip"));
        new AddShortVideoDialog(host, "小红书", 0).showDialog();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // tvStick pastes the clipboard text into editText unchanged, leading words included.
        dialog.findViewById(R.id.tvStick).performClick();
        assertEquals("看图 http://xhslink.com/a/Pic5Trip", ((EditText) dialog.findViewById(R.id.editText)).getText().toString());
        ((Button) dialog.findViewById(R.id.btn)).performClick();
        // The confirm button starts a parse on other threads, so the wait is for an activity
        // start, which here is ImagesActivity carrying five images.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent images = shadowOf(host).getNextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), images.getComponent().getClassName());
        assertEquals(5, images.getStringArrayExtra("images").length);
    }
}
