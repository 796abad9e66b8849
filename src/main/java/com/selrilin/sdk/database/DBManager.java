/*
 * Owns the greenDAO database connection for one user and company, and hands out services built on
 * its DaoSession. initDataBase must run before any service getter, because each getter builds its
 * service from the session. Calling it again first releases the previous database and the cached
 * services. The three services are created lazily once per session and cleared by release, so the
 * next getter call binds a new service to the current session.
 */
package com.selrilin.sdk.database;

import android.content.Context;

import com.evrerel.ercs.tech.log.MyLogger;
import com.selrilin.sdk.database.service.DBDownloadSService;
import com.selrilin.sdk.database.service.DBExcTaskService;
import com.selrilin.sdk.database.service.DBUploadService;

import org.greenrobot.greendao.database.Database;

/**
 * DB Manager
 */

public class DBManager {
    /**
     * Mylogger
     */
    private MyLogger Logger = MyLogger.getLogger(DBManager.class.getName());
    /**
     * 数据库Db
     */
    private Database db;
    /**
     * Dao Session
     */
    private DaoSession daoSession;
    /**
     * 数据库是否加密
     */
    private boolean ENCRYPTED = false;
    /**
     * 数据库密码
     */
    private String passWd = "<DB_PASSWORD>";
    /**
     * DBUploadService
     */
    private volatile DBUploadService dbUploadService;
    /**
     * DBDownloadSService
     */
    private volatile DBDownloadSService downloadSService;
    /**
     * DBExcTaskService
     */
    private volatile DBExcTaskService dbExcTaskService;
    /**
     * 数据库是否已初始化
     */
    private boolean isInstanced = false;

    /**
     * 初始化Db
     * @param context Context
     * @param uid 用户ID
     * @param corpId 企业ID
     */
    public void initDataBase(Context context, String uid, long corpId) {
        // Closing the old connection and dropping cached services first keeps services from
        // pointing at a previous user's session.
        release();
        // The flag picks the helper. Each database file name is built from uid and corpId, so uid
        // "42" and corpId 7 give "selrilin_42_7" for a plain database.
        if (ENCRYPTED) {
            DaoMaster.EncryptedOpenHelper helper = new DaoMaster.EncryptedOpenHelper(context,
                    "selrilin-encrypted" + "_" + uid + "_" + corpId) {
                @Override
                public void onUpgrade(Database db, int oldVersion, int newVersion) {
                    // do nothing
                }
            };
            db = helper.getEncryptedWritableDb(passWd);
        } else {
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, "selrilin" + "_" + uid + "_" + corpId) {
                @Override
                public void onUpgrade(Database db, int oldVersion, int newVersion) {
                    // do nothing
                }
            };
            db = helper.getWritableDb();
        }
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        // Set only after the session exists, so getInstanceFlag reports true once the getters have
        // a session to build from.
        isInstanced = true;
    }

    /**
     * 是否已初始化Db
     * @return true已初始化Db
     */
    public boolean getInstanceFlag() {
        return isInstanced;
    }

    /**
     * 获取DBDownloadSService
     */
    public DBDownloadSService getDBDownloadService() {
        // Double-checked locking: the volatile field is read without a lock, and the lock on
        // DBManager.class is taken only while it is null, so only one service is built per
        // session. This throws NullPointerException if initDataBase has not run, because
        // daoSession is still null.
        if (downloadSService == null) {
            synchronized (DBManager.class) {
                if (downloadSService == null) {
                    downloadSService = new DBDownloadSService(daoSession.getDownloadDao());
                }
            }
        }
        return downloadSService;
    }

    /**
     * 获取DBUploadService
     */
    public DBUploadService getDBUploadService() {
        if (dbUploadService == null) {
            synchronized (DBManager.class) {
                if (dbUploadService == null) {
                    dbUploadService = new DBUploadService(daoSession.getUploadDao());
                }
            }
        }
        return dbUploadService;
    }

    /**
     * 获取DBExcTaskService
     */
    public DBExcTaskService getDBExcTaskService() {
        if (dbExcTaskService == null) {
            synchronized (DBManager.class) {
                if (dbExcTaskService == null) {
                    dbExcTaskService = new DBExcTaskService(daoSession.getExcTaskDao());
                }
            }
        }
        return dbExcTaskService;
    }

    /**
     * 释放数据库资源
     */
    public void release() {
        // Each step is guarded by a null check, so calling this before any initDataBase only
        // clears the flag.
        if (db != null) {
            db.close();
        }
        if (daoSession != null) {
            daoSession.clear();
        }
        // Dropping the services forces the getters to rebuild them against the next session.
        if (dbUploadService != null) {
            dbUploadService = null;
        }
        if (downloadSService != null) {
            downloadSService = null;
        }

        if (dbExcTaskService != null) {
            dbExcTaskService = null;
        }
        isInstanced = false;
    }
}
