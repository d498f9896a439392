package com.garrodex.wkDownloader.app;

import com.belnofen.chatgpt.config.DynamicHostConfig;
import com.danikula.videocache.HttpProxyCacheServer;
import com.garrodex.magertdownload.app.BaseApp;

/**
 * The application; App.getDaoSession() is the download module's session.
 */
public class App extends BaseApp {
    private static App app;
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // the AI tools' hosts; their defaults stay until the remote config answers
        DynamicHostConfig.init();
    }

    public static App getApp() {
        return app;
    }

    /** The video cache the players play through. */
    public HttpProxyCacheServer getProxy() {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(this);
        }
        return proxy;
    }
}
