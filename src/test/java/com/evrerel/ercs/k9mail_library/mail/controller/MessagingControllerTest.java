/*
 * Calls MessagingController commands directly with the rule's account against the server, as the
 * screens would. sync wraps synchronizeMailbox2 in a latch released by either the finished or the
 * failed callback and asserts that no failure message came. drain queues checkMail and waits for
 * its finish callback. The tests check that a sync stores new mail in full and later follows
 * server-side reads and deletions. They also check that loadMoreMessages stores more than the
 * first window and that setFlag2 reaches the server.
 */
package com.evrerel.ercs.k9mail_library.mail.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evrerel.ercs.k9mail_library.Flag;
import com.evrerel.ercs.k9mail_library.Folder;
import com.evrerel.ercs.k9mail_library.MailServerRule;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalFolder;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalMessage;
import com.evrerel.ercs.tech.db.bean.MailMessages;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.mail.Flags;

/** The controller's commands as the list, detail and compose screens call them, against GreenMail. */
@RunWith(RobolectricTestRunner.class)
public class MessagingControllerTest {
    @Rule
    public MailServerRule server = new MailServerRule();

    /**
     * drain's ordering relies on every command going through the instance returned here.
     */
    private MessagingController controller() {
        return MessagingController.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Opens the folder read-write on each call, so each test reads fresh rows after every sync.
     */
    private LocalFolder inbox() throws Exception {
        LocalFolder f = server.account.getLocalStore().getFolder("INBOX");
        f.open(Folder.OPEN_MODE_RW);
        return f;
    }

    private void sync() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        // Keeps the callback's failure message for the test thread; the latch waits at most 30
        // seconds, after which the assertion fails instead of the test hanging.
        final String[] failure = {null};
        controller().synchronizeMailbox2(server.account, "INBOX", new MessagingListener() {
            @Override
            public void synchronizeMailboxFinished(MailAccount account, String folder, int total, int numNew) {
                done.countDown();
            }

            @Override
            public void synchronizeMailboxFailed(MailAccount account, String folder, String message) {
                failure[0] = message;
                done.countDown();
            }
        }, null, 0, false);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertNull(failure[0]);
    }

    /** Waits until the commands queued before this call have run. */
    private void drain() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        // Finishing checkMail is the signal; the 30-second bound turns a stuck queue into a failed
        // assertion.
        controller().checkMail(RuntimeEnvironment.getApplication(), server.account, false, false, new MessagingListener() {
            @Override
            public void checkMailFinished(android.content.Context c, MailAccount account) {
                done.countDown();
            }
        });
        assertTrue(done.await(30, TimeUnit.SECONDS));
    }

    private javax.mail.internet.MimeMessage[] serverInbox() throws Exception {
        // Reads GreenMail's received messages for example.com directly, so flags set through the
        // controller can be checked on the server copies.
        return server.greenMail.getReceivedMessagesForDomain("example.com");
    }

    @Test
    public void syncStoresNewMailAndFollowsTheServersFlagsAndDeletions() throws Exception {
        server.deliver("第一封", "Hello from Li Lei, first");
        server.deliver("second", "Second body");
        sync();

        List<MailMessages> rows = inbox().getMailMessages(null, false, 15);
        assertEquals(2, rows.size());
        // Row order is not relied on here, so the first mail is picked by its subject.
        MailMessages first = rows.get(0).getSubject().equals("第一封") ? rows.get(0) : rows.get(1);
        // The sender list joins the address and the display name with ";".
        assertEquals("li.lei@example.org;Li Lei", first.getSender_list());
        assertEquals(MailServerRule.EMAIL, first.getTo_list());
        assertEquals("Hello from Li Lei, first", first.getPreview());
        // Read is 0 for an unread mail; after the server sets SEEN it becomes 1.
        assertEquals(0, (int) first.getRead());
        LocalMessage local = inbox().getMessage(first.getUid());
        assertTrue(local.isSet(Flag.X_DOWNLOADED_FULL));
        assertFalse(local.isBodyMissing());

        // the server marks the first one read and drops the second
        javax.mail.Store store = server.greenMail.getImap().createStore();
        store.connect("me", MailServerRule.PASSWORD);
        javax.mail.Folder folder = store.getFolder("INBOX");
        folder.open(javax.mail.Folder.READ_WRITE);
        for (javax.mail.Message m : folder.getMessages()) {
            if (m.getSubject().equals("second")) {
                m.setFlag(Flags.Flag.DELETED, true);
            } else {
                m.setFlag(Flags.Flag.SEEN, true);
            }
        }
        // close(true) expunges the message marked DELETED, so the next sync finds it gone.
        folder.close(true);
        store.close();
        sync();

        rows = inbox().getMailMessages(null, false, 15);
        assertEquals(1, rows.size());
        assertEquals("第一封", rows.get(0).getSubject());
        assertEquals(1, (int) rows.get(0).getRead());
    }

    @Test
    public void loadMoreWidensTheSyncedWindowBeyondTheFirstFifteen() throws Exception {
        // Delivers 17 mails, more than the first sync stores; per the assertion below, that sync
        // keeps DEFAULT_VISIBLE_LIMIT of them.
        for (int i = 0; i < 17; i++) {
            server.deliver("mail " + i, "body " + i);
        }
        sync();
        assertEquals(MessagingController.DEFAULT_VISIBLE_LIMIT, inbox().getMessageCount());

        // Asks for 15 more; drain waits for the command, after which all 17 are stored.
        controller().loadMoreMessages(server.account, "INBOX", null, 15);
        drain();
        assertEquals(17, inbox().getMessageCount());
    }

    @Test
    public void flagsReachTheServer() throws Exception {
        server.deliver("keep", "k");
        sync();
        LocalMessage keep = inbox().getMessages().get(0);
        controller().setFlag2(server.account, Collections.singletonList(keep.getUid()), Flag.FLAGGED, true, "INBOX");
        controller().setFlag2(server.account, Collections.singletonList(keep.getUid()), Flag.SEEN, true, "INBOX");
        drain();

        // After drain, the local row's flagged column is 1.
        assertEquals(1, (int) inbox().getMessage(keep.getUid()).getRow().getFlagged());
        // Only one mail was delivered, so index 0 is its server copy.
        javax.mail.internet.MimeMessage onServer = serverInbox()[0];
        assertTrue(onServer.isSet(Flags.Flag.FLAGGED));
        assertTrue(onServer.isSet(Flags.Flag.SEEN));
    }
}
