/*
 * Maps MailMessages objects to the MAIL_MESSAGES table through greenDAO's AbstractDao, which calls
 * these overrides to bind parameters for inserts and updates and to build entities from query
 * cursors. The table has 27 columns. The Property ordinals 0 to 26, createTable's column order,
 * the bind indexes 1 to 27 and the cursor offsets 0 to 26 all name the same columns, so a change
 * to one list needs the same change in the other three. The key is the Integer ID that the entity
 * supplies, and every column, key included, may be NULL.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.tech.db.bean.MailMessages;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MAIL_MESSAGES".
 */
public class MailMessagesDao extends AbstractDao<MailMessages, Integer> {

    /**
     * Matches the quoted table name hard-coded in createTable and dropTable.
     */
    public static final String TABLENAME = "MAIL_MESSAGES";

    /**
     * Properties of entity MailMessages.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only Property flagged as key, and its Integer type is what makes this DAO
         * keyed by Integer.
         */
        public final static Property Id = new Property(0, Integer.class, "id", true, "ID");
        /**
         * Deleted, Folder_id and the other Integer properties map INTEGER columns to boxed Integer
         * fields, so a NULL column becomes a null field rather than 0.
         */
        public final static Property Deleted = new Property(1, Integer.class, "deleted", false, "DELETED");
        public final static Property Folder_id = new Property(2, Integer.class, "folder_id", false, "FOLDER_ID");
        public final static Property Uid = new Property(3, String.class, "uid", false, "UID");
        public final static Property Subject = new Property(4, String.class, "subject", false, "SUBJECT");
        /**
         * Date and Internal_date are Long, unlike the Integer fields, so they are bound with their
         * full 64-bit value and read back with getLong.
         */
        public final static Property Date = new Property(5, Long.class, "date", false, "DATE");
        public final static Property Flags = new Property(6, String.class, "flags", false, "FLAGS");
        public final static Property Sender_list = new Property(7, String.class, "sender_list", false, "SENDER_LIST");
        public final static Property To_list = new Property(8, String.class, "to_list", false, "TO_LIST");
        public final static Property Cc_list = new Property(9, String.class, "cc_list", false, "CC_LIST");
        public final static Property Bcc_list = new Property(10, String.class, "bcc_list", false, "BCC_LIST");
        public final static Property Reply_to_list = new Property(11, String.class, "reply_to_list", false, "REPLY_TO_LIST");
        public final static Property Attachment_count = new Property(12, Integer.class, "attachment_count", false, "ATTACHMENT_COUNT");
        public final static Property Internal_date = new Property(13, Long.class, "internal_date", false, "INTERNAL_DATE");
        public final static Property Message_id = new Property(14, String.class, "message_id", false, "MESSAGE_ID");
        public final static Property Preview = new Property(15, String.class, "preview", false, "PREVIEW");
        public final static Property Mime_type = new Property(16, String.class, "mime_type", false, "MIME_TYPE");
        /**
         * Normalized_subject_hash is declared Integer, so it is read back as a 32-bit value with
         * getInt.
         */
        public final static Property Normalized_subject_hash = new Property(17, Integer.class, "normalized_subject_hash", false, "NORMALIZED_SUBJECT_HASH");
        public final static Property Empty = new Property(18, Integer.class, "empty", false, "EMPTY");
        public final static Property Read = new Property(19, Integer.class, "read", false, "READ");
        public final static Property Flagged = new Property(20, Integer.class, "flagged", false, "FLAGGED");
        public final static Property Answered = new Property(21, Integer.class, "answered", false, "ANSWERED");
        public final static Property Forwarded = new Property(22, Integer.class, "forwarded", false, "FORWARDED");
        public final static Property Message_part_id = new Property(23, Integer.class, "message_part_id", false, "MESSAGE_PART_ID");
        public final static Property Uuid = new Property(24, String.class, "uuid", false, "UUID");
        public final static Property Html_body = new Property(25, String.class, "html_body", false, "HTML_BODY");
        /**
         * Last property at ordinal 26; a new property would take ordinal 27, bind index 28 and
         * cursor offset + 27.
         */
        public final static Property Is_task = new Property(26, Integer.class, "is_task", false, "IS_TASK");
    }

    public MailMessagesDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes only to the base class; this DAO keeps no reference to it and does not
     * override attachEntity.
     */
    public MailMessagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses CREATE TABLE IF NOT EXISTS when ifNotExists is true, so repeating the call on an
        // existing table does nothing; otherwise SQLite raises an error for an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is INTEGER PRIMARY KEY without AUTOINCREMENT, and no column carries NOT NULL, so any
        // field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MAIL_MESSAGES\" (" + //
                "\"ID\" INTEGER PRIMARY KEY," + // 0: id
                "\"DELETED\" INTEGER," + // 1: deleted
                "\"FOLDER_ID\" INTEGER," + // 2: folder_id
                "\"UID\" TEXT," + // 3: uid
                "\"SUBJECT\" TEXT," + // 4: subject
                "\"DATE\" INTEGER," + // 5: date
                "\"FLAGS\" TEXT," + // 6: flags
                "\"SENDER_LIST\" TEXT," + // 7: sender_list
                "\"TO_LIST\" TEXT," + // 8: to_list
                "\"CC_LIST\" TEXT," + // 9: cc_list
                "\"BCC_LIST\" TEXT," + // 10: bcc_list
                "\"REPLY_TO_LIST\" TEXT," + // 11: reply_to_list
                "\"ATTACHMENT_COUNT\" INTEGER," + // 12: attachment_count
                "\"INTERNAL_DATE\" INTEGER," + // 13: internal_date
                "\"MESSAGE_ID\" TEXT," + // 14: message_id
                "\"PREVIEW\" TEXT," + // 15: preview
                "\"MIME_TYPE\" TEXT," + // 16: mime_type
                "\"NORMALIZED_SUBJECT_HASH\" INTEGER," + // 17: normalized_subject_hash
                "\"EMPTY\" INTEGER," + // 18: empty
                "\"READ\" INTEGER," + // 19: read
                "\"FLAGGED\" INTEGER," + // 20: flagged
                "\"ANSWERED\" INTEGER," + // 21: answered
                "\"FORWARDED\" INTEGER," + // 22: forwarded
                "\"MESSAGE_PART_ID\" INTEGER," + // 23: message_part_id
                "\"UUID\" TEXT," + // 24: uuid
                "\"HTML_BODY\" TEXT," + // 25: html_body
                "\"IS_TASK\" INTEGER);"); // 26: is_task
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adds IF EXISTS only when asked, so with ifExists false, dropping a missing table raises
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIL_MESSAGES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MailMessages entity) {
        // The statement is reused between entities, so clearing it first makes every parameter
        // skipped below by a null check bind as SQL NULL rather than the last entity's value.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            // The bind index is the Property ordinal plus one, because statement parameters count
            // from 1: id, at ordinal 0, binds at 1.
            stmt.bindLong(1, id);
        }

        Integer deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(2, deleted);
        }

        Integer folder_id = entity.getFolder_id();
        if (folder_id != null) {
            stmt.bindLong(3, folder_id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }

        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(5, subject);
        }

        Long date = entity.getDate();
        if (date != null) {
            // date is a Long bound directly as a 64-bit integer; parameter 6 matches ordinal 5.
            stmt.bindLong(6, date);
        }

        String flags = entity.getFlags();
        if (flags != null) {
            stmt.bindString(7, flags);
        }

        String sender_list = entity.getSender_list();
        if (sender_list != null) {
            stmt.bindString(8, sender_list);
        }

        String to_list = entity.getTo_list();
        if (to_list != null) {
            stmt.bindString(9, to_list);
        }

        String cc_list = entity.getCc_list();
        if (cc_list != null) {
            stmt.bindString(10, cc_list);
        }

        String bcc_list = entity.getBcc_list();
        if (bcc_list != null) {
            stmt.bindString(11, bcc_list);
        }

        String reply_to_list = entity.getReply_to_list();
        if (reply_to_list != null) {
            stmt.bindString(12, reply_to_list);
        }

        Integer attachment_count = entity.getAttachment_count();
        if (attachment_count != null) {
            // attachment_count, at ordinal 12, binds at 13; Integer fields are widened to long for
            // bindLong without any change of value.
            stmt.bindLong(13, attachment_count);
        }

        Long internal_date = entity.getInternal_date();
        if (internal_date != null) {
            stmt.bindLong(14, internal_date);
        }

        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(15, message_id);
        }

        String preview = entity.getPreview();
        if (preview != null) {
            stmt.bindString(16, preview);
        }

        String mime_type = entity.getMime_type();
        if (mime_type != null) {
            stmt.bindString(17, mime_type);
        }

        Integer normalized_subject_hash = entity.getNormalized_subject_hash();
        if (normalized_subject_hash != null) {
            // normalized_subject_hash binds at 18; a negative Integer keeps its sign when widened
            // to long.
            stmt.bindLong(18, normalized_subject_hash);
        }

        Integer empty = entity.getEmpty();
        if (empty != null) {
            stmt.bindLong(19, empty);
        }

        Integer read = entity.getRead();
        if (read != null) {
            stmt.bindLong(20, read);
        }

        Integer flagged = entity.getFlagged();
        if (flagged != null) {
            stmt.bindLong(21, flagged);
        }

        Integer answered = entity.getAnswered();
        if (answered != null) {
            stmt.bindLong(22, answered);
        }

        Integer forwarded = entity.getForwarded();
        if (forwarded != null) {
            stmt.bindLong(23, forwarded);
        }

        Integer message_part_id = entity.getMessage_part_id();
        if (message_part_id != null) {
            stmt.bindLong(24, message_part_id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(25, uuid);
        }

        String html_body = entity.getHtml_body();
        if (html_body != null) {
            stmt.bindString(26, html_body);
        }

        Integer is_task = entity.getIs_task();
        if (is_task != null) {
            // is_task at 27 is the last parameter, matching the 27th and final column in
            // createTable.
            stmt.bindLong(27, is_task);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MailMessages entity) {
        // Wraps the Android statement so both statement types share the binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // Returns the Integer in column offset + 0, or null when it is NULL, without reading the
        // other 26 columns.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }    

    @Override
    public MailMessages readEntity(Cursor cursor, int offset) {
        // Fills a new entity through the overload below, so loading and refreshing share one
        // column mapping.
        MailMessages entity = new MailMessages();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MailMessages entity, int offset) {
        // offset is the cursor index of this entity's first column: for offset 0, id is column 0
        // and is_task column 26, and for offset 10 they move to 10 and 36.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setDeleted(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFolder_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSubject(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Long fields such as date use getLong and Integer fields use getInt; each read is guarded
        // by isNull so a NULL column becomes null instead of a number.
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setFlags(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSender_list(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTo_list(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCc_list(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBcc_list(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReply_to_list(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAttachment_count(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setInternal_date(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setMessage_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPreview(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMime_type(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNormalized_subject_hash(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setEmpty(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setRead(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setFlagged(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setAnswered(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setForwarded(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setMessage_part_id(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setUuid(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setHtml_body(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIs_task(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
     }

    @Override
    protected final Integer updateKeyAfterInsert(MailMessages entity, long rowId) {
        // rowId is ignored; the key returned after insert is the id already on the entity, and
        // nothing is written back to it.
        return entity.getId();
    }

    @Override
    public Integer getKey(MailMessages entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MailMessages entity) {
        // Dereferences the entity, so a null entity is not allowed; an id that is still null
        // counts as no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class it may modify these entities, for example by setting
        // a key after insert.
        return true;
    }

}
