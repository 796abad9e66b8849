/*
 * Flat holder for one stored message, with a getter and setter per field and no logic. Any file
 * part hangs off it as a separate MediaEntity object, which stays null for messages that have
 * none.
 */
package com.selrilin.sdk.database.entity;

/**
 * Message row behind LCMessage. chatType, contentType, status and sendOrRecv hold the values of LCMessage's enums; sendOrRecv 0 is a message the login user sent.
 */
public class MessageEntity {
    /**
     * String id of the message packet, kept apart from the numeric guid below.
     */
    private String msgId;
    /**
     * Numeric id of the message; 0 until set.
     */
    private long guid;
    private String from;
    private String fromNick;
    private String to;
    private int chatType;
    private int contentType;
    private int sendOrRecv;
    private int status;
    private long createTime;
    private long corpId;
    /**
     * Free-form string, stored exactly as given.
     */
    private String extra;
    /**
     * Null unless a file part was set, so callers must check it before reading any media field.
     */
    private MediaEntity mediaEntity;
    /**
     * Read through getJiMao and written through setJiMaoFlag; the two accessors have different
     * names, so rename both together.
     */
    private boolean jiMao;

    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public long getGuid() { return guid; }
    public void setGuid(long guid) { this.guid = guid; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getFromNick() { return fromNick; }
    public void setFromNick(String fromNick) { this.fromNick = fromNick; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public int getChatType() { return chatType; }
    public void setChatType(int chatType) { this.chatType = chatType; }
    public int getContentType() { return contentType; }
    public void setContentType(int contentType) { this.contentType = contentType; }
    public int getSendOrRecv() { return sendOrRecv; }
    public void setSendOrRecv(int sendOrRecv) { this.sendOrRecv = sendOrRecv; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public long getCorpId() { return corpId; }
    public void setCorpId(long corpId) { this.corpId = corpId; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public MediaEntity getMediaEntity() { return mediaEntity; }
    public void setMediaEntity(MediaEntity mediaEntity) { this.mediaEntity = mediaEntity; }
    /** true for a burn-after-reading (jimao) message. */
    public boolean getJiMao() { return jiMao; }
    public void setJiMaoFlag(boolean jiMao) { this.jiMao = jiMao; }
}
