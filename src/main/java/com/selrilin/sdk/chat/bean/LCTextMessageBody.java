/*
 * A TXT body holding the text, which can be changed after creation; MessageBuilderImpl sends it as
 * a TextMessage.
 */
package com.selrilin.sdk.chat.bean;

public class LCTextMessageBody extends LCMessageBody {
    private String messageContent;

    public LCTextMessageBody(String messageContent) {
        this.contentType = LCMessage.ContentType.TXT;
        this.messageContent = messageContent;
    }

    public String getMessageContent() { return messageContent; }
    public void setMessageContent(String messageContent) { this.messageContent = messageContent; }
}
