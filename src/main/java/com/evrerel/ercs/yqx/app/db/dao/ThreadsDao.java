/*
 * Maps Threads entities to the THREADS SQLite table for greenDAO, with ID as the Integer primary
 * key. Column order is fixed across the Properties ordinals, the CREATE TABLE statement, the
 * 1-based bind indexes in bindValues and the 0-based cursor offsets in readEntity, so changing one
 * means changing all four. Writes go through bindValues, reads through readKey and both readEntity
 * forms, and attachEntity hands the owning DaoSession to each attached entity.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.yqx.app.db.bean.Threads;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "THREADS".
*/
public class ThreadsDao extends AbstractDao<Threads, Integer> {

    public static final String TABLENAME = "THREADS";

    /**
     * Properties of entity Threads.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key; each ordinal equals the cursor offset and ordinal plus one is the
         * bind index, e.g. Root is offset 2 and bind index 3.
         */
        public final static Property Id = new Property(0, Integer.class, "id", true, "ID");
        public final static Property Message_id = new Property(1, Integer.class, "message_id", false, "MESSAGE_ID");
        public final static Property Root = new Property(2, Integer.class, "root", false, "ROOT");
        public final static Property Parent = new Property(3, Integer.class, "parent", false, "PARENT");
        public final static Property Uuid = new Property(4, String.class, "uuid", false, "UUID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * the entity.
     */
    private DaoSession daoSession;


    public ThreadsDao(DaoConfig config) {
        super(config);
    }
    
    public ThreadsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so a row inserted
        // without an id gets one assigned by the database.
        db.execSQL("CREATE TABLE " + constraint + "\"THREADS\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MESSAGE_ID\" INTEGER," + // 1: message_id
                "\"ROOT\" INTEGER," + // 2: root
                "\"PARENT\" INTEGER," + // 3: parent
                "\"UUID\" TEXT);"); // 4: uuid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THREADS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Threads entity) {
        // Clearing first matters because a null field is simply not bound; with the old bindings
        // cleared, that parameter goes to SQLite as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindLong(2, message_id);
        }
 
        Integer root = entity.getRoot();
        if (root != null) {
            stmt.bindLong(3, root);
        }
 
        Integer parent = entity.getParent();
        if (parent != null) {
            stmt.bindLong(4, parent);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(5, uuid);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Threads entity) {
        // Wraps the raw Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected void attachEntity(Threads entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the row, nonzero when a query selects
        // other columns before them; a NULL ID yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Threads readEntity(Cursor cursor, int offset) {
        Threads entity = new Threads( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // message_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // root
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // parent
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // uuid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Threads entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setMessage_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRoot(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setParent(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUuid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Integer updateKeyAfterInsert(Threads entity, long rowId) {
        // The key reported after insert is the id the entity already held; rowId is not copied
        // into the entity, so an entity inserted with a null id keeps null.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(Threads entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Threads entity) {
        // Unlike getKey, this reads the id without a null check, so entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run update and refresh on Threads rows.
        return true;
    }
    
}
