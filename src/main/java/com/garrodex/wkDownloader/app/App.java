package com.garrodex.wkDownloader.app;

import com.belnofen.chatgpt.config.DynamicHostConfig;
import com.garrodex.magertdownload.app.BaseApp;

/**
 * The application; App.getDaoSession() is the download module's session.
 */
public class App extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // the AI tools' hosts; their defaults stay until the remote config answers
        DynamicHostConfig.init();
    }
}
