/*
 * Gives each test a GreenMail IMAP and SMTP server on free local ports, a user "me" with a known
 * password, the mail database and a MailAccount whose servers point at those ports. before()
 * resets the Preferences and MessagingController singletons, starts the server, opens the database
 * and builds the account. Tests then put mail on the server with deliver or deliverWithAttachment,
 * pull it into the local store with syncInbox and poll with waitFor. after() waits for queued
 * controller work before it stops the server and releases the database.
 */
package com.evrerel.ercs.k9mail_library;

import android.content.Context;

import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingController;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.k9mail_library.store.RemoteStore;
import com.evrerel.ercs.tech.db.DbManager;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;

import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * GreenMail on 127.0.0.1 (free ports) with the user me@example.com, the mail database open as
 * LoginManager opens it, and a saved account whose servers point at GreenMail (unless asked not to).
 */
public class MailServerRule extends ExternalResource {
    public static final String EMAIL = "me@example.com";
    public static final String PASSWORD = "secret";
    public GreenMail greenMail;
    public MailAccount account;
    public int imapPort;
    public int smtpPort;
    /**
     * Set only by the constructor; when false, the account is still built but not saved.
     */
    private final boolean saveAccount;

    public MailServerRule() {
        this(true);
    }

    /** saveAccount false: no account is stored yet (the user is to add one). */
    public MailServerRule(boolean saveAccount) {
        this.saveAccount = saveAccount;
    }

    @Override
    protected void before() throws Throwable {
        // Cleared first, so the next getIntance or getInstance call builds these objects with this
        // test's application context rather than an earlier test's.
        clearSingleton(Preferences.class);
        clearSingleton(MessagingController.class);
        imapPort = freePort();
        smtpPort = freePort();
        greenMail = new GreenMail(new ServerSetup[]{
                new ServerSetup(imapPort, "127.0.0.1", ServerSetup.PROTOCOL_IMAP),
                new ServerSetup(smtpPort, "127.0.0.1", ServerSetup.PROTOCOL_SMTP)});
        greenMail.start();
        // "me" is the login name that newAccount's server settings use and the name deliver looks
        // the user up by; EMAIL is the address the mail goes to.
        greenMail.setUser(EMAIL, "me", PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        DbManager.setDataBaseNameAndInit(context, "mail_test.db", "123456");
        // Built in both cases, so a test with saveAccount false still has the server settings;
        // only the save differs.
        account = newAccount(context, PASSWORD);
        if (saveAccount) {
            account.save(Preferences.getIntance(context));
        }
    }

    /** An account of me@example.com on this server, with the given password, not saved. */
    public MailAccount newAccount(Context context, String password) {
        MailAccount a = Preferences.getIntance(context).newAccount();
        a.setEmail(EMAIL);
        // Plain-text IMAP with PLAIN authentication to the local port, which matches GreenMail's
        // unencrypted setup; the password parameter lets a test build an account whose password
        // differs from the server's.
        a.setStoreUri(RemoteStore.createStoreUri(new ServerSettings(ServerSettings.Type.IMAP, "127.0.0.1", imapPort,
                ConnectionSecurity.NONE, AuthType.PLAIN, "me", password, null)));
        a.setTransportUri(Transport.createTransportUri(new ServerSettings(ServerSettings.Type.SMTP, "127.0.0.1",
                smtpPort, ConnectionSecurity.NONE, AuthType.PLAIN, "me", password, null)));
        return a;
    }

    /** Delivers a mail from someone else to me@example.com. */
    public void deliver(String subject, String text) throws Exception {
        MimeMessage m = new MimeMessage(Session.getInstance(new java.util.Properties()));
        m.setFrom(new InternetAddress("li.lei@example.org", "Li Lei", "UTF-8"));
        m.setRecipients(javax.mail.Message.RecipientType.TO, EMAIL);
        m.setSubject(subject, "UTF-8");
        m.setText(text, "UTF-8");
        m.setSentDate(new java.util.Date());
        // Puts the message straight into the user's mailbox without going through SMTP;
        // GreenMail's received-message count still includes it.
        greenMail.getUserManager().getUser("me").deliver(m);
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // The deadline is 30000 ms after the call; the condition is checked before any waiting, so
        // a condition that already holds returns at once without running the looper.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs the pending main-looper tasks so that results posted to the UI thread can land,
            // then sleeps 20 ms to give background threads time.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Brings the server's inbox into the local store, as the list screen's refresh does. */
    public void syncInbox() throws Exception {
        final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        // The listener releases the latch on either finish or failure, so this call returns the
        // same way in both cases; callers check the local store themselves.
        MessagingController.getInstance(RuntimeEnvironment.getApplication()).synchronizeMailbox2(account, "INBOX",
                new com.evrerel.ercs.k9mail_library.mail.controller.MessagingListener() {
                    @Override
                    public void synchronizeMailboxFinished(MailAccount a, String folder, int total, int numNew) {
                        done.countDown();
                    }

                    @Override
                    public void synchronizeMailboxFailed(MailAccount a, String folder, String message) {
                        done.countDown();
                    }
                }, null, 0, false);
        // Waits at most 30 s.
        done.await(30, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Delivers a mail to me@example.com from Li Lei, cc Zhao, with a text attachment notes.txt. */
    public void deliverWithAttachment(String subject, String html, String attachment) throws Exception {
        MimeMessage m = new MimeMessage(Session.getInstance(new java.util.Properties()));
        m.setFrom(new InternetAddress("li.lei@example.org", "Li Lei", "UTF-8"));
        // Two To addresses and one Cc, so that a reply-all has other recipients to copy besides
        // this account.
        m.setRecipients(javax.mail.Message.RecipientType.TO, EMAIL + ", han.mei@example.org");
        m.setRecipients(javax.mail.Message.RecipientType.CC, "zhao@example.org");
        m.setSubject(subject, "UTF-8");
        m.setSentDate(new java.util.Date());
        // A multipart/mixed message with the HTML body first and the attachment second, which is
        // the order the forward test reads the body parts by index.
        javax.mail.internet.MimeMultipart mixed = new javax.mail.internet.MimeMultipart("mixed");
        javax.mail.internet.MimeBodyPart body = new javax.mail.internet.MimeBodyPart();
        body.setText(html, "UTF-8", "html");
        mixed.addBodyPart(body);
        javax.mail.internet.MimeBodyPart file = new javax.mail.internet.MimeBodyPart();
        file.setText(attachment, "UTF-8");
        file.setFileName("notes.txt");
        file.setDisposition(javax.mail.Part.ATTACHMENT);
        mixed.addBodyPart(file);
        m.setContent(mixed);
        // saveChanges writes the Content-Type headers, including the multipart boundary, from the
        // content before delivery.
        m.saveChanges();
        greenMail.getUserManager().getUser("me").deliver(m);
    }

    @Override
    protected void after() {
        // the controller's commands still queued end before the server and the database go
        try {
            // Read by reflection because no controller may have been created; a null instance
            // means no command can be queued.
            Field f = MessagingController.class.getDeclaredField("instance");
            f.setAccessible(true);
            Object controller = f.get(null);
            if (controller != null) {
                // Submits an empty task to the controller's executor and waits up to 30 s for it
                // to run, so the call returns only once the executor has reached it.
                Field executor = MessagingController.class.getDeclaredField("mExecutor");
                executor.setAccessible(true);
                ((java.util.concurrent.ExecutorService) executor.get(controller)).submit(() -> { }).get(30, java.util.concurrent.TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            // A reflection failure or a timeout fails the teardown instead of being ignored.
            throw new IllegalStateException(e);
        }
        greenMail.stop();
        // the screens' DAO helpers hold this test's database
        com.evrerel.ercs.k9mail_library.mail.dbhelper.MailMessageDaoHelper.getInstance().release();
        com.evrerel.ercs.k9mail_library.mail.dbhelper.FoldersDaoHelper.getInstance().release();
        // Checked for null because the static instance can be absent.
        if (DbManager.getStaticInstance() != null) {
            DbManager.getStaticInstance().release();
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            return s.getLocalPort();
        }
    }

    /** The singletons hold the context of the test that made them. */
    private static void clearSingleton(Class<?> type) throws Exception {
        // The class must declare a static field named instance, or getDeclaredField throws and
        // before() fails.
        Field f = type.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }
}
