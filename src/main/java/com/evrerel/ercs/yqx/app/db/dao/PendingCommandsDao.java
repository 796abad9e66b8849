/*
 * Maps PendingCommands objects to rows of a four-column SQLite table whose numeric key the
 * database assigns, so the greenDAO base class can insert, query and update them. Writing goes
 * through bindValues, which copies fields into statement parameters, and reading goes through
 * readEntity, which copies cursor columns back into an entity. Both depend on the column order
 * fixed by Properties and createTable. After an insert, the new row id is written back into the
 * entity so later updates and deletes can find it.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.PendingCommands;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PENDING_COMMANDS".
 */
public class PendingCommandsDao extends AbstractDao<PendingCommands, Long> {

    public static final String TABLENAME = "PENDING_COMMANDS";

    /**
     * Properties of entity PendingCommands.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position. It must match the column order in
         * createTable and the offsets read in readEntity, so adding a column means changing all
         * three together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Command = new Property(1, String.class, "command", false, "COMMAND");
        public final static Property Arguments = new Property(2, String.class, "arguments", false, "ARGUMENTS");
        public final static Property Extra = new Property(3, String.class, "extra", false, "EXTRA");
    }

    public PendingCommandsDao(DaoConfig config) {
        super(config);
    }

    public PendingCommandsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS form lets schema setup run on every open without failing when the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PENDING_COMMANDS\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"COMMAND\" TEXT," + // 1: command
                "\"ARGUMENTS\" TEXT," + // 2: arguments
                "\"EXTRA\" TEXT);"); // 3: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PENDING_COMMANDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PendingCommands entity) {
        // A compiled statement can be reused, so bindings are cleared first. Without this, a field
        // that is null now would keep the value bound for the previous entity instead of becoming
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Parameter indexes are one-based, so Property ordinal n binds at n + 1. A null id leaves
        // ID as NULL, which makes SQLite assign a fresh AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String command = entity.getCommand();
        if (command != null) {
            stmt.bindString(2, command);
        }

        String arguments = entity.getArguments();
        if (arguments != null) {
            stmt.bindString(3, arguments);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(4, extra);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PendingCommands entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PendingCommands readEntity(Cursor cursor, int offset) {
        PendingCommands entity = new PendingCommands();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PendingCommands entity, int offset) {
        // Each column is read at offset plus its ordinal. With offset 4, ID comes from column 4
        // and EXTRA from column 7. SQL NULL becomes a null field rather than 0 or an empty string.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCommand(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArguments(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExtra(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(PendingCommands entity, long rowId) {
        // rowId is the key SQLite just generated. Storing it makes hasKey true afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PendingCommands entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PendingCommands entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
