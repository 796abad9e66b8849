/*
 * Keeps GroupMember objects in a six-column SQLite table through greenDAO's AbstractDao, keyed by
 * an auto-incremented Long id in the _id column. The table has no unique constraint, so the same
 * group id and member id pair can be stored more than once and only _id tells such rows apart.
 * Properties, createTable, bindValues and readEntity follow one column order (id, groupId,
 * memberId, memberNick, memberShip, mute); after an insert the assigned row id is written back
 * into id.
 */
package com.evrerel.ercs.tech.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.GroupMember;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GROUP_MEMBER".
 */
public class GroupMemberDao extends AbstractDao<GroupMember, Long> {

    public static final String TABLENAME = "GROUP_MEMBER";

    /**
     * Properties of entity GroupMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
        public final static Property MemberId = new Property(2, String.class, "memberId", false, "MEMBER_ID");
        public final static Property MemberNick = new Property(3, String.class, "memberNick", false, "MEMBER_NICK");
        /**
         * memberShip and mute are Integer fields in INTEGER columns, read back with getInt, so
         * stored values are expected to fit in an int.
         */
        public final static Property MemberShip = new Property(4, Integer.class, "memberShip", false, "MEMBER_SHIP");
        public final static Property Mute = new Property(5, Integer.class, "mute", false, "MUTE");
    }

    public GroupMemberDao(DaoConfig config) {
        super(config);
    }

    public GroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IF NOT EXISTS lets schema setup run again on an existing database; with ifNotExists
        // false a second call fails with an SQL error.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"GROUP_ID\" TEXT," + // 1: groupId
                "\"MEMBER_ID\" TEXT," + // 2: memberId
                "\"MEMBER_NICK\" TEXT," + // 3: memberNick
                "\"MEMBER_SHIP\" INTEGER," + // 4: memberShip
                "\"MUTE\" INTEGER);"); // 5: mute
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMember entity) {
        // Clearing resets every position to NULL, which is what a null field should store, since
        // the null checks below skip binding it.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }

        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(3, memberId);
        }

        String memberNick = entity.getMemberNick();
        if (memberNick != null) {
            stmt.bindString(4, memberNick);
        }

        Integer memberShip = entity.getMemberShip();
        if (memberShip != null) {
            // Position is ordinal plus one: memberShip, ordinal 4, binds to 5, and mute binds to
            // 6.
            stmt.bindLong(5, memberShip);
        }

        Integer mute = entity.getMute();
        if (mute != null) {
            stmt.bindLong(6, mute);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMember entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, from the same offset readEntity starts at; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupMember readEntity(Cursor cursor, int offset) {
        GroupMember entity = new GroupMember();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupMember entity, int offset) {
        // Field i comes from column offset + i; with offset 0, memberNick is column 3 and mute
        // column 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMemberId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMemberNick(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMemberShip(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMute(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(GroupMember entity, long rowId) {
        // rowId is the _id of the new row because _id aliases the row id, so the object now
        // carries its stored key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupMember entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity; false means the id is still null, as before the first insert.
     */
    @Override
    public boolean hasKey(GroupMember entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
