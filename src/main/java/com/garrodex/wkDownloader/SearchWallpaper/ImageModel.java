package com.garrodex.wkDownloader.SearchWallpaper;

/**
 * A grid picture: the address shown and its title. The download address callers pass is the shown
 * one, so it is not kept.
 */
public class ImageModel {
    private final String url;
    private final String title;

    public ImageModel(String url, String title, String downloadUrl) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
