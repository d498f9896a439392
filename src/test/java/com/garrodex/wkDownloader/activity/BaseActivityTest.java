/*
 * Checks what BaseActivity gives every subclass, using the minimal subclass Screen: the theme
 * chosen from a stored preference, portrait orientation, the loading dialog flag, a result
 * callback keyed by target class, and presence in the static ActivityList from setup until
 * destroy.
 */
package com.garrodex.wkDownloader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MenuItem;

import com.garrodex.wkDownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * A public static concrete subclass so Robolectric can build it; its menu handler handles
     * nothing.
     */
    public static class Screen extends BaseActivity {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            return false;
        }
    }

    /**
     * Themes are compared by the colour that colorPrimary resolves to, following references, since
     * Theme objects cannot be compared directly.
     */
    private static int primary(Resources.Theme theme) {
        TypedValue v = new TypedValue();
        theme.resolveAttribute(R.attr.colorPrimary, v, true);
        return v.data;
    }

    @Test
    public void opensThemedShowsLoadingAndDeliversResult() {
        // Stored before the activity is built so onCreate sees it; value 3 must give
        // def_AppTheme4, and the check against def_AppTheme1 rules out a pass by default.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("主题颜色类型", 3).commit();
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        Resources.Theme expected = screen.getResources().newTheme();
        expected.applyStyle(R.style.def_AppTheme4, true);
        Resources.Theme first = screen.getResources().newTheme();
        first.applyStyle(R.style.def_AppTheme1, true);
        assertEquals(primary(expected), primary(screen.getTheme()));
        assertNotEquals(primary(first), primary(screen.getTheme()));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());

        screen.showLoadingDialog("加载中");
        // The idle runs anything the show or dismiss posted to the main looper before isShowDialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isShowDialog());
        screen.dismissLoadingDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isShowDialog());

        int[] got = {0};
        Intent[] data = {null};
        // The callback is keyed by the target class; receiveResult sends the reply back through
        // the activity, and the callback must run exactly once with the very same Intent object.
        screen.startActivityForResult(BrowserActivity.class, (code, intent) -> {
            got[0]++;
            assertEquals(Activity.RESULT_OK, code);
            data[0] = intent;
        });
        ShadowActivity shadow = shadowOf(screen);
        Intent started = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        Intent reply = new Intent().putExtra("k", "v");
        shadow.receiveResult(started, Activity.RESULT_OK, reply);
        assertEquals(1, got[0]);
        assertSame(reply, data[0]);
    }

    @Test
    public void aDestroyedScreenLeavesTheActivityList() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        assertTrue(BaseActivity.ActivityList.contains(controller.get()));
        // Goes through pause and stop in lifecycle order before destroy, which is where the screen
        // leaves ActivityList.
        controller.pause().stop().destroy();
        assertFalse(BaseActivity.ActivityList.contains(controller.get()));
    }
}
