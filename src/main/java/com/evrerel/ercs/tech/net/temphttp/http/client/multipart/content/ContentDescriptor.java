/*
 * The values MultipartEntity reads to write a part's Content-Type and Content-Transfer-Encoding
 * lines and to add up the body length.
 */
package com.evrerel.ercs.tech.net.temphttp.http.client.multipart.content;

/**
 * What the header lines of one part of a multipart body say about its content.
 */
public interface ContentDescriptor {

    String getMimeType();

    /** The charset of a text part, null for binary content. */
    String getCharset();

    /**
     * Written as a Content-Transfer-Encoding line only in STRICT mode.
     */
    String getTransferEncoding();

    /** The length in bytes, -1 when unknown. */
    long getContentLength();
}
