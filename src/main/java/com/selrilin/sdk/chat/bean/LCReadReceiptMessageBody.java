/*
 * A body holding the id of another message; its constructor sets READ_RECEIPT, and
 * MessageBuilderImpl sends that id parsed as a long guid.
 */
package com.selrilin.sdk.chat.bean;

/** Names the message a read receipt or a retraction is about, by guid or msgId. */
public class LCReadReceiptMessageBody extends LCMessageBody {
    private String messageId;

    public LCReadReceiptMessageBody(String messageId) {
        this.contentType = LCMessage.ContentType.READ_RECEIPT;
        this.messageId = messageId;
    }

    public String getMessageId() { return messageId; }
}
