package com.garrodex.wkDownloader.VideoParsing;

/**
 * What the parse script reports back. onEnd is always the last call of a request.
 */
public interface ParseListener {
    void onStart(int source);

    void onEnd();

    void parseSuccess(String source, String[] images, String name);

    void parseSuccess(String source, String url, String cover, String name, String json);

    void parseHome(String source, String name, String[] urls, String[] covers, String[] textCovers, String[] netUrls);

    void parseError(String code, String msg);
}
