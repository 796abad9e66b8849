/*
 * Maps Contact entities to the CONTACT table. The nested Properties class describes eighteen
 * columns by ordinal, createTable and dropTable manage the schema, bindValues writes an entity's
 * fields into a statement and readEntity reads them back from a cursor. Both directions rely on
 * the same column order, so the property with ordinal n is cursor column offset+n and statement
 * parameter n+1. The text UID column is a primary key that the caller supplies rather than one
 * SQLite assigns. Entities loaded or inserted through this DAO are handed the DaoSession kept in
 * daoSession.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.DaoEx;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONTACT".
 */
public class ContactDao extends DaoEx<Contact, String> {

    /**
     * createTable and dropTable write this table name literally in their SQL, so they must change
     * together with it.
     */
    public static final String TABLENAME = "CONTACT";

    /**
     * Properties of entity Contact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key; its String type is why this DAO is keyed by String
         * rather than by a numeric row id.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Tele = new Property(3, String.class, "tele", false, "TELE");
        public final static Property Shortphone = new Property(4, String.class, "shortphone", false, "SHORTPHONE");
        public final static Property Fixphone = new Property(5, String.class, "fixphone", false, "FIXPHONE");
        public final static Property AvatarTime = new Property(6, Long.class, "avatarTime", false, "AVATAR_TIME");
        public final static Property Mail = new Property(7, String.class, "mail", false, "MAIL");
        public final static Property Position = new Property(8, String.class, "position", false, "POSITION");
        public final static Property Position_int = new Property(9, Integer.class, "position_int", false, "POSITION_INT");
        public final static Property Imacct = new Property(10, String.class, "imacct", false, "IMACCT");
        public final static Property Pinyin = new Property(11, String.class, "pinyin", false, "PINYIN");
        public final static Property Pinyin_head = new Property(12, String.class, "pinyin_head", false, "PINYIN_HEAD");
        /**
         * Stored in an INTEGER column: bindValues writes 1 or 0, and readEntity treats any
         * non-zero value as true.
         */
        public final static Property IsMulti = new Property(13, Boolean.class, "isMulti", false, "IS_MULTI");
        public final static Property User_state = new Property(14, String.class, "user_state", false, "USER_STATE");
        /**
         * These last three column names are mixed case, unlike the others; SQLite matches
         * identifiers case-insensitively, but any code that compares column names as strings must
         * use them exactly as written here.
         */
        public final static Property RawVcodes = new Property(15, String.class, "rawVcodes", false, "Raw_Vcodes");
        public final static Property ShortNums = new Property(16, String.class, "shortNums", false, "ShortNums");
        public final static Property Authority = new Property(17, String.class, "authority", false, "Authority");
    }

    /**
     * Kept only so that attachEntity can pass it to each entity; it stays null when the
     * one-argument constructor is used.
     */
    private DaoSession daoSession;

    public ContactDao(DaoConfig config) {
        super(config);
    }

    public ContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "CONTACT" (...),
        // so running it against an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order must match the Properties ordinals, because bindValues and readEntity
        // address columns by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL," + // 0: uid
                "\"NAME\" TEXT," + // 1: name
                "\"PHONE\" TEXT," + // 2: phone
                "\"TELE\" TEXT," + // 3: tele
                "\"SHORTPHONE\" TEXT," + // 4: shortphone
                "\"FIXPHONE\" TEXT," + // 5: fixphone
                "\"AVATAR_TIME\" INTEGER," + // 6: avatarTime
                "\"MAIL\" TEXT," + // 7: mail
                "\"POSITION\" TEXT," + // 8: position
                "\"POSITION_INT\" INTEGER," + // 9: position_int
                "\"IMACCT\" TEXT," + // 10: imacct
                "\"PINYIN\" TEXT," + // 11: pinyin
                "\"PINYIN_HEAD\" TEXT," + // 12: pinyin_head
                "\"IS_MULTI\" INTEGER," + // 13: isMulti
                "\"USER_STATE\" TEXT," + // 14: user_state
                "\"Raw_Vcodes\" TEXT," + // 15: rawVcodes
                "\"ShortNums\" TEXT," + // 16: shortNums
                "\"Authority\" TEXT);"); // 17: authority
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists=false gives DROP TABLE "CONTACT", which fails if the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Contact entity) {
        // Statements are reused between entities, so old parameters are cleared first; every field
        // skipped below because it is null is then bound as SQL NULL rather than keeping the
        // previous row's value.
        stmt.clearBindings();

        String uid = entity.getUid();
        if (uid != null) {
            // Parameter indexes are 1-based and one above the Property ordinal: uid has ordinal 0
            // and goes to parameter 1.
            stmt.bindString(1, uid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String tele = entity.getTele();
        if (tele != null) {
            stmt.bindString(4, tele);
        }

        String shortphone = entity.getShortphone();
        if (shortphone != null) {
            stmt.bindString(5, shortphone);
        }

        String fixphone = entity.getFixphone();
        if (fixphone != null) {
            stmt.bindString(6, fixphone);
        }

        Long avatarTime = entity.getAvatarTime();
        if (avatarTime != null) {
            // Long and Integer fields both go through bindLong; for example avatarTime, ordinal 6,
            // lands in parameter 7.
            stmt.bindLong(7, avatarTime);
        }

        String mail = entity.getMail();
        if (mail != null) {
            stmt.bindString(8, mail);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(9, position);
        }

        Integer position_int = entity.getPosition_int();
        if (position_int != null) {
            stmt.bindLong(10, position_int);
        }

        String imacct = entity.getImacct();
        if (imacct != null) {
            stmt.bindString(11, imacct);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(12, pinyin);
        }

        String pinyin_head = entity.getPinyin_head();
        if (pinyin_head != null) {
            stmt.bindString(13, pinyin_head);
        }

        Boolean isMulti = entity.getIsMulti();
        if (isMulti != null) {
            // The Boolean becomes 1L or 0L because SQLite has no boolean column type.
            stmt.bindLong(14, isMulti ? 1L: 0L);
        }

        String user_state = entity.getUser_state();
        if (user_state != null) {
            stmt.bindString(15, user_state);
        }

        String rawVcodes = entity.getRawVcodes();
        if (rawVcodes != null) {
            stmt.bindString(16, rawVcodes);
        }

        String shortNums = entity.getShortNums();
        if (shortNums != null) {
            stmt.bindString(17, shortNums);
        }

        String authority = entity.getAuthority();
        if (authority != null) {
            stmt.bindString(18, authority);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Contact entity) {
        // Wraps the platform statement so that both overloads share the single binding routine
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset+0. The offset lets a caller read this entity from a cursor
        // whose earlier columns hold other data, for example in a join.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Contact readEntity(Cursor cursor, int offset) {
        Contact entity = new Contact();
        // Delegates so that new and reused entity instances are filled by the same code.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Contact entity, int offset) {
        // Each column is checked with isNull first, so a NULL becomes a Java null instead of a
        // getter's default value; column offset+n fills the property with ordinal n.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTele(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShortphone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFixphone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatarTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setMail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPosition(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPosition_int(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setImacct(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPinyin(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPinyin_head(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Read as a short and compared with zero, which matches the 1/0 written by bindValues; a
        // NULL column stays null rather than becoming false.
        entity.setIsMulti(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setUser_state(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRawVcodes(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShortNums(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAuthority(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }

    @Override
    protected final String updateKeyAfterInsert(Contact entity, long rowId) {
        // The SQLite rowId is ignored because the key is the UID text the caller supplied, and the
        // entity already holds it.
        return entity.getUid();
    }

    @Override
    public String getKey(Contact entity) {
        // Returns null for a null entity and also for an entity whose UID is still unset.
        if (entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Contact entity) {
        // True only once a UID has been set; since this key is never assigned by the database, an
        // entity without a UID has no key.
        return entity.getUid() != null;
    }

    @Override
    protected final void attachEntity(Contact entity) {
        // The superclass call runs first, and then the session is passed to the entity, so an
        // entity loaded or inserted here can reach the session afterwards.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that existing Contact instances may be overwritten from the
        // database, which the three-argument readEntity supports.
        return true;
    }

}
