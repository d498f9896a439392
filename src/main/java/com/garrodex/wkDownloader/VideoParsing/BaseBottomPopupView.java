package com.garrodex.wkDownloader.VideoParsing;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

import butterknife.ButterKnife;

/**
 * Bottom popup whose views and clicks are bound by ButterKnife once its layout is inflated.
 */
public abstract class BaseBottomPopupView extends BottomPopupView {

    public BaseBottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this, getPopupImplView());
    }

    @Override
    protected abstract int getImplLayoutId();
}
