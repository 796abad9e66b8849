/*
 * Maps WorkFlowUnit objects to rows of the WORK_FLOW_UNIT table through greenDAO. The key is the
 * nullable Long workflowId, stored in an INTEGER PRIMARY KEY column. A unit inserted with a null
 * workflowId is given SQLite's row id, and updateKeyAfterInsert writes it back. A unit with a
 * workflowId already set keeps that value. Every other column is nullable, so bindValues and
 * readEntity both skip or produce null per field, in the same ordinal order as createTable.
 */
package com.evrerel.ercs.tech.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.WorkFlowUnit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WORK_FLOW_UNIT".
 */
public class WorkFlowUnitDao extends AbstractDao<WorkFlowUnit, Long> {

    public static final String TABLENAME = "WORK_FLOW_UNIT";

    /**
     * Properties of entity WorkFlowUnit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is workflowId, not a separate id. Each WORKFLOW_ID value can appear in
         * only one row of this table.
         */
        public final static Property WorkflowId = new Property(0, Long.class, "workflowId", true, "WORKFLOW_ID");
        public final static Property SpecId = new Property(1, String.class, "specId", false, "SPEC_ID");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property Type_name = new Property(3, String.class, "type_name", false, "TYPE_NAME");
        /**
         * time is a Long stored as INTEGER. Nothing here interprets its value.
         */
        public final static Property Time = new Property(4, Long.class, "time", false, "TIME");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Link = new Property(7, String.class, "link", false, "LINK");
    }

    public WorkFlowUnitDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the config and the owning session to AbstractDao.
     */
    public WorkFlowUnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked for, so a repeated create without it throws.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY without NOT NULL makes WORKFLOW_ID the row id. Inserting a second
        // row with the same value breaks the key's uniqueness.
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_FLOW_UNIT\" (" + //
                "\"WORKFLOW_ID\" INTEGER PRIMARY KEY," + // 0: workflowId
                "\"SPEC_ID\" TEXT," + // 1: specId
                "\"TYPE\" INTEGER," + // 2: type
                "\"TYPE_NAME\" TEXT," + // 3: type_name
                "\"TIME\" INTEGER," + // 4: time
                "\"TITLE\" TEXT," + // 5: title
                "\"CONTENT\" TEXT," + // 6: content
                "\"LINK\" TEXT);"); // 7: link
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_FLOW_UNIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkFlowUnit entity) {
        // Clearing first leaves every null field below as NULL, instead of carrying over the value
        // from the previous entity bound to this statement.
        stmt.clearBindings();

        Long workflowId = entity.getWorkflowId();
        if (workflowId != null) {
            // Position 1 is ordinal 0 + 1. For example, link (ordinal 7) binds at 8.
            stmt.bindLong(1, workflowId);
        }

        String specId = entity.getSpecId();
        if (specId != null) {
            stmt.bindString(2, specId);
        }

        Integer type = entity.getType();
        if (type != null) {
            // The Integer type is widened to long for binding.
            stmt.bindLong(3, type);
        }

        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(4, type_name);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(8, link);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkFlowUnit entity) {
        // Adapts the platform statement so that both overloads share the binding above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL WORKFLOW_ID gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WorkFlowUnit readEntity(Cursor cursor, int offset) {
        WorkFlowUnit entity = new WorkFlowUnit();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WorkFlowUnit entity, int offset) {
        // Every field is NULL-checked, because any column may be NULL, including the key when it
        // is read from a column list that allows NULL.
        entity.setWorkflowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSpecId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setType_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLink(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(WorkFlowUnit entity, long rowId) {
        // rowId equals WORKFLOW_ID for this table. A unit inserted without a workflowId therefore
        // gets the value SQLite chose.
        entity.setWorkflowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WorkFlowUnit entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getWorkflowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WorkFlowUnit entity) {
        // Expects a non-null entity. The key counts as present once workflowId is set.
        return entity.getWorkflowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets updateKeyAfterInsert and readEntity write into existing instances.
        return true;
    }

}
