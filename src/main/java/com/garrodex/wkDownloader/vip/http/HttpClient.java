package com.garrodex.wkDownloader.vip.http;

import com.garrodex.wkDownloader.vip.helper.UserHelper;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The account and VIP server's client; a logged-in request carries the account's login key as the "token" header, and a
 * refused request (HTTP 4xx/5xx) fails with the server's reply text as its message.
 */
public class HttpClient {
    public static final String BASE_URL = "http://vip.app.example/";

    public static Api api = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                if (UserHelper.isLogin()) {
                    request = request.newBuilder().header("token", UserHelper.getUserInfo().getUser()).build();
                }
                okhttp3.Response response = chain.proceed(request);
                if (!response.isSuccessful()) throw new IOException(response.body().string());
                return response;
            }).build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            .build()
            .create(Api.class);

    public static Api getApi() {
        return api;
    }
}
