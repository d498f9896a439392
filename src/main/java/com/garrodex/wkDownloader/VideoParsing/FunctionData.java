package com.garrodex.wkDownloader.VideoParsing;

/**
 * One parse function: its name, a sample link and a preset link.
 */
public class FunctionData {
    private final String name;
    private final String testUrl;
    private final String tagUrl;

    public FunctionData(String name, String testUrl, String tagUrl) {
        this.name = name;
        this.testUrl = testUrl;
        this.tagUrl = tagUrl;
    }

    public String getName() {
        return name;
    }

    public String testUrl() {
        return testUrl;
    }

    public String getTagUrl() {
        return tagUrl;
    }
}
