/*
 * Maps MovementMessage objects to the MOVEMENT_MESSAGE table and back for AbstractDao. Only the id
 * is nullable. The other ten fields are Java primitives stored in NOT NULL columns, so they are
 * always bound and are read without null checks. The Properties ordinals, the createTable column
 * order, the bind positions (ordinal plus one) and the cursor offsets must stay aligned. The id is
 * the SQLite row id; it is assigned on insert when absent and copied back into the object.
 */
package com.evrerel.ercs.tech.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.MovementMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MOVEMENT_MESSAGE".
 */
public class MovementMessageDao extends AbstractDao<MovementMessage, Long> {

    public static final String TABLENAME = "MOVEMENT_MESSAGE";

    /**
     * Properties of entity MovementMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * The primitive types long.class and int.class mark these properties as never null,
         * matching the NOT NULL columns in createTable.
         */
        public final static Property User_id = new Property(1, long.class, "user_id", false, "USER_ID");
        public final static Property Conv_id = new Property(2, long.class, "conv_id", false, "CONV_ID");
        public final static Property Corp_id = new Property(3, long.class, "corp_id", false, "CORP_ID");
        public final static Property SportUpdateType = new Property(4, int.class, "sportUpdateType", false, "SPORT_UPDATE_TYPE");
        public final static Property Steps = new Property(5, int.class, "steps", false, "STEPS");
        public final static Property Rank = new Property(6, int.class, "rank", false, "RANK");
        public final static Property Guid = new Property(7, long.class, "guid", false, "GUID");
        public final static Property Handles_id = new Property(8, long.class, "handles_id", false, "HANDLES_ID");
        public final static Property Timestamp = new Property(9, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property VoteType = new Property(10, int.class, "voteType", false, "VOTE_TYPE");
    }

    public MovementMessageDao(DaoConfig config) {
        super(config);
    }

    public MovementMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite assign ids larger than any used before, so the ids of deleted
        // rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"MOVEMENT_MESSAGE\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL," + // 1: user_id
                "\"CONV_ID\" INTEGER NOT NULL," + // 2: conv_id
                "\"CORP_ID\" INTEGER NOT NULL," + // 3: corp_id
                "\"SPORT_UPDATE_TYPE\" INTEGER NOT NULL," + // 4: sportUpdateType
                "\"STEPS\" INTEGER NOT NULL," + // 5: steps
                "\"RANK\" INTEGER NOT NULL," + // 6: rank
                "\"GUID\" INTEGER NOT NULL," + // 7: guid
                "\"HANDLES_ID\" INTEGER NOT NULL," + // 8: handles_id
                "\"TIMESTAMP\" INTEGER NOT NULL," + // 9: timestamp
                "\"VOTE_TYPE\" INTEGER NOT NULL);"); // 10: voteType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOVEMENT_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MovementMessage entity) {
        // Here clearing matters only for the id, the one parameter that may stay unbound. A NULL
        // id then lets SQLite assign the row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each primitive is bound every time, so a value of 0 is stored as 0, not NULL. The int
        // getters are widened to long for bindLong.
        stmt.bindLong(2, entity.getUser_id());
        stmt.bindLong(3, entity.getConv_id());
        stmt.bindLong(4, entity.getCorp_id());
        stmt.bindLong(5, entity.getSportUpdateType());
        stmt.bindLong(6, entity.getSteps());
        stmt.bindLong(7, entity.getRank());
        stmt.bindLong(8, entity.getGuid());
        stmt.bindLong(9, entity.getHandles_id());
        stmt.bindLong(10, entity.getTimestamp());
        stmt.bindLong(11, entity.getVoteType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MovementMessage entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MovementMessage readEntity(Cursor cursor, int offset) {
        MovementMessage entity = new MovementMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MovementMessage entity, int offset) {
        // Only the id is checked with isNull. Columns 1 to 10 are NOT NULL in createTable, so they
        // are read straight into primitives; for example, with offset 2, steps is read at index 7.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.getLong(offset + 1));
        entity.setConv_id(cursor.getLong(offset + 2));
        entity.setCorp_id(cursor.getLong(offset + 3));
        entity.setSportUpdateType(cursor.getInt(offset + 4));
        entity.setSteps(cursor.getInt(offset + 5));
        entity.setRank(cursor.getInt(offset + 6));
        entity.setGuid(cursor.getLong(offset + 7));
        entity.setHandles_id(cursor.getLong(offset + 8));
        entity.setTimestamp(cursor.getLong(offset + 9));
        entity.setVoteType(cursor.getInt(offset + 10));
     }

    /**
     * Writes the row id SQLite assigned into the entity and returns it as the key, so updates and
     * deletes by key reach the inserted row.
     */
    @Override
    protected final Long updateKeyAfterInsert(MovementMessage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MovementMessage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null, unlike in getKey.
     */
    @Override
    public boolean hasKey(MovementMessage entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao treat the object as mutable, which updateKeyAfterInsert
     * requires when it sets the id.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
