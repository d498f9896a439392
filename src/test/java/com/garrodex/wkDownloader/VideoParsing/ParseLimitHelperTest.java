/*
 * Checks ParseLimitHelper's daily counting against the "parse_limit_prefs" preferences, writing a
 * stale day into them first and setting the limit through the shared static
 * AppConfig.videoAnalysisCount, which restore puts back after each test. A stored "last_date"
 * other than today makes the used count 0 again, and the remainder never drops below zero.
 */
package com.garrodex.wkDownloader.VideoParsing;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.garrodex.wkDownloader.config.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseLimitHelperTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final int saved = AppConfig.videoAnalysisCount;

    @After
    public void restore() {
        AppConfig.videoAnalysisCount = saved;
    }

    @Test
    public void newDayResetsTheCountAndTheRemainderStopsAtZero() {
        AppConfig.videoAnalysisCount = 2;
        SharedPreferences prefs = ctx.getSharedPreferences("parse_limit_prefs", Context.MODE_PRIVATE);
        // The date is long past and the count is full at 2; commit writes synchronously, so the
        // helper built next reads these values.
        prefs.edit().putString("last_date", "2000-01-01").putInt("parse_count", 2).commit();
        ParseLimitHelper helper = new ParseLimitHelper(ctx);
        assertEquals(0, helper.getTodayUsedCount());
        assertEquals(2, helper.getRemainingCount());
        // Three consumes against a limit of 2: the remainder stops at 0 instead of going to -1.
        for (int i = 0; i < 3; i++) helper.consumeOne();
        assertEquals(0, helper.getRemainingCount());
    }
}
