/*
 * Maps ServiceNtf objects to the SERVICE_NTF table and back for the greenDAO base class. The key,
 * time and read flag are primitives in NOT NULL columns, so bindValues always binds them and
 * readKey and readEntity read them without null checks. Only the type and content strings can be
 * NULL. After an insert, updateKeyAfterInsert copies the row id back into service_ntf_id.
 */
package com.evrerel.ercs.tech.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.ServiceNtf;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SERVICE_NTF".
 */
public class ServiceNtfDao extends AbstractDao<ServiceNtf, Long> {

    public static final String TABLENAME = "SERVICE_NTF";

    /**
     * Properties of entity ServiceNtf.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * long.class makes the key a primitive that cannot be null.
         */
        public final static Property Service_ntf_id = new Property(0, long.class, "service_ntf_id", true, "SERVICE_NTF_ID");
        public final static Property ServiceNtfType = new Property(1, String.class, "serviceNtfType", false, "SERVICE_NTF_TYPE");
        public final static Property ServiceNtfTime = new Property(2, long.class, "serviceNtfTime", false, "SERVICE_NTF_TIME");
        public final static Property ServiceNtfContent = new Property(3, String.class, "serviceNtfContent", false, "SERVICE_NTF_CONTENT");
        public final static Property ReadOrNot = new Property(4, boolean.class, "readOrNot", false, "READ_OR_NOT");
    }

    public ServiceNtfDao(DaoConfig config) {
        super(config);
    }

    public ServiceNtfDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The INTEGER PRIMARY KEY NOT NULL key column means the bound service_ntf_id becomes the
        // row id.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_NTF\" (" + //
                "\"SERVICE_NTF_ID\" INTEGER PRIMARY KEY NOT NULL," + // 0: service_ntf_id
                "\"SERVICE_NTF_TYPE\" TEXT," + // 1: serviceNtfType
                "\"SERVICE_NTF_TIME\" INTEGER NOT NULL," + // 2: serviceNtfTime
                "\"SERVICE_NTF_CONTENT\" TEXT," + // 3: serviceNtfContent
                "\"READ_OR_NOT\" INTEGER NOT NULL);"); // 4: readOrNot
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_NTF\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceNtf entity) {
        stmt.clearBindings();
        // Always binds the key, so every insert uses the object's own service_ntf_id, including 0,
        // and SQLite never chooses one. A duplicate id makes a plain insert fail with a constraint
        // error.
        stmt.bindLong(1, entity.getService_ntf_id());

        String serviceNtfType = entity.getServiceNtfType();
        if (serviceNtfType != null) {
            stmt.bindString(2, serviceNtfType);
        }
        // The time is a primitive long written as is, with no Date conversion; its unit is
        // whatever the caller stores.
        stmt.bindLong(3, entity.getServiceNtfTime());

        String serviceNtfContent = entity.getServiceNtfContent();
        if (serviceNtfContent != null) {
            stmt.bindString(4, serviceNtfContent);
        }
        // The read flag is written as 1 for true and 0 for false and is never NULL.
        stmt.bindLong(5, entity.getReadOrNot() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceNtf entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is NOT NULL, so it is read directly; there is no null case to map.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ServiceNtf readEntity(Cursor cursor, int offset) {
        ServiceNtf entity = new ServiceNtf();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ServiceNtf entity, int offset) {
        entity.setService_ntf_id(cursor.getLong(offset + 0));
        entity.setServiceNtfType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Read back exactly as stored; for example, 1700 stays 1700.
        entity.setServiceNtfTime(cursor.getLong(offset + 2));
        entity.setServiceNtfContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any non-zero stored value gives true.
        entity.setReadOrNot(cursor.getShort(offset + 4) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(ServiceNtf entity, long rowId) {
        // Stores the row id reported for the insert, which equals the service_ntf_id that
        // bindValues bound.
        entity.setService_ntf_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ServiceNtf entity) {
        if (entity != null) {
            // The primitive key is boxed to Long; null is returned only for a null entity.
            return entity.getService_ntf_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ServiceNtf entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
