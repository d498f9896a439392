package com.garrodex.wkDownloader.app;

import com.garrodex.magertdownload.app.BaseApp;

/**
 * The application; App.getDaoSession() is the download module's session.
 */
public class App extends BaseApp {
}
