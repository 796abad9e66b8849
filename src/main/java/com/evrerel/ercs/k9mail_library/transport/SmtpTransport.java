/*
 * Sends messages through one JavaMail SMTP connection built from the account's server settings.
 * sendMessage calls open first, so callers need not open explicitly. open reuses a live
 * connection, and close drops it, which leaves mTransport null whenever no connection is held.
 */
package com.evrerel.ercs.k9mail_library.transport;

import com.evrerel.ercs.k9mail_library.ConnectionSecurity;
import com.evrerel.ercs.k9mail_library.Message;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.ServerSettings;
import com.evrerel.ercs.k9mail_library.Transport;
import com.evrerel.ercs.k9mail_library.internet.MimeMessage;
import com.evrerel.ercs.k9mail_library.internet.MimeUtility;

import java.util.Properties;

import javax.mail.Session;

/** The account's SMTP server, reached through JavaMail's SMTP client. */
public class SmtpTransport extends Transport {
    private final ServerSettings mSettings;
    private javax.mail.Transport mTransport;

    public SmtpTransport(ServerSettings settings) {
        mSettings = settings;
    }

    @Override
    public synchronized void open() throws MessagingException {
        if (mTransport != null && mTransport.isConnected()) {
            return;
        }
        // Only SSL_TLS_REQUIRED picks implicit TLS through the smtps protocol, and every other
        // setting uses plain smtp. The property keys below carry the chosen protocol as a prefix
        // so that JavaMail reads them for that transport.
        boolean ssl = mSettings.connectionSecurity == ConnectionSecurity.SSL_TLS_REQUIRED;
        String protocol = ssl ? "smtps" : "smtp";
        Properties props = new Properties();
        props.put("mail." + protocol + ".auth", "true");
        // Both timeouts are in milliseconds, so connecting and each socket read give up after 30
        // seconds.
        props.put("mail." + protocol + ".connectiontimeout", "30000");
        props.put("mail." + protocol + ".timeout", "30000");
        if (mSettings.connectionSecurity == ConnectionSecurity.STARTTLS_REQUIRED) {
            // These keys always use the smtp prefix, which matches because STARTTLS_REQUIRED never
            // selects smtps.
            props.put("mail.smtp.starttls.enable", "true");
            props.put("mail.smtp.starttls.required", "true");
        }
        try {
            mTransport = Session.getInstance(props).getTransport(protocol);
            mTransport.connect(mSettings.host, mSettings.port, mSettings.username, mSettings.password);
        } catch (javax.mail.MessagingException e) {
            // Clearing the field makes the next open start a fresh session instead of reusing a
            // transport whose connect failed.
            mTransport = null;
            throw MimeUtility.toMessagingException("SMTP " + mSettings.host + ":" + mSettings.port, e);
        }
    }

    @Override
    public void sendMessage(Message message) throws MessagingException {
        open();
        // The message must be this library's MimeMessage, or the cast throws ClassCastException.
        javax.mail.internet.MimeMessage mime = ((MimeMessage) message).getMimeMessage();
        try {
            // saveChanges updates the MIME headers before sending, and the envelope recipients are
            // taken from all of the message's recipient headers.
            mime.saveChanges();
            mTransport.sendMessage(mime, mime.getAllRecipients());
        } catch (javax.mail.MessagingException e) {
            throw MimeUtility.toMessagingException("send", e);
        }
    }

    @Override
    public synchronized void close() {
        if (mTransport != null) {
            try {
                mTransport.close();
            } catch (javax.mail.MessagingException ignored) {
                // already closed
            }
            // The field is cleared even when close fails, so a later open always reconnects.
            mTransport = null;
        }
    }
}
