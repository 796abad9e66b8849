package com.evrerel.ercs.yqx.mail.account;

import java.io.Serializable;

/**
 * Serializable, so fields here form the serialized shape, tied to the fixed serialVersionUID.
 */
public class AccountStats implements Serializable {
    private static final long serialVersionUID = -5706839923710842234L;

    /**
     * Starts at -1, so a negative size means no size has been set yet.
     */
    public long size = -1;

    /**
     * The number of unread messages.
     */
    public int unreadMessageCount = 0;

    /**
     * The number of "flagged" messages.
     */
    public int flaggedMessageCount = 0;

    public boolean available = true;
}
