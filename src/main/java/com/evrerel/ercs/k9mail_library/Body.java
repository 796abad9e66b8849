/*
 * Lets a part's content be read as a stream, with its size measured separately.
 */
package com.evrerel.ercs.k9mail_library;

import java.io.IOException;
import java.io.InputStream;

/** The content of a part, decoded from its transfer encoding. */
public interface Body {
    InputStream getInputStream() throws MessagingException;

    long getSize() throws IOException;
}
