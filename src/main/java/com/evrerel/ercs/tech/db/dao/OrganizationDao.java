/*
 * Maps Organization objects to rows of the ORGANIZATION SQLite table and back, through hooks the
 * greenDAO base class calls when it inserts, updates, loads or keys an entity. Each column has one
 * fixed position that must agree in four places: the Properties ordinal, the CREATE TABLE order,
 * the 1-based bind index in bindValues and the cursor offset in readEntity. Null fields are
 * written as SQL NULL and read back as null. A null ORG_ID is filled in from the row id after an
 * insert.
 */
package com.evrerel.ercs.tech.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.Organization;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ORGANIZATION".
 */
public class OrganizationDao extends AbstractDao<Organization, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ORGANIZATION";

    /**
     * Properties of entity Organization.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. Ordinal 0 with the flag true makes org_id the key, and bindValues binds it at
         * index ordinal + 1.
         */
        public final static Property Org_id = new Property(0, Long.class, "org_id", true, "ORG_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(2, String.class, "pinyin", false, "PINYIN");
        public final static Property Parent_id = new Property(3, Long.class, "parent_id", false, "PARENT_ID");
        public final static Property Priority = new Property(4, Integer.class, "priority", false, "PRIORITY");
        public final static Property IsEnable = new Property(5, Boolean.class, "isEnable", false, "IS_ENABLE");
    }

    public OrganizationDao(DaoConfig config) {
        super(config);
    }

    public OrganizationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "ORGANIZATION"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORGANIZATION\" (" + //
                "\"ORG_ID\" INTEGER PRIMARY KEY," + // 0: org_id
                "\"NAME\" TEXT," + // 1: name
                "\"PINYIN\" TEXT," + // 2: pinyin
                "\"PARENT_ID\" INTEGER," + // 3: parent_id
                "\"PRIORITY\" INTEGER," + // 4: priority
                "\"IS_ENABLE\" INTEGER);"); // 5: isEnable
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORGANIZATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Organization entity) {
        // Unbound parameters are NULL in SQLite. Without this reset, a statement reused for
        // another entity would keep the previous entity's value in any column whose field is now
        // null.
        stmt.clearBindings();

        Long org_id = entity.getOrg_id();
        // A null key leaves parameter 1 NULL, so SQLite assigns a row id to this INTEGER PRIMARY
        // KEY column on insert.
        if (org_id != null) {
            stmt.bindLong(1, org_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }

        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(4, parent_id);
        }

        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(5, priority);
        }

        Boolean isEnable = entity.getIsEnable();
        if (isEnable != null) {
            // true is stored as 1 and false as 0, while null leaves the column NULL, so the column
            // can hold three states.
            stmt.bindLong(6, isEnable ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Organization entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; it is non-zero when they
        // follow other columns in the same row. The key is always the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Organization readEntity(Cursor cursor, int offset) {
        Organization entity = new Organization();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Organization entity, int offset) {
        entity.setOrg_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinyin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParent_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPriority(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // Any non-zero stored value reads back as true, so 1 and 2 both give true; only NULL gives
        // null.
        entity.setIsEnable(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(Organization entity, long rowId) {
        // Copies the row id SQLite reported for the inserted row into org_id, so the object
        // carries the key it was stored under.
        entity.setOrg_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Organization entity) {
        if (entity != null) {
            return entity.getOrg_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Organization entity) {
        // Unlike getKey, this does not check for a null entity, so the caller must pass one.
        return entity.getOrg_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
