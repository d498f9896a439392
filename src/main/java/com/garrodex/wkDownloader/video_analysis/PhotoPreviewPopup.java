package com.garrodex.wkDownloader.video_analysis;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.List;

/**
 * Full-screen pager over a list of image URLs, loaded with Glide, opened at the tapped one.
 */
public class PhotoPreviewPopup extends ImageViewerPopupView {

    public PhotoPreviewPopup(Context context) {
        super(context);
        setXPopupImageLoader(new SmartGlideImageLoader());
    }

    @Override
    public PhotoPreviewPopup setImageUrls(List<?> urls) {
        super.setImageUrls(urls);
        return this;
    }

    /** srcView is the tapped cell and position its index in the URLs; srcUrl is not needed to open the pager. */
    public PhotoPreviewPopup setSrcView(View srcView, Object srcUrl, int position) {
        this.position = position;
        return this;
    }

    @Override
    public PhotoPreviewPopup isShowSaveButton(boolean isShowSaveButton) {
        super.isShowSaveButton(isShowSaveButton);
        return this;
    }
}
