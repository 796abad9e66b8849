/*
 * Message body telling that a burn-after-reading message was sent or read, holding the sender's
 * and the reader's ids, the reader's nick name, a guid and a uri.
 */
package com.selrilin.sdk.chat.bean;

/** Tells that a burn-after-reading message was sent or read. */
public class LCJiMaoMessageBody extends LCMessageBody {
    /**
     * Ids are longs and stay 0 until they are set.
     */
    private long from_user_id;
    private long read_user_id;
    /**
     * The guid is stored as a long.
     */
    private long guid;
    private String read_nick;
    private String uri;

    /**
     * Every instance carries the JIMAO_READED content type, whether it reports a send or a read.
     */
    public LCJiMaoMessageBody() {
        this.contentType = LCMessage.ContentType.JIMAO_READED;
    }

    public long getFrom_user_id() { return from_user_id; }
    public void setFrom_user_id(long from_user_id) { this.from_user_id = from_user_id; }
    public long getRead_user_id() { return read_user_id; }
    public void setRead_user_id(long read_user_id) { this.read_user_id = read_user_id; }
    public long getGuid() { return guid; }
    public void setGuid(long guid) { this.guid = guid; }
    public String getRead_nick() { return read_nick; }
    public void setRead_nick(String read_nick) { this.read_nick = read_nick; }
    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
}
