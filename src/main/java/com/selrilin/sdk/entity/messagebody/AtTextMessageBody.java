/*
 * Adds the mentioned user names to a text body; the text, content and content type all come
 * unchanged from TextMessageBody.
 */
package com.selrilin.sdk.entity.messagebody;

import java.util.List;

/** Group text that mentions users by user name. */
public class AtTextMessageBody extends TextMessageBody {
    private final List<String> atUserNames;

    public AtTextMessageBody(String message, List<String> atUserNames) {
        super(message);
        this.atUserNames = atUserNames;
    }

    public List<String> getAtUsernames() {
        return atUserNames;
    }
}
