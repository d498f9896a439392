package com.garrodex.wkDownloader.model;

/** A list row: a number standing for its picture (a hero's ename) and its text. */
public class ImagTextModel {
    private final int icon;
    private final String name;

    public ImagTextModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
