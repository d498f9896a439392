package com.garrodex.magertdownload.util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Runs a request on a new thread and hands its result to the main thread. */
public class RxPlugin {
    public static <T> ObservableTransformer<T, T> fromNewToMainThread() {
        return upstream -> upstream.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
