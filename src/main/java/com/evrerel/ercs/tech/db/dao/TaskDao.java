/*
 * Maps Task objects to rows of the TASK table through greenDAO. Properties gives each column an
 * ordinal, createTable and dropTable issue the DDL, bindValues writes entity fields into a
 * prepared statement, and readEntity reads them back from a cursor. Four numberings must stay in
 * step: the column order in CREATE TABLE, the Property ordinals, the bind positions (ordinal + 1)
 * and the cursor positions (offset + ordinal). The key is a nullable Long in TASK_ID. Because that
 * column is an INTEGER PRIMARY KEY, SQLite fills it in when it is left null, and
 * updateKeyAfterInsert copies the result back into the entity.
 */
package com.evrerel.ercs.tech.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.Task;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TASK".
 */
public class TaskDao extends AbstractDao<Task, Long> {

    public static final String TABLENAME = "TASK";

    /**
     * Properties of entity Task.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set. Each ordinal is also the cursor position
         * relative to offset, and one less than the bind position used in bindValues.
         */
        public final static Property TaskId = new Property(0, Long.class, "taskId", true, "TASK_ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property DescriptionBrief = new Property(3, String.class, "descriptionBrief", false, "DESCRIPTION_BRIEF");
        public final static Property Creator = new Property(4, String.class, "creator", false, "CREATOR");
        public final static Property Members = new Property(5, String.class, "members", false, "MEMBERS");
        public final static Property Category = new Property(6, Integer.class, "category", false, "CATEGORY");
        public final static Property AttachNum = new Property(7, Integer.class, "attachNum", false, "ATTACH_NUM");
        public final static Property Quote = new Property(8, String.class, "quote", false, "QUOTE");
        public final static Property StatusCnt = new Property(9, Integer.class, "statusCnt", false, "STATUS_CNT");
        /**
         * The four time columns are Long and stored as SQLite INTEGER. Nothing here checks or
         * converts their values.
         */
        public final static Property StatusReadTime = new Property(10, Long.class, "statusReadTime", false, "STATUS_READ_TIME");
        public final static Property TimeOfCreate = new Property(11, Long.class, "timeOfCreate", false, "TIME_OF_CREATE");
        public final static Property TimeOfDead = new Property(12, Long.class, "timeOfDead", false, "TIME_OF_DEAD");
        public final static Property TimeOfUpdate = new Property(13, Long.class, "timeOfUpdate", false, "TIME_OF_UPDATE");
    }

    public TaskDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors only pass their arguments on to AbstractDao. This one also hands over the
     * owning session.
     */
    public TaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "TASK" (...), so
        // a second call does nothing instead of failing because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TASK_ID is INTEGER PRIMARY KEY without NOT NULL. SQLite treats it as the row id, so
        // inserting a null key makes SQLite choose one. The column order here must match the
        // Property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK\" (" + //
                "\"TASK_ID\" INTEGER PRIMARY KEY," + // 0: taskId
                "\"CONTENT\" TEXT," + // 1: content
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"DESCRIPTION_BRIEF\" TEXT," + // 3: descriptionBrief
                "\"CREATOR\" TEXT," + // 4: creator
                "\"MEMBERS\" TEXT," + // 5: members
                "\"CATEGORY\" INTEGER," + // 6: category
                "\"ATTACH_NUM\" INTEGER," + // 7: attachNum
                "\"QUOTE\" TEXT," + // 8: quote
                "\"STATUS_CNT\" INTEGER," + // 9: statusCnt
                "\"STATUS_READ_TIME\" INTEGER," + // 10: statusReadTime
                "\"TIME_OF_CREATE\" INTEGER," + // 11: timeOfCreate
                "\"TIME_OF_DEAD\" INTEGER," + // 12: timeOfDead
                "\"TIME_OF_UPDATE\" INTEGER);"); // 13: timeOfUpdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Task entity) {
        // The statement is reused across entities, and null fields below are simply not bound.
        // Clearing first makes every skipped parameter NULL, instead of keeping the value left
        // over from the previous entity.
        stmt.clearBindings();

        Long taskId = entity.getTaskId();
        if (taskId != null) {
            // Bind positions start at 1, so ordinal 0 binds at 1. For example, category (ordinal
            // 6) binds at 7.
            stmt.bindLong(1, taskId);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        String descriptionBrief = entity.getDescriptionBrief();
        if (descriptionBrief != null) {
            stmt.bindString(4, descriptionBrief);
        }

        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(5, creator);
        }

        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(6, members);
        }

        Integer category = entity.getCategory();
        if (category != null) {
            // The Integer is unboxed and widened to long, because SQLite binds all integers as
            // 64-bit values.
            stmt.bindLong(7, category);
        }

        Integer attachNum = entity.getAttachNum();
        if (attachNum != null) {
            stmt.bindLong(8, attachNum);
        }

        String quote = entity.getQuote();
        if (quote != null) {
            stmt.bindString(9, quote);
        }

        Integer statusCnt = entity.getStatusCnt();
        if (statusCnt != null) {
            stmt.bindLong(10, statusCnt);
        }

        Long statusReadTime = entity.getStatusReadTime();
        if (statusReadTime != null) {
            stmt.bindLong(11, statusReadTime);
        }

        Long timeOfCreate = entity.getTimeOfCreate();
        if (timeOfCreate != null) {
            stmt.bindLong(12, timeOfCreate);
        }

        Long timeOfDead = entity.getTimeOfDead();
        if (timeOfDead != null) {
            stmt.bindLong(13, timeOfDead);
        }

        Long timeOfUpdate = entity.getTimeOfUpdate();
        if (timeOfUpdate != null) {
            stmt.bindLong(14, timeOfUpdate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Task entity) {
        // Wraps the raw Android statement so that both overloads share the single binding routine
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, since the row may also
        // hold other columns. A NULL key becomes null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Task readEntity(Cursor cursor, int offset) {
        Task entity = new Task();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Task entity, int offset) {
        // Each isNull check keeps a NULL column as null in the entity, because getLong, getInt and
        // getString on a NULL column do not themselves return a Java null boxed value.
        entity.setTaskId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescriptionBrief(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreator(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMembers(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The INTEGER columns that map to Integer fields are read with getInt. Their values were
        // bound from ints.
        entity.setCategory(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setAttachNum(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setQuote(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatusCnt(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setStatusReadTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setTimeOfCreate(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setTimeOfDead(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setTimeOfUpdate(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }

    @Override
    protected final Long updateKeyAfterInsert(Task entity, long rowId) {
        // rowId is SQLite's row id, which is the same as TASK_ID here. A Task inserted with a null
        // id therefore leaves with the key SQLite chose, for example 42.
        entity.setTaskId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Task entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Task entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // Task.
        return entity.getTaskId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing Task instances may be changed in place.
        // Both updateKeyAfterInsert and the three-argument readEntity write into such instances.
        return true;
    }

}
