/*
 * Base for folders. Subclasses supply opening, closing, the name and the counts. The last-update
 * time and the status text sit in protected fields that subclasses set and the getters return.
 */
package com.evrerel.ercs.k9mail_library;

/** A mail folder, on the server or in the local store. */
public abstract class Folder {
    /**
     * Values passed to open: 0 for read-write, 1 for read-only.
     */
    public static final int OPEN_MODE_RW = 0;
    public static final int OPEN_MODE_RO = 1;

    protected long mLastUpdate;
    protected String mStatus;

    public abstract void open(int mode) throws MessagingException;

    public abstract void close();

    public abstract String getName();

    public abstract int getMessageCount() throws MessagingException;

    public abstract int getUnreadMessageCount() throws MessagingException;

    public long getLastUpdate() {
        return mLastUpdate;
    }

    public String getStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        // Lets a folder print as its name.
        return getName();
    }
}
