/*
 * Maps FrequentContact objects to the FREQUENT_CONTACT table through greenDAO's AbstractDao, using
 * the String UID column as the key. The four Property ordinals, createTable's column order, the
 * bind indexes 1 to 4 and the cursor offsets 0 to 3 must stay aligned. No session is stored and
 * attachEntity is not overridden, so entities get no session reference from this DAO.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.yqx.app.db.bean.FrequentContact;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FREQUENT_CONTACT".
 */
public class FrequentContactDao extends AbstractDao<FrequentContact, String> {

    public static final String TABLENAME = "FREQUENT_CONTACT";

    /**
     * Properties of entity FrequentContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Uid is the key (fourth argument true) and is TEXT, so this DAO is keyed by String rather
         * than by a numeric row id.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property User_name = new Property(1, String.class, "user_name", false, "USER_NAME");
        public final static Property Avatar_time = new Property(2, Long.class, "avatar_time", false, "AVATAR_TIME");
        public final static Property Operatetime = new Property(3, Long.class, "operatetime", false, "OPERATETIME");
    }

    public FrequentContactDao(DaoConfig config) {
        super(config);
    }

    public FrequentContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UID is TEXT PRIMARY KEY NOT NULL, so inserting an entity whose uid is null fails in
        // SQLite, because bindValues then leaves parameter 1 as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FREQUENT_CONTACT\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL," + // 0: uid
                "\"USER_NAME\" TEXT," + // 1: user_name
                "\"AVATAR_TIME\" INTEGER," + // 2: avatar_time
                "\"OPERATETIME\" INTEGER);"); // 3: operatetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREQUENT_CONTACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FrequentContact entity) {
        // Clearing the reused statement first turns every field skipped by a null check into SQL
        // NULL rather than the previous entity's value.
        stmt.clearBindings();

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(2, user_name);
        }

        Long avatar_time = entity.getAvatar_time();
        if (avatar_time != null) {
            // avatar_time and operatetime are Long fields bound as 64-bit integers and read back
            // with getLong, so they keep their full range.
            stmt.bindLong(3, avatar_time);
        }

        Long operatetime = entity.getOperatetime();
        if (operatetime != null) {
            stmt.bindLong(4, operatetime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FrequentContact entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the string in column offset + 0, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FrequentContact readEntity(Cursor cursor, int offset) {
        FrequentContact entity = new FrequentContact();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FrequentContact entity, int offset) {
        // With offset 0, uid comes from column 0 and operatetime from column 3; a non-zero offset
        // shifts all four reads by that amount.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar_time(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setOperatetime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }

    @Override
    protected final String updateKeyAfterInsert(FrequentContact entity, long rowId) {
        // rowId is not used because the key is the caller's uid string, which is returned
        // unchanged.
        return entity.getUid();
    }

    @Override
    public String getKey(FrequentContact entity) {
        if (entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FrequentContact entity) {
        // Requires a non-null entity, unlike getKey; a null uid means the entity has no key.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
