/*
 * Maps Threads entities to the THREADS table through greenDAO's AbstractDao. Column order is fixed
 * in four places that must agree: the Properties ordinals, createTable, the bindValues parameter
 * positions and the readEntity cursor offsets. Writes pass through bindValues, reads through
 * readKey and readEntity, and the Integer id is the primary key. A new column has to go into the
 * same position in all four places.
 */
package com.evrerel.ercs.tech.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.Threads;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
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
         * The first Property argument is the column index: bindValues binds it at index + 1 and
         * readEntity reads it at offset + index. The true flag marks Id as the primary key.
         */
        public final static Property Id = new Property(0, Integer.class, "id", true, "ID");
        public final static Property Message_id = new Property(1, Integer.class, "message_id", false, "MESSAGE_ID");
        public final static Property Root = new Property(2, Integer.class, "root", false, "ROOT");
        public final static Property Parent = new Property(3, Integer.class, "parent", false, "PARENT");
        public final static Property Uuid = new Property(4, String.class, "uuid", false, "UUID");
    }


    public ThreadsDao(DaoConfig config) {
        super(config);
    }
    
    public ThreadsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is and its columns are not
        // changed.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias for the rowid.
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
    protected final void bindValues(DatabaseStatement stmt, Threads entity) {
        // Bindings are cleared first because statements are reused. A null field skips its bind
        // and must end up NULL, not keep the previous entity's value.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            // SQL parameter positions start at 1, so position n holds the column with Properties
            // ordinal n - 1.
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
    protected final void bindValues(SQLiteStatement stmt, Threads entity) {
        // This does the same binding as the DatabaseStatement version, but for the platform
        // SQLiteStatement, so the two must change together.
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
    public Integer readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, and ID is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Threads readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal. For offset 3, ID comes from column 3 and
        // UUID from column 7, and a NULL column becomes a null field.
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
        // Every field is overwritten, with null for NULL columns, so a reused entity keeps nothing
        // from its earlier contents.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setMessage_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRoot(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setParent(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUuid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Integer updateKeyAfterInsert(Threads entity, long rowId) {
        // Returns the id already on the entity; rowId is not copied into it.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(Threads entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            // A null entity yields a null key.
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Threads entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks rows of this table as updatable through this DAO.
        return true;
    }
    
}
