/*
 * Ties the thirty DAOs of schema version 12 together. It creates or drops all their tables,
 * registers every DAO class against one Database, and hands out DaoSession objects built on that
 * database and the resulting config map. newDevSession shows the order the calls need: open the
 * database through an OpenHelper, whose onCreate builds every table on first use, wrap it in a
 * DaoMaster, then call newSession. DevOpenHelper handles any version change by dropping and
 * recreating every table, so all stored rows are lost on upgrade.
 */
package com.evrerel.ercs.tech.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 12): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is passed both to the open helper and to AbstractDaoMaster. Raising it makes an
     * existing database run onUpgrade the next time it is opened, and with DevOpenHelper that
     * empties every table.
     */
    public static final int SCHEMA_VERSION = 12;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO creates only its own table. A DAO added to the schema must be listed here, in
        // dropAllTables and in the constructor; otherwise its table or its registration will be
        // missing.
        ContactDao.createTable(db, ifNotExists);
        ContactOrgDao.createTable(db, ifNotExists);
        OrganizationDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        ConversationDao.createTable(db, ifNotExists);
        GroupEQDao.createTable(db, ifNotExists);
        GroupMemberDao.createTable(db, ifNotExists);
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
        PubAccountDao.createTable(db, ifNotExists);
        ServiceNtfDao.createTable(db, ifNotExists);
        BlackListDao.createTable(db, ifNotExists);
        MovementMessageDao.createTable(db, ifNotExists);
        WorkFlowUnitDao.createTable(db, ifNotExists);
        WorkFlowDayDao.createTable(db, ifNotExists);
        CalendarPointDao.createTable(db, ifNotExists);
        AdminContactDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables that are absent are skipped, so dropping all tables succeeds
        // on a database that lacks some of them.
        ContactDao.dropTable(db, ifExists);
        ContactOrgDao.dropTable(db, ifExists);
        OrganizationDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        ConversationDao.dropTable(db, ifExists);
        GroupEQDao.dropTable(db, ifExists);
        GroupMemberDao.dropTable(db, ifExists);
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
        PubAccountDao.dropTable(db, ifExists);
        ServiceNtfDao.dropTable(db, ifExists);
        BlackListDao.dropTable(db, ifExists);
        MovementMessageDao.dropTable(db, ifExists);
        WorkFlowUnitDao.dropTable(db, ifExists);
        WorkFlowDayDao.dropTable(db, ifExists);
        CalendarPointDao.dropTable(db, ifExists);
        AdminContactDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens or creates the named database through DevOpenHelper, so an older schema version is
        // wiped. The returned session uses Session identity scope.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a platform SQLiteDatabase in greenDAO's Database interface and delegates to the
        // other constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Records the schema version, then registers each DAO class so that its DaoConfig goes
        // into daoConfigMap, which newSession passes to each DaoSession it creates.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ContactDao.class);
        registerDaoClass(ContactOrgDao.class);
        registerDaoClass(OrganizationDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(ConversationDao.class);
        registerDaoClass(GroupEQDao.class);
        registerDaoClass(GroupMemberDao.class);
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
        registerDaoClass(PubAccountDao.class);
        registerDaoClass(ServiceNtfDao.class);
        registerDaoClass(BlackListDao.class);
        registerDaoClass(MovementMessageDao.class);
        registerDaoClass(WorkFlowUnitDao.class);
        registerDaoClass(WorkFlowDayDao.class);
        registerDaoClass(CalendarPointDao.class);
        registerDaoClass(AdminContactDao.class);
    }

    public DaoSession newSession() {
        // Session identity scope keeps one object per key within the session, so loading the same
        // row twice returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example IdentityScopeType.None to get a
        // fresh object on every load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passes SCHEMA_VERSION so the helper can compare it with the version stored in the
            // database file when it is opened.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only when the database has no schema yet. Passing false omits IF NOT
            // EXISTS, so a table that already exists makes creation fail instead of being skipped.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // oldVersion and newVersion are used only for logging. Every upgrade, from any
            // version, drops all tables with IF EXISTS and then calls onCreate to rebuild them
            // empty, so all stored rows are lost.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
