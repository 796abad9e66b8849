/*
 * Event carrying an int status; the no-argument constructor leaves it at 0, so an unset status
 * reads as 0.
 */
package com.evrerel.ercs.yqx.cycle.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class GetCommentsDoneEvent implements IEventType {

    private int status;

    public GetCommentsDoneEvent() {
    }

    public GetCommentsDoneEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
