/*
 * Stores SMSConversation objects in a nine-column SQLite table with an auto-assigned numeric key,
 * converting between entity fields and statement parameters or cursor columns. Dates are not
 * stored as text: bindValues writes each Date as its epoch milliseconds, and readEntity rebuilds a
 * Date from that number. Integer and Long fields share SQLite's INTEGER type, and every nullable
 * field maps to SQL NULL in both directions. Properties, createTable, bindValues and readEntity
 * all use the same column positions, so they must be changed together.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.yqx.app.db.bean.SMSConversation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SMSCONVERSATION".
 */
public class SMSConversationDao extends AbstractDao<SMSConversation, Long> {

    public static final String TABLENAME = "SMSCONVERSATION";

    /**
     * Properties of entity SMSConversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * Conv_id is an Integer here but goes into an INTEGER column. bindValues widens it with
         * bindLong, and readEntity narrows it back with getInt.
         */
        public final static Property Conv_id = new Property(1, Integer.class, "conv_id", false, "CONV_ID");
        public final static Property Members = new Property(2, String.class, "members", false, "MEMBERS");
        public final static Property Group_id = new Property(3, String.class, "group_id", false, "GROUP_ID");
        public final static Property Member_id = new Property(4, String.class, "member_id", false, "MEMBER_ID");
        public final static Property ConversationName = new Property(5, String.class, "conversationName", false, "CONVERSATION_NAME");
        /**
         * Both Date properties are declared with Date.class, but their columns are INTEGER,
         * holding milliseconds since the epoch.
         */
        public final static Property Create_time = new Property(6, java.util.Date.class, "create_time", false, "CREATE_TIME");
        public final static Property Last_time = new Property(7, java.util.Date.class, "last_time", false, "LAST_TIME");
        public final static Property Last_msg_id = new Property(8, Long.class, "last_msg_id", false, "LAST_MSG_ID");
    }

    public SMSConversationDao(DaoConfig config) {
        super(config);
    }

    public SMSConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The empty-string branch gives a plain CREATE TABLE, which fails if the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SMSCONVERSATION\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"CONV_ID\" INTEGER," + // 1: conv_id
                "\"MEMBERS\" TEXT," + // 2: members
                "\"GROUP_ID\" TEXT," + // 3: group_id
                "\"MEMBER_ID\" TEXT," + // 4: member_id
                "\"CONVERSATION_NAME\" TEXT," + // 5: conversationName
                "\"CREATE_TIME\" INTEGER," + // 6: create_time
                "\"LAST_TIME\" INTEGER," + // 7: last_time
                "\"LAST_MSG_ID\" INTEGER);"); // 8: last_msg_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SMSCONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SMSConversation entity) {
        // Cleared so that nulls in this entity do not inherit values bound for an earlier one on a
        // reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // When id is null, the ID parameter stays NULL and SQLite picks the next AUTOINCREMENT
            // value. When id is set, that row id is used as given.
            stmt.bindLong(1, id);
        }

        Integer conv_id = entity.getConv_id();
        if (conv_id != null) {
            stmt.bindLong(2, conv_id);
        }

        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(3, members);
        }

        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(4, group_id);
        }

        String member_id = entity.getMember_id();
        if (member_id != null) {
            stmt.bindString(5, member_id);
        }

        String conversationName = entity.getConversationName();
        if (conversationName != null) {
            stmt.bindString(6, conversationName);
        }

        java.util.Date create_time = entity.getCreate_time();
        if (create_time != null) {
            // getTime gives epoch milliseconds. A Date whose getTime() is 1500 is stored as 1500,
            // and a null Date leaves the column NULL.
            stmt.bindLong(7, create_time.getTime());
        }

        java.util.Date last_time = entity.getLast_time();
        if (last_time != null) {
            stmt.bindLong(8, last_time.getTime());
        }

        Long last_msg_id = entity.getLast_msg_id();
        if (last_msg_id != null) {
            stmt.bindLong(9, last_msg_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SMSConversation entity) {
        // Wraps the Android statement so this overload reuses the single mapping above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, starting at offset, without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SMSConversation readEntity(Cursor cursor, int offset) {
        // A new entity is created and filled by the three-argument overload, which is the only
        // place that knows the column layout.
        SMSConversation entity = new SMSConversation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SMSConversation entity, int offset) {
        // Column i of this entity sits at offset + i, which lets one cursor row carry several
        // entities at different offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConv_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMembers(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMember_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConversationName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // NULL is checked before getLong, so a missing time becomes a null Date rather than a Date
        // at 0 ms.
        entity.setCreate_time(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setLast_time(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setLast_msg_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(SMSConversation entity, long rowId) {
        // Writes the generated row id back so the entity now has a key for update and delete.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SMSConversation entity) {
        // Tolerates a null entity by returning null. hasKey below dereferences its argument, so it
        // needs a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SMSConversation entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
