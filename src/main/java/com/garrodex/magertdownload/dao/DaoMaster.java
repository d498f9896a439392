/*
 * Builds the greenDAO database for the download app. openSession opens or creates the named file
 * through OpenHelper, which creates both tables only the first time. The constructor registers the
 * two DAO classes, whose shared configs each new DaoSession clones.
 */
package com.garrodex.magertdownload.dao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Opens (creating its tables the first time) the database file name and a session on it. */
    public static DaoSession openSession(Context context, String name) {
        // getWritableDb is what triggers OpenHelper.onCreate when the file has no schema yet.
        Database db = new OpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DownloadTaskDao.class);
        // Any new entity DAO must be registered here and created in OpenHelper.onCreate, or
        // sessions will not find its config.
        registerDaoClass(MagnetParseHistoryDao.class);
    }

    public DaoSession newSession() {
        // The default Session scope makes one session hand back the same object for a row loaded
        // twice.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    private static class OpenHelper extends DatabaseOpenHelper {
        OpenHelper(Context context, String name) {
            // The version given here is what the platform helper compares against the one stored
            // in the file.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            DownloadTaskDao.createTable(db);
            MagnetParseHistoryDao.createTable(db);
        }
    }
}
