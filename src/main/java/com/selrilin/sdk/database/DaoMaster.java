/*
 * Describes the greenDAO schema of the SDK database: the static helpers create or drop the three
 * task tables, the constructor registers their DAOs for sessions, and the nested helpers decide
 * what happens when the file is first opened or its version changes.
 */
package com.selrilin.sdk.database;

import android.content.Context;

import com.selrilin.sdk.database.dao.DownloadDao;
import com.selrilin.sdk.database.dao.ExcTaskDao;
import com.selrilin.sdk.database.dao.UploadDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Schema of the SDK database: the download, upload and exception task tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes existing databases go through onUpgrade of the helper in use.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        DownloadDao.createTable(db, ifNotExists);
        UploadDao.createTable(db, ifNotExists);
        ExcTaskDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DownloadDao.dropTable(db, ifExists);
        UploadDao.dropTable(db, ifExists);
        ExcTaskDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration builds the DaoConfig entries in daoConfigMap that newSession passes to
        // DaoSession.
        registerDaoClass(DownloadDao.class);
        registerDaoClass(UploadDao.class);
        registerDaoClass(ExcTaskDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses a session identity scope, so loading the same key twice in one
        // session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs only on a database without tables; an
            // existing table here would make the CREATE fail.
            createAllTables(db, false);
        }
    }

    /** For development: an upgrade drops every table and creates them anew. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every row of every table is lost; onCreate then makes the tables again, empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /** Opened with a password through getEncryptedWritableDb; the subclass decides on upgrades. */
    public static abstract class EncryptedOpenHelper extends OpenHelper {
        public EncryptedOpenHelper(Context context, String name) {
            super(context, name);
        }
    }
}
