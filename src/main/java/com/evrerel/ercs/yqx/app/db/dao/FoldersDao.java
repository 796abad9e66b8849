/*
 * Maps Folders objects to rows of the FOLDERS table and back, on top of greenDAO's AbstractDao,
 * which calls these overrides while it runs inserts, updates and queries. The Properties ordinals,
 * the column order in createTable, the 1-based bind indexes in bindValues and the 0-based cursor
 * offsets in readEntity all describe the same 17 columns, so a column added or moved must change
 * in all four places at once. The key is the Integer ID column, whose value comes from the entity
 * itself. Each entity the base class attaches also receives the DaoSession held by this DAO.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.yqx.app.db.bean.Folders;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FOLDERS".
 */
public class FoldersDao extends AbstractDao<Folders, Integer> {

    /**
     * Matches the quoted table name hard-coded in createTable and dropTable, so a rename has to
     * change all three.
     */
    public static final String TABLENAME = "FOLDERS";

    /**
     * Properties of entity Folders.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the column's position in createTable and the cursor index used
         * in readEntity, so Id at 0 is read at offset + 0 and bound at parameter 1.
         */
        public final static Property Id = new Property(0, Integer.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Last_updated = new Property(2, Integer.class, "last_updated", false, "LAST_UPDATED");
        public final static Property Unread_count = new Property(3, Integer.class, "unread_count", false, "UNREAD_COUNT");
        public final static Property Visible_limit = new Property(4, Integer.class, "visible_limit", false, "VISIBLE_LIMIT");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Push_state = new Property(6, String.class, "push_state", false, "PUSH_STATE");
        public final static Property Last_pushed = new Property(7, Integer.class, "last_pushed", false, "LAST_PUSHED");
        public final static Property Flagged_count = new Property(8, Integer.class, "flagged_count", false, "FLAGGED_COUNT");
        public final static Property Integrate = new Property(9, Integer.class, "integrate", false, "INTEGRATE");
        public final static Property Top_group = new Property(10, Integer.class, "top_group", false, "TOP_GROUP");
        public final static Property Poll_class = new Property(11, String.class, "poll_class", false, "POLL_CLASS");
        public final static Property Push_class = new Property(12, String.class, "push_class", false, "PUSH_CLASS");
        public final static Property Display_class = new Property(13, String.class, "display_class", false, "DISPLAY_CLASS");
        public final static Property Notify_class = new Property(14, String.class, "notify_class", false, "NOTIFY_CLASS");
        public final static Property Uuid = new Property(15, String.class, "uuid", false, "UUID");
        public final static Property Type = new Property(16, String.class, "type", false, "TYPE");
    }

    /**
     * Session handed to entities in attachEntity; it stays null when the single-argument
     * constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Builds the DAO without a session, so attachEntity later gives entities a null session.
     */
    public FoldersDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps its own reference to the session because attachEntity passes it to every entity the
     * base class attaches.
     */
    public FoldersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false, SQLite raises an error when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is INTEGER PRIMARY KEY without AUTOINCREMENT, and no column is NOT NULL, so every
        // field skipped by a null check in bindValues is stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLDERS\" (" + //
                "\"ID\" INTEGER PRIMARY KEY," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LAST_UPDATED\" INTEGER," + // 2: last_updated
                "\"UNREAD_COUNT\" INTEGER," + // 3: unread_count
                "\"VISIBLE_LIMIT\" INTEGER," + // 4: visible_limit
                "\"STATUS\" TEXT," + // 5: status
                "\"PUSH_STATE\" TEXT," + // 6: push_state
                "\"LAST_PUSHED\" INTEGER," + // 7: last_pushed
                "\"FLAGGED_COUNT\" INTEGER," + // 8: flagged_count
                "\"INTEGRATE\" INTEGER," + // 9: integrate
                "\"TOP_GROUP\" INTEGER," + // 10: top_group
                "\"POLL_CLASS\" TEXT," + // 11: poll_class
                "\"PUSH_CLASS\" TEXT," + // 12: push_class
                "\"DISPLAY_CLASS\" TEXT," + // 13: display_class
                "\"NOTIFY_CLASS\" TEXT," + // 14: notify_class
                "\"UUID\" TEXT," + // 15: uuid
                "\"TYPE\" TEXT);"); // 16: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLDERS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Folders entity) {
        // Statements are reused across entities, so clearing first makes every parameter skipped
        // by a null check below bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            // Parameter indexes count from 1, one above the Property ordinal: id has ordinal 0 and
            // binds at 1, type has ordinal 16 and binds at 17. Integer values are widened to long
            // for binding.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Integer last_updated = entity.getLast_updated();
        if (last_updated != null) {
            stmt.bindLong(3, last_updated);
        }

        Integer unread_count = entity.getUnread_count();
        if (unread_count != null) {
            stmt.bindLong(4, unread_count);
        }

        Integer visible_limit = entity.getVisible_limit();
        if (visible_limit != null) {
            stmt.bindLong(5, visible_limit);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }

        String push_state = entity.getPush_state();
        if (push_state != null) {
            stmt.bindString(7, push_state);
        }

        Integer last_pushed = entity.getLast_pushed();
        if (last_pushed != null) {
            stmt.bindLong(8, last_pushed);
        }

        Integer flagged_count = entity.getFlagged_count();
        if (flagged_count != null) {
            stmt.bindLong(9, flagged_count);
        }

        Integer integrate = entity.getIntegrate();
        if (integrate != null) {
            stmt.bindLong(10, integrate);
        }

        Integer top_group = entity.getTop_group();
        if (top_group != null) {
            stmt.bindLong(11, top_group);
        }

        String poll_class = entity.getPoll_class();
        if (poll_class != null) {
            stmt.bindString(12, poll_class);
        }

        String push_class = entity.getPush_class();
        if (push_class != null) {
            stmt.bindString(13, push_class);
        }

        String display_class = entity.getDisplay_class();
        if (display_class != null) {
            stmt.bindString(14, display_class);
        }

        String notify_class = entity.getNotify_class();
        if (notify_class != null) {
            stmt.bindString(15, notify_class);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(16, uuid);
        }

        String type = entity.getType();
        if (type != null) {
            // This is the seventeenth and last parameter, matching the seventeen columns in the
            // order createTable declares them.
            stmt.bindString(17, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Folders entity) {
        // Wraps the Android statement so both statement kinds go through the single binding
        // routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset; the isNull check keeps a NULL ID as a
        // null key instead of passing it through getInt.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }    

    @Override
    public Folders readEntity(Cursor cursor, int offset) {
        Folders entity = new Folders();
        // Delegates to the overload below so a new entity and an existing entity being refreshed
        // are filled by the same column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Folders entity, int offset) {
        // offset is the cursor index of this entity's first column: 0 for a plain query, higher
        // when its columns follow others in the row. With offset 5, name comes from column 6 and
        // type from column 21. Each read is guarded by isNull so a NULL column stays null in the
        // boxed field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLast_updated(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUnread_count(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVisible_limit(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPush_state(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLast_pushed(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setFlagged_count(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIntegrate(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setTop_group(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setPoll_class(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPush_class(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDisplay_class(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNotify_class(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUuid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }

    @Override
    protected final Integer updateKeyAfterInsert(Folders entity, long rowId) {
        // rowId is not used: the key reported after insert is whatever id the entity already
        // carried, and nothing is written back to the entity.
        return entity.getId();
    }

    @Override
    public Integer getKey(Folders entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Folders entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null; an entity whose id
        // is still null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final void attachEntity(Folders entity) {
        // The base attach runs first, then the entity gets the session stored by the constructor,
        // which is null if the session-less constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class it may modify these entities, for example by setting
        // the key after insert.
        return true;
    }

}
