/*
 * Maps Contact objects to and from rows of the CONTACT table for greenDAO's AbstractDao, keyed by
 * the nullable Long uid. Four lists describe the same 26 columns and must be changed together: the
 * Properties ordinals, the column order in createTable, the 1-based bind positions in bindValues
 * and the cursor offsets in readEntity. Property i is column i, bind position i + 1 and cursor
 * offset + i. Writes go through bindValues and reads through readEntity, and after an insert
 * updateKeyAfterInsert copies SQLite's row id back into uid. Null fields are left unbound, so they
 * are stored as SQL NULL and read back as null.
 */
package com.evrerel.ercs.tech.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.Contact;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONTACT".
 */
public class ContactDao extends AbstractDao<Contact, Long> {

    /**
     * Table name, the same as the quoted name written out in createTable and dropTable. Changing
     * one without the others leaves them pointing at different tables.
     */
    public static final String TABLENAME = "CONTACT";

    /**
     * Properties of entity Contact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals are the column positions. Ordinal 0 is UID, flagged as the primary key
         * by the fourth argument true, which matches INTEGER PRIMARY KEY in createTable and offset
         * + 0 in readKey.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "UID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(2, String.class, "pinyin", false, "PINYIN");
        public final static Property HeadAlphabet = new Property(3, String.class, "headAlphabet", false, "HEAD_ALPHABET");
        public final static Property Gender = new Property(4, Integer.class, "gender", false, "GENDER");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property Shortphone = new Property(6, String.class, "shortphone", false, "SHORTPHONE");
        public final static Property ShortNums = new Property(7, String.class, "shortNums", false, "SHORT_NUMS");
        public final static Property Address = new Property(8, String.class, "address", false, "ADDRESS");
        public final static Property Fixphone = new Property(9, String.class, "fixphone", false, "FIXPHONE");
        public final static Property Mail = new Property(10, String.class, "mail", false, "MAIL");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0; bindValues and readEntity do
         * the conversion both ways.
         */
        public final static Property IsCAdmin = new Property(11, Boolean.class, "isCAdmin", false, "IS_CADMIN");
        public final static Property Userstate = new Property(12, Integer.class, "userstate", false, "USERSTATE");
        public final static Property Imacct = new Property(13, String.class, "imacct", false, "IMACCT");
        public final static Property Cover = new Property(14, String.class, "cover", false, "COVER");
        public final static Property Thumb = new Property(15, String.class, "thumb", false, "THUMB");
        public final static Property IsEnable = new Property(16, Boolean.class, "isEnable", false, "IS_ENABLE");
        public final static Property RawVcodes = new Property(17, String.class, "rawVcodes", false, "RAW_VCODES");
        public final static Property SameVteamVcodes = new Property(18, String.class, "sameVteamVcodes", false, "SAME_VTEAM_VCODES");
        public final static Property Duty = new Property(19, String.class, "duty", false, "DUTY");
        public final static Property Position = new Property(20, Integer.class, "position", false, "POSITION");
        public final static Property VPermission = new Property(21, Integer.class, "vPermission", false, "V_PERMISSION");
        public final static Property DeptPinyin = new Property(22, String.class, "deptPinyin", false, "DEPT_PINYIN");
        public final static Property DeptState = new Property(23, String.class, "deptState", false, "DEPT_STATE");
        /**
         * DEPT_ID is a plain Long column; createTable gives it no foreign-key constraint, so any
         * value, including one with no matching department row, is accepted.
         */
        public final static Property DeptId = new Property(24, Long.class, "deptId", false, "DEPT_ID");
        /**
         * The last ordinal is 25, giving 26 columns. A new property must take ordinal 26, bind
         * position 27 and cursor offset + 26.
         */
        public final static Property OrderRule = new Property(25, Integer.class, "orderRule", false, "ORDER_RULE");
    }

    public ContactDao(DaoConfig config) {
        super(config);
    }

    public ContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UID is INTEGER PRIMARY KEY without AUTOINCREMENT, so in SQLite it aliases the rowid. An
        // insert with uid unbound gets max(rowid) + 1, for example 43 when the highest uid is 42,
        // and ids of deleted top rows can be reused. No column is NOT NULL, which is why every
        // field is bound and read behind a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT\" (" + //
                "\"UID\" INTEGER PRIMARY KEY," + // 0: uid
                "\"NAME\" TEXT," + // 1: name
                "\"PINYIN\" TEXT," + // 2: pinyin
                "\"HEAD_ALPHABET\" TEXT," + // 3: headAlphabet
                "\"GENDER\" INTEGER," + // 4: gender
                "\"PHONE\" TEXT," + // 5: phone
                "\"SHORTPHONE\" TEXT," + // 6: shortphone
                "\"SHORT_NUMS\" TEXT," + // 7: shortNums
                "\"ADDRESS\" TEXT," + // 8: address
                "\"FIXPHONE\" TEXT," + // 9: fixphone
                "\"MAIL\" TEXT," + // 10: mail
                "\"IS_CADMIN\" INTEGER," + // 11: isCAdmin
                "\"USERSTATE\" INTEGER," + // 12: userstate
                "\"IMACCT\" TEXT," + // 13: imacct
                "\"COVER\" TEXT," + // 14: cover
                "\"THUMB\" TEXT," + // 15: thumb
                "\"IS_ENABLE\" INTEGER," + // 16: isEnable
                "\"RAW_VCODES\" TEXT," + // 17: rawVcodes
                "\"SAME_VTEAM_VCODES\" TEXT," + // 18: sameVteamVcodes
                "\"DUTY\" TEXT," + // 19: duty
                "\"POSITION\" INTEGER," + // 20: position
                "\"V_PERMISSION\" INTEGER," + // 21: vPermission
                "\"DEPT_PINYIN\" TEXT," + // 22: deptPinyin
                "\"DEPT_STATE\" TEXT," + // 23: deptState
                "\"DEPT_ID\" INTEGER," + // 24: deptId
                "\"ORDER_RULE\" INTEGER);"); // 25: orderRule
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error; with true
        // it is silently skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Contact entity) {
        // Clearing first matters because the same statement is bound again for each entity. A
        // field that is null here is skipped below, and without clearing it would keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        // Bind positions are 1-based, one more than the Properties ordinal, so uid (ordinal 0)
        // goes to position 1. A null uid leaves position 1 NULL, and an insert then lets SQLite
        // assign the key.
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }

        String headAlphabet = entity.getHeadAlphabet();
        if (headAlphabet != null) {
            stmt.bindString(4, headAlphabet);
        }

        // Integer fields are widened to long through bindLong; for example, gender 2 binds as 2L.
        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(5, gender);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        String shortphone = entity.getShortphone();
        if (shortphone != null) {
            stmt.bindString(7, shortphone);
        }

        String shortNums = entity.getShortNums();
        if (shortNums != null) {
            stmt.bindString(8, shortNums);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }

        String fixphone = entity.getFixphone();
        if (fixphone != null) {
            stmt.bindString(10, fixphone);
        }

        String mail = entity.getMail();
        if (mail != null) {
            stmt.bindString(11, mail);
        }

        Boolean isCAdmin = entity.getIsCAdmin();
        if (isCAdmin != null) {
            // Boolean true is stored as 1L and false as 0L. Null stays unbound and is stored as
            // NULL, so all three states survive a write and read.
            stmt.bindLong(12, isCAdmin ? 1L: 0L);
        }

        Integer userstate = entity.getUserstate();
        if (userstate != null) {
            stmt.bindLong(13, userstate);
        }

        String imacct = entity.getImacct();
        if (imacct != null) {
            stmt.bindString(14, imacct);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(15, cover);
        }

        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(16, thumb);
        }

        Boolean isEnable = entity.getIsEnable();
        if (isEnable != null) {
            stmt.bindLong(17, isEnable ? 1L: 0L);
        }

        String rawVcodes = entity.getRawVcodes();
        if (rawVcodes != null) {
            stmt.bindString(18, rawVcodes);
        }

        String sameVteamVcodes = entity.getSameVteamVcodes();
        if (sameVteamVcodes != null) {
            stmt.bindString(19, sameVteamVcodes);
        }

        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(20, duty);
        }

        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(21, position);
        }

        Integer vPermission = entity.getVPermission();
        if (vPermission != null) {
            stmt.bindLong(22, vPermission);
        }

        String deptPinyin = entity.getDeptPinyin();
        if (deptPinyin != null) {
            stmt.bindString(23, deptPinyin);
        }

        String deptState = entity.getDeptState();
        if (deptState != null) {
            stmt.bindString(24, deptState);
        }

        Long deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindLong(25, deptId);
        }

        Integer orderRule = entity.getOrderRule();
        if (orderRule != null) {
            // orderRule, ordinal 25, takes the last bind position, 26.
            stmt.bindLong(26, orderRule);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Contact entity) {
        // Wraps the platform SQLiteStatement so both statement types share the single binding
        // routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this table's columns, read relative to offset. That way the same
        // code works when these columns do not start at index 0 of the cursor. A NULL key column
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Contact readEntity(Cursor cursor, int offset) {
        // Builds an empty Contact and fills it through the in-place overload, so columns are
        // mapped to fields in only one place.
        Contact entity = new Contact();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Contact entity, int offset) {
        // Each column is tested with isNull before it is read, because getLong and getInt return
        // primitives and cannot express NULL. Without the check a missing value would come back as
        // a number instead of null.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinyin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadAlphabet(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGender(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShortphone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShortNums(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFixphone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Any non-zero value reads back as true, so the 1 or 0 written by bindValues round-trips,
        // and any other non-zero value also reads as true.
        entity.setIsCAdmin(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setUserstate(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setImacct(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCover(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setThumb(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsEnable(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setRawVcodes(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSameVteamVcodes(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDuty(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPosition(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setVPermission(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setDeptPinyin(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDeptState(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDeptId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        // Offsets run from offset + 0 to offset + 25, matching the 26 columns of createTable.
        entity.setOrderRule(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
     }

    @Override
    protected final Long updateKeyAfterInsert(Contact entity, long rowId) {
        // Receives SQLite's row id after an insert. Because UID aliases the rowid, storing it back
        // gives an entity inserted without a uid its assigned key, which is also returned as the
        // key.
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Contact entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Contact entity) {
        // Unlike getKey, this dereferences entity without a check, so it must be given a non-null
        // entity. A null uid means the entity has no key yet.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing instances in place, which the
        // three-argument readEntity supports.
        return true;
    }

}
