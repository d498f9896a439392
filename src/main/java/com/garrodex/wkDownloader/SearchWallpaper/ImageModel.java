package com.garrodex.wkDownloader.SearchWallpaper;

/**
 * A grid picture: the address shown, its title and the address to download.
 */
public class ImageModel {
    private final String url;
    private final String title;
    private final String downloadUrl;

    public ImageModel(String url, String title, String downloadUrl) {
        this.url = url;
        this.title = title;
        this.downloadUrl = downloadUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
