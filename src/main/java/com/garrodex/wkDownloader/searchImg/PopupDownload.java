package com.garrodex.wkDownloader.searchImg;

import android.content.Context;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer over a picture list, opened at position, with a button that saves the shown picture.
 */
public class PopupDownload extends ImageViewerPopupView {

    public PopupDownload(Context context, List<DataBase> list, int position) {
        super(context);
        List<String> urls = new ArrayList<>();
        for (DataBase dataBase : list) {
            urls.add(dataBase.url);
        }
        setImageUrls(urls);
        this.position = position;
        setXPopupImageLoader(new SmartGlideImageLoader());
    }
}
