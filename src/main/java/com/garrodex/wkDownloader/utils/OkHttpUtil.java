/*
 * Sends GET requests through one shared OkHttp client, which runs them on its own threads, and
 * posts every outcome through a main-looper Handler so callbacks may touch views. A URL OkHttp
 * rejects, a network failure and an unreadable body all end in the same ("", -1) call, so each
 * request calls back exactly once.
 */
package com.garrodex.wkDownloader.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET requests whose reply (body and HTTP code) is handed to the callback on the main thread.
 * A failed call gives "" and code -1.
 */
public class OkHttpUtil {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public interface CallBack {
        void onCallBack(String data, int code);
    }

    public void get(String url, CallBack callBack) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            main.post(() -> callBack.onCallBack("", -1));
            return;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main.post(() -> callBack.onCallBack("", -1));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                String body;
                // The code is taken before the body, so a reply such as 404 still reports its own
                // code and body.
                int code = response.code();
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    body = "";
                    code = -1;
                } finally {
                    response.close();
                }
                String data = body;
                // These effectively final copies are needed because the lambda cannot capture body
                // and code, which are reassigned above.
                int c = code;
                main.post(() -> callBack.onCallBack(data, c));
            }
        });
    }
}
