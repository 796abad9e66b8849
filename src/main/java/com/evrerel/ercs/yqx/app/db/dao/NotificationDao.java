/*
 * Maps Notification objects to the NOTIFICATION table: an auto-assigned Long _id, an address
 * string and two Integer values. bindValues writes each field at index ordinal + 1, and readEntity
 * reads it at offset + ordinal. After an insert, the new rowid is copied into the entity as its
 * id. Null fields become SQL NULL when written and come back as null when read.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.Notification;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NOTIFICATION".
 */
public class NotificationDao extends AbstractDao<Notification, Long> {

    public static final String TABLENAME = "NOTIFICATION";

    /**
     * Properties of entity Notification.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Field and column names keep their leading underscore as given, so _address maps to
         * _ADDRESS.
         */
        public final static Property _address = new Property(1, String.class, "_address", false, "_ADDRESS");
        public final static Property _notify = new Property(2, Integer.class, "_notify", false, "_NOTIFY");
        public final static Property _notify_detail = new Property(3, Integer.class, "_notify_detail", false, "_NOTIFY_DETAIL");
    }

    public NotificationDao(DaoConfig config) {
        super(config);
    }

    public NotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is the AUTOINCREMENT rowid, so leaving id null on insert lets SQLite pick a value
        // never used before in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"_ADDRESS\" TEXT," + // 1: _address
                "\"_NOTIFY\" INTEGER," + // 2: _notify
                "\"_NOTIFY_DETAIL\" INTEGER);"); // 3: _notify_detail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Notification entity) {
        // The statement is reused, so bindings are cleared; fields left unbound then go in as
        // NULL.
        stmt.clearBindings();

        // A null id is not bound, so the insert gets a fresh rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String _address = entity.get_address();
        if (_address != null) {
            stmt.bindString(2, _address);
        }

        Integer _notify = entity.get_notify();
        if (_notify != null) {
            stmt.bindLong(3, _notify);
        }

        Integer _notify_detail = entity.get_notify_detail();
        if (_notify_detail != null) {
            stmt.bindLong(4, _notify_detail);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Notification entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Notification readEntity(Cursor cursor, int offset) {
        Notification entity = new Notification();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Notification entity, int offset) {
        // Each column is checked with isNull, so a NULL _NOTIFY or _NOTIFY_DETAIL comes back as
        // null, not 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_address(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.set_notify(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.set_notify_detail(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }

    /**
     * The rowid is the _id, so it is stored in the entity and returned as the key. With
     * AUTOINCREMENT, the first insert into a table that has never held rows gets 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(Notification entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Notification entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this needs a non-null entity. A null id marks a notification that is not yet
     * stored.
     */
    @Override
    public boolean hasKey(Notification entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class write the generated id back after insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
