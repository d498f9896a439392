package com.garrodex.wkDownloader.vip.entity;

import java.util.List;

/** The server's VIP offers (147 yearly, 148 permanent); {@code money} is the price in yuan. */
public class ShopsRes {
    private List<Shop> shops;

    public List<Shop> getShops() { return shops; }

    public static class Shop {
        private int id;
        private String name;
        private String money;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getMoney() { return money; }
    }
}
