package com.garrodex.wkDownloader.utils;

import io.reactivex.rxjava3.core.ObservableTransformer;

/** The app module's name for the download module's RxPlugin. */
public class RxPlugin {

    public static <T> ObservableTransformer<T, T> fromNewToMainThread() {
        return com.garrodex.magertdownload.util.RxPlugin.fromNewToMainThread();
    }
}
