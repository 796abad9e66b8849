/*
 * Holds one chat message in the client. It is either built for sending through the three-argument
 * constructor, or filled field by field after being created from a packet id. The body decides the
 * content type at construction, and a group chat gets a GroupInfo naming the target group. Every
 * instance also takes a number from a shared counter.
 */
package com.selrilin.sdk.entity;

import com.selrilin.sdk.entity.groupinfo.GroupInfo;
import com.selrilin.sdk.entity.messagebody.MessageBody;
import com.selrilin.sdk.entity.messagebody.TextMessageBody;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A chat message of the XMPP client. chatType 0 is one-to-one, 1 group; contentType 0 text,
 * 1 image, 2 audio, 4 video, 5 group notice, 6 file, 10 location, 11 text that mentions me,
 * 13 link. sendOrRecv is 0 for a message this user sent, 1 for one received. guid is the
 * server's id of the message, time its time stamp.
 */
public class CMMessage {
    /**
     * Shared by all messages and threads; AtomicLong keeps each increment unique without locking.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong();
    /**
     * Set once per object: the first message created gets 1, the next gets 2, and so on for the
     * life of the process.
     */
    private final long id = NEXT_ID.incrementAndGet();
    private String packetId;
    private long time;
    private long guid;
    private String extra;
    private int chatType;
    private int contentType;
    private MessageBody messageBody;
    private String from;
    private String fromNick;
    private String to;
    private GroupInfo groupInfo;
    private int sendOrRecv;

    /**
     * Leaves to null for good, since to has no setter; chatType and contentType start at 0.
     */
    public CMMessage(String packetId) {
        this.packetId = packetId;
    }

    /** A message to send: chatType 0 to a user, 1 to a group; the content type follows the body. */
    public CMMessage(int chatType, String to, MessageBody body) {
        this.chatType = chatType;
        this.to = to;
        this.messageBody = body;
        // Read only once, so changing the body later through setMessageBody does not update
        // contentType. An ImageMessageBody gives 1; a null body gives 0.
        this.contentType = body == null ? 0 : body.getContentType();
        // In a group send the target doubles as the group id; a one-to-one message keeps groupInfo
        // null.
        if (chatType == 1) {
            groupInfo = new GroupInfo(to);
        }
    }

    /** A business message to a gateway account: its body carries the type and the content. */
    public static CMMessage buildBizMessage(String to, String bizType, String content) {
        // The pieces are joined as given: bizType "x" and content "y" give
        // "<msgbiztype>x</msgbiztype><msg_content>y</msg_content>", sent one-to-one as text.
        return new CMMessage(0, to, new TextMessageBody("<msgbiztype>" + bizType + "</msgbiztype><msg_content>"
                + content + "</msg_content>"));
    }

    /** This client's own number of the message object, for logs. */
    public long getId() {
        return id;
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getGuid() {
        return guid;
    }

    public void setGuid(long guid) {
        this.guid = guid;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getChatType() {
        return chatType;
    }

    /**
     * Changing chatType here neither creates nor drops groupInfo.
     */
    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public MessageBody getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(MessageBody messageBody) {
        this.messageBody = messageBody;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFromNick() {
        return fromNick;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public String getTo() {
        return to;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public int getSendOrRecv() {
        return sendOrRecv;
    }

    public void setSendOrRecv(int sendOrRecv) {
        this.sendOrRecv = sendOrRecv;
    }
}
