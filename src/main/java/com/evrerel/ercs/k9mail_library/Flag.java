/*
 * Each constant is one state a message can carry; Message keeps them in an EnumSet.
 */
package com.evrerel.ercs.k9mail_library;

/**
 * Flags of a message. The first ones are the server's; the X_ ones are kept only in the local
 * store and say how much of the message has been downloaded.
 */
public enum Flag {
    DELETED,
    SEEN,
    ANSWERED,
    FLAGGED,
    DRAFT,
    FORWARDED,
    X_DOWNLOADED_FULL,
    X_DOWNLOADED_PARTIAL
}
