// Stands in for EasyPhotos (com.huantansheng.easyphotos): notifyMedia, a media scan of saved files.
package com.huantansheng.easyphotos;

import android.content.Context;
import android.media.MediaScannerConnection;

public class EasyPhotos {
    public static void notifyMedia(Context context, String... paths) {
        MediaScannerConnection.scanFile(context, paths, null, null);
    }
}
