package com.garrodex.wkDownloader.searchImg;

/**
 * One picture of an image list: its address, title, description, size and thumbnail.
 */
public class DataBase {
    public String url;
    public String title;
    public String info;
    public String imageSize;
    public String thumbUrl;
}
