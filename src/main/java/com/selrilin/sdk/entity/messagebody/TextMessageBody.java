/*
 * Plain text body: the message is both its text and its content, and it reports content type 0.
 */
package com.selrilin.sdk.entity.messagebody;

public class TextMessageBody extends MessageBody {
    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String getContent() {
        return message;
    }

    @Override
    public int getContentType() {
        return 0;
    }
}
