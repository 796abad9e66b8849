package com.evrerel.ercs.k9mail_library;

import android.content.Context;

import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.transport.SmtpTransport;

/** Sends messages through the account's outgoing server. */
public abstract class Transport {
    public static Transport getInstance(Context context, MailAccount account) throws MessagingException {
        return new SmtpTransport(ServerSettings.fromUri(account.getTransportUri()));
    }

    public static String createTransportUri(ServerSettings server) {
        return server.toUri();
    }

    public static ServerSettings decodeTransportUri(String uri) throws MessagingException {
        return ServerSettings.fromUri(uri);
    }

    public abstract void open() throws MessagingException;

    public abstract void sendMessage(Message message) throws MessagingException;

    public abstract void close();
}
