/*
 * Maps ExcTaskDBEntity objects to rows of the ExcTask table with greenDAO. Properties, the table
 * DDL, bindValues and both readEntity methods all use the same column order, TaskId through MsgID,
 * so a column that is added or moved must change in all of them together. Writes bind the non-null
 * fields into a prepared statement. Reads rebuild an entity from a cursor, starting at a given
 * offset. The key is the text TaskId, not SQLite's rowid.
 */
package com.selrilin.sdk.database.dao;

import android.database.Cursor;

import com.selrilin.sdk.database.DaoSession;
import com.selrilin.sdk.database.entity.ExcTaskDBEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ExcTask".*/
public class ExcTaskDao extends LCAbstractDao<ExcTaskDBEntity, String> {

    public static final String TABLENAME = "ExcTask";

    // Properties of entity ExcTaskDBEntity.
    public static class Properties{
        /**
         * The first argument is the column's position, matching the DDL order and the cursor
         * offset; true marks TaskId as the primary key.
         */
        public final static Property TaskId = new Property(0, String.class, "TaskId", true, "TASK_ID");
        public final static Property FirstSendTime = new Property(1, Long.class, "FirstSendTime", false, "FIRST_SEND_TIME");
        public final static Property SendCount = new Property(2, Integer.class, "SendCount", false, "SEND_COUNT");
        public final static Property ExcType = new Property(3, Integer.class, "ExcType", false, "EXC_TYPE");
        public final static Property ChatType = new Property(4, Integer.class, "ChatType", false, "CHAT_TYPE");
        public final static Property To = new Property(5, String.class, "to", false, "TO");
        public final static Property FromNick = new Property(6, String.class, "fromNick", false, "FROM_NICK");
        public final static Property MsgID = new Property(7, Long.class, "msgID", false, "MSG_ID");
    };


    public ExcTaskDao(DaoConfig config) {
        super(config);
    }

    public ExcTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ExcTask\" (" + //
                "\"TASK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: TaskId
                "\"FIRST_SEND_TIME\" INTEGER," + // 1: FirstSendTime
                "\"SEND_COUNT\" INTEGER," + // 2: SendCount
                "\"EXC_TYPE\" INTEGER," + // 3: ExcType
                "\"CHAT_TYPE\" INTEGER," + // 4: ChatType
                "\"TO\" TEXT," + // 5: To
                "\"FROM_NICK\" TEXT," + // 6: fromNick
                "\"MSG_ID\" INTEGER);"); // 7: MsgID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ExcTask\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ExcTaskDBEntity entity) {
        // Clearing first leaves every skipped null field bound as SQL NULL rather than holding a
        // value from the statement's previous use.
        stmt.clearBindings();

        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            // Bind positions are 1-based, one more than the Property index, so TaskId at index 0
            // goes to position 1 and MsgID at index 7 goes to position 8.
            stmt.bindString(1, TaskId);
        }

        Long FirstSendTime = entity.getFirstSendTime();
        if (FirstSendTime != null) {
            stmt.bindLong(2, FirstSendTime);
        }

        Integer SendCount = entity.getSendCount();
        if (SendCount != null) {
            // Integer fields are widened to long for binding, since the statement binds whole
            // numbers only as long.
            stmt.bindLong(3, SendCount);
        }

        Integer ExcType = entity.getExcType();
        if (ExcType != null) {
            stmt.bindLong(4, ExcType);
        }

        Integer ChatType = entity.getChatType();
        if (ChatType != null) {
            stmt.bindLong(5, ChatType);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(6, to);
        }

        String fromNick = entity.getFromNick();
        if (fromNick != null) {
            stmt.bindString(7, fromNick);
        }

        Long msgID = entity.getMsgID();
        if (msgID != null) {
            stmt.bindLong(8, msgID);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so offset+0 reads TaskId even
        // when other columns come before it.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ExcTaskDBEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because a NULL column must become a null field
        // and the primitive cursor getters cannot return null.
        ExcTaskDBEntity entity = new ExcTaskDBEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // TaskId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // FirstSendTime
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // SendCount
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // ExcType
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // ChatType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // to
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fromNick
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // msgID
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExcTaskDBEntity entity, int offset) {
        // Overwrites every field of an existing entity, setting fields to null where the columns
        // are NULL.
        entity.setTaskId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFirstSendTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSendCount(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setExcType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setChatType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFromNick(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsgID(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ExcTaskDBEntity entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied TaskId, which an insert does not
        // change.
        return entity.getTaskId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(ExcTaskDBEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh existing entities by their key.
        return true;
    }

}
