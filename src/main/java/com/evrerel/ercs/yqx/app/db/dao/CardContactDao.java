/*
 * Maps CardContact objects to the CARD_CONTACT SQLite table for greenDAO, keyed by the String
 * card_id. Properties gives each of the 18 columns an ordinal, and createTable declares the
 * columns in that same order. The bindValues method writes an entity into a prepared statement at
 * position ordinal plus one, and readEntity reads it back from a cursor at offset plus ordinal.
 * AbstractDao drives these callbacks for inserts, updates and queries. The ordinal, the column
 * order and the two index formulas must all change together when a column is added or moved.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.CardContact;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CARD_CONTACT".
 */
public class CardContactDao extends AbstractDao<CardContact, String> {

    /**
     * Callers that need the table name use this; createTable and dropTable spell the name out
     * themselves, so a rename must touch all three.
     */
    public static final String TABLENAME = "CARD_CONTACT";

    /**
     * Properties of entity CardContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Card_id is the only one flagged as key, matching the TEXT PRIMARY KEY column.
         */
        public final static Property Card_id = new Property(0, String.class, "card_id", true, "CARD_ID");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property AlterPhone = new Property(2, String.class, "alterPhone", false, "ALTER_PHONE");
        public final static Property CorpAddress = new Property(3, String.class, "corpAddress", false, "CORP_ADDRESS");
        public final static Property CorpName = new Property(4, String.class, "corpName", false, "CORP_NAME");
        public final static Property Duty = new Property(5, String.class, "duty", false, "DUTY");
        public final static Property Fax = new Property(6, String.class, "fax", false, "FAX");
        public final static Property FixPhone = new Property(7, String.class, "fixPhone", false, "FIX_PHONE");
        public final static Property Name = new Property(8, String.class, "name", false, "NAME");
        public final static Property OfficialSite = new Property(9, String.class, "officialSite", false, "OFFICIAL_SITE");
        public final static Property Phone = new Property(10, String.class, "phone", false, "PHONE");
        public final static Property Department = new Property(11, String.class, "department", false, "DEPARTMENT");
        public final static Property Email = new Property(12, String.class, "email", false, "EMAIL");
        public final static Property Img_small_link = new Property(13, String.class, "img_small_link", false, "IMG_SMALL_LINK");
        public final static Property Img_big_link = new Property(14, String.class, "img_big_link", false, "IMG_BIG_LINK");
        public final static Property Pinyin = new Property(15, String.class, "pinyin", false, "PINYIN");
        /**
         * The two dates are Long and map to INTEGER columns; a null Long is stored as NULL, not 0.
         */
        public final static Property Create_date = new Property(16, Long.class, "create_date", false, "CREATE_DATE");
        public final static Property Modify_date = new Property(17, Long.class, "modify_date", false, "MODIFY_DATE");
    }

    public CardContactDao(DaoConfig config) {
        super(config);
    }

    public CardContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CARD_CONTACT\" (" + //
                "\"CARD_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: card_id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"ALTER_PHONE\" TEXT," + // 2: alterPhone
                "\"CORP_ADDRESS\" TEXT," + // 3: corpAddress
                "\"CORP_NAME\" TEXT," + // 4: corpName
                "\"DUTY\" TEXT," + // 5: duty
                "\"FAX\" TEXT," + // 6: fax
                "\"FIX_PHONE\" TEXT," + // 7: fixPhone
                "\"NAME\" TEXT," + // 8: name
                "\"OFFICIAL_SITE\" TEXT," + // 9: officialSite
                "\"PHONE\" TEXT," + // 10: phone
                "\"DEPARTMENT\" TEXT," + // 11: department
                "\"EMAIL\" TEXT," + // 12: email
                "\"IMG_SMALL_LINK\" TEXT," + // 13: img_small_link
                "\"IMG_BIG_LINK\" TEXT," + // 14: img_big_link
                "\"PINYIN\" TEXT," + // 15: pinyin
                "\"CREATE_DATE\" INTEGER," + // 16: create_date
                "\"MODIFY_DATE\" INTEGER);"); // 17: modify_date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD_CONTACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CardContact entity) {
        // The statement can be reused across entities, so old bindings are cleared first. A field
        // that is null now is then left unbound and written as NULL instead of keeping the
        // previous entity's value. Example: saving one card with fax set and then one with fax
        // null still leaves the second row's FAX NULL.
        stmt.clearBindings();

        // Bind positions are 1-based, one more than the Property ordinal: card_id, ordinal 0, goes
        // to position 1. A null card_id leaves the key unbound, so the NOT NULL key constraint
        // rejects the row.
        String card_id = entity.getCard_id();
        if (card_id != null) {
            stmt.bindString(1, card_id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        String alterPhone = entity.getAlterPhone();
        if (alterPhone != null) {
            stmt.bindString(3, alterPhone);
        }

        String corpAddress = entity.getCorpAddress();
        if (corpAddress != null) {
            stmt.bindString(4, corpAddress);
        }

        String corpName = entity.getCorpName();
        if (corpName != null) {
            stmt.bindString(5, corpName);
        }

        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(6, duty);
        }

        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(7, fax);
        }

        String fixPhone = entity.getFixPhone();
        if (fixPhone != null) {
            stmt.bindString(8, fixPhone);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }

        String officialSite = entity.getOfficialSite();
        if (officialSite != null) {
            stmt.bindString(10, officialSite);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }

        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(12, department);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(13, email);
        }

        String img_small_link = entity.getImg_small_link();
        if (img_small_link != null) {
            stmt.bindString(14, img_small_link);
        }

        String img_big_link = entity.getImg_big_link();
        if (img_big_link != null) {
            stmt.bindString(15, img_big_link);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(16, pinyin);
        }

        // Long columns use bindLong; the boxed value is unboxed only after the null check, so a
        // null date never throws here.
        Long create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindLong(17, create_date);
        }

        Long modify_date = entity.getModify_date();
        if (modify_date != null) {
            stmt.bindLong(18, modify_date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CardContact entity) {
        // Wraps the platform statement so both statement kinds share the single binding routine
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset plus 0, and returns null for SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CardContact readEntity(Cursor cursor, int offset) {
        // Creates an empty CardContact and fills it through the three-argument readEntity, so
        // every column is set in one place.
        CardContact entity = new CardContact();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CardContact entity, int offset) {
        // Each column is read at offset plus its ordinal, so the entity's columns may start
        // anywhere in a wider cursor row. With offset 3, card_id comes from column 3 and
        // modify_date from column 20. Every column is checked with isNull first, so a NULL becomes
        // a null field rather than an empty String or a number.
        entity.setCard_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlterPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCorpAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCorpName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDuty(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFax(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFixPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOfficialSite(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDepartment(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEmail(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setImg_small_link(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImg_big_link(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPinyin(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // For the two dates the null check keeps a missing value as null instead of whatever
        // getLong returns for NULL.
        entity.setCreate_date(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setModify_date(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }

    @Override
    protected final String updateKeyAfterInsert(CardContact entity, long rowId) {
        // The key is card_id, not the SQLite row id, so the rowId from the insert is ignored and
        // the entity's own card_id is returned.
        return entity.getCard_id();
    }

    @Override
    public String getKey(CardContact entity) {
        // Null-safe: a null entity yields a null key.
        if (entity != null) {
            return entity.getCard_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CardContact entity) {
        // Unlike getKey, this dereferences entity, so it must not be null. A CardContact counts as
        // keyed once card_id is non-null.
        return entity.getCard_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true; the entity has a setter for every column, which the three-argument
        // readEntity uses to refill an existing object.
        return true;
    }

}
