/*
 * Maps Comment objects to the COMMENT SQLite table for greenDAO, keyed by the String comment_id,
 * with nine TEXT columns. The Property ordinals and the column order in createTable describe the
 * same layout. So do the bind positions in bindValues (ordinal plus one) and the cursor indexes in
 * readEntity (offset plus ordinal). All of these must be changed together. AbstractDao calls these
 * methods when inserting, updating and loading comments.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.yqx.app.db.bean.Comment;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COMMENT".
 */
public class CommentDao extends AbstractDao<Comment, String> {

    public static final String TABLENAME = "COMMENT";

    /**
     * Properties of entity Comment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Comment_id is the only property flagged as primary key; the others are plain columns.
         */
        public final static Property Comment_id = new Property(0, String.class, "comment_id", true, "COMMENT_ID");
        /**
         * moment_id is a plain TEXT column; the table declares no foreign key, so no matching
         * moment row is required when a comment is stored.
         */
        public final static Property Moment_id = new Property(1, String.class, "moment_id", false, "MOMENT_ID");
        public final static Property Comment_time = new Property(2, String.class, "comment_time", false, "COMMENT_TIME");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property From_id = new Property(5, String.class, "from_id", false, "FROM_ID");
        public final static Property From_name = new Property(6, String.class, "from_name", false, "FROM_NAME");
        public final static Property To_id = new Property(7, String.class, "to_id", false, "TO_ID");
        public final static Property To_name = new Property(8, String.class, "to_name", false, "TO_NAME");
    }

    public CommentDao(DaoConfig config) {
        super(config);
    }

    public CommentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All columns are TEXT, including COMMENT_TIME, so any ORDER BY on it sorts as strings
        // rather than as times.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT\" (" + //
                "\"COMMENT_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: comment_id
                "\"MOMENT_ID\" TEXT," + // 1: moment_id
                "\"COMMENT_TIME\" TEXT," + // 2: comment_time
                "\"CONTENT\" TEXT," + // 3: content
                "\"AVATAR\" TEXT," + // 4: avatar
                "\"FROM_ID\" TEXT," + // 5: from_id
                "\"FROM_NAME\" TEXT," + // 6: from_name
                "\"TO_ID\" TEXT," + // 7: to_id
                "\"TO_NAME\" TEXT);"); // 8: to_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Comment entity) {
        // Clearing first makes each null field bind as NULL instead of inheriting a value from the
        // previous comment written through the same statement.
        stmt.clearBindings();

        // A null comment_id leaves position 1 unbound, and the NOT NULL primary key then rejects
        // the insert.
        String comment_id = entity.getComment_id();
        if (comment_id != null) {
            stmt.bindString(1, comment_id);
        }

        String moment_id = entity.getMoment_id();
        if (moment_id != null) {
            stmt.bindString(2, moment_id);
        }

        String comment_time = entity.getComment_time();
        if (comment_time != null) {
            stmt.bindString(3, comment_time);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }

        String from_id = entity.getFrom_id();
        if (from_id != null) {
            stmt.bindString(6, from_id);
        }

        String from_name = entity.getFrom_name();
        if (from_name != null) {
            stmt.bindString(7, from_name);
        }

        String to_id = entity.getTo_id();
        if (to_id != null) {
            stmt.bindString(8, to_id);
        }

        String to_name = entity.getTo_name();
        if (to_name != null) {
            stmt.bindString(9, to_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Comment entity) {
        // Adapts the platform statement so one binding routine serves both statement kinds.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads just the key at offset plus 0, null if the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Comment readEntity(Cursor cursor, int offset) {
        // New empty Comment filled by the three-argument readEntity.
        Comment entity = new Comment();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Comment entity, int offset) {
        // Column i of the entity is read at offset plus i, so with offset 0 the nine values come
        // from cursor columns 0 through 8. Any SQL NULL becomes a null field.
        entity.setComment_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMoment_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setComment_time(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFrom_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFrom_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTo_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTo_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final String updateKeyAfterInsert(Comment entity, long rowId) {
        // The key is comment_id, so the SQLite row id is ignored and the existing comment_id is
        // returned unchanged.
        return entity.getComment_id();
    }

    @Override
    public String getKey(Comment entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getComment_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Comment entity) {
        // Dereferences entity, so a null argument throws; a comment counts as keyed once
        // comment_id is non-null.
        return entity.getComment_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true; every column has a setter, so readEntity can refill an existing Comment.
        return true;
    }

}
