/*
 * Drives the picture list through its first page, a pull-to-refresh, a load-more, and a save from
 * the viewer. index() reads the number in each URL's file name, which shows which part of the
 * server's sequence a page came from. The first page holds 30 items starting at some number from 1
 * to 20, a refresh starts again at 0, and load-more appends items 30 to 59.
 */
package com.garrodex.wkDownloader.activity;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static com.garrodex.wkDownloader.ScreenTesting.row;
import static com.garrodex.wkDownloader.ScreenTesting.toast;
import static com.garrodex.wkDownloader.ScreenTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.SearchWallpaper.ImgTwoAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BelleImgActivityTest {

    /**
     * For a URL ending in "/12.jpg" this returns 12: it takes the text after the last '/' and
     * drops the last four characters, so it assumes a dot plus a three-letter extension.
     */
    private static int index(ImgTwoAdapter adapter, int position) {
        String url = adapter.getItem(position).getUrl();
        return Integer.parseInt(url.substring(url.lastIndexOf('/') + 1, url.length() - 4));
    }

    @Test
    public void firstPageThenRefreshThenLoadMoreAppendsAndTheViewerSaves() throws Exception {
        BelleImgActivity activity = Robolectric.buildActivity(BelleImgActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        ImgTwoAdapter adapter = (ImgTwoAdapter) rv.getAdapter();
        await(() -> adapter.getItemCount() > 0);
        assertEquals(30, adapter.getItemCount());
        // The first load starts from a number between 1 and 20 rather than a fixed one, so only
        // the range is checked.
        int skip = index(adapter, 0);
        assertTrue(skip >= 1 && skip <= 20);

        SmartRefreshLayout srl = activity.findViewById(R.id.srl);
        srl.autoRefresh();
        // After the refresh the first item is number 0 again, and there are still 30 items.
        await(() -> adapter.getItemCount() > 0 && index(adapter, 0) == 0);
        assertEquals(30, adapter.getItemCount());

        // the load-more the footer's pull hands on
        java.lang.reflect.Field loadMore = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        loadMore.setAccessible(true);
        ((OnLoadMoreListener) loadMore.get(srl)).onLoadMore(srl);
        await(() -> adapter.getItemCount() == 60);
        assertEquals(60, adapter.getItemCount());
        // The second page follows on from the refreshed 0–29, so positions 30 and 59 hold numbers
        // 30 and 59.
        assertEquals(30, index(adapter, 30));
        assertEquals(59, index(adapter, 59));

        // a tapped picture opens in the viewer, whose 保存 puts it in the public Pictures folder
        row(rv, 0).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存").performClick();
        await(() -> "已保存到相册".equals(toast()));
        // Exactly one file lands in the public Pictures folder, the one this save wrote.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);
    }
}
