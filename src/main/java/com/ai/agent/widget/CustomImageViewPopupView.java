package com.ai.agent.widget;

import android.content.Context;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * The app's picture viewer (pager with an optional save button).
 */
public class CustomImageViewPopupView extends ImageViewerPopupView {

    public CustomImageViewPopupView(Context context) {
        super(context);
    }
}
