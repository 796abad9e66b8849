/*
 * Holds one notice. Sender and time are fixed by the constructor, while packet id, type, title and
 * content are set afterwards and stay null until then.
 */
package com.selrilin.sdk.entity;

/** A notice from a public account or the system: type, title and content. */
public class SystemMessage {
    private final String from;
    /**
     * Time stamp kept exactly as passed in.
     */
    private final long time;
    private String packetId;
    private String type;
    private String title;
    private String content;

    public SystemMessage(String from, long time) {
        this.from = from;
        this.time = time;
    }

    public String getFrom() {
        return from;
    }

    public long getTime() {
        return time;
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
