/*
 * greenDAO mapping between CalendarPoint objects and the CALENDAR_POINT table, where a Long date
 * is the primary key and days is a text column. Unlike the auto-increment tables, the key is a
 * value the entity supplies itself. As an INTEGER PRIMARY KEY it is still SQLite's row id.
 */
package com.evrerel.ercs.tech.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.CalendarPoint;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CALENDAR_POINT".
 */
public class CalendarPointDao extends AbstractDao<CalendarPoint, Long> {

    public static final String TABLENAME = "CALENDAR_POINT";

    /**
     * Properties of entity CalendarPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is flagged true and maps to the DATE column at ordinal 0.
         */
        public final static Property Date = new Property(0, Long.class, "date", true, "DATE");
        public final static Property Days = new Property(1, String.class, "days", false, "DAYS");
    }

    public CalendarPointDao(DaoConfig config) {
        super(config);
    }

    public CalendarPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DATE is declared INTEGER PRIMARY KEY without AUTOINCREMENT. An insert with date unbound
        // lets SQLite pick the row id, and a second row with an existing date violates the key.
        db.execSQL("CREATE TABLE " + constraint + "\"CALENDAR_POINT\" (" + //
                "\"DATE\" INTEGER PRIMARY KEY," + // 0: date
                "\"DAYS\" TEXT);"); // 1: days
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALENDAR_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CalendarPoint entity) {
        // Clears earlier bindings so that a null date or days is written as NULL.
        stmt.clearBindings();

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(1, date);
        }

        String days = entity.getDays();
        if (days != null) {
            stmt.bindString(2, days);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CalendarPoint entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CalendarPoint readEntity(Cursor cursor, int offset) {
        CalendarPoint entity = new CalendarPoint();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CalendarPoint entity, int offset) {
        // date is read at offset + 0 and days at offset + 1; NULL columns become null fields.
        entity.setDate(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDays(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(CalendarPoint entity, long rowId) {
        // The row id equals the DATE value, so writing it back into date fills the key when it was
        // null on insert and leaves an explicit date unchanged.
        entity.setDate(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CalendarPoint entity) {
        if (entity != null) {
            return entity.getDate();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CalendarPoint entity) {
        // Any non-null date counts as a key, including 0.
        return entity.getDate() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
