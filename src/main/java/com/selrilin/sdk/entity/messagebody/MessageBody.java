/*
 * Base of all message bodies; CMMessage reads getContentType only once, when a message is built.
 */
package com.selrilin.sdk.entity.messagebody;

/** The content of a CMMessage; each kind names the content type it is sent as. */
public abstract class MessageBody {
    public abstract int getContentType();

    /** The text that stands for the content: the text itself, a file's name, a link's title. */
    public abstract String getContent();
}
