/*
 * Robolectric tests of MainActivity. The first checks that the launcher opens it on the home tab,
 * that each bottom item shows its fragment, and that back closes an open drawer before it finishes
 * the activity. The second checks that the VIP price popup appears on the first of two fresh
 * starts only. The third checks that the bottom bar paints the same outline on every draw and a
 * different one after setRound.
 */
package com.garrodex.wkDownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.garrodex.bottom.library.BottomNavigationBar2;
import com.garrodex.wkDownloader.dialog.VipMarkupPopup;
import com.garrodex.wkDownloader.fragment.EverydAppFragment;
import com.garrodex.wkDownloader.fragment.HomeFragment;
import com.garrodex.wkDownloader.fragment.MeFragment;
import com.garrodex.wkDownloader.fragment.downloadFragment.DownloadFragment;
import com.garrodex.wkDownloader.video_analysis.VideoAnalysisFragment;
import com.garrodex.wkDownloader.vip.helper.UserHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The one tab not hidden. */
    private static Fragment shown(MainActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fails as soon as a second visible fragment turns up, so a tab switch must hide the
            // previous tab.
            if (!f.isHidden()) {
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }

    private static void back(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling the main looper runs any work posted by the back handling before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensOnHomeItemsShowTheirTabsAndBackClosesADrawerFirst() {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // Confirms that the launcher intent resolves to MainActivity, so the test starts as a user
        // launch would.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);

        // items and tabs are parallel arrays. The last pair returns to home, so the loop ends
        // where it began.
        int[] items = {R.id.second, R.id.third, R.id.fourth, R.id.first};
        Class<?>[] tabs = {EverydAppFragment.class, DownloadFragment.class, MeFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], shown(activity).getClass());
        }
        // The centre icon isn't one of the four items but still swaps the shown fragment.
        activity.findViewById(R.id.centerIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof VideoAnalysisFragment);
        activity.findViewById(R.id.first).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        HomeFragment home = (HomeFragment) shown(activity);
        activity.findViewById(R.id.module).performClick();
        assertTrue(home.HomeDrawerPopupViewIsShow());
        // Back with the home drawer open must not finish the activity.
        back(activity);
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.third).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadFragment download = (DownloadFragment) shown(activity);
        download.requireView().findViewById(R.id.ivDrawer).performClick();
        assertTrue(download.HomeDrawerPopupViewIsShow());
        // The first back only closes the download drawer. The second, with no drawer open,
        // finishes the activity.
        back(activity);
        assertFalse(download.HomeDrawerPopupViewIsShow());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theVipPriceRisePopupShowsAtTheFirstStartOnly() {
        UserHelper.loginOut();
        // With the user logged out and the shared preferences cleared, the next start counts as
        // the first one.
        SPUtils.getInstance().clear(); // as on a new install
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Counts, across both starts, the dialogs whose content view's first child is the popup.
        // Exactly one is expected.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof VipMarkupPopup).count());
    }

    /** The first path a draw of the view paints (the bar's outline), as points along it. */
    private static float[] outline(View bar) {
        List<float[]> paths = new ArrayList<>();
        // Replaces drawPath so each path is recorded as flattened points rather than painted. The
        // bitmap only backs the canvas.
        bar.draw(new Canvas(Bitmap.createBitmap(1080, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                paths.add(path.approximate(1f));
            }
        });
        // Only the first path is returned. A draw that paints no path makes get(0) throw.
        return paths.get(0);
    }

    @Test
    public void theBarPaintsOneOutlineEachDrawAndANewRoundReshapesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar2 bar = activity.findViewById(R.id.bottomBar);
        float[] first = outline(bar);
        // With zero tolerance, a second draw with no change must give exactly the same points.
        assertArrayEquals(first, outline(bar), 0f);
        // A new round value must change the outline.
        bar.setRound(0);
        assertFalse(Arrays.equals(first, outline(bar)));
    }
}
