/*
 * Describes one history query. The peer, the begin guid and the count come from the constructor
 * and the rest through setters, so until set endGuid is 0 and both flags are false.
 */
package com.selrilin.sdk.entity;

/**
 * A history request: the peer (user or group), how many messages, the guid range, the direction
 * (inverse: older first) and whether the begin guid itself is included.
 */
public class MessageHistory {
    private String targetUserName;
    /**
     * Not checked here, so a zero or negative count passes through as given.
     */
    private int count;
    private long beginGuid;
    private long endGuid;
    private boolean inverse;
    private boolean include;

    public MessageHistory(String targetUserName, long beginGuid, int count) {
        this.targetUserName = targetUserName;
        this.beginGuid = beginGuid;
        this.count = count;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public int getCount() {
        return count;
    }

    public long getBeginGuid() {
        return beginGuid;
    }

    public void setBeginGuid(long beginGuid) {
        this.beginGuid = beginGuid;
    }

    public long getEndGuid() {
        return endGuid;
    }

    public void setEndGuid(long endGuid) {
        this.endGuid = endGuid;
    }

    public boolean isInverse() {
        return inverse;
    }

    public void setInverse(boolean inverse) {
        this.inverse = inverse;
    }

    public boolean isInclude() {
        return include;
    }

    public void setInclude(boolean include) {
        this.include = include;
    }
}
