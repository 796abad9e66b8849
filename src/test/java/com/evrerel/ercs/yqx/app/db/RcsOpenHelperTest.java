/*
 * Writes rows into a new encrypted file through RcsOpenHelper and the generated DAOs. It then
 * checks the values the database derives: a conversation's content and unread count after a
 * message arrives, and a contact's titles built from its ContactOrg rows. Finally it closes the
 * file and reopens it through RCSConvertHelper with the same name and key, reading the rows back
 * with raw SQL.
 */
package com.evrerel.ercs.yqx.app.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.bean.ContactOrg;
import com.evrerel.ercs.yqx.app.db.bean.Conversation;
import com.evrerel.ercs.yqx.app.db.bean.Threads;
import com.evrerel.ercs.yqx.app.db.dao.DaoMaster;
import com.evrerel.ercs.yqx.app.db.dao.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old (encrypted) database of the yqx layer, opened with the account's key as DbManager does. */
@RunWith(RobolectricTestRunner.class)
public class RcsOpenHelperTest {

    @Test
    public void newFileGetsTablesAndTriggersAndTheConvertHelperReadsItBack() {
        RcsOpenHelper helper = new RcsOpenHelper(RuntimeEnvironment.getApplication(), "12_34.db");
        // The convert helper below has to open the file with this same key string for the rows to
        // be readable.
        Database db = helper.getWritableDatabase("yi.qi_12");
        DaoSession session = new DaoMaster(db).newSession();

        Conversation conv = new Conversation();
        conv.setRecipient_address("1001");
        // The insert fills in the conversation's id, which the message then uses as its
        // conversation_id.
        session.getConversationDao().insert(conv);
        Message msg = new Message();
        msg.setConversation_id(String.valueOf(conv.getId()));
        msg.setTime(new Date(5000));
        msg.setContent("hello");
        msg.setRead(1);
        session.getMessageDao().insert(msg);
        // The conversation object itself never had content or a count set, so the two values
        // asserted next can only come from reloading its row after the message insert.
        conv.refresh();
        assertEquals("hello", conv.getMsg_content());
        assertEquals(1, conv.getUnread_count().intValue());

        Contact contact = new Contact();
        contact.setUid("7");
        contact.setName("Li");
        session.getContactDao().insert(contact);
        for (String org : new String[]{"10", "11"}) {
            ContactOrg co = new ContactOrg();
            co.setUid("7");
            co.setOrg_id(org);
            session.getContactOrgDao().insert(co);
        }
        // Two ContactOrg rows share uid "7", so loading that contact yields two titles.
        assertEquals(2, session.getContactDao().load("7").getTitles().size());

        Threads thread = new Threads(5, 1, null, null, "u");
        session.getThreadsDao().insert(thread);
        // The helper is closed first, so the conversion opens the file on its own.
        helper.close();

        // the conversion reopens the same file with the same key and finds the rows as they were
        Database old = new RCSConvertHelper(RuntimeEnvironment.getApplication(), "12_34.db").getWritableDatabase("yi.qi_12");
        Cursor c = old.rawQuery("SELECT * FROM CONVERSATION", null);
        c.moveToFirst();
        assertEquals("1001", c.getString(c.getColumnIndex("RECIPIENT_ADDRESS")));
        // One message went into this conversation, so its stored total is 1.
        assertEquals(1, c.getInt(c.getColumnIndex("TOTAL_COUNT")));
        c.close();
        // THREADS holds one row, so joining it with the contact gives one row. Column 1 is ROOT,
        // expected to be the 5 the thread was built with.
        c = old.rawQuery("SELECT USER_STATE, ROOT FROM CONTACT, THREADS WHERE UID=?", new String[]{"7"});
        c.moveToFirst();
        assertEquals(5, c.getInt(1));
        c.close();
        old.close();
    }
}
