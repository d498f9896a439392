package com.garrodex.wkDownloader.model;

/**
 * A picture-and-name tile of the home sections; url is the page it opens, when it has one.
 */
public class GameImagTextModel {
    private final String imageUrl;
    private final String name;
    private final String url;

    public GameImagTextModel(String imageUrl, String name) {
        this(imageUrl, name, "");
    }

    public GameImagTextModel(String imageUrl, String name, String url) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
