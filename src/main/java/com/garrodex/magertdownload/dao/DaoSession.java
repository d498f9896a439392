/*
 * Holds one DAO per entity for one identity scope. The constructor clones each registered config
 * from the master, sets its scope, builds the DAO and registers it under its entity class. Callers
 * reach the DAOs through the getters or the session's generic methods.
 */
package com.garrodex.magertdownload.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.magertdownload.entity.MagnetParseHistory;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DownloadTaskDao downloadTaskDao;
    private final MagnetParseHistoryDao magnetParseHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's identity cache apart from the master's shared config and
        // from other sessions.
        DaoConfig downloadTaskDaoConfig = daoConfigMap.get(DownloadTaskDao.class).clone();
        downloadTaskDaoConfig.initIdentityScope(type);

        DaoConfig magnetParseHistoryDaoConfig = daoConfigMap.get(MagnetParseHistoryDao.class).clone();
        magnetParseHistoryDaoConfig.initIdentityScope(type);

        downloadTaskDao = new DownloadTaskDao(downloadTaskDaoConfig, this);
        magnetParseHistoryDao = new MagnetParseHistoryDao(magnetParseHistoryDaoConfig, this);

        // Registration lets session-level insert, update and load pick the right DAO from the
        // entity's class.
        registerDao(DownloadTask.class, downloadTaskDao);
        registerDao(MagnetParseHistory.class, magnetParseHistoryDao);
    }

    public DownloadTaskDao getDownloadTaskDao() {
        return downloadTaskDao;
    }

    public MagnetParseHistoryDao getMagnetParseHistoryDao() {
        return magnetParseHistoryDao;
    }

}
