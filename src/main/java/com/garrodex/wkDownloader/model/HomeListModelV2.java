package com.garrodex.wkDownloader.model;

/**
 * A tile of the home grid: icon, name (ItemOnClick's key), description, button background, text
 * colour, arrow icon and whether it is marked hot.
 */
public class HomeListModelV2 {
    private final String iconUrl;
    private final String name;
    private final String desc;
    private final int btnBg;
    private final int color;
    private final int arrowIcon;
    private final boolean hot;

    public HomeListModelV2(String iconUrl, String name, String desc, int btnBg, int color, int arrowIcon, boolean hot) {
        this.iconUrl = iconUrl;
        this.name = name;
        this.desc = desc;
        this.btnBg = btnBg;
        this.color = color;
        this.arrowIcon = arrowIcon;
        this.hot = hot;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getBtnBg() {
        return btnBg;
    }

    public int getColor() {
        return color;
    }

    public int getArrowIcon() {
        return arrowIcon;
    }

    public boolean isHot() {
        return hot;
    }
}
