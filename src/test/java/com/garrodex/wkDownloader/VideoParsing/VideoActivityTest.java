/*
 * Opens the video screen with "url" and "name" extras, presses save, and checks that Aria queued
 * the URL to external storage, then the app name, then 视频, then name + ".mp4", followed by the
 * "已添加到下载列表" toast.
 */
package com.garrodex.wkDownloader.VideoParsing;

import static com.garrodex.wkDownloader.ScreenTesting.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.arialyy.aria.core.Aria;
import com.garrodex.wkDownloader.R;
import com.ralverel.simple.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void saveQueuesTheStreamInTheVideosFolderUnderItsTitle() {
        // The file name comes from the "name" extra, not from the URL's own file name or query
        // string, so the path ends in 海边的日落.mp4.
        String url = "http://files.example/videos/sunset.mp4?size=1000";
        Intent intent = new Intent().putExtra("url", url).putExtra("name", "海边的日落");
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        activity.findViewById(R.id.save).performClick();
        assertEquals(FileUtil.getExternalStorageDir() + "/" + activity.getString(R.string.app_name) + "/视频/海边的日落.mp4",
                Aria.download(activity).getFirstDownloadEntity(url).getFilePath());
        assertEquals("已添加到下载列表", toast());
    }
}
