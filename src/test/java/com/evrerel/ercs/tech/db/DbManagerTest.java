/*
 * Opens databases through DbManager with a name and a password, the way the app does at login, and
 * checks the schema's SQL triggers and the manager's lifecycle. Each test opens its own file name,
 * so no rows cross between tests, and tearDown releases whatever manager is left. The triggers
 * keep a conversation's counts, last message and status in step with its messages. They also
 * cascade deletes of conversations and folders and give message parts a default root.
 */
package com.evrerel.ercs.tech.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.Folders;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.db.dao.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.database.Database;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The database as LoginManager opens it: tables and triggers of a new file, release and reopen. */
@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    @After
    public void tearDown() {
        // Guarded because a test may already have released the manager, leaving no static
        // instance.
        if (DbManager.getStaticInstance() != null) {
            DbManager.getStaticInstance().release();
        }
    }

    /**
     * setDataBaseNameAndInit runs before getInstance, which then hands out the session of that
     * file.
     */
    private DaoSession open(String name) {
        Context context = RuntimeEnvironment.getApplication();
        DbManager.setDataBaseNameAndInit(context, name, "123456");
        return DbManager.getInstance().getDaoSession();
    }

    /**
     * Builds a message with send_recv 1 and content_type 0. conversation_id is stored as the
     * string form of the conversation's numeric id, and read 1 is the value the triggers count as
     * unread.
     */
    private Message message(long conversationId, int read, long time, String content, int status) {
        Message m = new Message();
        m.setConversation_id(String.valueOf(conversationId));
        m.setRead(read);
        m.setTime(new Date(time));
        m.setContent(content);
        m.setContent_type(0);
        m.setStatus(status);
        m.setSend_recv(1);
        return m;
    }

    @Test
    public void newDatabaseHasEveryTableAndTheTriggersKeepConversationsCurrent() {
        DaoSession session = open("1_2_debug.db");
        Database db = session.getDatabase();
        // Counts the user tables, leaving out SQLite's own tables and Android's metadata table,
        // and expects one table per DAO.
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite%' AND name <> 'android_metadata'", null);
        assertEquals(session.getAllDaos().size(), c.getCount());
        c.close();

        Conversation conv = new Conversation();
        conv.setRecipient_address("1001");
        conv.setUnread_count(0);
        session.getConversationDao().insert(conv);
        long id = conv.getId();

        // This conversation gets three messages: two with read 1, and the newest, at 3000, with
        // read 0.
        session.getMessageDao().insert(message(id, 1, 1000L, "first", 2));
        session.getMessageDao().insert(message(id, 1, 2000L, "second", 5));
        session.getMessageDao().insert(message(id, 0, 3000L, "third", 2));
        // a message of another conversation leaves this one alone
        session.getMessageDao().insert(message(id + 1, 1, 4000L, "elsewhere", 2));

        Conversation loaded = session.getConversationDao().load(id);
        // refresh rereads the row, because the triggers changed it in the database behind the
        // cached entity.
        session.getConversationDao().refresh(loaded);
        // Worked through: three messages are counted, read 1 on two of them gives an unread count
        // of 2, and the content and date come from the latest message, third at 3000.
        assertEquals(3, loaded.getTotal_count().intValue());
        assertEquals(2, loaded.getUnread_count().intValue());
        assertEquals("third", loaded.getMsg_content());
        assertEquals(3000L, loaded.getDate().getTime());

        // a status change copies the newest message's status
        Message first = session.getMessageDao().queryBuilder().where(com.evrerel.ercs.tech.db.dao.MessageDao.Properties.Content.eq("first")).unique();
        // Changing the oldest message's status still leaves the conversation showing status 2,
        // which is the status of third, the newest message.
        first.setStatus(3);
        session.getMessageDao().update(first);
        session.getConversationDao().refresh(loaded);
        assertEquals("2", loaded.getMsg_status());

        // unread set to zero marks every message of the conversation read
        loaded.setUnread_count(0);
        session.getConversationDao().update(loaded);
        assertEquals(0, session.getMessageDao().queryBuilder().where(
                com.evrerel.ercs.tech.db.dao.MessageDao.Properties.Conversation_id.eq(String.valueOf(id)),
                com.evrerel.ercs.tech.db.dao.MessageDao.Properties.Read.eq(1)).count());

        // deleting the conversation deletes its messages only
        session.getConversationDao().delete(loaded);
        // Four messages existed; the three of this conversation go, and the one filed under id + 1
        // stays.
        assertEquals(1, session.getMessageDao().count());
    }

    @Test
    public void deletingAFolderDeletesItsMailAndTheMailsParts() {
        DaoSession session = open("3_4_debug.db");
        Folders inbox = new Folders();
        inbox.setId(7);
        inbox.setName("INBOX");
        session.getFoldersDao().insert(inbox);
        MailMessages mail = new MailMessages();
        mail.setId(1);
        mail.setFolder_id(7);
        // message_part_id links the mail to its root part, 50.
        mail.setMessage_part_id(50);
        session.getMailMessagesDao().insert(mail);
        Database db = session.getDatabase();
        // The parts are inserted with raw SQL so that the ROOT column is left out for parts 50 and
        // 60, and the database fills it in.
        db.execSQL("INSERT INTO MESSAGE_PARTS (ID) VALUES (50)");
        db.execSQL("INSERT INTO MESSAGE_PARTS (ID, ROOT) VALUES (51, 50)");
        db.execSQL("INSERT INTO MESSAGE_PARTS (ID) VALUES (60)");
        // a part inserted without root becomes its own root
        assertEquals(50L, session.getMessagePartsDao().load(50L).getRoot().longValue());

        // Deleting folder 7 removes its mail, and with it parts 50 and 51, whose root is 50; part
        // 60 has root 60 and is the one left.
        session.getFoldersDao().delete(inbox);
        assertEquals(0, session.getMailMessagesDao().count());
        assertEquals(1, session.getMessagePartsDao().count());
    }

    @Test
    public void releaseClosesTheDatabaseAndANewNameOpensAnother() {
        DaoSession first = open("5_6_debug.db");
        Conversation conv = new Conversation();
        conv.setRecipient_address("x");
        first.getConversationDao().insert(conv);
        // release clears the stored name to the empty string and drops the static instance.
        DbManager.getInstance().release();
        assertEquals("", DbManager.getDbName());
        assertNull(DbManager.getStaticInstance());

        DaoSession other = open("7_8_debug.db");
        // A different name is a different file, so the conversation inserted into the first file
        // is absent here.
        assertEquals(0, other.getConversationDao().count());
        DbManager.getInstance().release();
        DaoSession again = open("5_6_debug.db");
        // Reopening the first name finds the row written before release, so the data survives on
        // disk.
        assertNotNull(again.getConversationDao().queryBuilder().list().get(0).getId());
        // clearAllData empties the tables of the open file.
        DbManager.getInstance().clearAllData();
        assertTrue(again.getConversationDao().loadAll().isEmpty());
    }
}
