/*
 * Robolectric tests for the random-video screen and its row adapter. The first test starts
 * PochaccoRandomsActivity with the extras ItemOnClick sends for this label, then waits for the
 * list to fill from the url. It checks that the first row plays by itself and that the second row
 * plays once it is scrolled into view. The second test binds one BellePlayAdapter row twice and
 * checks that the player from the first binding is released. player() finds a row's PlayerView by
 * adapter position and returns null while that row has no holder.
 */
package com.garrodex.wkDownloader.activity;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.garrodex.wkDownloader.R;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Arrays;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BellePlayAdapter;
import unnamed.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class PochaccoRandomsActivityTest {

    /** The player of row i while it is on screen (a row is as tall as the list), or null. */
    private static PlayerView player(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // poll with await until scrolling brings the row in.
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView.findViewById(R.id.video_player);
    }

    @Test
    public void loadsTheVideosOfItsUrlPlaysTheFirstAndTheNextOnScrolling() throws Exception {
        // as ItemOnClick's 美女Pro starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PochaccoRandomsActivity.class)
                .putExtra("title", "随机美女Pro").putExtra("title1", "随机播放一个美女Pro")
                .putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=suiji&count=10").putExtra("isMatch", true);
        PochaccoRandomsActivity activity = Robolectric.buildActivity(PochaccoRandomsActivity.class, intent).setup().get();
        assertEquals("随机美女Pro", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView rv = activity.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() > 0);
        // Ten rows, matching the count=10 asked for in the url.
        assertEquals(10, rv.getAdapter().getItemCount());

        await(() -> player(rv, 0) != null);
        // Both checks are needed: getPlayWhenReady only shows that play was requested, while
        // isPlaying shows that playback actually started.
        assertTrue(player(rv, 0).getPlayer().getPlayWhenReady());
        assertTrue(player(rv, 0).isPlaying());

        rv.smoothScrollToPosition(1);
        // smoothScrollToPosition animates over several frames, so row 1 first needs a holder and
        // then a running player, and both are polled together.
        await(() -> player(rv, 1) != null && player(rv, 1).isPlaying());
    }

    @Test
    public void aRowBoundAgainReleasesThePlayerItHeld() {
        // The click listener is a Kotlin function type, so the Java lambda must return
        // Unit.INSTANCE.
        BellePlayAdapter adapter = new BellePlayAdapter(Arrays.asList(new VideoItem("https://xjj.7xnn.cn/a.mp4"),
                new VideoItem("https://xjj.7xnn.cn/b.mp4")), position -> Unit.INSTANCE);
        // The FrameLayout only serves as the parent for inflation. View type 0 is passed because
        // the test needs only one kind of row.
        BellePlayAdapter.VideoViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 1); // ordinary scrolling: neither row is the one playing
        // The player is taken after binding position 1. It is then the one the holder owns before
        // it is rebound.
        SimpleExoPlayer first = ((PlayerView) row.itemView.findViewById(R.id.video_player)).getPlayer();
        adapter.onBindViewHolder(row, 0);
        assertTrue(first.isReleased());
    }
}
