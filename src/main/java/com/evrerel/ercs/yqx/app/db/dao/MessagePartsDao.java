/*
 * Maps MessageParts objects to the two-column MESSAGE_PARTS table, which holds a Long key and a
 * Long ROOT value. The base class calls bindValues to write rows and readKey or readEntity to read
 * them. Positions follow the Properties ordinals: bind index ordinal + 1 and cursor index offset +
 * ordinal. The key column is named ID rather than _id, and after an insert the rowid is copied
 * into the entity.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.yqx.app.db.bean.MessageParts;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGE_PARTS".
 */
public class MessagePartsDao extends AbstractDao<MessageParts, Long> {

    public static final String TABLENAME = "MESSAGE_PARTS";

    /**
     * Properties of entity MessageParts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 give bind indices 1 and 2 and cursor positions offset + 0 and offset +
         * 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Root = new Property(1, Long.class, "root", false, "ROOT");
    }

    public MessagePartsDao(DaoConfig config) {
        super(config);
    }

    public MessagePartsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID INTEGER PRIMARY KEY is the SQLite rowid, so a row inserted with a null id receives
        // one. Without AUTOINCREMENT, ids of deleted rows at the top of the range can be reused.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_PARTS\" (" + //
                "\"ID\" INTEGER PRIMARY KEY," + // 0: id
                "\"ROOT\" INTEGER);"); // 1: root
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_PARTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageParts entity) {
        // Clearing first means a null root is written as SQL NULL rather than a value left from an
        // earlier bind.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long root = entity.getRoot();
        if (root != null) {
            stmt.bindLong(2, root);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageParts entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Key column at the start of this entity's columns in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MessageParts readEntity(Cursor cursor, int offset) {
        MessageParts entity = new MessageParts();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageParts entity, int offset) {
        // The isNull checks keep a NULL ROOT as null instead of 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoot(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }

    /**
     * The inserted rowid is the ID column, so it becomes the entity's key; rowid 7 gives getId()
     * == 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(MessageParts entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageParts entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity. A null id means the row has not been inserted yet.
     */
    @Override
    public boolean hasKey(MessageParts entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
