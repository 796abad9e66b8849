/*
 * Persists Task objects in a fifteen-column SQLite table keyed by taskId. Writing goes through
 * bindValues, which copies each non-null field into statement parameters. Reading goes through
 * readEntity, which copies each column back and turns SQL NULL into a null field. Unlike the other
 * tables here, the key column is a plain INTEGER PRIMARY KEY, so a caller may supply its own
 * taskId or leave it null and let SQLite pick one. Times are kept as raw Long numbers with no Date
 * conversion, so whatever unit the caller stores is what comes back.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.yqx.app.db.bean.Task;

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
         * TaskId is the primary key; the true flag marks it. Its ordinal 0 is the first column,
         * TASK_ID.
         */
        public final static Property TaskId = new Property(0, Long.class, "taskId", true, "TASK_ID");
        public final static Property CorpId = new Property(1, Long.class, "corpId", false, "CORP_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property DescriptionBrief = new Property(4, String.class, "descriptionBrief", false, "DESCRIPTION_BRIEF");
        public final static Property Creator = new Property(5, String.class, "creator", false, "CREATOR");
        public final static Property Members = new Property(6, String.class, "members", false, "MEMBERS");
        public final static Property Category = new Property(7, Integer.class, "category", false, "CATEGORY");
        public final static Property AttachNum = new Property(8, Integer.class, "attachNum", false, "ATTACH_NUM");
        public final static Property Quote = new Property(9, String.class, "quote", false, "QUOTE");
        public final static Property StatusCnt = new Property(10, Integer.class, "statusCnt", false, "STATUS_CNT");
        /**
         * The four time fields are plain Long values stored unchanged, not Date objects converted
         * to milliseconds.
         */
        public final static Property StatusReadTime = new Property(11, Long.class, "statusReadTime", false, "STATUS_READ_TIME");
        public final static Property TimeOfCreate = new Property(12, Long.class, "timeOfCreate", false, "TIME_OF_CREATE");
        public final static Property TimeOfDead = new Property(13, Long.class, "timeOfDead", false, "TIME_OF_DEAD");
        public final static Property TimeOfUpdate = new Property(14, Long.class, "timeOfUpdate", false, "TIME_OF_UPDATE");
    }

    public TaskDao(DaoConfig config) {
        super(config);
    }

    public TaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TASK_ID has no AUTOINCREMENT. In SQLite an INTEGER PRIMARY KEY aliases the rowid, so
        // inserting with a NULL key gets a value one above the current largest, and ids freed by
        // deleting the newest row can be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK\" (" + //
                "\"TASK_ID\" INTEGER PRIMARY KEY," + // 0: taskId
                "\"CORP_ID\" INTEGER," + // 1: corpId
                "\"CONTENT\" TEXT," + // 2: content
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"DESCRIPTION_BRIEF\" TEXT," + // 4: descriptionBrief
                "\"CREATOR\" TEXT," + // 5: creator
                "\"MEMBERS\" TEXT," + // 6: members
                "\"CATEGORY\" INTEGER," + // 7: category
                "\"ATTACH_NUM\" INTEGER," + // 8: attachNum
                "\"QUOTE\" TEXT," + // 9: quote
                "\"STATUS_CNT\" INTEGER," + // 10: statusCnt
                "\"STATUS_READ_TIME\" INTEGER," + // 11: statusReadTime
                "\"TIME_OF_CREATE\" INTEGER," + // 12: timeOfCreate
                "\"TIME_OF_DEAD\" INTEGER," + // 13: timeOfDead
                "\"TIME_OF_UPDATE\" INTEGER);"); // 14: timeOfUpdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Task entity) {
        // Clearing first matters on a reused statement. Otherwise a field that is null in this
        // entity would keep the previous entity's value instead of being written as NULL.
        stmt.clearBindings();

        Long taskId = entity.getTaskId();
        // A caller-supplied taskId is used as the row key as is. If it is null, the parameter
        // stays NULL and SQLite assigns the rowid.
        if (taskId != null) {
            stmt.bindLong(1, taskId);
        }

        Long corpId = entity.getCorpId();
        if (corpId != null) {
            stmt.bindLong(2, corpId);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }

        String descriptionBrief = entity.getDescriptionBrief();
        if (descriptionBrief != null) {
            stmt.bindString(5, descriptionBrief);
        }

        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(6, creator);
        }

        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(7, members);
        }

        Integer category = entity.getCategory();
        if (category != null) {
            // Integer fields are bound through bindLong, which widens them. readEntity reads them
            // back with getInt.
            stmt.bindLong(8, category);
        }

        Integer attachNum = entity.getAttachNum();
        if (attachNum != null) {
            stmt.bindLong(9, attachNum);
        }

        String quote = entity.getQuote();
        if (quote != null) {
            stmt.bindString(10, quote);
        }

        Integer statusCnt = entity.getStatusCnt();
        if (statusCnt != null) {
            stmt.bindLong(11, statusCnt);
        }

        Long statusReadTime = entity.getStatusReadTime();
        if (statusReadTime != null) {
            // Bound exactly as held, with no unit conversion. A statusReadTime of 1700 is stored
            // as 1700 and read back as 1700.
            stmt.bindLong(12, statusReadTime);
        }

        Long timeOfCreate = entity.getTimeOfCreate();
        if (timeOfCreate != null) {
            stmt.bindLong(13, timeOfCreate);
        }

        Long timeOfDead = entity.getTimeOfDead();
        if (timeOfDead != null) {
            stmt.bindLong(14, timeOfDead);
        }

        Long timeOfUpdate = entity.getTimeOfUpdate();
        if (timeOfUpdate != null) {
            stmt.bindLong(15, timeOfUpdate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Task entity) {
        // Wraps the Android statement so both overloads share one mapping.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the TASK_ID column at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Task readEntity(Cursor cursor, int offset) {
        // A fresh Task is filled by the overload below, which holds all the column positions.
        Task entity = new Task();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Task entity, int offset) {
        // Every column is read at offset plus its ordinal. With offset 15, TASK_ID comes from
        // column 15 and TIME_OF_UPDATE from column 29. Each NULL becomes a null field.
        entity.setTaskId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCorpId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescriptionBrief(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreator(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMembers(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Checked with isNull because getInt would return 0 for NULL, which could not be told
        // apart from a stored 0.
        entity.setCategory(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setAttachNum(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setQuote(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatusCnt(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setStatusReadTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setTimeOfCreate(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setTimeOfDead(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setTimeOfUpdate(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
     }

    @Override
    protected final Long updateKeyAfterInsert(Task entity, long rowId) {
        // rowId equals TASK_ID because the key aliases the rowid. A caller-supplied taskId is
        // therefore overwritten with the same value, while a null one is filled with the number
        // SQLite chose.
        entity.setTaskId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Task entity) {
        // Tolerates a null entity by returning null.
        if (entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Task entity) {
        // The key counts as present once taskId is non-null, whether the caller set it or an
        // insert did. The argument must not be null.
        return entity.getTaskId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
