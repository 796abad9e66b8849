/*
 * Wraps a fetched JavaMail message for the app. The constructor copies its size and flags,
 * including the forwarded keyword, into the app's own flag set. The folder later swaps in a fully
 * downloaded copy through setContent.
 */
package com.evrerel.ercs.k9mail_library.store.imap;

import com.evrerel.ercs.k9mail_library.Flag;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.internet.MimeMessage;

/** A message on the IMAP server: envelope and flags, and the whole content once fetched. */
public class ImapMessage extends MimeMessage {
    private final int mSize;

    ImapMessage(ImapFolder folder, String uid, javax.mail.internet.MimeMessage message) throws MessagingException {
        super(message);
        mFolder = folder;
        mUid = uid;
        int size;
        try {
            size = message.getSize();
            javax.mail.Flags flags = message.getFlags();
            setFlag(Flag.SEEN, flags.contains(javax.mail.Flags.Flag.SEEN));
            setFlag(Flag.FLAGGED, flags.contains(javax.mail.Flags.Flag.FLAGGED));
            setFlag(Flag.ANSWERED, flags.contains(javax.mail.Flags.Flag.ANSWERED));
            setFlag(Flag.DELETED, flags.contains(javax.mail.Flags.Flag.DELETED));
            setFlag(Flag.DRAFT, flags.contains(javax.mail.Flags.Flag.DRAFT));
            setFlag(Flag.FORWARDED, flags.contains(ImapFolder.FORWARDED));
        } catch (javax.mail.MessagingException e) {
            // If reading the size or flags fails, the size becomes -1, and any flags set before
            // the failure stay as they are.
            size = -1;
        }
        mSize = size;
    }

    public int getSize() {
        return mSize;
    }

    /** Replaces the server copy with a full copy in memory. */
    void setContent(javax.mail.internet.MimeMessage full) {
        // Package-private, so only code in this package, ImapFolder.fetchBody among it, can swap
        // the content.
        mMessage = full;
    }
}
