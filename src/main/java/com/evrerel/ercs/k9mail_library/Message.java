/*
 * Base for messages. It holds the uid and owning folder that subclasses fill in, plus a set of
 * flags kept in memory here. Subject, addresses, date, id and content come from subclasses through
 * the abstract getters and Part.
 */
package com.evrerel.ercs.k9mail_library;

import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

/** A message of a folder, known by its uid there, with its flags. */
public abstract class Message implements Part {
    public enum RecipientType {
        TO, CC, BCC
    }

    protected String mUid;
    protected Folder mFolder;
    /**
     * Starts empty, so a new message has no flags set.
     */
    private final Set<Flag> mFlags = EnumSet.noneOf(Flag.class);

    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    public Folder getFolder() {
        return mFolder;
    }

    public boolean isSet(Flag flag) {
        return mFlags.contains(flag);
    }

    /**
     * Adding a flag that is already set, or removing one that is not, changes nothing.
     */
    public void setFlag(Flag flag, boolean set) throws MessagingException {
        if (set) {
            mFlags.add(flag);
        } else {
            mFlags.remove(flag);
        }
    }

    public Set<Flag> getFlags() {
        // Returns a copy, so changes to the result leave the message's flags untouched.
        return EnumSet.copyOf(mFlags);
    }

    public abstract String getSubject();

    public abstract Address[] getFrom();

    public abstract Address[] getRecipients(RecipientType type);

    public abstract Date getSentDate();

    public abstract String getMessageId();
}
