package com.garrodex.magertdownload.app;

import android.app.Application;

import com.garrodex.magertdownload.dao.DaoMaster;
import com.garrodex.magertdownload.dao.DaoSession;

/**
 * Opens the download database and hands out its session. Null until onCreate has run.
 */
public class BaseApp extends Application {
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        daoSession = DaoMaster.openSession(this, "download.db");
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
