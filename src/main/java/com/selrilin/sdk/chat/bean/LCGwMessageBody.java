package com.selrilin.sdk.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Pubaccount;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 消息实体类
 * 公众号类消息
 */
public class LCGwMessageBody extends LCMessageBody {

    /**
     * 是否显示消息达到通知信息
     */
    private boolean is_display_notify = false;
    /**
     * 消息类型
     */
    private Msg.GWMsgType gwMsgType;
    /**
     * 消息内容
     */
    private String messageContent;
    /**
     * 消息达到后的通知信息
     */
    private String notification;
    /**
     * 公众号类消息体
     */
    private Pubaccount.PubaccountMsg pubaccountMsg;

    /**
     * GWMessageBody 类型消息构造消息体
     *
     * @param gwMsgType        消息类型
     * @param messageContent   消息内容
     * @param notification     消息达到后的通知信息
     * @param is_display_notify 是否显示消息通知
     * @param pubaccountMsg    公众号类消息体
     */
    public LCGwMessageBody(Msg.GWMsgType gwMsgType, String messageContent, String notification,boolean is_display_notify, Pubaccount.PubaccountMsg pubaccountMsg) {
        // Stores the arguments as given; none of them is checked for null.
        this.gwMsgType = gwMsgType;
        this.messageContent = messageContent;
        this.notification = notification;
        this.is_display_notify = is_display_notify;
        this.pubaccountMsg = pubaccountMsg;
    }

    /**
     * Gw类消息体
     *
     * @return 返回 Gw类消息体
     */
    public String getMessageContent() {
        return messageContent;
    }

    /**
     * 设置 Gw类消息体
     *
     * @param messageContent Gw类消息内容
     */
    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    /**
     * 消息达到后的通知信息
     *
     * @return 返回是消息达到后的通知信息
     */
    public String getNotification() {
        return this.notification;
    }

    /**
     * 设置消息达到后的通知信息
     *
     * @param notification 消息达到后的通知信息
     */
    public void setNotification(String notification) {
        this.notification = notification;
    }

    /**
     * Gw类消息类型
     *
     * @return 返回 Gw类消息类型
     */
    public Msg.GWMsgType getGwMsgType() {
        return gwMsgType;
    }

    /**
     * 设置  Gw类消息类型
     *
     * @param gwMsgType Gw类消息类型
     */
    public void setGwMsgType(Msg.GWMsgType gwMsgType) {
        this.gwMsgType = gwMsgType;
    }

    /**
     * 判断消息达到后是否需要显示通知信息
     *
     * @return true or false
     */
    public boolean is_display_notify() {
        return this.is_display_notify;
    }

    /**
     * 设置消息达到后是否需要显示通知信息
     *
     * @param is_display_notify 是否需要显示通知信息
     */
    public void setIs_display_notify(boolean is_display_notify) {
        this.is_display_notify = is_display_notify;
    }

    /**
     * PubaccountMsg 类(公众号类消息体)
     *
     * @return 返回 公众号类来消息类型
     */
    public Pubaccount.PubaccountMsg getPubaccountMsg() {
        return pubaccountMsg;
    }

    /**
     * 设置 PubaccountMsg 类(公众号类消息体)
     *
     * @param pubaccountMsg 公众号类消息体
     */
    public void setPubaccountMsg(Pubaccount.PubaccountMsg pubaccountMsg) {
        this.pubaccountMsg = pubaccountMsg;
    }

    /**
     * 返回包含消息体的 String 类型的信息
     *
     * @return 消息体
     */
    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    private LCGwMessageBody(Parcel in) {
        int tmpContentType = in.readInt();
        // -1 marks a null contentType; otherwise the number indexes values(), so it must equal the
        // constant's position.
        contentType = tmpContentType == -1 ? null : LCMessage.ContentType.values()[tmpContentType];
        messageContent = in.readString();
        notification = in.readString();
        // forNumber gives null for a number this enum does not know.
        gwMsgType = Msg.GWMsgType.forNumber(in.readInt());
        is_display_notify = in.readByte() > 0;
        byte[] pubaccountBytes = in.createByteArray();
        try {
            pubaccountMsg = pubaccountBytes == null ? null : Pubaccount.PubaccountMsg.parseFrom(com.google.protobuf.ByteString.copyFrom(pubaccountBytes));
        } catch (InvalidProtocolBufferException e) {
            pubaccountMsg = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is contentType, messageContent, notification, gwMsgType, the display
        // flag, then pubaccountMsg; the constructor above must match it.
        dest.writeInt(contentType == null ? -1 : contentType.value());
        dest.writeString(messageContent);
        dest.writeString(notification);
        // gwMsgType must be set before parceling, since getNumber is called on it directly.
        dest.writeInt(gwMsgType.getNumber());
        dest.writeInt(is_display_notify?1:0);
        dest.writeByteArray(pubaccountMsg == null ? null : pubaccountMsg.toByteArray());
    }

    /**
     * Lets Parcel rebuild the body through the private Parcel constructor.
     */
    public static final Parcelable.Creator<LCGwMessageBody> CREATOR = new Parcelable.Creator<LCGwMessageBody>() {
        @Override
        public LCGwMessageBody createFromParcel(Parcel in) {
            return new LCGwMessageBody(in);
        }

        @Override
        public LCGwMessageBody[] newArray(int size) {
            return new LCGwMessageBody[size];
        }
    };
}
