package com.garrodex.wkDownloader.callback;

/** Result of an asynchronous request, delivered on the main thread. */
public interface Callback<T> {
    void succeed(T t);

    void failed(String reason);
}
