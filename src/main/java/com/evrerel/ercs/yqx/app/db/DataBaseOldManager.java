/*
 * Copies a signed-in user's chat, SMS, conference and mail records from a legacy
 * password-protected SQLite file named after the user and company ids into the current stores
 * through their DAO helpers, then deletes that file. startConvertData runs the whole pass on a
 * pool thread: countTables checks that the file exists, opens it and caches the handle in db, the
 * read methods reuse that handle, and deleteDatabase and releaseDatabase run last. Group id
 * renames reported during or after the pass are collected by updateGroupData.
 * updateConversationData applies them to the converted conversations once updateOver shows the
 * pass has finished, or after a polling limit.
 */
package com.evrerel.ercs.yqx.app.db;

import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.conference.daohelper.TeleConfDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.sms.daohelper.SMSConversationDaoHelper;
import com.evrerel.ercs.biz.sms.daohelper.SMSMessageDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.MailMessageDaoHelper;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.db.bean.SMSConversation;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.tech.db.bean.TeleConf;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import org.greenrobot.greendao.database.Database;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton, so one instance holds the open legacy handle, the pending group renames
 * and the timer across the whole conversion run.
 */
public class DataBaseOldManager {

    private static final String TAG = "DataBaseOldManager";
    /**
     * Created lazily by getInstance.
     */
    private static DataBaseOldManager instance;
    /**
     * Cached legacy handle set by openDatabase, shared by every read method during one pass, and
     * closed and set to null by releaseDatabase.
     */
    private Database db;
    /**
     * File name from the last open, for example "42_7.db" for uid 42 and cid 7; deleteDatabase
     * needs it and releaseDatabase clears it.
     */
    private String dbName;
    private String db_password;
    /**
     * Replaced on every updateConversationData call; DelayTask cancels it and sets it to null once
     * it stops waiting.
     */
    private Timer timer;
    /**
     * Number of DelayTask ticks seen while waiting for the pass to finish; compared with 15 to
     * bound the wait.
     */
    private int count = 0;

    /**
     * Maps an old group id, with any "#" suffix removed, to its new id; filled by updateGroupData
     * and emptied by schecheUpdateConversationData, with a later report for the same old id
     * replacing the earlier one.
     */
    private Map<String, String> groupIdMap = Collections.synchronizedMap(new HashMap());
    /**
     * True only between the end of a conversion pass and the next rename pass or the next
     * startConvertData, which both reset it.
     */
    private AtomicBoolean updateOver = new AtomicBoolean(false);

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two racing threads from both creating one.
     */
    public static DataBaseOldManager getInstance() {
        if (instance == null) {
            synchronized (DataBaseOldManager.class) {
                if (instance == null) {
                    instance = new DataBaseOldManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once; the work runs on a thread-pool thread, so callers learn that it finished
     * only through updateOver.
     */
    public void startConvertData(){
        updateOver.set(false);
        MyLogger.getLogger(TAG).e("startConvertData");
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                        Account account = AccountManager.getInstance().getAccount();
                        if (account != null) {
                            // Besides counting tables, this opens the legacy file and caches it in
                            // db, so every read method below reuses the same handle.
                            int tabCount = countTables();
                            if (tabCount >= 1) {
                                // Conversations go first because readConversation also copies each
                                // conversation's messages, linking them to the conversation's
                                // newly assigned id.
                                readConversation();
                                readSMSConversation();
                                readSMSMessage();
                                readTeleConf();
                                readMailMsg();
                                // The file is deleted and the handle released only after all five
                                // reads have run, since they all read from the same file.
                                deleteDatabase();
                                releaseDatabase();
                                // Set only on this path; with no account or no tables the flag
                                // stays false, so a waiting DelayTask falls back to its tick
                                // limit.
                                updateOver.set(true);
                                MyLogger.getLogger(TAG).d("endConvertData");
                            }else {
                                MyLogger.getLogger(TAG).d("countTables <1");
                            }
                        }

            }
        });


    }


    /**
     * Returns the cached handle when one exists; otherwise builds the file name from the ids and
     * opens it with a password derived from the current account, caching the result. It returns
     * null when the ids are -1, when no account is signed in, or when the open throws, and the
     * next call then tries again.
     */
    private Database openDatabase(long uid, long cid) {
        if (db != null) {
            return db;
        }

        // A value of -1 for either id means no usable ids, and db is still null here, so callers
        // get null.
        if (uid == -1 || cid == -1) {
            return db;
        }
        dbName = getDbName(cid, uid);
        RCSConvertHelper openHelper = new RCSConvertHelper(RCSApp.getInstance(), dbName);
        if (AccountManager.getInstance().getAccount() != null) {
            // The password depends on the signed-in account's user id, so the file opens only for
            // the account that matches it.
            db_password = "yi.qi_" + AccountManager.getInstance().getAccount().getUserId();
            try {
                db = openHelper.getWritableDatabase(db_password);
            } catch (Exception e) {
                e.printStackTrace();
                // The failure leaves db null, so each read method logs or returns early instead of
                // querying.
                return db;
            }

        }

        return db;
    }


    /**
     * Returns true only if the file exists and either opens read-write or cannot be read as plain
     * SQLite, as with the password-protected file; the file is never deleted. The probe handle is always closed
     * in the finally block, so it never competes with the cached db.
     */
    private boolean exist(String dbName) {
        boolean result = false;
        SQLiteDatabase sqLiteDatabase = null;
        File file = RCSApp.getInstance().getDatabasePath(dbName);
        String path = file.getPath();
        MyLogger.getLogger(TAG).d("path:" + path);
        file = new File(path);
        if (file == null || !file.exists()) {
            MyLogger.getLogger(TAG).e("file not exist");
            return false;
        }
        try {
            sqLiteDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE, new DatabaseErrorHandler() {
                @Override
                public void onCorruption(SQLiteDatabase dbObj) {
                }
            });
            MyLogger.getLogger(TAG).d("db  exist");
            result = true;
        } catch (SQLiteDatabaseCorruptException e) {
            result = true;
            MyLogger.getLogger(TAG).d("db  exist");
        } catch (Exception e) {
            result = false;
            MyLogger.getLogger(TAG).e("db not exist");
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }

        }
        return result;
    }

    /**
     * The file name puts uid before cid, although the parameters come cid first: getDbName(7, 42)
     * gives "42_7.db".
     */
    private String getDbName(long cid, long uid) {
        return uid + "_" + cid + ".db";
    }

    /**
     * Returns how many tables the legacy file holds, reading one row per table from sqlite_master.
     * It returns 0 when either id is -1, when the file is missing, or when the query throws, and
     * startConvertData converts only when the result is at least 1.
     */
    private int countTables() {
        MyLogger.getLogger(TAG).d("countTables");
        long uid = MediatorHelper.getModuleApi(IMain.class).getUid();
        long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
        int count = 0;
        if (uid == -1 || cid == -1) {
            MyLogger.getLogger(TAG).e("uid == -1 or cid == -1");
            count = 0;
            return count;
        }

        // exist only probes the file and closes its own handle; the real open for the later reads
        // happens just below.
        boolean exist = exist(getDbName(cid, uid));
        if (!exist) {
            count = 0;
            return count;
        }
        Database sqLiteDatabase = openDatabase(uid, cid);
        if (sqLiteDatabase == null) {
            MyLogger.getLogger(TAG).d("readConversation sqLiteDatabase null");
        }
        String SQL_GET_ALL_TABLES = "SELECT * FROM sqlite_master WHERE type='table'"; //sqlite_master 系统表

        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(SQL_GET_ALL_TABLES, null);
            if (cursor == null) {
                return 0;
            }
            count = cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return count;
    }

    /**
     * Context.deleteDatabase removes the file together with its journal files. An empty name means
     * nothing was opened in this pass, so there is nothing to delete.
     */
    private void deleteDatabase() {
        MyLogger.getLogger(TAG).d("deleteDatabase,name:" + dbName);
        if (!TextUtils.isEmpty(dbName)) {
            RCSApp.getInstance().deleteDatabase(dbName);
        }
    }
    /**
     * Copies each CONVERSATION row into a new Conversation and stores it, then copies that row's
     * messages under the new id. A row that throws while it is being read, for example because a
     * column is missing and getColumnIndex returns -1, is skipped, and the loop carries on with
     * the next row.
     */
    private void readConversation() {

        MyLogger.getLogger(TAG).d("readConversation");
        long uid = MediatorHelper.getModuleApi(IMain.class).getUid();
        long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
        Database sqLiteDatabase = openDatabase(uid, cid);
        if (sqLiteDatabase == null) {
            MyLogger.getLogger(TAG).d("readConversation sqLiteDatabase null");
            return;
        }

        String sql = "SELECT * FROM CONVERSATION";
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cursor == null) {
            return;
        }

        while (cursor.moveToNext()) {
            int oldConversationId;
            Conversation conversation;
            try {
                // The old _id is kept only to find this conversation's rows in the MESSAGE table,
                // because the stored copy receives a new id.
                oldConversationId = cursor.getInt(cursor.getColumnIndex("_id"));
                String recipient_address = cursor.getString(cursor.getColumnIndex("RECIPIENT_ADDRESS"));
                int type = cursor.getInt(cursor.getColumnIndex("TYPE"));
                int top = cursor.getInt(cursor.getColumnIndex("TOP"));
                String msg_content_type = cursor.getString(cursor.getColumnIndex("MSG_CONTENT_TYPE"));
                String msg_content = cursor.getString(cursor.getColumnIndex("MSG_CONTENT"));
                String msg_status = cursor.getString(cursor.getColumnIndex("MSG_STATUS"));
                String MSG_SEND_RECV = cursor.getString(cursor.getColumnIndex("MSG_SEND_RECV"));
                String LAST_MSG_ADDRESS = cursor.getString(cursor.getColumnIndex("LAST_MSG_ADDRESS"));
                int total_count = cursor.getInt(cursor.getColumnIndex("TOTAL_COUNT"));
                int UNREAD_COUNT = cursor.getInt(cursor.getColumnIndex("UNREAD_COUNT"));
                long date = cursor.getLong(cursor.getColumnIndex("DATE"));
                long edit_date = cursor.getLong(cursor.getColumnIndex("EDIT_DATE"));


                conversation = new Conversation();

                if (!TextUtils.isEmpty(recipient_address)) {
                    // Only the part before the first underscore is kept: "1234_abc" becomes
                    // "1234", and an address with no underscore stays as it is.
                    String[] array = recipient_address.split("_");
                    recipient_address = array[0];
                } else {
                    // A row with no address whose content is exactly this fixed prompt text is
                    // dropped and never copied.
                    if (! TextUtils.isEmpty(msg_content) && msg_content.equals("赶紧配置您的邮箱吧")) {
                        continue;
                    }
                }

                // A contact with a public USER_STATE gets "_PUB" added, so "1234" is stored as
                // "1234_PUB".
                if ( !TextUtils.isEmpty(recipient_address) && judgePubConversation(recipient_address)){
                    recipient_address += "_PUB";
                    conversation.setRecipient_address(recipient_address);
                }else {
                    conversation.setRecipient_address(recipient_address);
                }

                conversation.setType(type);
                conversation.setTop(top);
                conversation.setMsg_content_type(msg_content_type);
                conversation.setMsg_content(msg_content);
                conversation.setMsg_status(msg_status);
                conversation.setMsg_send_recv(MSG_SEND_RECV);
                conversation.setLast_msg_address(LAST_MSG_ADDRESS);
                conversation.setTotal_count(total_count);
                conversation.setUnread_count(UNREAD_COUNT);
                // The stored values are epoch milliseconds, wrapped in Date objects for the new
                // entity.
                conversation.setDate(new Date(date));
                conversation.setEdit_date(new Date(edit_date));

                if (conversation == null) {
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            // The id read back from the entity after addData is passed on as the conversation id
            // for its messages.
            ConversationDaoHelper.getInstance().addData(conversation);
            Long newConversationId = conversation.getId();
            queryMessageByConversationId(oldConversationId, newConversationId);
        }

        cursor.close();
    }

    /**
     * Looks up the legacy CONTACT rows whose UID equals userId and returns true as soon as any
     * row's USER_STATE is the string "127" or "128". It returns false when the handle or cursor is
     * missing, when there are no matching rows, or when no row matches, and it closes the cursor
     * on every path that opened one.
     */
    private boolean judgePubConversation(String userId){
        MyLogger.getLogger(TAG).e("userId="+userId);
        long uid = MediatorHelper.getModuleApi(IMain.class).getUid();
        long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
        Database sqLiteDatabase = openDatabase(uid, cid);
        if (sqLiteDatabase == null) {
            MyLogger.getLogger(TAG).e("judgePubConversation=false");
            return false;
        }

        String sql = "SELECT USER_STATE FROM CONTACT WHERE UID=?";
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{userId});
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cursor == null) {
            MyLogger.getLogger(TAG).e("judgePubConversation=false cursor="+cursor);
            return false;
        }

        if (cursor.getCount() < 1) {
            cursor.close();
            MyLogger.getLogger(TAG).e("judgePubConversation=false count=0");
            return false;
        }

        while (cursor.moveToNext()) {
            String user_state = cursor.getString(cursor.getColumnIndex("USER_STATE"));
            if (!TextUtils.isEmpty(user_state)) {
                MyLogger.getLogger(TAG).e("USER_STATE="+user_state);
                // The states are compared as strings, so a stored value with extra characters such
                // as " 127" does not match.
                if (user_state.equals("127") || user_state.equals("128")) {
                    cursor.close();
                    return true;
                }
            }
        }

        cursor.close();
        return false;
    }

    /**
     * Copies every MESSAGE row whose CONVERSATION_ID equals the old conversation id, stores each
     * one and returns the stored messages. It returns null when no handle or cursor is available
     * and an empty list when no rows match. A row whose read or content conversion throws is
     * skipped and not stored.
     */
    private List<Message> queryMessageByConversationId(int id, Long newConversationId) {
        List<Message> msgList = null;
        long uid = MediatorHelper.getModuleApi(IMain.class).getUid();
        long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
        Database sqLiteDatabase = openDatabase(uid, cid);
        if (sqLiteDatabase == null) {
            return msgList;
        }

        String sql = "SELECT * FROM MESSAGE WHERE CONVERSATION_ID=?";
        Cursor cursor = null;
        try {
            // The int id is bound as a string argument, so the query compares CONVERSATION_ID with
            // the old id given as text.
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(id)});
        } catch (Exception e) {

        }

        if (cursor == null) {
            return msgList;
        }

        msgList = new ArrayList<>();
        while (cursor.moveToNext()) {
            Message msg;
            try {
                String packet_id = cursor.getString(cursor.getColumnIndex("PACKET_ID"));
                String atContacts = cursor.getString(cursor.getColumnIndex("AT_CONTACTS"));


                String content = cursor.getString(cursor.getColumnIndex("CONTENT"));
                Integer status = cursor.getInt(cursor.getColumnIndex("STATUS"));
                Integer content_type = cursor.getInt(cursor.getColumnIndex("CONTENT_TYPE"));
                Integer read = cursor.getInt(cursor.getColumnIndex("READ"));
                Integer send_recv = cursor.getInt(cursor.getColumnIndex("SEND_RECV"));
                String address = cursor.getString(cursor.getColumnIndex("ADDRESS"));
                Long time = cursor.getLong(cursor.getColumnIndex("TIME"));
                String scale = cursor.getString(cursor.getColumnIndex("SCALE"));
                String thumb_url = cursor.getString(cursor.getColumnIndex("THUMB_URL"));
                String middle_url = cursor.getString(cursor.getColumnIndex("MIDDLE_URL"));
                String origin_url = cursor.getString(cursor.getColumnIndex("ORIGIN_URL"));
                String duration = cursor.getString(cursor.getColumnIndex("DURATION"));
                String title = cursor.getString(cursor.getColumnIndex("TITLE"));
                Integer play = cursor.getInt(cursor.getColumnIndex("PLAY"));
                Integer task = cursor.getInt(cursor.getColumnIndex("TASK"));
                Long jimaoId = cursor.getLong(cursor.getColumnIndex("JIMAO_ID"));
                Long guid = cursor.getLong(cursor.getColumnIndex("GUID"));
                String extra = cursor.getString(cursor.getColumnIndex("EXTRA"));

                msg = new Message();
                msg.setPacket_id(packet_id);
                msg.setAtContacts(atContacts);
                // The message now points at the new conversation id; if that id is null, the
                // stored text is "null".
                msg.setConversation_id(String.valueOf(newConversationId));

                msg.setContent(content);
                msg.setStatus(status);
                msg.setContent_type(content_type);
                msg.setRead(read);
                msg.setSend_recv(send_recv);
                msg.setAddress(address);
                msg.setTime(new Date(time));

                msg.setScale(scale);
                msg.setThumb_url(thumb_url);
                msg.setMiddle_url(middle_url);
                msg.setOrigin_url(origin_url);
                msg.setDuration(duration);
                msg.setTitle(title);
                msg.setPlay(play);
                msg.setTask(task);
                msg.setJimaoId(jimaoId);
                msg.setGuid(guid);
                msg.setExtra(extra);

                // Two content types get their content rewritten: -2 is flattened by
                // convertJiMaoTextContent, and 10 moves its location fields into the thumb URL and
                // extra fields.
                if (content_type == -2) {
                    convertJiMaoTextContent(msg);
                } else if (content_type == 10) {
                    // The old EXTRA value is dropped here, and convertLocationMsg then sets extra
                    // to the subtitle it finds in the content.
                    msg.setExtra("");
                    convertLocationMsg(msg);
                }

                if (msg == null) {
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            MessageDaoHelper.getInstance().addData(msg);
            msgList.add(msg);
        }

        cursor.close();
        return msgList;
    }

    /**
     * Parses the content as JSON, parses its "content" field as a second JSON object, and replaces
     * the message content with one flat object. The flat object holds the inner type and content
     * and the outer create_time, jid, creator_id, unread_members and action. For example, an inner
     * object {"type":"text","content":"hi"} with an outer "jid":"j1" becomes an object holding
     * duration 0, type "text", content "hi" and jid "j1", plus the other outer fields. Any parse
     * failure is rethrown to the caller.
     */
    private void convertJiMaoTextContent(Message msg) throws JSONException {
        JSONObject newContent = null;
        String sourceText = msg.getContent();
        try {
            com.alibaba.fastjson.JSONObject jimaoJson = JSON.parseObject(sourceText);
            String jimao_content = jimaoJson.getString("content");
            com.alibaba.fastjson.JSONObject content = JSON.parseObject(jimao_content);
            String type = content.getString("type");
            String old_msgContent = content.getString("content");
            String old_unread_members = jimaoJson.getString("unread_members");
            String old_action = jimaoJson.getString("action");
            String old_create_time = jimaoJson.getString("create_time");
            String old_jid = jimaoJson.getString("jid");
            String old_creator_id = jimaoJson.getString("creator_id");

            // An empty or missing type leaves newContent null, so the message content becomes ""
            // further down.
            if (!TextUtils.isEmpty(type)) {
                newContent = new JSONObject();
                // Only "text" and "audio" get duration and type keys; another non-empty type keeps
                // the remaining fields but has neither key.
                if (type.equals("text")) {
                    newContent.put("duration", 0);
                    newContent.put("type", "text");
                } else if (type.equals("audio")) {
                    String old_duration = content.getString("duration");
                    newContent.put("duration", old_duration);
                    newContent.put("type", "audio");
                }

                // With org.json, putting a null value removes the key, so fields missing from the
                // source do not appear in the result.
                newContent.put("create_time", old_create_time);
                newContent.put("jid", old_jid);
                newContent.put("content", old_msgContent);
                newContent.put("creator_id", old_creator_id);
                newContent.put("unread_members", old_unread_members);
                newContent.put("action", old_action);


            }

        } catch (Exception e) {
            e.printStackTrace();
            // The exception is thrown again so that queryMessageByConversationId's catch skips the
            // message; the content is never half rewritten.
            throw e;
        }

        msg.setContent(newContent == null ? "" : newContent.toString());
    }

    /**
     * Reads the content as JSON, copies its "url" into the thumb URL and its "subtitle" into
     * extra, and leaves the content itself unchanged. A parse failure is not caught here, so the
     * caller skips the message.
     */
    private void convertLocationMsg(Message msg) {
        if (msg == null) {
            return;
        }
        String oldContent = msg.getContent();
        com.alibaba.fastjson.JSONObject jsonContent = JSON.parseObject(oldContent);
        String old_url = jsonContent.getString("url");
        msg.setThumb_url(old_url);
        String subtitle = jsonContent.getString("subtitle");
        msg.setExtra(subtitle);
    }

    /**
     * Copies every TELE_CONF row into a new TeleConf and stores it through TeleConfDaoHelper. A
     * row that throws while it is being read is skipped.
     */
    private void readTeleConf() {
        MyLogger.getLogger(TAG).d("readTeleConf");
        long uid = MediatorHelper.getModuleApi(IMain.class).getUid();
        long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
        Database sqLiteDatabase = openDatabase(uid, cid);
        if (sqLiteDatabase == null) {
            MyLogger.getLogger(TAG).d("readTeleConf sqLiteDatabase null");
            return;
        }

        String sql = "SELECT * FROM TELE_CONF";
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cursor == null) {
            return;
        }

        while (cursor.moveToNext()) {
            TeleConf teleConf;
            try {
                String conf_id = cursor.getString(cursor.getColumnIndex("CONF_ID"));
                String recipient_address = cursor.getString(cursor.getColumnIndex("RECIPIENT_ADDRESS"));
                String conf_name = cursor.getString(cursor.getColumnIndex("CONF_NAME"));
                // Unlike the other tables, the conference times stay raw long values and are not
                // wrapped in Date.
                Long start_time = cursor.getLong(cursor.getColumnIndex("START_TIME"));
                Long end_time = cursor.getLong(cursor.getColumnIndex("END_TIME"));
                Long conf_duration_time = cursor.getLong(cursor.getColumnIndex("CONF_DURATION_TIME"));
                Integer type = cursor.getInt(cursor.getColumnIndex("TYPE"));
                Integer in_out = cursor.getInt(cursor.getColumnIndex("IN_OUT"));
                Integer status = cursor.getInt(cursor.getColumnIndex("STATUS"));
                String host = cursor.getString(cursor.getColumnIndex("HOST"));
                String members = cursor.getString(cursor.getColumnIndex("MEMBERS"));


                teleConf = new TeleConf();
                teleConf.setConf_id(conf_id);
                teleConf.setRecipient_address(recipient_address);
                teleConf.setConf_name(conf_name);
                teleConf.setStart_time(start_time);
                teleConf.setEnd_time(end_time);
                teleConf.setConf_duration_time(conf_duration_time);
                teleConf.setType(type);
                teleConf.setIn_out(in_out);
                teleConf.setStatus(status);
                teleConf.setHost(host);
                teleConf.setMembers(members);

                if (teleConf == null) {
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            TeleConfDaoHelper.getInstance().addData(teleConf);
        }

        cursor.close();
    }

    /**
     * Copies every SMSMESSAGE row into a new SMSMessage and stores it; a row that throws while it
     * is being read is skipped.
     */
    private void readSMSMessage() {
        MyLogger.getLogger(TAG).d("readSMSMessage");
        long uid = MediatorHelper.getModuleApi(IMain.class).getUid();
        long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
        Database sqLiteDatabase = openDatabase(uid, cid);
        if (sqLiteDatabase == null) {
            MyLogger.getLogger(TAG).d("readSMSMessage sqLiteDatabase null");
            return;
        }

        String sql = "SELECT * FROM SMSMESSAGE";
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cursor == null) {
            return;
        }

        while (cursor.moveToNext()) {
            SMSMessage smsMessage;
            try {
                // CONV_ID is copied unchanged, not remapped the way chat messages are, so it keeps
                // the legacy conversation number.
                Long conv_id = cursor.getLong(cursor.getColumnIndex("CONV_ID"));
                Integer message_id = cursor.getInt(cursor.getColumnIndex("MESSAGE_ID"));
                String content = cursor.getString(cursor.getColumnIndex("CONTENT"));
                Long create_time = cursor.getLong(cursor.getColumnIndex("CREATE_TIME"));
                Integer status = cursor.getInt(cursor.getColumnIndex("STATUS"));
                Long send_time = cursor.getLong(cursor.getColumnIndex("SEND_TIME"));
                String recievers = cursor.getString(cursor.getColumnIndex("RECIEVERS"));


                smsMessage = new SMSMessage();
                smsMessage.setConv_id(conv_id);
                smsMessage.setMessage_id(message_id);
                smsMessage.setContent(content);
                smsMessage.setCreate_time(new Date(create_time));
                smsMessage.setStatus(status);
                smsMessage.setSend_time(new Date(send_time));
                smsMessage.setRecievers(recievers);

                if (smsMessage == null) {
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            SMSMessageDaoHelper.getInstance().addData(smsMessage);
        }

        cursor.close();
    }

    /**
     * Copies every SMSCONVERSATION row into a new SMSConversation and stores it; a row that throws
     * while it is being read is skipped. conv_id is copied unchanged, so it still matches the
     * CONV_ID of the SMS messages copied afterwards.
     */
    private void readSMSConversation() {
        MyLogger.getLogger(TAG).d("readSMSConversation");
        long uid = MediatorHelper.getModuleApi(IMain.class).getUid();
        long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
        Database sqLiteDatabase = openDatabase(uid, cid);
        if (sqLiteDatabase == null) {
            MyLogger.getLogger(TAG).d("readSMSConversation sqLiteDatabase null");
            return;
        }

        String sql = "SELECT * FROM SMSCONVERSATION";
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cursor == null) {
            return;
        }

        while (cursor.moveToNext()) {
            SMSConversation mConversation;
            try {
                Long last_time = cursor.getLong(cursor.getColumnIndex("LAST_TIME"));
                Integer conv_id = cursor.getInt(cursor.getColumnIndex("CONV_ID"));
                String members = cursor.getString(cursor.getColumnIndex("MEMBERS"));
                String group_id = cursor.getString(cursor.getColumnIndex("GROUP_ID"));
                String member_id = cursor.getString(cursor.getColumnIndex("MEMBER_ID"));
                Long create_time = cursor.getLong(cursor.getColumnIndex("CREATE_TIME"));
                Long last_msg_id = cursor.getLong(cursor.getColumnIndex("LAST_MSG_ID"));
                String conversationName = cursor.getString(cursor.getColumnIndex("CONVERSATION_NAME"));

                mConversation = new SMSConversation();
                mConversation.setGroup_id(group_id);
                mConversation.setMember_id(member_id);
                mConversation.setMembers(members);
                mConversation.setCreate_time(new Date(create_time));
                mConversation.setConversationName(conversationName);
                mConversation.setLast_msg_id(last_msg_id);
                mConversation.setConv_id(conv_id);
                mConversation.setLast_time(new Date(last_time));

                if (mConversation == null) {
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            SMSConversationDaoHelper.getInstance().addData(mConversation);
        }

        cursor.close();
    }

    /**
     * Records that conversations addressed to oldGroupId should move to newGroupId; nothing is
     * changed until schecheUpdateConversationData runs. An empty id on either side is ignored.
     */
    public synchronized void updateGroupData(String oldGroupId, String newGroupId) {

        MyLogger.getLogger(TAG).d("updateGroupData");
        if (TextUtils.isEmpty(oldGroupId) || TextUtils.isEmpty(newGroupId)) {
            return;
        }
        if (oldGroupId.contains("#")) {
            // Everything from the first "#" on is removed, so "g1#abc" is stored as "g1", matching
            // the address form that readConversation keeps.
            oldGroupId = oldGroupId.split("#")[0];
        }

        groupIdMap.put(oldGroupId, newGroupId);
    }


    /**
     * Applies the pending group renames. If a conversion pass has already finished, they are
     * applied at once; otherwise DelayTask polls every 2 seconds until it finishes or the tick
     * limit is reached.
     */
    public void updateConversationData(){
        MyLogger.getLogger(TAG).e("updateConversationData");
        if (timer == null) {
            timer = new Timer();
        }else {
            // A cancelled Timer cannot schedule new tasks, so any earlier wait is stopped and a
            // fresh Timer takes its place.
            timer.cancel();
            timer = null;
            timer = new Timer();
        }

        try {
            if (!updateOver.get()){
                // The first check runs 2000 ms after this call and then every 2000 ms.
                timer.scheduleAtFixedRate(new DelayTask(), 2000, 2000);
            }else {
                schecheUpdateConversationData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

    }

    /**
     * Each tick either waits longer, applies the renames once the pass has ended, or gives up
     * waiting and applies them anyway. Ticks run on the Timer thread, so the renames are written
     * there as well.
     */
    private class DelayTask extends TimerTask {

        @Override
        public void run() {
            MyLogger.getLogger(TAG).d("wait updateOver count="+count);
            // A tick sees count as the number of earlier ticks: with ticks at 2 s, 4 s and so on,
            // the 16th tick, at about 32 s, sees 15 and applies the renames without waiting any
            // longer.
            if (count == 15) {
                count= 0;
                timer.cancel();
                timer = null;
                schecheUpdateConversationData();
                return;
            }
            if (updateOver.get()) {
                schecheUpdateConversationData();
                timer.cancel();
                timer = null;
            }
            count++;
        }
    }

    /**
     * Moves every conversation whose address equals a recorded old group id over to the new id,
     * then clears the map. updateOver is reset to false whether the map was empty, the updates ran
     * or something threw, so a later updateConversationData waits for the next conversion pass.
     */
    private void schecheUpdateConversationData() {
        MyLogger.getLogger(TAG).e("schecheUpdateConversationData");
        try {
            if (groupIdMap.size() < 1) {
                return;
            }

            MyLogger.getLogger(TAG).e("groupId size >0");
            // Iterating a synchronizedMap requires a lock on the map itself; without it, an
            // updateGroupData call during the loop could make the iterator fail.
            synchronized (groupIdMap) {
                Iterator<Map.Entry<String, String>>iterator = groupIdMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String>entry = iterator.next();
                    String oldGroupId = entry.getKey();
                    String newGroupId = entry.getValue();
                    MyLogger.getLogger(TAG).d("newGroupId="+newGroupId+" oldGroupId="+oldGroupId);
                    Conversation conversation = ConversationDaoHelper.getInstance().getConversationByAddress(oldGroupId);
                    // An old id with no matching conversation is simply dropped when the map is
                    // cleared below.
                    if (conversation!=null) {
                        conversation.setRecipient_address(newGroupId);
                        ConversationDaoHelper.getInstance().updateData(conversation);
                        MyLogger.getLogger(TAG).d("newGroupId="+newGroupId+" oldGroupId="+oldGroupId);
                    }
                }
                groupIdMap.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            updateOver.set(false);
        }

    }

    /**
     * Copies every MAIL_MESSAGES row into a new MailMessages and stores it through
     * MailMessageDaoHelper. Query errors are ignored and then lead to an early return; a row that
     * throws while it is being read is skipped.
     */
    private void readMailMsg(){
        MyLogger.getLogger(TAG).d("readMailMsg");
        long uid = MediatorHelper.getModuleApi(IMain.class).getUid();
        long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
        Database sqLiteDatabase = openDatabase(uid, cid);
        if (sqLiteDatabase == null) {
            return;
        }

        String sql = "SELECT * FROM MAIL_MESSAGES";
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
        } catch (Exception e) {

        }

        if (cursor == null) {
            return;
        }

        while (cursor.moveToNext()) {
            MailMessages mailMessages;
            try {
                int deleted = cursor.getInt(cursor.getColumnIndex("DELETED"));
                int folder_id = cursor.getInt(cursor.getColumnIndex("FOLDER_ID"));
                String uid_id = cursor.getString(cursor.getColumnIndex("UID"));
                String subject = cursor.getString(cursor.getColumnIndex("SUBJECT"));
                // Mail dates stay raw long values; the internal date is passed on below as a boxed
                // Long.
                long date = cursor.getLong(cursor.getColumnIndex("DATE"));
                String flags = cursor.getString(cursor.getColumnIndex("FLAGS"));
                String sender_list = cursor.getString(cursor.getColumnIndex("SENDER_LIST"));
                String to_list = cursor.getString(cursor.getColumnIndex("TO_LIST"));
                String cc_list = cursor.getString(cursor.getColumnIndex("CC_LIST"));
                String bcc_list = cursor.getString(cursor.getColumnIndex("BCC_LIST"));
                String reply_to_list = cursor.getString(cursor.getColumnIndex("REPLY_TO_LIST"));
                int attachment_count = cursor.getInt(cursor.getColumnIndex("ATTACHMENT_COUNT"));
                long internal_date = cursor.getLong(cursor.getColumnIndex("INTERNAL_DATE"));
                String message_id = cursor.getString(cursor.getColumnIndex("MESSAGE_ID"));
                String preview = cursor.getString(cursor.getColumnIndex("PREVIEW"));
                String mime_type = cursor.getString(cursor.getColumnIndex("MIME_TYPE"));
                int  normalized_subject_hash = cursor.getInt(cursor.getColumnIndex("NORMALIZED_SUBJECT_HASH"));
                int  empty = cursor.getInt(cursor.getColumnIndex("EMPTY"));
                int  read = cursor.getInt(cursor.getColumnIndex("READ"));
                int  flagged = cursor.getInt(cursor.getColumnIndex("FLAGGED"));
                int  answered = cursor.getInt(cursor.getColumnIndex("ANSWERED"));
                int forwarded = cursor.getInt(cursor.getColumnIndex("FORWARDED"));
                int message_part_id = cursor.getInt(cursor.getColumnIndex("MESSAGE_PART_ID"));
                String uuid = cursor.getString(cursor.getColumnIndex("UUID"));
                String html_body = cursor.getString(cursor.getColumnIndex("HTML_BODY"));
                int is_task = cursor.getInt(cursor.getColumnIndex("IS_TASK"));

                mailMessages = new MailMessages();
                mailMessages.setDeleted(deleted);
                mailMessages.setFolder_id(folder_id);
                mailMessages.setUid(uid_id);
                mailMessages.setSubject(subject);
                mailMessages.setDate(date);
                mailMessages.setFlags(flags);
                mailMessages.setSender_list(sender_list);
                mailMessages.setTo_list(to_list);
                mailMessages.setCc_list(cc_list);
                mailMessages.setBcc_list(bcc_list);
                mailMessages.setReply_to_list(reply_to_list);
                mailMessages.setAttachment_count(attachment_count);
                mailMessages.setInternal_date(new Long(internal_date));
                mailMessages.setMessage_id(message_id);
                mailMessages.setPreview(preview);
                mailMessages.setMime_type(mime_type);
                mailMessages.setNormalized_subject_hash(normalized_subject_hash);
                mailMessages.setEmpty(empty);
                mailMessages.setRead(read);
                mailMessages.setFlagged(flagged);
                mailMessages.setAnswered(answered);
                mailMessages.setForwarded(forwarded);
                mailMessages.setMessage_part_id(message_part_id);
                mailMessages.setUuid(uuid);
                mailMessages.setHtml_body(html_body);
                mailMessages.setIs_task(is_task);

                if (mailMessages == null) {
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            MailMessageDaoHelper.getInstance().addData(mailMessages);
        }

        cursor.close();

    }

    /**
     * Closes and forgets the cached handle, file name and password, so the next openDatabase
     * builds all three again from the current ids and account.
     */
    private void releaseDatabase(){
        if (db != null) {
            db.close();
            db = null;
        }
        dbName = null;
        db_password =  null;

    }

}
