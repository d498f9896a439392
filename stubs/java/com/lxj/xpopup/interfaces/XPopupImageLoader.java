// Stands in for XPopup's XPopupImageLoader (com.lxj.xpopup.interfaces): how the image viewer loads and saves an image.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object url, ImageView imageView);

    /** Blocking: the image as a local file (called off the main thread). */
    File getImageFile(Context context, Object url);
}
