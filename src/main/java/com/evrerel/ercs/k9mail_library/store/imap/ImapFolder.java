/*
 * Maps the app's Folder calls onto a JavaMail folder on the IMAP server. The JavaMail folder is
 * opened lazily: most calls go through opened(), which opens it read-write on first use or after
 * close, and the store's connected() reconnects when needed. Messages are named by UID strings,
 * parsed to longs for lookups and wrapped as ImapMessage. JavaMail errors are turned into the
 * app's MessagingException with a short label for the failed step.
 */
package com.evrerel.ercs.k9mail_library.store.imap;

import com.evrerel.ercs.k9mail_library.Flag;
import com.evrerel.ercs.k9mail_library.Folder;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.internet.MimeMessage;
import com.evrerel.ercs.k9mail_library.internet.MimeUtility;

import java.util.ArrayList;
import java.util.List;

import javax.mail.FetchProfile;
import javax.mail.Flags;
import javax.mail.UIDFolder;

/** A folder on the IMAP server. Messages are named by their IMAP UIDs. */
public class ImapFolder extends Folder {
    /**
     * IMAP has no system flag for forwarded mail, so it is kept as this keyword, and ImapMessage
     * reads it back under the same name.
     */
    static final String FORWARDED = "$Forwarded";
    private final ImapStore mStore;
    private final String mName;
    /**
     * Null until open and set back to null by close; opened() reopens it.
     */
    private javax.mail.Folder mFolder;

    ImapFolder(ImapStore store, String name) {
        mStore = store;
        mName = name;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public void open(int mode) throws MessagingException {
        try {
            // Opening an already open folder does nothing, so it keeps its current mode even when
            // another mode is asked for.
            if (mFolder != null && mFolder.isOpen()) {
                return;
            }
            mFolder = mStore.connected().getFolder(mName);
            mFolder.open(mode == OPEN_MODE_RW ? javax.mail.Folder.READ_WRITE : javax.mail.Folder.READ_ONLY);
        } catch (javax.mail.MessagingException e) {
            throw MimeUtility.toMessagingException("open " + mName, e);
        }
    }

    @Override
    public void close() {
        try {
            if (mFolder != null && mFolder.isOpen()) {
                // Passing false leaves messages flagged deleted in the folder instead of expunging
                // them on close.
                mFolder.close(false);
            }
        } catch (javax.mail.MessagingException ignored) {
            // the connection is gone with the folder
        }
        mFolder = null;
    }

    public boolean exists() throws MessagingException {
        try {
            // Asks a fresh folder object, so this works whether or not this folder is open.
            return mStore.connected().getFolder(mName).exists();
        } catch (javax.mail.MessagingException e) {
            throw MimeUtility.toMessagingException("find " + mName, e);
        }
    }

    /**
     * Opens read-write because setFlags, delete and move need write access through this same
     * folder object.
     */
    private javax.mail.Folder opened() throws MessagingException {
        if (mFolder == null || !mFolder.isOpen()) {
            open(OPEN_MODE_RW);
        }
        return mFolder;
    }

    @Override
    public int getMessageCount() throws MessagingException {
        try {
            return opened().getMessageCount();
        } catch (javax.mail.MessagingException e) {
            throw MimeUtility.toMessagingException("count " + mName, e);
        }
    }

    @Override
    public int getUnreadMessageCount() throws MessagingException {
        try {
            return opened().getUnreadMessageCount();
        } catch (javax.mail.MessagingException e) {
            throw MimeUtility.toMessagingException("count " + mName, e);
        }
    }

    /**
     * The messages numbered start..end (1 is the oldest), newest first, with envelope, flags and
     * size fetched.
     */
    public List<ImapMessage> getMessages(int start, int end) throws MessagingException {
        List<ImapMessage> out = new ArrayList<>();
        if (start > end) {
            return out;
        }
        try {
            javax.mail.Folder f = opened();
            // These are sequence numbers of the open folder, so they shift as messages are
            // expunged; for example, start 1 and end 3 fetch messages 1 to 3, and the list returns
            // them as 3, 2, 1.
            javax.mail.Message[] messages = f.getMessages(start, end);
            FetchProfile fp = new FetchProfile();
            fp.add(FetchProfile.Item.ENVELOPE);
            fp.add(FetchProfile.Item.FLAGS);
            fp.add(FetchProfile.Item.SIZE);
            fp.add(UIDFolder.FetchProfileItem.UID);
            // One fetch loads these items for the whole range at once, and wrap needs the UID it
            // brings.
            f.fetch(messages, fp);
            for (int i = messages.length - 1; i >= 0; i--) {
                out.add(wrap(messages[i]));
            }
        } catch (javax.mail.MessagingException e) {
            throw MimeUtility.toMessagingException("fetch " + mName, e);
        }
        return out;
    }

    /** The message with this uid, or null when the server no longer has it. */
    public ImapMessage getMessage(String uid) throws MessagingException {
        try {
            // A uid that isn't a number throws NumberFormatException, not MessagingException.
            javax.mail.Message m = ((UIDFolder) opened()).getMessageByUID(Long.parseLong(uid));
            return m == null || m.isExpunged() ? null : wrap(m);
        } catch (javax.mail.MessagingException e) {
            throw MimeUtility.toMessagingException("fetch " + uid, e);
        }
    }

    /** Downloads the whole message, so it can be read after the folder is closed. */
    public void fetchBody(ImapMessage message) throws MessagingException {
        try {
            // MimeMessage's copy constructor reads the whole source message, so the download
            // happens here; the copy then replaces the server-backed message inside the
            // ImapMessage.
            message.setContent(new javax.mail.internet.MimeMessage(message.getMimeMessage()));
        } catch (javax.mail.MessagingException e) {
            throw MimeUtility.toMessagingException("download " + message.getUid(), e);
        }
    }

    public void setFlags(List<String> uids, Flag flag, boolean value) throws MessagingException {
        Flags flags = toFlags(flag);
        // Flags with no IMAP form are skipped without a server call.
        if (flags == null) {
            return;
        }
        try {
            // byUid drops UIDs the server no longer has, so only the messages still there change.
            opened().setFlags(byUid(uids), flags, value);
        } catch (javax.mail.MessagingException e) {
            throw MimeUtility.toMessagingException("flag " + uids, e);
        }
    }

    /** Marks the messages deleted and expunges them. */
    public void deleteMessages(List<String> uids) throws MessagingException {
        try {
            javax.mail.Folder f = opened();
            f.setFlags(byUid(uids), new Flags(Flags.Flag.DELETED), true);
            // Expunge removes every message flagged deleted in the folder, not only these.
            f.expunge();
        } catch (javax.mail.MessagingException e) {
            throw MimeUtility.toMessagingException("delete " + uids, e);
        }
    }

    /** Copies the messages to the other folder, then deletes them here. */
    public void moveMessages(List<String> uids, String destination) throws MessagingException {
        try {
            javax.mail.Folder f = opened();
            // A failed copy throws before deleteMessages runs, so the messages stay here.
            f.copyMessages(byUid(uids), mStore.connected().getFolder(destination));
        } catch (javax.mail.MessagingException e) {
            throw MimeUtility.toMessagingException("move " + uids + " to " + destination, e);
        }
        deleteMessages(uids);
    }

    /** Stores a copy of the message here (a sent mail in the sent folder, say). */
    public void appendMessage(MimeMessage message, Flag... flags) throws MessagingException {
        try {
            // Appending doesn't need this folder open, so a fresh folder object is used and this
            // one's open state is untouched.
            javax.mail.Folder f = mStore.connected().getFolder(mName);
            // The flags are set on this copy, not on the caller's message.
            javax.mail.internet.MimeMessage copy = new javax.mail.internet.MimeMessage(message.getMimeMessage());
            for (Flag flag : flags) {
                Flags fl = toFlags(flag);
                if (fl != null) {
                    copy.setFlags(fl, true);
                }
            }
            f.appendMessages(new javax.mail.Message[]{copy});
        } catch (javax.mail.MessagingException e) {
            throw MimeUtility.toMessagingException("append to " + mName, e);
        }
    }

    private javax.mail.Message[] byUid(List<String> uids) throws javax.mail.MessagingException, MessagingException {
        long[] ids = new long[uids.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = Long.parseLong(uids.get(i));
        }
        List<javax.mail.Message> found = new ArrayList<>();
        // Entries come back null for UIDs that don't exist; those are left out, so the result can
        // be shorter than uids.
        for (javax.mail.Message m : ((UIDFolder) opened()).getMessagesByUID(ids)) {
            if (m != null) {
                found.add(m);
            }
        }
        return found.toArray(new javax.mail.Message[found.size()]);
    }

    private ImapMessage wrap(javax.mail.Message m) throws javax.mail.MessagingException, MessagingException {
        // Reads mFolder directly, so this must run only after opened() or open has set it.
        long uid = ((UIDFolder) mFolder).getUID(m);
        return new ImapMessage(this, String.valueOf(uid), (javax.mail.internet.MimeMessage) m);
    }

    /**
     * Returns null for app flags that have no IMAP form, and the callers skip those.
     */
    static Flags toFlags(Flag flag) {
        switch (flag) {
            case SEEN:
                return new Flags(Flags.Flag.SEEN);
            case FLAGGED:
                return new Flags(Flags.Flag.FLAGGED);
            case ANSWERED:
                return new Flags(Flags.Flag.ANSWERED);
            case DELETED:
                return new Flags(Flags.Flag.DELETED);
            case DRAFT:
                return new Flags(Flags.Flag.DRAFT);
            case FORWARDED:
                return new Flags(FORWARDED);
            default:
                return null;
        }
    }
}
