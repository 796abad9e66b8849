/*
 * The receipt's target and guid are fixed by the constructor; only the sender is filled in later
 * through setFrom, and it stays null until then.
 */
package com.selrilin.sdk.entity;

/** A read receipt: the peer (from) has read the messages up to guid that were sent to "to". */
public class AckMessage {
    private final String to;
    private final long guid;
    private String from;

    public AckMessage(String to, long guid) {
        this.to = to;
        this.guid = guid;
    }

    public String getTo() {
        return to;
    }

    public long getGuid() {
        return guid;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
