package com.garrodex.wkDownloader.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxPlugin {

    /** Work on a new thread, results on the main thread. */
    public static <T> ObservableTransformer<T, T> fromNewToMainThread() {
        return upstream -> upstream.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
