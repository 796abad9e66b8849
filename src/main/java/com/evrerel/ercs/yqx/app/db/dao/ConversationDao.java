/*
 * Maps Conversation entities to the CONVERSATION table. Properties gives each column its ordinal,
 * createTable and dropTable handle the schema, and bindValues and readEntity move the thirteen
 * fields to and from SQLite in that ordinal order. The key is an auto-incremented Long _id that
 * SQLite assigns on insert and updateKeyAfterInsert copies back. TYPE is the only required non-key
 * column and is always written, while the two Date fields are stored as epoch milliseconds in
 * INTEGER columns. Loaded and inserted entities receive the DaoSession passed to the two-argument
 * constructor.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.yqx.app.db.bean.Conversation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONVERSATION".
 */
public class ConversationDao extends AbstractDao<Conversation, Long> {

    public static final String TABLENAME = "CONVERSATION";

    /**
     * Properties of entity Conversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Recipient_address = new Property(1, String.class, "recipient_address", false, "RECIPIENT_ADDRESS");
        /**
         * A primitive int, so it is never null; the matching column is INTEGER NOT NULL and is
         * bound and read without null checks.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Top = new Property(3, Integer.class, "top", false, "TOP");
        public final static Property Msg_content_type = new Property(4, String.class, "msg_content_type", false, "MSG_CONTENT_TYPE");
        public final static Property Msg_content = new Property(5, String.class, "msg_content", false, "MSG_CONTENT");
        public final static Property Msg_status = new Property(6, String.class, "msg_status", false, "MSG_STATUS");
        public final static Property Msg_send_recv = new Property(7, String.class, "msg_send_recv", false, "MSG_SEND_RECV");
        /**
         * This column name keeps the mixed case written here, unlike the upper-case names around
         * it.
         */
        public final static Property Last_msg_address = new Property(8, String.class, "last_msg_address", false, "Last_msg_address");
        public final static Property Total_count = new Property(9, Integer.class, "total_count", false, "TOTAL_COUNT");
        public final static Property Unread_count = new Property(10, Integer.class, "unread_count", false, "UNREAD_COUNT");
        /**
         * Date properties map to INTEGER columns that hold milliseconds since the epoch.
         */
        public final static Property Date = new Property(11, java.util.Date.class, "date", false, "DATE");
        public final static Property Edit_date = new Property(12, java.util.Date.class, "edit_date", false, "EDIT_DATE");
    }

    /**
     * Set only by the two-argument constructor and read by attachEntity; it is null if the other
     * constructor was used.
     */
    private DaoSession daoSession;

    public ConversationDao(DaoConfig config) {
        super(config);
    }

    public ConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id uses AUTOINCREMENT, which keeps SQLite from reusing the ids of deleted rows, and
        // TYPE is declared NOT NULL to match its primitive field.
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERSATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"RECIPIENT_ADDRESS\" TEXT," + // 1: recipient_address
                "\"TYPE\" INTEGER NOT NULL," + // 2: type
                "\"TOP\" INTEGER," + // 3: top
                "\"MSG_CONTENT_TYPE\" TEXT," + // 4: msg_content_type
                "\"MSG_CONTENT\" TEXT," + // 5: msg_content
                "\"MSG_STATUS\" TEXT," + // 6: msg_status
                "\"MSG_SEND_RECV\" TEXT," + // 7: msg_send_recv
                "\"Last_msg_address\" TEXT," + // 8: last_msg_address
                "\"TOTAL_COUNT\" INTEGER," + // 9: total_count
                "\"UNREAD_COUNT\" INTEGER," + // 10: unread_count
                "\"DATE\" INTEGER," + // 11: date
                "\"EDIT_DATE\" INTEGER);"); // 12: edit_date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Conversation entity) {
        // Clearing first makes every null field that is skipped bind as NULL, not as a value left
        // from a previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String recipient_address = entity.getRecipient_address();
        if (recipient_address != null) {
            stmt.bindString(2, recipient_address);
        }
        // No null check is needed because getType returns a primitive int, so TYPE is always
        // written and the NOT NULL constraint holds.
        stmt.bindLong(3, entity.getType());

        Integer top = entity.getTop();
        if (top != null) {
            stmt.bindLong(4, top);
        }

        String msg_content_type = entity.getMsg_content_type();
        if (msg_content_type != null) {
            stmt.bindString(5, msg_content_type);
        }

        String msg_content = entity.getMsg_content();
        if (msg_content != null) {
            stmt.bindString(6, msg_content);
        }

        String msg_status = entity.getMsg_status();
        if (msg_status != null) {
            stmt.bindString(7, msg_status);
        }

        String msg_send_recv = entity.getMsg_send_recv();
        if (msg_send_recv != null) {
            stmt.bindString(8, msg_send_recv);
        }

        String last_msg_address = entity.getLast_msg_address();
        if (last_msg_address != null) {
            stmt.bindString(9, last_msg_address);
        }

        Integer total_count = entity.getTotal_count();
        if (total_count != null) {
            stmt.bindLong(10, total_count);
        }

        Integer unread_count = entity.getUnread_count();
        if (unread_count != null) {
            stmt.bindLong(11, unread_count);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as milliseconds; for example, new Date(0) binds 0, and readEntity turns 0
            // back into the same instant.
            stmt.bindLong(12, date.getTime());
        }

        java.util.Date edit_date = entity.getEdit_date();
        if (edit_date != null) {
            stmt.bindLong(13, edit_date.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Conversation entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at offset+0; a NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Conversation readEntity(Cursor cursor, int offset) {
        Conversation entity = new Conversation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Conversation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecipient_address(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Read without isNull because the column is NOT NULL, so a row written through bindValues
        // always has a value here.
        entity.setType(cursor.getInt(offset + 2));
        entity.setTop(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setMsg_content_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsg_content(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsg_status(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsg_send_recv(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLast_msg_address(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTotal_count(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUnread_count(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        // Rebuilds the Date from the stored milliseconds; a NULL column gives a null date rather
        // than the epoch.
        entity.setDate(cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)));
        entity.setEdit_date(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
     }

    @Override
    protected final Long updateKeyAfterInsert(Conversation entity, long rowId) {
        // Copies SQLite's row id into the entity so that later updates and deletes can find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Conversation entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Conversation entity) {
        // False for a new entity until insert has filled in the id.
        return entity.getId() != null;
    }

    @Override
    protected final void attachEntity(Conversation entity) {
        // Calls the superclass first and then gives the entity the session field, which stays null
        // if this DAO was built with the one-argument constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
