/*
 * Checks OkHttpUtil's failure path. A GET to an unresolvable host reaches the callback with empty
 * text and code -1 on the main looper. The JsonUtil readers then return null or empty values on
 * that input instead of throwing.
 */
package com.garrodex.wkDownloader.utils;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.garrodex.wkDownloader.utils.JsonUtil.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reply reaching the callback is HomeFragmentTest's sentence; here the failure and the JSON reads that take it. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilTest {

    @Test
    public void failedCallGivesEmptyText() {
        // Array slots hold the data, the code and the calling looper, because the lambda cannot
        // assign locals.
        Object[] got = new Object[3];
        new OkHttpUtil().get("http://unlisted.invalid/", (data, code) -> {
            got[0] = data;
            got[1] = code;
            got[2] = Looper.myLooper();
        });
        // Polls until the callback has run, which happens asynchronously after the failed call.
        await(() -> got[0] != null);
        assertEquals("", got[0]);
        assertEquals(-1, got[1]);
        assertSame(Looper.getMainLooper(), got[2]);
        // Each reader passes on an unusable value, so chained reads of "" end in null rather than
        // an exception.
        assertNull(Json.getArray(Json.getObj(Json.newJSONObject((String) got[0]), "data"), "list"));
        // A null array yields an empty string for a missing key.
        assertEquals("", Json.getString(Json.getArrayObj(null, 3), "title"));
    }
}
