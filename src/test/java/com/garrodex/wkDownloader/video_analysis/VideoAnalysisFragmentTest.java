/*
 * Robolectric test of the video-analysis fragment hosted in a bare AppCompatActivity. It covers
 * pasting clipboard text into the URL field and starting a sniff with the link extracted from
 * share text. It also checks that grid entries open their screens, some with a "source" extra. One
 * entry in the third grid is gated on login: logged out, it shows an alert and starts nothing;
 * after VipTests.login(true), it opens AtlasParseActivity, whose title comes from the returned
 * intent. Each click is checked through the next intent the host queued.
 */
package com.garrodex.wkDownloader.video_analysis;

import static com.garrodex.wkDownloader.vip.VipTests.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.VideoParsing.AddUrlPopupActivity;
import com.garrodex.wkDownloader.VideoParsing.ShortVideoActivityV2;
import com.garrodex.wkDownloader.activity.AtlasParseActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoAnalysisFragmentTest {
    /**
     * Assigned at the start of the test; both helpers read it, so they only work after that
     * assignment.
     */
    private AppCompatActivity host;

    /**
     * Clicks the item at an adapter position in the given grid; findViewHolderForAdapterPosition
     * returns null for a position not laid out, so only laid-out items can be clicked this way.
     */
    private void click(int grid, int position) {
        RecyclerView rv = host.findViewById(grid);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Pops the next queued start intent, so each call sees a new one and null means nothing was
     * started since the previous call.
     */
    private Intent started() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void pasteSniffAndTheGridsOpenTheirScreens() {
        // Starts logged out so the login-gated grid entry shows its prompt before the login below.
        UserHelper.loginOut();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up right
        // after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, VideoAnalysisFragment.Companion.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ((ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "复制打开抖音 https://v.douyin.com/iRNBho6u/ 作品"));
        // The sniff button copies the clipboard text into the field unchanged, surrounding words
        // included.
        host.findViewById(R.id.sniff).performClick();
        EditText field = host.findViewById(R.id.url_edit_text);
        assertEquals("复制打开抖音 https://v.douyin.com/iRNBho6u/ 作品", field.getText().toString());
        host.findViewById(R.id.start).performClick();
        Intent sniffing = started();
        assertEquals(SniffingActivity.class.getName(), sniffing.getComponent().getClassName());
        // Only the URL is passed on, with its trailing slash kept and the surrounding words
        // dropped.
        assertEquals("https://v.douyin.com/iRNBho6u/", sniffing.getStringExtra("url"));
        field.setText("随便写写");
        host.findViewById(R.id.start).performClick();
        assertNull(started());

        click(R.id.rv_video_platforms, 0);
        Intent v1 = started();
        assertEquals(AddUrlPopupActivity.class.getName(), v1.getComponent().getClassName());
        assertEquals("短视频解析1.0", v1.getStringExtra("source"));
        click(R.id.rv_video_platforms, 1);
        assertEquals(ShortVideoActivityV2.class.getName(), started().getComponent().getClassName());
        click(R.id.rv_video_platforms3, 1);
        assertEquals("图集解析2.0", started().getStringExtra("source"));
        click(R.id.rv_video_platforms5, 0);
        assertEquals("京东", started().getStringExtra("source"));

        // Logged out, this entry shows an alert and queues no screen, which the null check after
        // it confirms.
        click(R.id.rv_video_platforms3, 0);
        AlertDialog loginFirst = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请先登录哦", ((TextView) loginFirst.findViewById(android.R.id.message)).getText().toString());
        assertNull(started());
        login(true);
        click(R.id.rv_video_platforms3, 0);
        Intent atlas = started();
        assertEquals(AtlasParseActivity.class.getName(), atlas.getComponent().getClassName());
        // The intent the grid produced is used to build the screen, so its extras decide the title
        // shown.
        AtlasParseActivity screen = Robolectric.buildActivity(AtlasParseActivity.class, atlas).setup().get();
        assertEquals("图集解析1.0", ((TextView) screen.findViewById(R.id.title_bar)).getText().toString());
    }
}
