/*
 * Opens the app database through greenDAO's generated OpenHelper and adds two things: schema
 * migrations keyed on the old version number, and SQLite triggers installed at creation. The
 * triggers keep each conversation's summary columns and counts in step with its messages, delete a
 * conversation's messages along with it, and cascade deletes through the mail folder, message and
 * part tables. Triggers are set up only in onCreate, so a database reached through onUpgrade keeps
 * whatever triggers it already had.
 */
package com.evrerel.ercs.tech.db;

import android.content.Context;

import com.evrerel.ercs.tech.db.DbConstants.ConversationDbContants;
import com.evrerel.ercs.tech.db.DbConstants.MessageDbContants;
import com.evrerel.ercs.tech.db.dao.AdminContactDao;
import com.evrerel.ercs.tech.db.dao.CalendarPointDao;
import com.evrerel.ercs.tech.db.dao.CardContactDao;
import com.evrerel.ercs.tech.db.dao.DaoMaster;
import com.evrerel.ercs.tech.db.dao.MovementMessageDao;
import com.evrerel.ercs.tech.db.dao.PendingCommandsDao;
import com.evrerel.ercs.tech.db.dao.WorkFlowDayDao;
import com.evrerel.ercs.tech.db.dao.WorkFlowUnitDao;
import com.evrerel.ercs.tech.log.MyLogger;

import org.greenrobot.greendao.database.Database;

public class RcsOpenHelper extends DaoMaster.OpenHelper {

    private static final String TAG = "RcsOpenHelper";

    public RcsOpenHelper(Context context, String dbName) {
        super(context, dbName);
    }

    /**
     * Each block is an independent if on oldVersion rather than an else-if, so steps accumulate:
     * going from 4 to 12 runs the blocks for below 5, 9, 10, 11 and 12, while versions 6 to 8 add
     * nothing. New steps go at the end with the next threshold.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MyLogger.getLogger(TAG).d("RcsOpenHelper on Upgrade from oldVersion " + oldVersion + " to new Version " + newVersion);
        /************************升级**********************开始****************************************/
        if (oldVersion < 2) {
            // Columns added by ALTER TABLE read as NULL in rows that already exist.
            db.execSQL("ALTER TABLE 'CONTACT_ORG' ADD 'USER_STATE' TEXT;");
            db.execSQL("ALTER TABLE 'CONVERSATION' ADD 'Last_msg_address' TEXT;");
        }
        if (oldVersion < 3) {
            //职务
            db.execSQL("ALTER TABLE 'CONTACT' ADD 'POSITION' TEXT;");
            db.execSQL("ALTER TABLE 'CONTACT' ADD 'POSITION_INT' INTEGER;");
            db.execSQL("ALTER TABLE 'CONTACT_ORG' ADD 'POSITION_INT' INTEGER;");
            // Passing true to createTable adds IF NOT EXISTS, so the table is skipped when it is
            // already present.
            CardContactDao.createTable(db, true);
            PendingCommandsDao.createTable(db, true);
        }
        if (oldVersion < 4) {
            //常用短码
            db.execSQL("ALTER TABLE 'CONTACT' ADD 'Raw_Vcodes' TEXT;");
            db.execSQL("ALTER TABLE 'CONTACT' ADD 'ShortNums' TEXT;");
        }
        if (oldVersion < 5) {
            //增加权限字段
            db.execSQL("ALTER TABLE 'CONTACT' ADD 'Authority' TEXT;");
            db.execSQL("ALTER TABLE 'CONTACT_ORG' ADD 'Authority' TEXT;");
        }
        if (oldVersion < 9) {
            //添加运动信息表
            MovementMessageDao.createTable(db, true);
        }
        if (oldVersion < 10) {
            //添加工作流，工作日历，
            WorkFlowUnitDao.createTable(db, true);
            WorkFlowDayDao.createTable(db, true);
            CalendarPointDao.createTable(db, true);
        }
        if (oldVersion < 11) {
            //联系人新增一个姓名的首字母
            db.execSQL("ALTER TABLE 'CONTACT' ADD 'HEAD_ALPHABET' TEXT;");
        }
        if (oldVersion < 12) {
            AdminContactDao.createTable(db, true);
        }
        /************************升级**********************结束****************************************/
    }

    @Override
    public void onCreate(Database db) {
        // Base tables are created first because SQLite refuses CREATE TRIGGER on a table that does
        // not exist yet.
        super.onCreate(db);
        setMessageTrigger(db);
    }

    /**
     * Builds the message and conversation trigger SQL from DbConstants names, so the column names
     * there must match the real tables.
     */
    private void setMessageTrigger(Database db) {
        //Trigger -1 . 在消息表插入消息时更新会话表
        String sql = "CREATE TRIGGER IF NOT EXISTS update_conversation_after_insert_message AFTER INSERT ON "
                + MessageDbContants.TABLE_NAME
                + " BEGIN    UPDATE "
                + ConversationDbContants.TABLE_NAME + " SET "
                + ConversationDbContants.DATE + " = new." + DbConstants.MessageDbContants.TIME + ", "
                + ConversationDbContants.EDIT_DATE + " = new." + DbConstants.MessageDbContants.TIME + ", "
                + ConversationDbContants.MSG_CONTENT + " = new." + DbConstants.MessageDbContants.CONTENT + ", "
                + ConversationDbContants.MSG_CONTENT_TYPE + " = new." + DbConstants.MessageDbContants.CONTENT_TYPE + ", "
                + ConversationDbContants.MSG_STATUS + " = new." + DbConstants.MessageDbContants.STATUS + ", "
                + ConversationDbContants.MSG_SEND_RECV + " = new." + DbConstants.MessageDbContants.SEND_RECV
                + "  "
                + " WHERE " + DbConstants.ConversationDbContants.ID + " = new." + DbConstants.MessageDbContants.CONVERSATION_ID + " ;"
                + "    UPDATE "
                + ConversationDbContants.TABLE_NAME + " SET "
                + ConversationDbContants.TOTAL_COUNT + " = (SELECT COUNT("
                + MessageDbContants.TABLE_NAME + "._id) FROM "
                + MessageDbContants.TABLE_NAME + " WHERE "
                + MessageDbContants.TABLE_NAME + "."
                + MessageDbContants.CONVERSATION_ID + " = new."
                + MessageDbContants.CONVERSATION_ID
                + "), " +
                ConversationDbContants.UNREAD_COUNT + " = (SELECT COUNT(" +
                MessageDbContants.TABLE_NAME + "._id) FROM " +
                MessageDbContants.TABLE_NAME + " WHERE " +
                MessageDbContants.TABLE_NAME + "." +
                MessageDbContants.CONVERSATION_ID + " = new." +
                MessageDbContants.CONVERSATION_ID +
                " AND " +
                MessageDbContants.TABLE_NAME + "." +
                MessageDbContants.READ + " = 1)" +
                "   WHERE " +
                DbConstants.ConversationDbContants.ID +
                " = new." +
                DbConstants.MessageDbContants.CONVERSATION_ID +
                " ;" +
                "  END;";

        // Inserting a message copies its time, content, type, status and direction into its
        // conversation, then recounts that conversation: with 3 messages of which one has read =
        // 1, inserting one more with read = 1 gives total_count 4 and unread_count 2.
        db.execSQL(sql);

        //Trigger 修改消息状态时，更新会话
        sql = "CREATE TRIGGER IF NOT EXISTS update_conversation_after_update_message_status " +
                "AFTER UPDATE OF " +
                MessageDbContants.STATUS +
                " ON " +
                MessageDbContants.TABLE_NAME +
                " BEGIN " +
                "   UPDATE" +
                " " + ConversationDbContants.TABLE_NAME + " " +
                "SET" + " " +
                ConversationDbContants.MSG_STATUS +
                " = (SELECT" + " " +
                MessageDbContants.STATUS +
                " FROM" + " " +
                MessageDbContants.TABLE_NAME +
                " WHERE" + " " +
                MessageDbContants.CONVERSATION_ID +
                " = new." +
                MessageDbContants.CONVERSATION_ID +
                " ORDER BY " +
                MessageDbContants.TIME +
                " DESC LIMIT 1 )" + " " +
                "  WHERE " +
                ConversationDbContants.TABLE_NAME +
                "." +
                ConversationDbContants.ID +
                " = new." +
                MessageDbContants.CONVERSATION_ID +
                ";" +
                " " +
                " END;";
        // Fires only when status is in the UPDATE's SET list; the conversation takes the status of
        // its newest message by time, not of the row just changed, so editing an older message's
        // status leaves msg_status as it was.
        db.execSQL(sql);

        //Trigger -13 删除会话表时，删除消息表消息
        sql = "CREATE TRIGGER IF NOT EXISTS delete_messages_after_delete_conversation " +
                "AFTER DELETE ON " +
                ConversationDbContants.TABLE_NAME +
                " BEGIN " +
                "   DELETE FROM " +
                MessageDbContants.TABLE_NAME +
                " WHERE " + MessageDbContants.TABLE_NAME + "." + MessageDbContants.CONVERSATION_ID + " = old." + ConversationDbContants.ID + ";" +
                " " +
                " END;";
        // Deleting a conversation removes every message whose conversation_id equals that
        // conversation's _id.
        db.execSQL(sql);

        //Trigger -7 更新未读ID
        sql = "CREATE TRIGGER IF NOT EXISTS update_message_after_update_conversation_unread_zero"
                + " AFTER UPDATE OF "
                + ConversationDbContants.UNREAD_COUNT
                + " ON "
                + ConversationDbContants.TABLE_NAME
                + " BEGIN    UPDATE "
                + MessageDbContants.TABLE_NAME
                + " SET "
                + MessageDbContants.READ
                + " = 0 WHERE new."
                + ConversationDbContants.UNREAD_COUNT
                + " = 0 AND "
                + MessageDbContants.TABLE_NAME
                + "."
                + MessageDbContants.CONVERSATION_ID
                + " = new."
                + ConversationDbContants.ID
                + ";  END;";
        // Only a new unread_count of 0 matches, and any other value updates no rows; because it
        // sets READ and not STATUS, the status trigger does not fire.
        db.execSQL(sql);

        //Trigger -9 设置 message part root，这一段是解析邮箱时的，表 message_parts
        sql = "CREATE TRIGGER set_message_part_root AFTER INSERT ON message_parts BEGIN UPDATE message_parts SET root=id WHERE root IS NULL AND ROWID = NEW.ROWID; END";
        // After each insert into message_parts, a row whose root is NULL gets root set to its own
        // id, making it its own root.
        db.execSQL(sql);

        //Trigger -10 删除文件夹，文件夹里面的邮件将会删除，这一段是解析邮箱时的，表 folders
        sql = "DROP TRIGGER IF EXISTS delete_folder";
        // Dropping first lets the following CREATE, which has no IF NOT EXISTS, succeed even when
        // the trigger already exists.
        db.execSQL(sql);
        sql = "CREATE TRIGGER delete_folder BEFORE DELETE ON folders BEGIN DELETE FROM mail_messages WHERE old.id = folder_id; END;";
        // Deleting a folder first deletes its mail_messages, and each of those deletes fires
        // delete_message below.
        db.execSQL(sql);

        //Trigger -11 删除邮件表
        sql = "DROP TRIGGER IF EXISTS delete_message";
        db.execSQL(sql);
        // Before a mail_messages row is removed, every message_parts row whose root equals its
        // message_part_id is deleted, which completes the folder-to-parts cascade.
        sql = "CREATE TRIGGER delete_message BEFORE DELETE ON mail_messages BEGIN DELETE FROM message_parts WHERE root = OLD.message_part_id;END";
        db.execSQL(sql);
    }
}
