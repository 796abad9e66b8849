/*
 * Holds one JavaMail store connection for an account, and connected() is the single way to reach
 * it. That method builds session properties from the server settings, connects on first use or
 * after the connection dropped, and returns the shared store that ImapFolder objects use. close()
 * drops the connection, and checkSettings just connects and closes to prove the settings work.
 */
package com.evrerel.ercs.k9mail_library.store.imap;

import com.evrerel.ercs.k9mail_library.ConnectionSecurity;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.ServerSettings;
import com.evrerel.ercs.k9mail_library.internet.MimeUtility;
import com.evrerel.ercs.k9mail_library.store.RemoteStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.mail.Session;

/** The account's IMAP server, reached through JavaMail's IMAP client. */
public class ImapStore extends RemoteStore {
    /**
     * Milliseconds, as JavaMail reads these timeout properties, given as a string for the
     * Properties values.
     */
    private static final String TIMEOUT = "30000";
    private final ServerSettings mSettings;
    private javax.mail.Store mStore;

    public ImapStore(ServerSettings settings) {
        mSettings = settings;
    }

    /**
     * Synchronized along with close, so a connect and a close on different threads run one after
     * the other.
     */
    synchronized javax.mail.Store connected() throws MessagingException {
        if (mStore == null || !mStore.isConnected()) {
            // SSL_TLS_REQUIRED uses the imaps protocol; every other setting connects with plain
            // imap, upgraded below when STARTTLS is required.
            boolean ssl = mSettings.connectionSecurity == ConnectionSecurity.SSL_TLS_REQUIRED;
            String protocol = ssl ? "imaps" : "imap";
            Properties props = new Properties();
            props.put("mail." + protocol + ".connectiontimeout", TIMEOUT);
            props.put("mail." + protocol + ".timeout", TIMEOUT);
            // a mail is read when the user opens it, not when the sync downloads it
            props.put("mail." + protocol + ".peek", "true");
            if (mSettings.connectionSecurity == ConnectionSecurity.STARTTLS_REQUIRED) {
                // These always use the imap names, since STARTTLS is only used with the imap
                // protocol.
                props.put("mail.imap.starttls.enable", "true");
                props.put("mail.imap.starttls.required", "true");
            }
            try {
                mStore = Session.getInstance(props).getStore(protocol);
                mStore.connect(mSettings.host, mSettings.port, mSettings.username, mSettings.password);
            } catch (javax.mail.MessagingException e) {
                // Cleared so the next call tries a fresh connection instead of reusing the failed
                // one.
                mStore = null;
                throw MimeUtility.toMessagingException("IMAP " + mSettings.host + ":" + mSettings.port, e);
            }
        }
        return mStore;
    }

    @Override
    public void checkSettings() throws MessagingException {
        connected();
        close();
    }

    @Override
    public ImapFolder getFolder(String name) {
        return new ImapFolder(this, name);
    }

    /** The folders that hold messages, with their full names. */
    @Override
    public List<ImapFolder> getPersonalNamespaces() throws MessagingException {
        List<ImapFolder> folders = new ArrayList<>();
        try {
            // The pattern "*" lists folders at all levels, and the check below leaves out those
            // that only hold subfolders.
            for (javax.mail.Folder f : connected().getDefaultFolder().list("*")) {
                if ((f.getType() & javax.mail.Folder.HOLDS_MESSAGES) != 0) {
                    folders.add(new ImapFolder(this, f.getFullName()));
                }
            }
        } catch (javax.mail.MessagingException e) {
            throw MimeUtility.toMessagingException("list folders", e);
        }
        return folders;
    }

    @Override
    public synchronized void close() {
        if (mStore != null) {
            try {
                mStore.close();
            } catch (javax.mail.MessagingException ignored) {
                // already gone
            }
            mStore = null;
        }
    }
}
