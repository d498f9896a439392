/*
 * execute turns a RequestNetwork's headers, params and request type into an OkHttp request and
 * enqueues it on the shared client. Each outcome goes to the RequestListener under the caller's
 * tag, so the caller can tell replies apart. A build error, a network failure or a non-success
 * status goes to onErrorResponse. Only a successful status reaches onResponse, with the trimmed
 * body and the reply headers.
 */
package com.garrodex.wkDownloader.VideoParsing;

import com.belnofen.security.util.UiKit;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends RequestNetwork's requests with one shared OkHttpClient and answers on the main thread.
 * Request type 0 sends the params as query (GET) or form fields, any other type as a JSON body.
 */
public class RequestNetworkController {
    /**
     * Created lazily. The synchronized getInstance makes concurrent first calls share one
     * controller.
     */
    private static RequestNetworkController sInstance;
    /**
     * One client serves every request, so connections and threads are pooled. A connect may take
     * 15 s and a read 25 s.
     */
    private final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .build();

    public static synchronized RequestNetworkController getInstance() {
        if (sInstance == null) {
            sInstance = new RequestNetworkController();
        }
        return sInstance;
    }

    /**
     * Gives callers the same configured client and timeouts.
     */
    public okhttp3.OkHttpClient getClient() {
        return client;
    }

    public void execute(RequestNetwork requestNetwork, String method, String url, String tag, RequestNetwork.RequestListener requestListener) {
        Request.Builder builder = new Request.Builder();
        try {
            // Header values go through String.valueOf, so a null value is sent as "null".
            for (Map.Entry<String, Object> header : requestNetwork.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), String.valueOf(header.getValue()));
            }
            HashMap<String, Object> params = requestNetwork.getParams();
            if ("GET".equals(method)) {
                // HttpUrl.get throws on a malformed url, and the catch below reports that through
                // onErrorResponse.
                HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
                // Only type 0 puts params on a GET. For any other type the GET is sent without
                // them. HashMap order is not fixed, so {q=cat, page=2} may give ?page=2&q=cat.
                if (requestNetwork.getRequestType() == 0) {
                    for (Map.Entry<String, Object> param : params.entrySet()) {
                        httpUrl.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                    }
                }
                builder.url(httpUrl.build()).get();
            } else {
                RequestBody body;
                if (requestNetwork.getRequestType() == 0) {
                    FormBody.Builder form = new FormBody.Builder();
                    for (Map.Entry<String, Object> param : params.entrySet()) {
                        form.add(param.getKey(), String.valueOf(param.getValue()));
                    }
                    body = form.build();
                } else {
                    // Gson writes the whole map as one JSON object, for example
                    // {"q":"cat","page":2}.
                    body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json"));
                }
                // method is used as given for every verb other than GET.
                builder.url(url).method(method, body);
            }
        } catch (Exception e) {
            // A failure while building, such as a bad url or header, is reported, and nothing is
            // sent.
            UiKit.post(() -> requestListener.onErrorResponse(tag, e.getMessage()));
            return;
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UiKit.post(() -> requestListener.onErrorResponse(tag, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full and trimmed before the status is checked.
                String body = response.body().string().trim();
                HashMap<String, Object> headers = new HashMap<>();
                for (String name : response.headers().names()) {
                    // header(name) gives the last value, so a repeated header keeps only one
                    // entry.
                    headers.put(name, response.header(name));
                }
                if (response.isSuccessful()) {
                    UiKit.post(() -> requestListener.onResponse(tag, body, headers));
                } else {
                    // An error reply reports only its status, for example "HTTP 404", and its body
                    // is dropped.
                    UiKit.post(() -> requestListener.onErrorResponse(tag, "HTTP " + response.code()));
                }
            }
        });
    }
}
