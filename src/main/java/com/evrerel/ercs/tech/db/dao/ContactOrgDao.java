/*
 * Maps ContactOrg objects to the CONTACT_ORG table, keyed by its own auto-incremented _id. Each
 * row holds a uid, a deptId and the duty, position, vPermission and orderRule values. As in
 * ContactDao, each field's Properties ordinal, createTable column, 1-based bind position and
 * cursor offset must agree: ordinal i is bind position i + 1 and offset + i. bindValues writes a
 * row and readEntity reads one back. updateKeyAfterInsert puts the new row id into id, and null
 * fields are stored as NULL and read back as null.
 */
package com.evrerel.ercs.tech.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.ContactOrg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONTACT_ORG".
 */
public class ContactOrgDao extends AbstractDao<ContactOrg, Long> {

    public static final String TABLENAME = "CONTACT_ORG";

    /**
     * Properties of entity ContactOrg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is id, in column _id, which is separate from uid. uid is an ordinary
         * Long column with no unique constraint, so nothing in the table stops several rows from
         * sharing one uid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, Long.class, "uid", false, "UID");
        public final static Property DeptId = new Property(2, Long.class, "deptId", false, "DEPT_ID");
        public final static Property Duty = new Property(3, String.class, "duty", false, "DUTY");
        public final static Property Position = new Property(4, Integer.class, "position", false, "POSITION");
        public final static Property VPermission = new Property(5, Integer.class, "vPermission", false, "V_PERMISSION");
        public final static Property OrderRule = new Property(6, Integer.class, "orderRule", false, "ORDER_RULE");
    }

    public ContactOrgDao(DaoConfig config) {
        super(config);
    }

    public ContactOrgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id uses AUTOINCREMENT, so SQLite never reuses an id, even after the highest row is
        // deleted. For example, if rows 1 to 5 existed and 5 was deleted, the next insert gets 6,
        // not 5. UID and DEPT_ID carry no foreign-key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_ORG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"UID\" INTEGER," + // 1: uid
                "\"DEPT_ID\" INTEGER," + // 2: deptId
                "\"DUTY\" TEXT," + // 3: duty
                "\"POSITION\" INTEGER," + // 4: position
                "\"V_PERMISSION\" INTEGER," + // 5: vPermission
                "\"ORDER_RULE\" INTEGER);"); // 6: orderRule
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_ORG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactOrg entity) {
        // Clearing stops a statement that is bound again from carrying over a value for a field
        // that is null in this entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so on insert SQLite assigns the next AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }

        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(2, uid);
        }

        Long deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindLong(3, deptId);
        }

        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(4, duty);
        }

        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(5, position);
        }

        Integer vPermission = entity.getVPermission();
        if (vPermission != null) {
            stmt.bindLong(6, vPermission);
        }

        Integer orderRule = entity.getOrderRule();
        if (orderRule != null) {
            stmt.bindLong(7, orderRule);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactOrg entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column, _id, at offset + 0; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContactOrg readEntity(Cursor cursor, int offset) {
        ContactOrg entity = new ContactOrg();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactOrg entity, int offset) {
        // Reads offset + 0 to offset + 6 in createTable order, checking isNull first so that
        // missing numbers stay null instead of becoming 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDeptId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDuty(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosition(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setVPermission(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setOrderRule(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(ContactOrg entity, long rowId) {
        // Copies the row id assigned on insert into id, so the entity can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ContactOrg entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactOrg entity) {
        // Requires a non-null entity, unlike getKey. A null id means the row has not been inserted
        // yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
