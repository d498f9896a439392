package com.garrodex.wkDownloader.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.utils.JsonUtil.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilTest {

  private static Object[] fetch(String url) throws InterruptedException {
    Object[] got = new Object[3];
    new OkHttpUtil().get(url, (data, code) -> {
      got[0] = data;
      got[1] = code;
      got[2] = Looper.myLooper();
    });
    for (int i = 0; i < 200 && got[0] == null; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return got;
  }

  @Test
  public void replyReachesCallbackOnMainThread() throws Exception {
    StubServer.start();
    Object[] got = fetch(AppConfig.一句话_url);
    assertEquals(200, got[1]);
    assertSame(Looper.getMainLooper(), got[2]);
    assertFalse(Json.getString(Json.newJSONObject((String) got[0]), "hitokoto").isEmpty());
  }

  @Test
  public void failedCallGivesEmptyText() throws Exception {
    Object[] got = fetch("http://unlisted.invalid/");
    assertEquals("", got[0]);
    assertEquals(-1, got[1]);
    assertSame(Looper.getMainLooper(), got[2]);
    assertNull(Json.getArray(Json.getObj(Json.newJSONObject((String) got[0]), "data"), "list"));
    assertEquals("", Json.getString(Json.getArrayObj(null, 3), "title"));
  }
}
