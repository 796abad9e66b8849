package com.evrerel.ercs.k9mail_library.internet;

import com.evrerel.ercs.k9mail_library.Address;
import com.evrerel.ercs.k9mail_library.Body;
import com.evrerel.ercs.k9mail_library.Message;
import com.evrerel.ercs.k9mail_library.MessagingException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

/** A message in its MIME form. */
public class MimeMessage extends Message {
    protected javax.mail.internet.MimeMessage mMessage;

    public MimeMessage() {
        mMessage = new javax.mail.internet.MimeMessage(MimeUtility.getSession());
    }

    public MimeMessage(javax.mail.internet.MimeMessage message) {
        mMessage = message;
    }

    public static MimeMessage parse(InputStream in) throws MessagingException {
        try {
            return new MimeMessage(new javax.mail.internet.MimeMessage(MimeUtility.getSession(), in));
        } catch (javax.mail.MessagingException e) {
            throw MimeUtility.toMessagingException("parse message", e);
        }
    }

    public javax.mail.internet.MimeMessage getMimeMessage() {
        return mMessage;
    }

    public MimePart getRootPart() {
        return new MimePart(mMessage);
    }

    @Override
    public String[] getHeader(String name) {
        return getRootPart().getHeader(name);
    }

    @Override
    public Body getBody() throws MessagingException {
        return getRootPart().getBody();
    }

    @Override
    public String getMimeType() {
        return getRootPart().getMimeType();
    }

    @Override
    public String getSubject() {
        try {
            return mMessage.getSubject();
        } catch (javax.mail.MessagingException e) {
            return null;
        }
    }

    @Override
    public Address[] getFrom() {
        try {
            return Address.from(mMessage.getFrom());
        } catch (javax.mail.MessagingException e) {
            return new Address[0];
        }
    }

    @Override
    public Address[] getRecipients(RecipientType type) {
        try {
            return Address.from(mMessage.getRecipients(toJavaMail(type)));
        } catch (javax.mail.MessagingException e) {
            return new Address[0];
        }
    }

    public Address[] getReplyTo() {
        try {
            return Address.from(mMessage.getReplyTo());
        } catch (javax.mail.MessagingException e) {
            return new Address[0];
        }
    }

    @Override
    public Date getSentDate() {
        try {
            return mMessage.getSentDate();
        } catch (javax.mail.MessagingException e) {
            return null;
        }
    }

    @Override
    public String getMessageId() {
        try {
            return mMessage.getMessageID();
        } catch (javax.mail.MessagingException e) {
            return null;
        }
    }

    public void writeTo(OutputStream out) throws MessagingException {
        try {
            getMimeMessage().writeTo(out);
        } catch (IOException | javax.mail.MessagingException e) {
            throw MimeUtility.toMessagingException("write message", e);
        }
    }

    static javax.mail.Message.RecipientType toJavaMail(RecipientType type) {
        switch (type) {
            case CC:
                return javax.mail.Message.RecipientType.CC;
            case BCC:
                return javax.mail.Message.RecipientType.BCC;
            default:
                return javax.mail.Message.RecipientType.TO;
        }
    }
}
