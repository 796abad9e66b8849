/*
 * Converts PubAccount objects to and from rows of PUB_ACCOUNT, a ten-column table keyed by
 * PUBACCOUNT_ID. The greenDAO base class calls bindValues to fill insert and update statements,
 * readKey and readEntity to decode query rows from a given cursor offset, and updateKeyAfterInsert
 * to copy the inserted row id into the object. Every field is nullable and written as SQL NULL
 * when null; integer-typed fields go to INTEGER columns and strings to TEXT. The Properties
 * ordinals fix the column order, which must match createTable, the bind indexes and the read
 * offsets.
 */
package com.evrerel.ercs.tech.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.PubAccount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PUB_ACCOUNT".
 */
public class PubAccountDao extends AbstractDao<PubAccount, Long> {

    public static final String TABLENAME = "PUB_ACCOUNT";

    /**
     * Properties of entity PubAccount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so its value is the SQLite
         * row id and the caller may supply it.
         */
        public final static Property Pubaccount_id = new Property(0, Long.class, "pubaccount_id", true, "PUBACCOUNT_ID");
        public final static Property Pubaccount_name = new Property(1, String.class, "pubaccount_name", false, "PUBACCOUNT_NAME");
        /**
         * Values must fit in an int: they are bound as long but read back with getInt.
         */
        public final static Property Pubaccount_type = new Property(2, Integer.class, "pubaccount_type", false, "PUBACCOUNT_TYPE");
        public final static Property Logo = new Property(3, String.class, "logo", false, "LOGO");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Corp_id = new Property(5, Long.class, "corp_id", false, "CORP_ID");
        public final static Property Corp_name = new Property(6, String.class, "corp_name", false, "CORP_NAME");
        public final static Property Province = new Property(7, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(8, String.class, "city", false, "CITY");
        public final static Property Creater_phone = new Property(9, String.class, "creater_phone", false, "CREATER_PHONE");
    }

    public PubAccountDao(DaoConfig config) {
        super(config);
    }

    public PubAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false this is a plain CREATE TABLE, which fails if PUB_ACCOUNT already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUB_ACCOUNT\" (" + //
                "\"PUBACCOUNT_ID\" INTEGER PRIMARY KEY," + // 0: pubaccount_id
                "\"PUBACCOUNT_NAME\" TEXT," + // 1: pubaccount_name
                "\"PUBACCOUNT_TYPE\" INTEGER," + // 2: pubaccount_type
                "\"LOGO\" TEXT," + // 3: logo
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"CORP_ID\" INTEGER," + // 5: corp_id
                "\"CORP_NAME\" TEXT," + // 6: corp_name
                "\"PROVINCE\" TEXT," + // 7: province
                "\"CITY\" TEXT," + // 8: city
                "\"CREATER_PHONE\" TEXT);"); // 9: creater_phone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUB_ACCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PubAccount entity) {
        // Resets all ten parameters to NULL before binding, because each null field below is
        // written by skipping its bind.
        stmt.clearBindings();

        Long pubaccount_id = entity.getPubaccount_id();
        // Binding an explicit key makes the insert use that row id; a null key lets SQLite choose
        // one.
        if (pubaccount_id != null) {
            stmt.bindLong(1, pubaccount_id);
        }

        String pubaccount_name = entity.getPubaccount_name();
        if (pubaccount_name != null) {
            stmt.bindString(2, pubaccount_name);
        }

        Integer pubaccount_type = entity.getPubaccount_type();
        if (pubaccount_type != null) {
            // The Integer is unboxed and widened to long, since binding has no separate int form.
            stmt.bindLong(3, pubaccount_type);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(4, logo);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }

        Long corp_id = entity.getCorp_id();
        if (corp_id != null) {
            stmt.bindLong(6, corp_id);
        }

        String corp_name = entity.getCorp_name();
        if (corp_name != null) {
            stmt.bindString(7, corp_name);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(8, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }

        String creater_phone = entity.getCreater_phone();
        if (creater_phone != null) {
            // Index 10 is the last column: bind indexes run from 1 to 10, while Properties
            // ordinals run from 0 to 9.
            stmt.bindString(10, creater_phone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PubAccount entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. For example, with offset 4 it reads cursor column 4 and
        // ignores the rest of the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PubAccount readEntity(Cursor cursor, int offset) {
        // Builds an empty object and fills every field through the three-argument readEntity, so
        // both read paths decode rows the same way.
        PubAccount entity = new PubAccount();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PubAccount entity, int offset) {
        entity.setPubaccount_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPubaccount_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getInt is used for the Integer field and getLong for the Long fields; the getter used
        // here must match the Property type.
        entity.setPubaccount_type(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLogo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCorp_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCorp_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProvince(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Column offset + 9 is the last one read, so the cursor must supply at least offset + 10
        // columns.
        entity.setCreater_phone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(PubAccount entity, long rowId) {
        // Stores the row id in the object so that later updates and deletes by key find this row.
        entity.setPubaccount_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PubAccount entity) {
        if (entity != null) {
            return entity.getPubaccount_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PubAccount entity) {
        return entity.getPubaccount_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
