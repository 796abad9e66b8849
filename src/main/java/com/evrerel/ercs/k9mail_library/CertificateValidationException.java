/*
 * Subclass of MessagingException; the cause carries the error from checking the certificate.
 */
package com.evrerel.ercs.k9mail_library;

/** The server's certificate could not be trusted. */
public class CertificateValidationException extends MessagingException {
    private static final long serialVersionUID = -1L;

    public CertificateValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
