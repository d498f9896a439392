package com.lxj.xpopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class XPopupBottomListTest {
    @Test
    public void clickingARowHandsBackItsIndexAndTextAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object[] chosen = new Object[2];
        BasePopupView popup = new XPopup.Builder(activity)
                .asBottomList("请选择画质", new String[]{"720P(无音频)", "1080P(有音频)"}, (position, text) -> {
                    chosen[0] = position;
                    chosen[1] = text;
                })
                .show();

        ArrayList<View> rows = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, "1080P(有音频)", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();

        assertEquals(1, chosen[0]);
        assertEquals("1080P(有音频)", chosen[1]);
        assertFalse(popup.isShow());
    }
}
