/*
 * Base of the SDK DAOs: subclasses write bindValues once against DatabaseStatement, and the plain
 * SQLiteStatement path reuses it by wrapping the statement.
 */
package com.selrilin.sdk.database.dao;

import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The SDK's DAOs bind through DatabaseStatement only; the plain SQLite statement is bound the same
 * way, and an entity has a key when getKey gives one.
 */
public abstract class LCAbstractDao<T, K> extends AbstractDao<T, K> {

    public LCAbstractDao(DaoConfig config) {
        super(config);
    }

    public LCAbstractDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        // Wrapping keeps the two bind paths from drifting apart.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected boolean hasKey(T entity) {
        // An entity whose getKey gives null counts as having no key; DownloadDao and UploadDao
        // also give null for a null entity.
        return getKey(entity) != null;
    }
}
