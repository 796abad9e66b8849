/*
 * Maps DownloadDBEntity to the Download table for greenDAO: createTable and dropTable issue the
 * DDL, bindValues writes an entity's fields into an insert or update statement, and readEntity
 * fills an entity back from a cursor row. Property ordinals, the column order in createTable, bind
 * indices and cursor offsets all follow the same order, id to status.
 */
package com.selrilin.sdk.database.dao;

import android.database.Cursor;

import com.selrilin.sdk.database.DaoSession;
import com.selrilin.sdk.database.entity.DownloadDBEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "Download", keyed by the text id. */
public class DownloadDao extends LCAbstractDao<DownloadDBEntity, String> {

    public static final String TABLENAME = "Download";

    /**
     * The ordinal of each property is its column position; Id is the only one marked as primary
     * key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property FilePath = new Property(2, String.class, "filePath", false, "FILE_PATH");
        public final static Property TotalSize = new Property(3, Long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property CompletedSize = new Property(4, Long.class, "completedSize", false, "COMPLETED_SIZE");
        public final static Property Status = new Property(5, Integer.class, "status", false, "STATUS");
    }

    public DownloadDao(DaoConfig config) {
        super(config);
    }

    public DownloadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on an
        // existing table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"Download\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"FILE_PATH\" TEXT," + // 2: filePath
                "\"TOTAL_SIZE\" INTEGER," + // 3: totalSize
                "\"COMPLETED_SIZE\" INTEGER," + // 4: completedSize
                "\"STATUS\" INTEGER);"); // 5: status
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Download\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, DownloadDBEntity entity) {
        // Bindings are cleared first, so a null field stays NULL instead of keeping the previous
        // entity's value in a reused statement.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based: the column at ordinal 0 binds at 1, ordinal 5 at 6.
            stmt.bindString(1, id);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(3, filePath);
        }
        Long totalSize = entity.getTotalSize();
        if (totalSize != null) {
            stmt.bindLong(4, totalSize);
        }
        Long completedSize = entity.getCompletedSize();
        if (completedSize != null) {
            stmt.bindLong(5, completedSize);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            // The Integer status is bound through bindLong, as SQLite stores both as INTEGER.
            stmt.bindLong(6, status);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; readKey reads the first
        // of them, the id.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public DownloadDBEntity readEntity(Cursor cursor, int offset) {
        DownloadDBEntity entity = new DownloadDBEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadDBEntity entity, int offset) {
        // Each column is read at offset plus its ordinal; a NULL column becomes a null field
        // rather than 0 or an empty string.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFilePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTotalSize(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCompletedSize(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
    }

    @Override
    protected String updateKeyAfterInsert(DownloadDBEntity entity, long rowId) {
        // The key is the text id the entity already holds; rowId is not used.
        return entity.getId();
    }

    @Override
    public String getKey(DownloadDBEntity entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
