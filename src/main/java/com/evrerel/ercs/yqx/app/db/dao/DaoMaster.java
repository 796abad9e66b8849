/*
 * Defines version 5 of the local greenDAO schema and the entry points that build it. Static
 * helpers create or drop the tables of 21 DAOs. The OpenHelper variants open a plain or
 * SQLCipher-encrypted database and call those helpers when the database is first made or upgraded.
 * The DaoMaster instance registers a config for each DAO class. A caller opens a Database through
 * a helper, wraps it in a DaoMaster, then calls newSession to get a DaoSession that copies those
 * configs. The create, drop and register lists must name the same DAOs, because DaoSession looks
 * up each registered config and fails on a missing one.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Every helper constructor and the DaoMaster constructor pass this value on. When a database
     * file stores a lower version, the helper runs onUpgrade, so a file at version 4 opened with 5
     * calls onUpgrade(db, 4, 5). Raising this number after a schema change is what triggers that
     * path.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each DAO skips a table already present; with false, an existing
        // table makes its CREATE fail, so false fits only an empty database.
        ContactDao.createTable(db, ifNotExists);
        ContactOrgDao.createTable(db, ifNotExists);
        OrganizationDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        ConversationDao.createTable(db, ifNotExists);
        GroupEQDao.createTable(db, ifNotExists);
        TaskDao.createTable(db, ifNotExists);
        DynamicDao.createTable(db, ifNotExists);
        NotificationDao.createTable(db, ifNotExists);
        FoldersDao.createTable(db, ifNotExists);
        MailMessagesDao.createTable(db, ifNotExists);
        MessagePartsDao.createTable(db, ifNotExists);
        ThreadsDao.createTable(db, ifNotExists);
        MomentDao.createTable(db, ifNotExists);
        CommentDao.createTable(db, ifNotExists);
        FrequentContactDao.createTable(db, ifNotExists);
        TeleConfDao.createTable(db, ifNotExists);
        SMSConversationDao.createTable(db, ifNotExists);
        SMSMessageDao.createTable(db, ifNotExists);
        CardContactDao.createTable(db, ifNotExists);
        PendingCommandsDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table absent from an older schema is skipped instead of raising an
        // error, which is why the upgrade paths pass true; dropping a table discards all its rows.
        ContactDao.dropTable(db, ifExists);
        ContactOrgDao.dropTable(db, ifExists);
        OrganizationDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        ConversationDao.dropTable(db, ifExists);
        GroupEQDao.dropTable(db, ifExists);
        TaskDao.dropTable(db, ifExists);
        DynamicDao.dropTable(db, ifExists);
        NotificationDao.dropTable(db, ifExists);
        FoldersDao.dropTable(db, ifExists);
        MailMessagesDao.dropTable(db, ifExists);
        MessagePartsDao.dropTable(db, ifExists);
        ThreadsDao.dropTable(db, ifExists);
        MomentDao.dropTable(db, ifExists);
        CommentDao.dropTable(db, ifExists);
        FrequentContactDao.dropTable(db, ifExists);
        TeleConfDao.dropTable(db, ifExists);
        SMSConversationDao.dropTable(db, ifExists);
        SMSMessageDao.dropTable(db, ifExists);
        CardContactDao.dropTable(db, ifExists);
        PendingCommandsDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is enough because onCreate runs only for a database with no stored version, or
            // in the Dev helpers right after every table was dropped, so none of these tables
            // exist yet.
            createAllTables(db, false);
        }
    }

    /**
     * Creates database schema version 5 with all its tables and
     * drops/recreates tables on upgrade.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drop must come before onCreate: onCreate creates without IF NOT EXISTS, so any table
            // left in place would make its CREATE fail. All stored rows are lost on every upgrade,
            // e.g. from 4 to 5.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
    /**
     * Same contract as OpenHelper, but opened through the encrypted helper; cursorFactory is an
     * untyped Object here and not used.
     */
    public static abstract class EncryptedOpenHelper extends DatabaseOpenHelper {
        public EncryptedOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public EncryptedOpenHelper(Context context, String name, Object cursorFactory, boolean loadNativeLibs) {
            super(context, name, SCHEMA_VERSION);
            // Set in the constructor so the choice is in place before the first
            // getWritableDatabase call opens the file through SQLCipher.
            setLoadSQLCipherNativeLibs(loadNativeLibs);
        }

        /** Opens the database with the given key through SQLCipher. */
        public Database getWritableDatabase(String password) {
            // The password is the SQLCipher key; opening goes through the helper, so onCreate or
            // onUpgrade run on that open if the stored version requires it.
            return getEncryptedWritableDb(password);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * Creates database schema version 5 with all its tables and
     * drops/recreates tables on upgrade.
     */
    public static class EncryptedDevOpenHelper extends EncryptedOpenHelper {
        public EncryptedDevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public EncryptedDevOpenHelper(Context context, String name, Object cursorFactory, boolean loadNativeLibs) {
            super(context, name, cursorFactory, loadNativeLibs);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass call builds a DaoConfig for that DAO and stores it in daoConfigMap
        // keyed by class. DaoSession later looks up every one of these 21 keys, so a DAO added to
        // the schema must be registered here as well as created and dropped above.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ContactDao.class);
        registerDaoClass(ContactOrgDao.class);
        registerDaoClass(OrganizationDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(ConversationDao.class);
        registerDaoClass(GroupEQDao.class);
        registerDaoClass(TaskDao.class);
        registerDaoClass(DynamicDao.class);
        registerDaoClass(NotificationDao.class);
        registerDaoClass(FoldersDao.class);
        registerDaoClass(MailMessagesDao.class);
        registerDaoClass(MessagePartsDao.class);
        registerDaoClass(ThreadsDao.class);
        registerDaoClass(MomentDao.class);
        registerDaoClass(CommentDao.class);
        registerDaoClass(FrequentContactDao.class);
        registerDaoClass(TeleConfDao.class);
        registerDaoClass(SMSConversationDao.class);
        registerDaoClass(SMSMessageDao.class);
        registerDaoClass(CardContactDao.class);
        registerDaoClass(PendingCommandsDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope gives each new session its own entity cache for the DAOs that take the
        // passed type, so two sessions loading the same row get different objects.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The type reaches only the DAOs whose config takes the session type; six of them stay at
        // None whatever is passed.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
