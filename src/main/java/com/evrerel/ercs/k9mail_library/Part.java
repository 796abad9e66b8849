/*
 * Lets code treat a whole message and its parts alike through headers, body and MIME type.
 */
package com.evrerel.ercs.k9mail_library;

/** A message or one part of it: headers and a body. */
public interface Part {
    /** The values of the header, or an empty array when it is missing. */
    String[] getHeader(String name);

    Body getBody() throws MessagingException;

    String getMimeType();
}
