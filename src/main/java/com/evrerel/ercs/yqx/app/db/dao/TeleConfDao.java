/*
 * Persists TeleConf objects in an eleven-column SQLite table keyed by a caller-supplied text
 * conf_id rather than a generated number. Writing goes through bindValues, which maps each
 * non-null field to a statement parameter. Reading goes through readEntity, which rebuilds fields
 * from cursor columns and turns SQL NULL into null. Because the key is text, the row id SQLite
 * returns after an insert is never used as the key. The entity must already carry its conf_id, and
 * that value is what identifies it afterwards.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.yqx.app.db.bean.TeleConf;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TELE_CONF".
 */
public class TeleConfDao extends AbstractDao<TeleConf, String> {

    /**
     * The DAO's second type argument is String because the key is conf_id.
     */
    public static final String TABLENAME = "TELE_CONF";

    /**
     * Properties of entity TeleConf.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only key in these tables that is String-typed; the true flag marks it as primary.
         */
        public final static Property Conf_id = new Property(0, String.class, "conf_id", true, "CONF_ID");
        public final static Property Recipient_address = new Property(1, String.class, "recipient_address", false, "RECIPIENT_ADDRESS");
        public final static Property Conf_name = new Property(2, String.class, "conf_name", false, "CONF_NAME");
        /**
         * The three time values are raw Long numbers stored unchanged, with no Date conversion.
         */
        public final static Property Start_time = new Property(3, Long.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(4, Long.class, "end_time", false, "END_TIME");
        public final static Property Conf_duration_time = new Property(5, Long.class, "conf_duration_time", false, "CONF_DURATION_TIME");
        public final static Property Type = new Property(6, Integer.class, "type", false, "TYPE");
        public final static Property In_out = new Property(7, Integer.class, "in_out", false, "IN_OUT");
        public final static Property Status = new Property(8, Integer.class, "status", false, "STATUS");
        public final static Property Host = new Property(9, String.class, "host", false, "HOST");
        public final static Property Members = new Property(10, String.class, "members", false, "MEMBERS");
    }

    public TeleConfDao(DaoConfig config) {
        super(config);
    }

    public TeleConfDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CONF_ID is TEXT PRIMARY KEY NOT NULL. An insert whose entity has a null conf_id leaves
        // that parameter NULL, and SQLite rejects the row with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"TELE_CONF\" (" + //
                "\"CONF_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: conf_id
                "\"RECIPIENT_ADDRESS\" TEXT," + // 1: recipient_address
                "\"CONF_NAME\" TEXT," + // 2: conf_name
                "\"START_TIME\" INTEGER," + // 3: start_time
                "\"END_TIME\" INTEGER," + // 4: end_time
                "\"CONF_DURATION_TIME\" INTEGER," + // 5: conf_duration_time
                "\"TYPE\" INTEGER," + // 6: type
                "\"IN_OUT\" INTEGER," + // 7: in_out
                "\"STATUS\" INTEGER," + // 8: status
                "\"HOST\" TEXT," + // 9: host
                "\"MEMBERS\" TEXT);"); // 10: members
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TELE_CONF\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeleConf entity) {
        // Cleared first so any field that is null for this entity is written as NULL rather than
        // an earlier entity's value.
        stmt.clearBindings();

        String conf_id = entity.getConf_id();
        if (conf_id != null) {
            // The key is bound like any other field. Nothing here generates one, so the caller
            // must set conf_id before inserting.
            stmt.bindString(1, conf_id);
        }

        String recipient_address = entity.getRecipient_address();
        if (recipient_address != null) {
            stmt.bindString(2, recipient_address);
        }

        String conf_name = entity.getConf_name();
        if (conf_name != null) {
            stmt.bindString(3, conf_name);
        }

        Long start_time = entity.getStart_time();
        if (start_time != null) {
            // Stored as given. A start_time of 1200 is written as 1200 and read back as 1200.
            stmt.bindLong(4, start_time);
        }

        Long end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindLong(5, end_time);
        }

        Long conf_duration_time = entity.getConf_duration_time();
        if (conf_duration_time != null) {
            stmt.bindLong(6, conf_duration_time);
        }

        Integer type = entity.getType();
        if (type != null) {
            // Integer fields are widened through bindLong and read back with getInt.
            stmt.bindLong(7, type);
        }

        Integer in_out = entity.getIn_out();
        if (in_out != null) {
            stmt.bindLong(8, in_out);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }

        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(10, host);
        }

        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(11, members);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeleConf entity) {
        // Wraps the Android statement so this overload uses the same mapping.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read with getString because the column is TEXT. A NULL key becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TeleConf readEntity(Cursor cursor, int offset) {
        // A new TeleConf is filled by the overload below, which holds the column layout.
        TeleConf entity = new TeleConf();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TeleConf entity, int offset) {
        // Each column is read at offset plus its ordinal. With offset 11, CONF_ID comes from
        // column 11 and MEMBERS from column 21.
        entity.setConf_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRecipient_address(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConf_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStart_time(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setEnd_time(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setConf_duration_time(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        // isNull is checked before getInt, because getInt would turn NULL into 0 and hide that
        // type was never set.
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIn_out(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setHost(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMembers(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected final String updateKeyAfterInsert(TeleConf entity, long rowId) {
        // rowId is ignored because it is SQLite's internal row number, not the TEXT key. The
        // entity's own conf_id is returned, so the key after insert is whatever the caller set.
        return entity.getConf_id();
    }

    @Override
    public String getKey(TeleConf entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getConf_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeleConf entity) {
        // True whenever conf_id is set, even before any insert, since the key is never generated
        // here. The argument must be non-null.
        return entity.getConf_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
