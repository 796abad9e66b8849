/*
 * Message body for a voice recording, a file body that also carries its length in seconds.
 */
package com.selrilin.sdk.chat.bean;

public class LCAudioMessageBody extends LCFileMessageBody {
    /** Length in seconds. */
    private int duration;

    public LCAudioMessageBody() {
        this.contentType = LCMessage.ContentType.AUDIO;
    }

    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
}
