/*
 * Builds the three greenDAO DAOs for download, upload and exception-task records over one
 * database. Each DAO gets its own copy of the shared config with an identity scope of the
 * requested type. Each DAO is also registered under its entity class, so the base session's
 * generic methods route to it. clear empties those scopes, dropping cached entities.
 */
package com.selrilin.sdk.database;

import com.selrilin.sdk.database.dao.DownloadDao;
import com.selrilin.sdk.database.dao.ExcTaskDao;
import com.selrilin.sdk.database.dao.UploadDao;
import com.selrilin.sdk.database.entity.DownloadDBEntity;
import com.selrilin.sdk.database.entity.ExcTaskDBEntity;
import com.selrilin.sdk.database.entity.UploadDBEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * DaoSession
 */

public class DaoSession extends AbstractDaoSession {

    /**
     * DownloadDao
     */
    private final DownloadDao downloadDao;
    /**
     * UploadDao
     */
    private final UploadDao uploadDao;
    /**
     * ExcTaskDao
     */
    private final ExcTaskDao excTaskDao;

    /**
     * Config
     */
    private final DaoConfig downloadDaoConfig;
    private final DaoConfig uploadDaoConfig;
    private final DaoConfig excTaskDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity scope separate from the template config in the
        // map. The map must hold an entry for each DAO class, or get returns null and clone
        // throws.
        downloadDaoConfig = daoConfigMap.get(DownloadDao.class).clone();
        downloadDaoConfig.initIdentityScope(type);

        uploadDaoConfig = daoConfigMap.get(UploadDao.class).clone();
        uploadDaoConfig.initIdentityScope(type);

        excTaskDaoConfig = daoConfigMap.get(ExcTaskDao.class).clone();
        excTaskDaoConfig.initIdentityScope(type);

        downloadDao = new DownloadDao(downloadDaoConfig, this);
        uploadDao = new UploadDao(uploadDaoConfig, this);
        excTaskDao = new ExcTaskDao(excTaskDaoConfig, this);

        // Registration ties each entity class to its DAO, so a base-session call such as insert on
        // a DownloadDBEntity reaches the right table.
        registerDao(DownloadDBEntity.class, downloadDao);
        registerDao(UploadDBEntity.class, uploadDao);
        registerDao(ExcTaskDBEntity.class, excTaskDao);
    }

    /**
     * 释放资源
     */
    public void clear() {
        // Empties only the in-memory caches; rows already written to the database stay.
        downloadDaoConfig.getIdentityScope().clear();
        uploadDaoConfig.getIdentityScope().clear();
        excTaskDaoConfig.getIdentityScope().clear();
    }

    public DownloadDao getDownloadDao() {
        return downloadDao;
    }

    public UploadDao getUploadDao() {
        return uploadDao;
    }

    public ExcTaskDao getExcTaskDao() {
        return excTaskDao;
    }
}
