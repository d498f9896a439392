package com.garrodex.wkDownloader.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip of the download pager (new_year_fragment_download layout).
 */
public class ViewPageTabLayout extends TabLayout {

    public ViewPageTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
