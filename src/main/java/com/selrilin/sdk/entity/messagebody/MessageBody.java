package com.selrilin.sdk.entity.messagebody;

/** The content of a CMMessage; each kind names the content type it is sent as. */
public abstract class MessageBody {
    public abstract int getContentType();
}
