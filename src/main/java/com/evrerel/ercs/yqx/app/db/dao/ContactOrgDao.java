/*
 * Maps ContactOrg rows to the CONTACT_ORG table, where each row links a contact UID to an ORG_ID
 * together with duty, ordering and state fields. Its key is an auto-incremented Long _id that
 * SQLite assigns on insert, and updateKeyAfterInsert copies it back into the entity. bindValues
 * and readEntity share the column order given by Properties. _queryContact_Titles looks up all
 * rows for one UID, using a query that is built once and then reused per thread. Unlike the other
 * DAOs here, it keeps no session reference and does not override attachEntity.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.yqx.app.db.bean.ContactOrg;
import com.evrerel.ercs.yqx.app.db.DaoEx;
import java.util.List;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONTACT_ORG".
 */
public class ContactOrgDao extends DaoEx<ContactOrg, Long> {

    public static final String TABLENAME = "CONTACT_ORG";

    /**
     * Properties of entity ContactOrg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key on the column named _id; it is a Long so that a new entity can leave it null
         * and let SQLite choose the value.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Neither unique nor a key: several rows may share one UID, and _queryContact_Titles
         * filters on this column.
         */
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Org_id = new Property(2, String.class, "org_id", false, "ORG_ID");
        public final static Property Duty = new Property(3, String.class, "duty", false, "DUTY");
        public final static Property Pinyin = new Property(4, String.class, "pinyin", false, "PINYIN");
        public final static Property Position = new Property(5, String.class, "position", false, "POSITION");
        public final static Property Position_int = new Property(6, Integer.class, "position_int", false, "POSITION_INT");
        public final static Property Priority = new Property(7, Long.class, "priority", false, "PRIORITY");
        public final static Property User_state = new Property(8, String.class, "user_state", false, "USER_STATE");
        public final static Property Authority = new Property(9, String.class, "authority", false, "Authority");
    }

    public ContactOrgDao(DaoConfig config) {
        super(config);
    }

    public ContactOrgDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the superclass; no field here keeps it.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after the row with
        // the highest id is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_ORG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"ORG_ID\" TEXT," + // 2: org_id
                "\"DUTY\" TEXT," + // 3: duty
                "\"PINYIN\" TEXT," + // 4: pinyin
                "\"POSITION\" TEXT," + // 5: position
                "\"POSITION_INT\" INTEGER," + // 6: position_int
                "\"PRIORITY\" INTEGER," + // 7: priority
                "\"USER_STATE\" TEXT," + // 8: user_state
                "\"Authority\" TEXT);"); // 9: authority
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_ORG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactOrg entity) {
        // Cleared first so that a null field, which is skipped, is stored as NULL instead of a
        // binding left from a previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, and SQLite replaces it with a new row id on
            // insert.
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(3, org_id);
        }

        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(4, duty);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(6, position);
        }

        Integer position_int = entity.getPosition_int();
        if (position_int != null) {
            stmt.bindLong(7, position_int);
        }

        Long priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(8, priority);
        }

        String user_state = entity.getUser_state();
        if (user_state != null) {
            stmt.bindString(9, user_state);
        }

        String authority = entity.getAuthority();
        if (authority != null) {
            stmt.bindString(10, authority);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactOrg entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContactOrg readEntity(Cursor cursor, int offset) {
        ContactOrg entity = new ContactOrg();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactOrg entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrg_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDuty(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosition(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // getInt and getLong are chosen to match the Integer and Long types of position_int and
        // priority.
        entity.setPosition_int(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPriority(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setUser_state(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAuthority(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(ContactOrg entity, long rowId) {
        // Writes the generated row id back into the entity; for example, the first insert into an
        // empty table gives rowId 1, and the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ContactOrg entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactOrg entity) {
        // True once the entity has been inserted or given an id by the caller; a fresh entity
        // returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Built lazily on first use and shared by all threads; it is guarded by this object's monitor
     * while it is being created.
     */
    private Query<ContactOrg> contact_TitlesQuery;

    /** Internal query to resolve the "titles" to-many relationship of Contact. */
    public List<ContactOrg> _queryContact_Titles(String uid) {
        synchronized (this) {
            // The check and the assignment are inside synchronized, so two threads cannot both
            // build the query.
            if (contact_TitlesQuery == null) {
                QueryBuilder<ContactOrg> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real UID is set on each call below.
                queryBuilder.where(Properties.Uid.eq(null));
                contact_TitlesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy for the calling thread, so setting the parameter here
        // does not race with other threads using the shared query.
        Query<ContactOrg> query = contact_TitlesQuery.forCurrentThread();
        query.setParameter(0, uid);
        // An unknown uid gives an empty list. A null uid binds NULL, and since UID = NULL is never
        // true in SQL, that also returns no rows.
        return query.list();
    }

}
