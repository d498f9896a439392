package com.garrodex.wkDownloader.vip.entity;

/**
 * The account as the server sends it in {@code Response.data} (login, loginWithApp, info, bind calls).
 * {@code user} is the account's login key; {@code vip} is 0 for an unpaid account (42 yearly, 43 permanent),
 * {@code vipType} the id of the bought offer (147 yearly, 148 permanent), {@code vipTime} its expiry "yyyy-MM-dd HH:mm:ss".
 */
public class UserInfo {
    private String uid;
    private String user;
    private String nick;
    private String phone;
    private String email;
    private String qqid;
    private String qqNick;
    private String wxid;
    private String wxNick;
    private int vip;
    private int vipType;
    private String vipTime;

    public String getUid() { return uid; }
    public String getUser() { return user; }
    public String getNick() { return nick; }
    public String getPhone() { return phone; }
    public String getEmail() { return email; }
    public String getQqid() { return qqid; }
    public String getQqNick() { return qqNick; }
    public String getWxid() { return wxid; }
    public String getWxNick() { return wxNick; }
    public int getVip() { return vip; }
    public int getVipType() { return vipType; }
    public String getVipTime() { return vipTime; }

    @Override
    public String toString() {
        return "UserInfo{uid=" + uid + ", nick=" + nick + ", vip=" + vip + ", vipType=" + vipType + ", vipTime=" + vipTime + "}";
    }
}
