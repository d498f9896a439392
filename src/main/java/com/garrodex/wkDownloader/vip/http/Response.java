package com.garrodex.wkDownloader.vip.http;

/** The server's reply envelope: code 200 is success, otherwise msg says why. */
public class Response<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public T getData() { return data; }
}
