/*
 * Persists SMSMessage objects in a nine-column SQLite table whose numeric key is auto-assigned,
 * for use by the greenDAO base class. Most fields are nullable and round-trip through SQL NULL.
 * Dates are stored as epoch milliseconds. IsShowSendTime is a primitive boolean kept as 0 or 1 in
 * a NOT NULL column. bindValues and readEntity must keep the same column order as Properties and
 * createTable.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.SMSMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SMSMESSAGE".
 */
public class SMSMessageDao extends AbstractDao<SMSMessage, Long> {

    public static final String TABLENAME = "SMSMESSAGE";

    /**
     * Properties of entity SMSMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Conv_id = new Property(1, Long.class, "conv_id", false, "CONV_ID");
        /**
         * Message_id is an Integer but Conv_id is a Long, so they are read back with getInt and
         * getLong respectively.
         */
        public final static Property Message_id = new Property(2, Integer.class, "message_id", false, "MESSAGE_ID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Create_time = new Property(4, java.util.Date.class, "create_time", false, "CREATE_TIME");
        public final static Property Status = new Property(5, Integer.class, "status", false, "STATUS");
        public final static Property Send_time = new Property(6, java.util.Date.class, "send_time", false, "SEND_TIME");
        public final static Property Recievers = new Property(7, String.class, "recievers", false, "RECIEVERS");
        /**
         * The only primitive property here: it has no null state, which is why its column is
         * declared NOT NULL.
         */
        public final static Property IsShowSendTime = new Property(8, boolean.class, "isShowSendTime", false, "IS_SHOW_SEND_TIME");
    }

    public SMSMessageDao(DaoConfig config) {
        super(config);
    }

    public SMSMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IS_SHOW_SEND_TIME is NOT NULL. Every insert must supply it, which bindValues always
        // does.
        db.execSQL("CREATE TABLE " + constraint + "\"SMSMESSAGE\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"CONV_ID\" INTEGER," + // 1: conv_id
                "\"MESSAGE_ID\" INTEGER," + // 2: message_id
                "\"CONTENT\" TEXT," + // 3: content
                "\"CREATE_TIME\" INTEGER," + // 4: create_time
                "\"STATUS\" INTEGER," + // 5: status
                "\"SEND_TIME\" INTEGER," + // 6: send_time
                "\"RECIEVERS\" TEXT," + // 7: recievers
                "\"IS_SHOW_SEND_TIME\" INTEGER NOT NULL);"); // 8: isShowSendTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SMSMESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SMSMessage entity) {
        // Cleared first so skipped null fields end up NULL instead of keeping an earlier entity's
        // values.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves the parameter NULL, and SQLite then assigns a new AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long conv_id = entity.getConv_id();
        if (conv_id != null) {
            stmt.bindLong(2, conv_id);
        }

        Integer message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindLong(3, message_id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        java.util.Date create_time = entity.getCreate_time();
        if (create_time != null) {
            // Stored as epoch milliseconds. A Date with getTime() of 2000 is written as 2000.
            stmt.bindLong(5, create_time.getTime());
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status);
        }

        java.util.Date send_time = entity.getSend_time();
        if (send_time != null) {
            stmt.bindLong(7, send_time.getTime());
        }

        String recievers = entity.getRecievers();
        if (recievers != null) {
            stmt.bindString(8, recievers);
        }
        // Bound unconditionally, unlike the other fields, because a primitive boolean cannot be
        // null. true becomes 1 and false becomes 0, satisfying the NOT NULL constraint.
        stmt.bindLong(9, entity.getIsShowSendTime() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SMSMessage entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns only the key from the column at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SMSMessage readEntity(Cursor cursor, int offset) {
        SMSMessage entity = new SMSMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SMSMessage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConv_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMessage_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // NULL is checked first, so an absent time stays null instead of becoming a Date at 0 ms.
        entity.setCreate_time(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSend_time(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setRecievers(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // There is no isNull check because the column is NOT NULL. Any non-zero value reads as
        // true, so 1 gives true and 0 gives false.
        entity.setIsShowSendTime(cursor.getShort(offset + 8) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(SMSMessage entity, long rowId) {
        // Copies the row id SQLite generated back onto the entity, making hasKey true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SMSMessage entity) {
        // Returns null for a null entity. hasKey, by contrast, needs a non-null one.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SMSMessage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
