package com.garrodex.wkDownloader.fragment.callback;

/**
 * Told when a download list enters (true) or leaves (false) selection mode, so the host can give
 * way to the selection's action bar.
 */
public interface OnSelectIsShowListener {
    void onSelectIsShow(boolean isShow);
}
