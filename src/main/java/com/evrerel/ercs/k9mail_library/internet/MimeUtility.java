package com.evrerel.ercs.k9mail_library.internet;

import com.evrerel.ercs.k9mail_library.AuthenticationFailedException;
import com.evrerel.ercs.k9mail_library.Body;
import com.evrerel.ercs.k9mail_library.CertificateValidationException;
import com.evrerel.ercs.k9mail_library.MessagingException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.util.Properties;

import javax.mail.Session;
import javax.net.ssl.SSLException;

/** MIME helpers over JavaMail, which parses and writes the messages and speaks IMAP and SMTP. */
public class MimeUtility {
    private static final Session SESSION = Session.getInstance(new Properties());

    public static Session getSession() {
        return SESSION;
    }

    /** The body of a part read from the server, decoded from its transfer encoding. */
    public static Body createBody(InputStream in, String contentTransferEncoding, String contentType)
            throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            InputStream decoded = contentTransferEncoding == null ? in
                    : javax.mail.internet.MimeUtility.decode(in, contentTransferEncoding.trim());
            byte[] buf = new byte[8192];
            for (int n; (n = decoded.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (javax.mail.MessagingException e) {
            throw new IOException(e);
        }
        return new BinaryBody(out.toByteArray());
    }

    /** Maps a JavaMail failure to the exceptions the screens tell apart. */
    public static MessagingException toMessagingException(String what, Exception e) {
        if (e instanceof MessagingException) {
            return (MessagingException) e;
        }
        if (e instanceof javax.mail.AuthenticationFailedException) {
            return new AuthenticationFailedException(what + ": " + e.getMessage(), e);
        }
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof CertificateException || t instanceof SSLException) {
                return new CertificateValidationException(what + ": " + t.getMessage(), e);
            }
            if (t instanceof javax.mail.MessagingException && ((javax.mail.MessagingException) t).getNextException() != null
                    && t.getCause() == null) {
                t = ((javax.mail.MessagingException) t).getNextException();
                if (t instanceof CertificateException || t instanceof SSLException) {
                    return new CertificateValidationException(what + ": " + t.getMessage(), e);
                }
            }
        }
        return new MessagingException(what + ": " + e.getMessage(), e);
    }

    /** A body held in memory. */
    public static class BinaryBody implements Body {
        private final byte[] data;

        public BinaryBody(byte[] data) {
            this.data = data;
        }

        @Override
        public InputStream getInputStream() {
            return new ByteArrayInputStream(data);
        }

        @Override
        public long getSize() {
            return data.length;
        }
    }
}
