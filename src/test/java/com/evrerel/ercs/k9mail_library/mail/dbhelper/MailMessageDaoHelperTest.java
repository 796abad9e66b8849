/*
 * Fills a fresh database with mail rows and contacts, then checks what MailMessageDaoHelper and
 * ContactDaoHelper read back from it. Each test gets its own TestDb, which setUp opens before any
 * helper call and tearDown closes, so rows never carry over between tests.
 */
package com.evrerel.ercs.k9mail_library.mail.dbhelper;

import static org.junit.Assert.assertEquals;

import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.MailMessages;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MailMessageDaoHelperTest {
    private TestDb db;

    @Before
    public void setUp() {
        db = new TestDb("mail.db");
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Inserts one MailMessages row through the session's DAO; read is 0 or 1, and uid may be null.
     */
    private void mail(int id, int folder, String uid, String subject, long date, int read) {
        MailMessages m = new MailMessages();
        m.setId(id);
        m.setFolder_id(folder);
        m.setUid(uid);
        m.setSubject(subject);
        m.setDate(date);
        m.setRead(read);
        db.session.getMailMessagesDao().insert(m);
    }

    @Test
    public void folderListsUnreadCountsAndSubjectSearch() {
        mail(1, 1, "101", "weekly report", 300, 0);
        mail(2, 1, "103", "lunch", 100, 1);
        mail(3, 1, null, "draft report", 200, 0);
        mail(4, 2, "102", "report for Q3", 400, 0);
        MailMessageDaoHelper helper = MailMessageDaoHelper.getInstance();

        // Folder 1 holds three mails, but only two come back, and the one with uid 103 comes
        // first.
        List<MailMessages> inbox = helper.getData(1);
        assertEquals(2, inbox.size());
        assertEquals("103", inbox.get(0).getUid());
        // Mails 1 and 3 are folder 1's unread ones (read 0), and the mail without a uid counts
        // too, so the count is 2; folder -1 has no mail, so its count is 0.
        assertEquals(2, helper.getUnreadCount(0, 1));
        assertEquals(0, helper.getUnreadCount(0, -1));
        assertEquals("lunch", ((MailMessages) helper.getDataByUid("103")).getSubject());

        // The subjects of mails 1, 3 and 4 contain report, but only two come back, newest date
        // first (400, then 300), so mail 3 at 200 is not among them.
        List<MailMessages> found = helper.queryMailForSearch("report", 2);
        assertEquals(2, found.size());
        assertEquals(400L, found.get(0).getDate().longValue());
        assertEquals(300L, found.get(1).getDate().longValue());
    }

    @Test
    public void aSenderIsFoundAmongTheContactsByMail() {
        Contact c = new Contact();
        c.setUid(5L);
        c.setName("Wang");
        c.setMail("wang@example.com");
        c.setIsCAdmin(false);
        db.session.getContactDao().insert(c);
        assertEquals("Wang", ContactDaoHelper.getContactByMail("wang@example.com").getName());
        // An address that no contact has yields null rather than an exception.
        assertEquals(null, ContactDaoHelper.getContactByMail("nobody@example.com"));
    }
}
