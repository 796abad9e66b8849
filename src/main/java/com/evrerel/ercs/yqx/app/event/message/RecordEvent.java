/*
 * Carries an int payload tagged as belonging to playback or to recording.
 */
package com.evrerel.ercs.yqx.app.event.message;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class RecordEvent implements IEventType {
    public static final int TYPE_PLAY = 0;
    public static final int TYPE_RECORD = 1;
    /**
     * The initial 0 equals TYPE_PLAY, but the constructor always replaces it.
     */
    private int type = 0;
    private int msg;

    public RecordEvent(int type, int msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public int getMsg() {
        return msg;
    }
}
