/*
 * Base of the message bodies: each subclass sets contentType, and MessageBuilderImpl later picks
 * the encoding by the body's class. The static factories fill the body of an outgoing message.
 * File bodies take their name and length from the local file through fileBody. As a Parcelable,
 * the base writes only the content type's number.
 */
package com.selrilin.sdk.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Pubaccount;

import java.io.File;
import java.util.List;

/**
 * Body of an LCMessage; the subclass tells the content type. The factories build the bodies of
 * outgoing messages.
 */
public abstract class LCMessageBody implements Parcelable {
    /**
     * Stays null if nothing sets it; writeToParcel then writes -1.
     */
    protected LCMessage.ContentType contentType;

    public LCMessage.ContentType getContentType() {
        return contentType;
    }

    public static LCMessageBody createTxtMessageBody(String text) {
        return new LCTextMessageBody(text);
    }

    public static LCMessageBody createAtMessageBody(String text, List<Long> atMembers) {
        LCATMessageBody body = new LCATMessageBody();
        body.setText(text);
        body.setAt_members(atMembers);
        return body;
    }

    /** The file at filePath is uploaded when the message is sent. */
    public static LCMessageBody createImageMessageBody(String filePath) {
        return fileBody(new LCImageMessageBody(), filePath);
    }

    public static LCMessageBody createAudioMessageBody(String filePath, int duration) {
        LCAudioMessageBody body = fileBody(new LCAudioMessageBody(), filePath);
        body.setDuration(duration);
        return body;
    }

    /** picPath is the map picture of the place, uploaded when the message is sent. */
    public static LCMessageBody createLocationMessageBody(double latitude, double longitude, String address, String picPath, String desc) {
        LCLocationMessageBody body = fileBody(new LCLocationMessageBody(), picPath);
        body.setLatitude(latitude);
        body.setLongitude(longitude);
        body.setAddress(address);
        body.setLocation_desc(desc);
        return body;
    }

    public static LCMessageBody createGwMessageBody(Msg.GWMsgType gwMsgType, String messageContent, String notification,
                                                    boolean isDisplayNotify, Pubaccount.PubaccountMsg pubaccountMsg) {
        // The GW type is set here on the built body, after construction.
        LCGwMessageBody body = new LCGwMessageBody(gwMsgType, messageContent, notification, isDisplayNotify, pubaccountMsg);
        body.contentType = LCMessage.ContentType.GW;
        return body;
    }

    /**
     * Always records the path as the local url. Only a non-null path fills the name and length
     * from the file; a null path leaves both at their defaults. File.length gives 0 for a missing
     * file, so a wrong path gives length 0, not an error.
     */
    private static <T extends LCFileMessageBody> T fileBody(T body, String filePath) {
        body.setLocalUrl(filePath);
        if (filePath != null) {
            File file = new File(filePath);
            body.setFileName(file.getName());
            body.setFileLength(file.length());
        }
        return body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 stands for "no type", a number that no ContentType case has.
        dest.writeInt(contentType == null ? -1 : contentType.value());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{contentType=" + contentType + "}";
    }
}
