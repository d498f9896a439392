/*
 * Robolectric tests for the home screen shown by MainActivity. The first test covers the daily
 * sentence (load, refresh, copy), the goal note's default text and saved text, and the scrolling
 * update notice. The second test lets the delayed section setup run, taps the first tile of four
 * sections and checks the EventReport entries they log. It also checks that a game tile opens the
 * browser and that the beauty list has its four entries. The third test removes the fragment
 * before the three-second delay ends and expects no section to be built.
 */
package com.garrodex.wkDownloader.fragment;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static com.garrodex.wkDownloader.ScreenTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.MainActivity;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.adapter.GameImageTextAdapter;
import com.garrodex.wkDownloader.config.AppConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void sentenceRefreshCopyGoalNoteAndNotice() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView inWord = activity.findViewById(R.id.inWord);
        // The sentence arrives asynchronously, so its length is polled.
        await(() -> inWord.length() > 0);
        assertTrue(inWord.length() > 0);

        activity.findViewById(R.id.refresh).performClick();
        // Refresh clears the text synchronously, before the new sentence loads.
        assertEquals("", inWord.getText().toString());
        await(() -> inWord.length() > 0);
        String sentence = inWord.getText().toString();
        assertTrue(sentence.length() > 0);
        activity.findViewById(R.id.copy).performClick();
        // Copy shows a dialog whose message is exactly the sentence that was copied.
        assertEquals(sentence, ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        EditText goal = activity.findViewById(R.id.goalEdit);
        assertEquals("1、今年减肥十斤\n2、暴富暴富\n3、学习进步", goal.getText().toString());
        goal.setText("学会游泳");
        activity.findViewById(R.id.ok).performClick();
        // A new activity shows the edited goal, so the text is saved beyond the first activity's
        // life.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("学会游泳", ((EditText) again.findViewById(R.id.goalEdit)).getText().toString());

        TextView marquee = activity.findViewById(R.id.marqueeText);
        assertEquals(AppConfig.updateNotice, marquee.getText().toString());
        // A TextView scrolls its marquee only while it is selected.
        assertTrue(marquee.isSelected());
        activity.findViewById(R.id.updateNotice).performClick();
        // Runs the main-looper work that shows the notice dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AppConfig.updateNotice));
    }

    private static void clickFirst(RecyclerView rv) {
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sectionTilesDispatchTheirLabelsGamesOpenTheBrowserBeautyReadsTheAsset() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sections are built after a delay. Running the looper for three seconds lets that setup
        // finish before tiles are tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Clears earlier entries, so only the four tile clicks are left in the log.
        ShadowLog.clear();
        for (int id : new int[] {R.id.rv1, R.id.funRecyclerView, R.id.RecyclerView3, R.id.AiRecyclerView}) {
            clickFirst(activity.findViewById(id));
        }
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventReport")) events.add(item.msg.trim());
        // The events follow the order of the section ids above. Each first tile logs its own
        // feature label.
        assertEquals(List.of("功能使用_找蓝奏云", "功能使用_王者战力查询", "功能使用_舔狗日记", "功能使用_智能体"), events);

        RecyclerView games = activity.findViewById(R.id.gameRecyclerView);
        games.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The third game tile opens the mini-game base url with play?id=4511 appended.
        assertEquals(AppConfig.小游戏_url + "play?id=4511", browser.getStringExtra("网址"));

        GameImageTextAdapter belle = (GameImageTextAdapter) ((RecyclerView) activity.findViewById(R.id.belleRecyclerView)).getAdapter();
        assertEquals(4, belle.getItemCount());
        assertEquals("清纯美女", belle.getData().get(0).getName());
        assertEquals("https://belle.example.com/video/random?type=4", belle.getData().get(3).getUrl());
    }

    @Test
    public void aHomeRemovedWithinThreeSecondsBuildsNoSections() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = HomeFragment.newInstance("", "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView belle = home.requireView().findViewById(R.id.belleRecyclerView);
        // The fragment is removed before the three-second delay has passed.
        host.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // No adapter was set, so the delayed setup skipped building the sections for the removed
        // fragment.
        assertNull(belle.getAdapter());
    }
}
