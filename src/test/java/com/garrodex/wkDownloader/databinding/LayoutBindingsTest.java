package com.garrodex.wkDownloader.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garrodex.wkDownloader.R;
import com.ralverel.simple.databinding.ActivityStopwatchBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    @Test
    public void layoutsInflateIntoTheirBindings() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();

        ActivityStopwatchBinding stopwatch = ActivityStopwatchBinding.inflate(inflater);
        activity.setContentView(stopwatch.getRoot());
        activity.setSupportActionBar(stopwatch.toolbar);
        stopwatch.btnStart.setIconResource(R.drawable.twotone_play_arrow_24);
        assertSame(stopwatch.tvStopwatchTime, activity.findViewById(com.ralverel.simple.R.id.tv_stopwatch_time));

        FragmentMeBinding me = FragmentMeBinding.inflate(inflater, new FrameLayout(activity), false);
        assertSame(me.vipName, me.getRoot().findViewById(R.id.vipName));
        assertSame(me.ivAd, me.getRoot().findViewById(R.id.iv_ad));

        PopupVipMarkupBinding popup = PopupVipMarkupBinding.inflate(inflater);
        assertEquals(3, popup.getRoot().getChildCount());
        assertSame(popup.getRoot(), popup.ok.getParent());

        // a layout without the binding's views is refused by name
        try {
            PopupVipMarkupBinding.bind(stopwatch.getRoot());
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith(":id/info"));
            return;
        }
        throw new AssertionError("bind accepted a layout without R.id.info");
    }
}
