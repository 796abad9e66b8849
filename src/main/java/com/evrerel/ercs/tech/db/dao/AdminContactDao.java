/*
 * greenDAO mapping between AdminContact objects and the ADMIN_CONTACT SQLite table, with an
 * auto-incremented Long key and ten further nullable columns. Properties fixes each field's index
 * and column name, and createTable builds the columns in that same order. bindValues copies an
 * entity's fields into a prepared statement, and readEntity copies them back from a cursor. The
 * Property ordinal, the position in CREATE TABLE, the cursor offset and the bind index minus one
 * must all agree, so a field added or moved means changing all four places together.
 */
package com.evrerel.ercs.tech.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.AdminContact;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ADMIN_CONTACT".
 */
public class AdminContactDao extends AbstractDao<AdminContact, Long> {

    public static final String TABLENAME = "ADMIN_CONTACT";

    /**
     * Properties of entity AdminContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, flagged true and stored in the column _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(3, String.class, "pinyin", false, "PINYIN");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Gender = new Property(5, Integer.class, "gender", false, "GENDER");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property AdminScope = new Property(7, Integer.class, "adminScope", false, "ADMIN_SCOPE");
        public final static Property AdminType = new Property(8, Integer.class, "adminType", false, "ADMIN_TYPE");
        public final static Property OriginalLink = new Property(9, String.class, "originalLink", false, "ORIGINAL_LINK");
        public final static Property ThunmnailLink = new Property(10, String.class, "thunmnailLink", false, "THUNMNAIL_LINK");
    }

    public AdminContactDao(DaoConfig config) {
        super(config);
    }

    public AdminContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id makes SQLite assign a new id, never used before in this table,
        // whenever the id is left unbound. No other column has a NOT NULL constraint, so every
        // field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ADMIN_CONTACT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"NAME\" TEXT," + // 2: name
                "\"PINYIN\" TEXT," + // 3: pinyin
                "\"PHONE\" TEXT," + // 4: phone
                "\"GENDER\" INTEGER," + // 5: gender
                "\"ADDRESS\" TEXT," + // 6: address
                "\"ADMIN_SCOPE\" INTEGER," + // 7: adminScope
                "\"ADMIN_TYPE\" INTEGER," + // 8: adminType
                "\"ORIGINAL_LINK\" TEXT," + // 9: originalLink
                "\"THUNMNAIL_LINK\" TEXT);"); // 10: thunmnailLink
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADMIN_CONTACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdminContact entity) {
        // Resets every parameter to NULL first, because a null field below is skipped rather than
        // bound. Without this, a reused statement would keep the previous entity's value in that
        // slot.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters are numbered from 1, so each bind index is the Property ordinal
            // plus 1: id is ordinal 0 and binds at 1.
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(4, pinyin);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        Integer gender = entity.getGender();
        if (gender != null) {
            // Integer columns go through bindLong, with gender widened from int to long.
            stmt.bindLong(6, gender);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }

        Integer adminScope = entity.getAdminScope();
        if (adminScope != null) {
            stmt.bindLong(8, adminScope);
        }

        Integer adminType = entity.getAdminType();
        if (adminType != null) {
            stmt.bindLong(9, adminType);
        }

        String originalLink = entity.getOriginalLink();
        if (originalLink != null) {
            stmt.bindString(10, originalLink);
        }

        String thunmnailLink = entity.getThunmnailLink();
        if (thunmnailLink != null) {
            stmt.bindString(11, thunmnailLink);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdminContact entity) {
        // Wraps the platform statement so both overloads share the one binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the entity's block; a NULL there yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AdminContact readEntity(Cursor cursor, int offset) {
        AdminContact entity = new AdminContact();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdminContact entity, int offset) {
        // Cursor columns are 0-based from offset, so field ordinal n sits at offset + n. With
        // offset 5, for example, name (ordinal 2) is read from column 7. The isNull checks keep a
        // NULL column as a null field rather than relying on what the cursor getters return for
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPinyin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGender(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAdminScope(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setAdminType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setOriginalLink(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setThunmnailLink(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(AdminContact entity, long rowId) {
        // Copies the SQLite row id into the entity as its id; because _id is INTEGER PRIMARY KEY,
        // the row id is that same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AdminContact entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdminContact entity) {
        // Unlike getKey, this expects a non-null entity; true means the entity already carries an
        // id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
