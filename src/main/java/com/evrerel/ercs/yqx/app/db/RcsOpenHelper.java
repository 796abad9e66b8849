package com.evrerel.ercs.yqx.app.db;

import android.content.Context;

import com.evrerel.ercs.yqx.app.db.dao.DaoMaster;
import com.evrerel.ercs.tech.log.MyLogger;

import org.greenrobot.greendao.database.Database;

/**
 * Extends the generated encrypted helper with schema migrations and the triggers created for a new
 * database.
 */
public class RcsOpenHelper extends DaoMaster.EncryptedOpenHelper {
    public RcsOpenHelper(Context context, String name) {
        super(context, name);

    }

    /**
     * The checks are independent ifs, not else-ifs, so every step above oldVersion runs in order.
     * For example, upgrading from 2 runs the <3, <4 and <5 blocks. ALTER TABLE ADD fails on an
     * existing column, so each step must run only once. New steps go at the end as another
     * oldVersion < n block.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MyLogger.getLogger().d("RcsOpenHelper on Upgrade from oldVersion " + oldVersion + " to new Version " + newVersion);
        if (oldVersion < 2) {        //USER_STATE
            db.execSQL("ALTER TABLE 'CONTACT_ORG' ADD 'USER_STATE' TEXT;");
            db.execSQL("ALTER TABLE 'CONVERSATION' ADD 'Last_msg_address' TEXT;");
        }
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE 'CONTACT' ADD 'POSITION' TEXT;");
            db.execSQL("ALTER TABLE 'CONTACT' ADD 'POSITION_INT' INTEGER;");
            db.execSQL("ALTER TABLE 'CONTACT_ORG' ADD 'POSITION_INT' INTEGER;");
            // IF NOT EXISTS keeps this step from failing when the table is already there.
            db.execSQL("CREATE TABLE " + "IF NOT EXISTS " + "\"CARD_CONTACT\" (\"USER_ID\" TEXT,\"ALTER_PHONE\" TEXT,\"CORP_ADDRESS\" TEXT,\"CORP_NAME\" TEXT,\"DUTY\" TEXT,\"FAX\" TEXT,\"FIX_PHONE\" TEXT,\"NAME\" TEXT,\"OFFICIAL_SITE\" TEXT,\"PHONE\" TEXT,\"DEPARTMENT\" TEXT,\"EMAIL\" TEXT,\"IMG_SMALL_LINK\" TEXT,\"IMG_BIG_LINK\" TEXT,\"PINYIN\" TEXT,\"CREATE_DATE\" INTEGER,\"MODIFY_DATE\" INTEGER,\"CARD_ID\" TEXT PRIMARY KEY NOT NULL );");

            db.execSQL("CREATE TABLE IF NOT EXISTS " + "\"PENDING_COMMANDS\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"COMMAND\" TEXT,\"ARGUMENTS\" TEXT,\"EXTRA\" TEXT);");
        }
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE 'CONTACT' ADD 'Raw_Vcodes' TEXT;");
            db.execSQL("ALTER TABLE 'CONTACT' ADD 'ShortNums' TEXT;");
        }
        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE 'CONTACT' ADD 'Authority' TEXT;");
            db.execSQL("ALTER TABLE 'CONTACT_ORG' ADD 'Authority' TEXT;");
        }
    }

    @Override
    public void onCreate(Database db) {
        // The tables must exist before setMessageTrigger runs, because its triggers refer to them.
        super.onCreate(db);
        setMessageTrigger(db);
    }


    private void setMessageTrigger(Database db) {
        // Message 表插入数据后，更新 Conversation 表的最新消息内容及消息计数
        db.execSQL("CREATE TRIGGER IF NOT EXISTS update_conversation_after_insert_message " +
                "AFTER INSERT ON Message " +
                "BEGIN " +
                "   UPDATE Conversation " +
                "SET date = new.time, edit_date = new.time, msg_content = new.content, msg_content_type = new.content_type, msg_status = new.status, msg_send_recv = new.send_recv " +
                "  WHERE _id = new.conversation_id ; " +
                "   UPDATE Conversation " +
                "SET total_count = (SELECT COUNT(Message._id) " +
                "FROM Message " +
                "WHERE Message.conversation_id = new.conversation_id), " +
                "unread_count = (SELECT COUNT(Message._id) " +
                "FROM Message " +
                "WHERE Message.conversation_id = new.conversation_id " +
                "AND Message.read = 1) " +
                "  WHERE _id = new.conversation_id ; " +

                " END;");

        // Message 表的状态字段更改后，更新 Conversation 表的 msg_status 为最新一条消息的状态
        db.execSQL("CREATE TRIGGER IF NOT EXISTS update_conversation_after_update_message_status " +
                "AFTER UPDATE OF status ON Message " +
                "BEGIN " +
                "   UPDATE Conversation " +
                "SET msg_status = (SELECT status " +
                "FROM Message " +
                "WHERE conversation_id = new.conversation_id " +
                "ORDER BY time DESC " +
                "LIMIT 1 ) " +
                "  WHERE Conversation._id = new.conversation_id; " +
                " END;");

        // 删除某条 Conversation 表数据时，删除该会话的所有 Message 消息
        db.execSQL("CREATE TRIGGER IF NOT EXISTS " +
                "delete_messages_after_delete_conversation AFTER DELETE ON Conversation " +
                "BEGIN " +
                "   DELETE FROM Message " +
                "WHERE Message.conversation_id = old._id; " +
                " END;");

        // Conversation 表的未读数被置为 0 时，同时将该会话所有 Message 的 read 字段置为 0
        db.execSQL("CREATE TRIGGER IF NOT EXISTS " +
                "update_message_after_update_conversation_unread_zero " +
                "AFTER UPDATE OF unread_count ON Conversation " +
                "BEGIN " +
                "   UPDATE Message " +
                "SET read = 0 " +
                "WHERE new.unread_count = 0 " +
                "AND Message.conversation_id = new._id; " +
                " END;");

        // When a row is inserted with a NULL root, root is set to its own id, so a top-level row
        // is its own root. These two have no IF NOT EXISTS, so this method may run only once per
        // database.
        db.execSQL("CREATE TRIGGER set_message_part_root AFTER INSERT ON message_parts BEGIN UPDATE message_parts SET root=id WHERE root IS NULL AND ROWID = NEW.ROWID; END");
        db.execSQL("CREATE TRIGGER set_thread_root AFTER INSERT ON threads BEGIN UPDATE threads SET root=id WHERE root IS NULL AND ROWID = NEW.ROWID; END");
        // Each trigger is dropped before being created again, so it always matches the definition
        // here.
        db.execSQL("DROP TRIGGER IF EXISTS delete_folder");
        // Deleting a folder deletes its mail_messages first. Each of those deletes fires
        // delete_message, which removes the message's parts.
        db.execSQL("CREATE TRIGGER delete_folder BEFORE DELETE ON folders BEGIN DELETE FROM mail_messages WHERE old.id = folder_id; END;");
        db.execSQL("DROP TRIGGER IF EXISTS delete_message");
        db.execSQL("CREATE TRIGGER delete_message BEFORE DELETE ON mail_messages BEGIN DELETE FROM message_parts WHERE root = OLD.message_part_id;END");
    }
}
