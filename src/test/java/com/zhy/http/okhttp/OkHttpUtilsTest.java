package com.zhy.http.okhttp;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {
    @Test
    public void getDeliversTheBodyOnTheMainThread() throws Exception {
        String ip = System.getProperty("stub.ip", "127.0.0.1");
        HttpServer server = HttpServer.create(new InetSocketAddress(ip, 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("UA=" + exchange.getRequestHeaders().getFirst("User-Agent")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String[] result = new String[2];
        try {
            OkHttpUtils.get()
                    .url("http://" + ip + ":" + server.getAddress().getPort() + "/joke")
                    .addHeader("User-Agent", "wk-test")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            result[0] = "error " + e;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            result[0] = response;
                            result[1] = String.valueOf(Looper.myLooper() == Looper.getMainLooper());
                        }
                    });
            for (long end = System.currentTimeMillis() + 10_000; result[0] == null && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        } finally {
            server.stop(0);
        }
        assertEquals("UA=wk-test", result[0]);
        assertEquals("true", result[1]);
    }
}
