/*
 * Maps GroupEQ objects to the GROUP_EQ table through greenDAO's AbstractDao, keyed by a Long id
 * stored in the column named _id. Here the database assigns the key: updateKeyAfterInsert copies
 * the new row id onto the entity, so an entity inserted with a null id comes back with its key
 * set. Property ordinals 0 to 6, createTable's column order, bind indexes 1 to 7 and cursor
 * offsets 0 to 6 must stay aligned.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.yqx.app.db.bean.GroupEQ;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GROUP_EQ".
 */
public class GroupEQDao extends AbstractDao<GroupEQ, Long> {

    public static final String TABLENAME = "GROUP_EQ";

    /**
     * Properties of entity GroupEQ.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key's column is named _id rather than ID, so raw queries and joins must refer to
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Group_id = new Property(1, String.class, "group_id", false, "GROUP_ID");
        public final static Property Subject = new Property(2, String.class, "subject", false, "SUBJECT");
        public final static Property Members = new Property(3, String.class, "members", false, "MEMBERS");
        public final static Property Chairman = new Property(4, String.class, "chairman", false, "CHAIRMAN");
        public final static Property Portrait = new Property(5, String.class, "portrait", false, "PORTRAIT");
        public final static Property Save = new Property(6, Integer.class, "save", false, "SAVE");
    }

    public GroupEQDao(DaoConfig config) {
        super(config);
    }

    public GroupEQDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite choose an id larger than any id used before in this table, so
        // ids of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_EQ\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"GROUP_ID\" TEXT," + // 1: group_id
                "\"SUBJECT\" TEXT," + // 2: subject
                "\"MEMBERS\" TEXT," + // 3: members
                "\"CHAIRMAN\" TEXT," + // 4: chairman
                "\"PORTRAIT\" TEXT," + // 5: portrait
                "\"SAVE\" INTEGER);"); // 6: save
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_EQ\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupEQ entity) {
        // Clearing the reused statement first makes any field skipped below bind as NULL; a null
        // id therefore lets SQLite assign one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(2, group_id);
        }

        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(3, subject);
        }

        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(4, members);
        }

        String chairman = entity.getChairman();
        if (chairman != null) {
            stmt.bindString(5, chairman);
        }

        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(6, portrait);
        }

        Integer save = entity.getSave();
        if (save != null) {
            // save is an Integer widened to long for binding and read back with getInt.
            stmt.bindLong(7, save);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupEQ entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the Long key at offset + 0, keeping NULL as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupEQ readEntity(Cursor cursor, int offset) {
        GroupEQ entity = new GroupEQ();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupEQ entity, int offset) {
        // Column positions are offset plus the Property ordinal: with offset 2, group_id is column
        // 3 and save is column 8.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubject(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMembers(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChairman(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPortrait(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSave(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(GroupEQ entity, long rowId) {
        // Writes the database row id onto the entity and returns it as the key. For an INTEGER
        // PRIMARY KEY column the row id and the _id value are the same, so row id 42 sets id 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupEQ entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupEQ entity) {
        // Needs a non-null entity; an entity whose id is still null before its first insert has no
        // key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
