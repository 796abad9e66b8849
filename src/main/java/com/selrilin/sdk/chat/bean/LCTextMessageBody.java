package com.selrilin.sdk.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LCTextMessageBody extends LCMessageBody {
    private String messageContent;

    public LCTextMessageBody(String messageContent) {
        this.contentType = LCMessage.ContentType.TXT;
        this.messageContent = messageContent;
    }

    public String getMessageContent() { return messageContent; }
    public void setMessageContent(String messageContent) { this.messageContent = messageContent; }

    /** The content type, then the text. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(messageContent);
    }

    public static final Parcelable.Creator<LCTextMessageBody> CREATOR = new Parcelable.Creator<LCTextMessageBody>() {
        @Override
        public LCTextMessageBody createFromParcel(Parcel in) {
            in.readInt(); // the content type, always TXT
            return new LCTextMessageBody(in.readString());
        }

        @Override
        public LCTextMessageBody[] newArray(int size) {
            return new LCTextMessageBody[size];
        }
    };
}
