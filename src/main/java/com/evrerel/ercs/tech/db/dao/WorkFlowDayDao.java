/*
 * Maps WorkFlowDay objects to rows of the WORK_FLOW_DAY table through greenDAO. Only the _id key
 * is nullable: SQLite assigns it with AUTOINCREMENT, and updateKeyAfterInsert copies it back into
 * the entity. The remaining five fields are primitives stored in NOT NULL columns, so bindValues
 * binds them unconditionally and readEntity reads them without NULL checks.
 */
package com.evrerel.ercs.tech.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.WorkFlowDay;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WORK_FLOW_DAY".
 */
public class WorkFlowDayDao extends AbstractDao<WorkFlowDay, Long> {

    public static final String TABLENAME = "WORK_FLOW_DAY";

    /**
     * Properties of entity WorkFlowDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column is named "_id" even though the property is id, so hand-written SQL must use
         * "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long.class and int.class properties correspond to the NOT NULL columns in
         * createTable.
         */
        public final static Property WorkflowId = new Property(1, long.class, "workflowId", false, "WORKFLOW_ID");
        public final static Property Year = new Property(2, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(3, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(4, int.class, "day", false, "DAY");
        public final static Property Hide = new Property(5, int.class, "hide", false, "HIDE");
    }

    public WorkFlowDayDao(DaoConfig config) {
        super(config);
    }

    public WorkFlowDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT means SQLite never reuses an id, even one whose row was deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_FLOW_DAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"WORKFLOW_ID\" INTEGER NOT NULL," + // 1: workflowId
                "\"YEAR\" INTEGER NOT NULL," + // 2: year
                "\"MONTH\" INTEGER NOT NULL," + // 3: month
                "\"DAY\" INTEGER NOT NULL," + // 4: day
                "\"HIDE\" INTEGER NOT NULL);"); // 5: hide
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_FLOW_DAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkFlowDay entity) {
        // Clearing matters only for position 1. Positions 2 to 6 are always bound.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 NULL, so SQLite picks the next id.
            stmt.bindLong(1, id);
        }
        // Primitive getters cannot return null, so every NOT NULL column always gets a value.
        stmt.bindLong(2, entity.getWorkflowId());
        stmt.bindLong(3, entity.getYear());
        stmt.bindLong(4, entity.getMonth());
        stmt.bindLong(5, entity.getDay());
        stmt.bindLong(6, entity.getHide());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkFlowDay entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WorkFlowDay readEntity(Cursor cursor, int offset) {
        WorkFlowDay entity = new WorkFlowDay();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WorkFlowDay entity, int offset) {
        // Only the key needs an isNull check. The other columns are NOT NULL, so getLong and
        // getInt read them directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWorkflowId(cursor.getLong(offset + 1));
        entity.setYear(cursor.getInt(offset + 2));
        entity.setMonth(cursor.getInt(offset + 3));
        entity.setDay(cursor.getInt(offset + 4));
        entity.setHide(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(WorkFlowDay entity, long rowId) {
        // After an insert with a null id, SQLite's row id (for example 7) becomes the entity's id.
        // With AUTOINCREMENT the row id and _id are the same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WorkFlowDay entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WorkFlowDay entity) {
        // Expects a non-null entity. A key counts as present once an insert or a read has set it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets updateKeyAfterInsert and readEntity write into existing instances.
        return true;
    }

}
