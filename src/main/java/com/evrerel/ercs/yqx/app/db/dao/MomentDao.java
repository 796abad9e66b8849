/*
 * Maps Moment objects to the MOMENT table, which is keyed by the String moment_id rather than by a
 * rowid. The base class calls bindValues for writes and readKey or readEntity for reads, with each
 * column's position taken from its Properties ordinal. The entity supplies its own text key, so
 * nothing is written back after an insert: updateKeyAfterInsert just returns the existing
 * moment_id. The counters are nullable Integers, so a missing count is null, not 0.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.yqx.app.db.bean.Moment;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MOMENT".
 */
public class MomentDao extends AbstractDao<Moment, String> {

    public static final String TABLENAME = "MOMENT";

    /**
     * Properties of entity Moment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key is a String, which makes String the DAO's key type.
         */
        public final static Property Moment_id = new Property(0, String.class, "moment_id", true, "MOMENT_ID");
        /**
         * create_time is kept as TEXT without date conversion, so SQLite compares and sorts it as
         * a string.
         */
        public final static Property Create_time = new Property(1, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Like_num = new Property(2, Integer.class, "like_num", false, "LIKE_NUM");
        public final static Property Comment_num = new Property(3, Integer.class, "comment_num", false, "COMMENT_NUM");
        public final static Property Liked = new Property(4, Integer.class, "liked", false, "LIKED");
    }

    public MomentDao(DaoConfig config) {
        super(config);
    }

    public MomentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TEXT PRIMARY KEY NOT NULL means SQLite rejects a row whose moment_id is null, and a
        // second row with the same moment_id violates the key.
        db.execSQL("CREATE TABLE " + constraint + "\"MOMENT\" (" + //
                "\"MOMENT_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: moment_id
                "\"CREATE_TIME\" TEXT," + // 1: create_time
                "\"LIKE_NUM\" INTEGER," + // 2: like_num
                "\"COMMENT_NUM\" INTEGER," + // 3: comment_num
                "\"LIKED\" INTEGER);"); // 4: liked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Moment entity) {
        // After clearing, unbound null fields go in as SQL NULL. A null moment_id left unbound
        // therefore runs into the NOT NULL constraint.
        stmt.clearBindings();

        String moment_id = entity.getMoment_id();
        if (moment_id != null) {
            stmt.bindString(1, moment_id);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(2, create_time);
        }

        // The Integer counters are widened to long for bindLong.
        Integer like_num = entity.getLike_num();
        if (like_num != null) {
            stmt.bindLong(3, like_num);
        }

        Integer comment_num = entity.getComment_num();
        if (comment_num != null) {
            stmt.bindLong(4, comment_num);
        }

        Integer liked = entity.getLiked();
        if (liked != null) {
            stmt.bindLong(5, liked);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Moment entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at the start of this entity's columns. offset is non-zero when the
        // cursor carries other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Moment readEntity(Cursor cursor, int offset) {
        Moment entity = new Moment();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Moment entity, int offset) {
        entity.setMoment_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreate_time(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // A NULL count stays null instead of becoming the 0 that getInt would return.
        entity.setLike_num(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setComment_num(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLiked(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }

    /**
     * The rowid SQLite reports is unrelated to the text key, so it is ignored and the entity's own
     * moment_id is returned as the key.
     */
    @Override
    protected final String updateKeyAfterInsert(Moment entity, long rowId) {
        return entity.getMoment_id();
    }

    @Override
    public String getKey(Moment entity) {
        if (entity != null) {
            return entity.getMoment_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Moment entity) {
        // Needs a non-null entity. It is true as soon as a moment_id is set, even before the row
        // is stored.
        return entity.getMoment_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
