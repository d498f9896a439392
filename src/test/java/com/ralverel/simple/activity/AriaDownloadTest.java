package com.ralverel.simple.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.ralverel.simple.R;
import com.ralverel.simple.utils.AriaDownloadHelper;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * The Aria task list. (A transfer can't complete here: Aria reads "Content-Length" from the
 * case-sensitive header map of the JDK's HttpURLConnection, and the JDK's HttpServer sends
 * "Content-length", so every transfer ends failed.)
 */
@RunWith(RobolectricTestRunner.class)
public class AriaDownloadTest {

    private static View row(DownloadActivity a, int i) {
        RecyclerView rv = a.binding.rv;
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.getChildAt(i);
    }

    private static String text(DownloadActivity a, int i, int id) {
        return ((TextView) row(a, i).findViewById(id)).getText().toString();
    }

    private static void delete(DownloadActivity a, int which) {
        row(a, 0).findViewById(R.id.cardview).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void queuedVideosAreListedNewestFirstAndDeletedAsTaskOrTaskAndFile() throws Exception {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        List<AbsEntity> earlier = Aria.download(app).getTotalTaskList(); // Aria keeps other tests' tasks
        int others = earlier == null ? 0 : earlier.size();
        AriaDownloadHelper.INSTANCE.downloadVideo(app, "http://files.example/a.mp4?size=1000");
        Thread.sleep(5);
        AriaDownloadHelper.INSTANCE.downloadVideo(app, "http://files.example/b.mp4?size=1000");
        List<AbsEntity> tasks = Aria.download(app).getTotalTaskList();
        assertEquals(others + 2, tasks.size());
        File first = new File(((DownloadEntity) tasks.get(others)).getFilePath());
        File second = new File(((DownloadEntity) tasks.get(others + 1)).getFilePath());
        assertTrue(first.getPath().contains("/万能下载器/视频/Video-"));

        DownloadActivity a = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals(others + 2, a.binding.rv.getAdapter().getItemCount());
        assertEquals(second.getName(), text(a, 0, R.id.name));
        assertEquals(first.getName(), text(a, 1, R.id.name));

        // newest first: the second task goes with its file, then the first task alone
        delete(a, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(others + 1, a.binding.rv.getAdapter().getItemCount());

        assertEquals(first.getName(), text(a, 0, R.id.name));
        delete(a, DialogInterface.BUTTON_POSITIVE);
        assertEquals(others, a.binding.rv.getAdapter().getItemCount());
    }
}
