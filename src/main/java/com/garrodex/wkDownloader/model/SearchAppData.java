package com.garrodex.wkDownloader.model;

/**
 * An app of the daily-app list (HttpHelper.everydayApp): name, icon, size, a line about it and the
 * link to its file.
 */
public class SearchAppData {
    private String name;
    private String icon;
    private String size;
    private String info;
    private String fileUrl;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getSize() {
        return size;
    }

    public String getInfo() {
        return info;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
