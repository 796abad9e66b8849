/*
 * Maps Dynamic entities to the DYNAMIC table. bindValues writes the twelve fields into statement
 * parameters 1 to 12 in Properties order, and readEntity reads them back from cursor columns
 * offset to offset+11. DYNAMIC_ID is a Long INTEGER PRIMARY KEY, so a caller may supply it or
 * leave it null and take the row id SQLite assigns, which updateKeyAfterInsert copies back.
 * TASK_ID is the only required non-key value. Entities loaded or inserted here are handed the
 * DaoSession given at construction.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.yqx.app.db.bean.Dynamic;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DYNAMIC".
 */
public class DynamicDao extends AbstractDao<Dynamic, Long> {

    public static final String TABLENAME = "DYNAMIC";

    /**
     * Properties of entity Dynamic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property; its Long type lets it be null before insert.
         */
        public final static Property DynamicId = new Property(0, Long.class, "dynamicId", true, "DYNAMIC_ID");
        /**
         * A primitive long, so it is never null; it is bound and read without null checks and
         * stored in a NOT NULL column.
         */
        public final static Property TaskId = new Property(1, long.class, "taskId", false, "TASK_ID");
        public final static Property Read = new Property(2, Integer.class, "read", false, "READ");
        public final static Property VoiceRead = new Property(3, Integer.class, "voiceRead", false, "VOICE_READ");
        public final static Property Type = new Property(4, Integer.class, "type", false, "TYPE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property ContentType = new Property(6, Integer.class, "contentType", false, "CONTENT_TYPE");
        public final static Property Creator = new Property(7, String.class, "creator", false, "CREATOR");
        /**
         * Both time fields are plain Long values stored as INTEGER, with no Date conversion.
         */
        public final static Property TimeOfCreate = new Property(8, Long.class, "timeOfCreate", false, "TIME_OF_CREATE");
        public final static Property TimeOfUpdate = new Property(9, Long.class, "timeOfUpdate", false, "TIME_OF_UPDATE");
        public final static Property Action = new Property(10, Integer.class, "action", false, "ACTION");
        public final static Property PacketId = new Property(11, Long.class, "packetId", false, "PACKET_ID");
    }

    /**
     * Held for attachEntity; it is null if the one-argument constructor was used.
     */
    private DaoSession daoSession;

    public DynamicDao(DaoConfig config) {
        super(config);
    }

    public DynamicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DYNAMIC_ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the SQLite row
        // id, and a freed highest id can be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC\" (" + //
                "\"DYNAMIC_ID\" INTEGER PRIMARY KEY," + // 0: dynamicId
                "\"TASK_ID\" INTEGER NOT NULL," + // 1: taskId
                "\"READ\" INTEGER," + // 2: read
                "\"VOICE_READ\" INTEGER," + // 3: voiceRead
                "\"TYPE\" INTEGER," + // 4: type
                "\"CONTENT\" TEXT," + // 5: content
                "\"CONTENT_TYPE\" INTEGER," + // 6: contentType
                "\"CREATOR\" TEXT," + // 7: creator
                "\"TIME_OF_CREATE\" INTEGER," + // 8: timeOfCreate
                "\"TIME_OF_UPDATE\" INTEGER," + // 9: timeOfUpdate
                "\"ACTION\" INTEGER," + // 10: action
                "\"PACKET_ID\" INTEGER);"); // 11: packetId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Dynamic entity) {
        // Reset first so that fields skipped because they are null bind as NULL, not as values
        // from the previous entity.
        stmt.clearBindings();

        Long dynamicId = entity.getDynamicId();
        if (dynamicId != null) {
            // When dynamicId is null, parameter 1 stays NULL and SQLite picks the row id on
            // insert; when it is set, the given id is stored as is.
            stmt.bindLong(1, dynamicId);
        }
        // Always bound, because getTaskId yields a primitive long.
        stmt.bindLong(2, entity.getTaskId());

        Integer read = entity.getRead();
        if (read != null) {
            stmt.bindLong(3, read);
        }

        Integer voiceRead = entity.getVoiceRead();
        if (voiceRead != null) {
            stmt.bindLong(4, voiceRead);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(5, type);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        Integer contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindLong(7, contentType);
        }

        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(8, creator);
        }

        Long timeOfCreate = entity.getTimeOfCreate();
        if (timeOfCreate != null) {
            stmt.bindLong(9, timeOfCreate);
        }

        Long timeOfUpdate = entity.getTimeOfUpdate();
        if (timeOfUpdate != null) {
            stmt.bindLong(10, timeOfUpdate);
        }

        Integer action = entity.getAction();
        if (action != null) {
            stmt.bindLong(11, action);
        }

        Long packetId = entity.getPacketId();
        if (packetId != null) {
            stmt.bindLong(12, packetId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Dynamic entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0; a NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Dynamic readEntity(Cursor cursor, int offset) {
        Dynamic entity = new Dynamic();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Dynamic entity, int offset) {
        entity.setDynamicId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check, which matches the NOT NULL TASK_ID column.
        entity.setTaskId(cursor.getLong(offset + 1));
        entity.setRead(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setVoiceRead(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContentType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreator(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTimeOfCreate(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setTimeOfUpdate(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setAction(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        // packetId is the twelfth and last column at offset+11, so this entity spans columns
        // offset to offset+11 of the cursor row.
        entity.setPacketId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(Dynamic entity, long rowId) {
        // Stores the row id, which equals DYNAMIC_ID because that column aliases the row id; for
        // example, inserting with dynamicId 42 returns rowId 42, while inserting with null gives
        // the next free id.
        entity.setDynamicId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Dynamic entity) {
        if (entity != null) {
            return entity.getDynamicId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Dynamic entity) {
        // True when the caller has set an id, or after insert.
        return entity.getDynamicId() != null;
    }

    @Override
    protected final void attachEntity(Dynamic entity) {
        // The superclass call comes first, and then the session is handed to the entity.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
