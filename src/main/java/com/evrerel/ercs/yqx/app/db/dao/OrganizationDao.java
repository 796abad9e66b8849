/*
 * Maps Organization objects to the ORGANIZATION table, which is keyed by the String org_id. The
 * class builds on the DaoEx base class, and the second constructor passes a DaoSession up to it.
 * bindValues writes columns at index ordinal + 1, and readEntity reads them at offset + ordinal.
 * The key is text supplied by the entity, so an insert leaves it unchanged and the reported rowid
 * is ignored.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.yqx.app.db.bean.Organization;
import com.evrerel.ercs.yqx.app.db.DaoEx;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ORGANIZATION".
 */
public class OrganizationDao extends DaoEx<Organization, String> {

    public static final String TABLENAME = "ORGANIZATION";

    /**
     * Properties of entity Organization.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The text primary key; ordinal 0 puts it first in the table, at bind index 1 and cursor
         * position offset + 0.
         */
        public final static Property Org_id = new Property(0, String.class, "org_id", true, "ORG_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Parent_id = new Property(2, String.class, "parent_id", false, "PARENT_ID");
        /**
         * A nullable Integer stored as INTEGER; when read back, null and 0 stay distinct.
         */
        public final static Property Priority_level = new Property(3, Integer.class, "priority_level", false, "PRIORITY_LEVEL");
    }

    public OrganizationDao(DaoConfig config) {
        super(config);
    }

    public OrganizationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ORG_ID is TEXT PRIMARY KEY NOT NULL, so every row needs a distinct, non-null org_id. A
        // plain insert with a null or duplicate key violates the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"ORGANIZATION\" (" + //
                "\"ORG_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: org_id
                "\"NAME\" TEXT," + // 1: name
                "\"PARENT_ID\" TEXT," + // 2: parent_id
                "\"PRIORITY_LEVEL\" INTEGER);"); // 3: priority_level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORGANIZATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Organization entity) {
        // Clearing first makes null fields go in as NULL rather than values from an earlier row.
        stmt.clearBindings();

        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(1, org_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(3, parent_id);
        }

        // Widened to long for bindLong.
        Integer priority_level = entity.getPriority_level();
        if (priority_level != null) {
            stmt.bindLong(4, priority_level);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Organization entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key where this entity's columns begin in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Organization readEntity(Cursor cursor, int offset) {
        Organization entity = new Organization();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Organization entity, int offset) {
        entity.setOrg_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParent_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // A NULL PRIORITY_LEVEL stays null instead of becoming the 0 that getInt would return.
        entity.setPriority_level(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }

    /**
     * The rowid has no relation to the text key, so the entity's own org_id is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(Organization entity, long rowId) {
        return entity.getOrg_id();
    }

    @Override
    public String getKey(Organization entity) {
        if (entity != null) {
            return entity.getOrg_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Organization entity) {
        // Needs a non-null entity, unlike getKey. It is true once org_id is set, whether or not
        // the row exists yet.
        return entity.getOrg_id() != null;
    }

    /**
     * Returning true tells the base class that entity instances may be modified in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
