/*
 * Maps FrequentContact objects to rows of a three-column SQLite table through greenDAO's
 * AbstractDao, keyed by a Long uid. The Properties ordinals, the column order in createTable, the
 * bind positions in bindValues and the cursor offsets in readEntity all follow one order (uid,
 * name, remark), so a new column must go at the same place in all four. On insert the entity is
 * bound, and updateKeyAfterInsert copies the row id SQLite returns into uid.
 */
package com.evrerel.ercs.tech.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.FrequentContact;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FREQUENT_CONTACT".
 */
public class FrequentContactDao extends AbstractDao<FrequentContact, Long> {

    public static final String TABLENAME = "FREQUENT_CONTACT";

    /**
     * Properties of entity FrequentContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Uid = new Property(0, Long.class, "uid", true, "UID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Remark = new Property(2, String.class, "remark", false, "REMARK");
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
        // UID is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the SQLite row id:
        // inserting a null uid takes a row id chosen by SQLite, which may reuse that of a deleted
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"FREQUENT_CONTACT\" (" + //
                "\"UID\" INTEGER PRIMARY KEY," + // 0: uid
                "\"NAME\" TEXT," + // 1: name
                "\"REMARK\" TEXT);"); // 2: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREQUENT_CONTACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FrequentContact entity) {
        // Old values are cleared first because the statement may be reused; a field left unbound
        // below is then written as NULL.
        stmt.clearBindings();

        Long uid = entity.getUid();
        if (uid != null) {
            // Bind positions are 1-based, one more than the ordinal: uid goes to 1, remark to 3.
            stmt.bindLong(1, uid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(3, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FrequentContact entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FrequentContact readEntity(Cursor cursor, int offset) {
        FrequentContact entity = new FrequentContact();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FrequentContact entity, int offset) {
        // Column ordinal i is read at offset + i; with offset 0 name is column 1, and with offset
        // 4 in a joined cursor it is column 5.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemark(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /**
     * Because UID aliases the row id, writing rowId into uid makes the object carry the key its
     * row actually got.
     */
    @Override
    protected final Long updateKeyAfterInsert(FrequentContact entity, long rowId) {
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FrequentContact entity) {
        if (entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FrequentContact entity) {
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
