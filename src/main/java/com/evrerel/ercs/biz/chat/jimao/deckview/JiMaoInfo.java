/*
 * Plain holder with public fields, filled per card and read by the deck views. DeckChildView shows
 * content or duration depending on type, plus fromInfo.
 */
package com.evrerel.ercs.biz.chat.jimao.deckview;

/**
 * One JiMao card, read from the JSON content of a message of content type -2 (JiMaoManager.format).
 * type is "text" or "audio"; for audio, content is the local file path and duration its length.
 */
public class JiMaoInfo {
    public long messageId;
    /**
     * 0 while receivers are still unread, 1 once all have read it or it is over.
     */
    public int action;
    public long createTime;
    public long difference;
    public int chatType;
    public String jid;
    /**
     * JSON array of the contact ids that have not read it yet.
     */
    public String unread_members;
    public String content;
    /**
     * DeckChildView treats any value other than "audio" as text.
     */
    public String type;
    /**
     * Shown followed by a double quote, so 12 becomes 12".
     */
    public int duration;
    public String groupId;
    public String originUrl;
    /**
     * "created at ... from ..." line shown on the card.
     */
    public String fromInfo;
    /**
     * Set once the audio of this card has been played.
     */
    public boolean isReaded;
}
