package com.evrerel.ercs.k9mail_library.mail.mailstore;

import android.text.TextUtils;

import com.evrerel.ercs.k9mail_library.Address;
import com.evrerel.ercs.k9mail_library.Flag;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.internet.MimeMessage;
import com.evrerel.ercs.k9mail_library.internet.MimeUtility;
import com.evrerel.ercs.tech.db.bean.MailMessages;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

/** A message of the local store: its row, and its content from the raw file once downloaded. */
public class LocalMessage extends MimeMessage {
    private final MailMessages mRow;
    private final LocalFolder mLocalFolder;
    private boolean mParsed;

    LocalMessage(LocalFolder folder, MailMessages row) throws MessagingException {
        super((javax.mail.internet.MimeMessage) null);
        mLocalFolder = folder;
        mFolder = folder;
        mRow = row;
        mUid = row.getUid();
        for (Flag f : storedFlags(row)) {
            super.setFlag(f, true);
        }
    }

    public MailMessages getRow() {
        return mRow;
    }

    @Override
    public LocalFolder getFolder() {
        return mLocalFolder;
    }

    /** True while only the envelope is stored and the content has not been downloaded. */
    public boolean isBodyMissing() {
        try {
            return !mLocalFolder.getMessageFile(mUid).exists();
        } catch (MessagingException e) {
            return true;
        }
    }

    @Override
    public javax.mail.internet.MimeMessage getMimeMessage() {
        if (!mParsed) {
            mParsed = true;
            try (InputStream in = new FileInputStream(mLocalFolder.getMessageFile(mUid))) {
                mMessage = new javax.mail.internet.MimeMessage(MimeUtility.getSession(), in);
            } catch (IOException | javax.mail.MessagingException | MessagingException e) {
                mMessage = new javax.mail.internet.MimeMessage(MimeUtility.getSession());
            }
        }
        return mMessage;
    }

    @Override
    public com.evrerel.ercs.k9mail_library.internet.MimePart getRootPart() {
        return new com.evrerel.ercs.k9mail_library.internet.MimePart(getMimeMessage());
    }

    @Override
    public String getSubject() {
        return mRow.getSubject();
    }

    @Override
    public Address[] getFrom() {
        return Address.unpack(mRow.getSender_list());
    }

    @Override
    public Address[] getRecipients(RecipientType type) {
        switch (type) {
            case CC:
                return Address.unpack(mRow.getCc_list());
            case BCC:
                return Address.unpack(mRow.getBcc_list());
            default:
                return Address.unpack(mRow.getTo_list());
        }
    }

    @Override
    public Address[] getReplyTo() {
        Address[] replyTo = Address.unpack(mRow.getReply_to_list());
        return replyTo.length > 0 ? replyTo : getFrom();
    }

    @Override
    public Date getSentDate() {
        return mRow.getDate() == null ? null : new Date(mRow.getDate());
    }

    @Override
    public String getMessageId() {
        return mRow.getMessage_id();
    }

    /** The file the downloaded message is kept in. */
    public File getFile() throws MessagingException {
        return mLocalFolder.getMessageFile(mUid);
    }

    /** The flags kept in a row: the read/flagged/answered/forwarded/deleted columns and the flags text. */
    static Set<Flag> storedFlags(MailMessages row) {
        Set<Flag> flags = EnumSet.noneOf(Flag.class);
        if (row.getRead() != null && row.getRead() > 0) {
            flags.add(Flag.SEEN);
        }
        if (row.getFlagged() != null && row.getFlagged() > 0) {
            flags.add(Flag.FLAGGED);
        }
        if (row.getAnswered() != null && row.getAnswered() > 0) {
            flags.add(Flag.ANSWERED);
        }
        if (row.getForwarded() != null && row.getForwarded() > 0) {
            flags.add(Flag.FORWARDED);
        }
        if (row.getDeleted() != null && row.getDeleted() > 0) {
            flags.add(Flag.DELETED);
        }
        if (!TextUtils.isEmpty(row.getFlags())) {
            for (String name : row.getFlags().split(",")) {
                try {
                    flags.add(Flag.valueOf(name));
                } catch (IllegalArgumentException ignored) {
                    // a flag of another version
                }
            }
        }
        return flags;
    }

    static void writeFlags(MailMessages row, Set<Flag> flags) {
        row.setRead(flags.contains(Flag.SEEN) ? 1 : 0);
        row.setFlagged(flags.contains(Flag.FLAGGED) ? 1 : 0);
        row.setAnswered(flags.contains(Flag.ANSWERED) ? 1 : 0);
        row.setForwarded(flags.contains(Flag.FORWARDED) ? 1 : 0);
        row.setDeleted(flags.contains(Flag.DELETED) ? 1 : 0);
        StringBuilder others = new StringBuilder();
        for (Flag f : new Flag[]{Flag.DRAFT, Flag.X_DOWNLOADED_FULL, Flag.X_DOWNLOADED_PARTIAL}) {
            if (flags.contains(f)) {
                others.append(others.length() > 0 ? "," : "").append(f.name());
            }
        }
        row.setFlags(others.toString());
    }
}
