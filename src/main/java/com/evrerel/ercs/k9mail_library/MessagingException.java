/*
 * Base of this package's checked mail errors. The two-argument constructor keeps the cause, so the
 * underlying failure stays in the stack trace.
 */
package com.evrerel.ercs.k9mail_library;

/**
 * A mail operation that failed: the server refused it, the connection broke, or the local store
 * could not be read.
 */
public class MessagingException extends Exception {
    private static final long serialVersionUID = -1L;

    public MessagingException(String message) {
        super(message);
    }

    public MessagingException(String message, Throwable cause) {
        super(message, cause);
    }
}
