/*
 * Three levels, from an unencrypted link to encryption for the whole session.
 */
package com.evrerel.ercs.k9mail_library;

/** Whether a server connection is plain, upgraded with STARTTLS, or TLS from the start. */
public enum ConnectionSecurity {
    NONE,
    STARTTLS_REQUIRED,
    SSL_TLS_REQUIRED
}
