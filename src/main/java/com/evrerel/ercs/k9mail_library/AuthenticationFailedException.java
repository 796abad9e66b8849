/*
 * Subclass of MessagingException, so handlers for mail failures also catch refused logins.
 */
package com.evrerel.ercs.k9mail_library;

/** The server refused the user name or the password. */
public class AuthenticationFailedException extends MessagingException {
    private static final long serialVersionUID = -1L;

    public AuthenticationFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
