/*
 * Signals that loading comments finished, with a status code.
 */
package com.evrerel.ercs.yqx.app.event.workmoment;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * Classdes: 圈子评论获取结束事件
 */
public class GetCommentsDoneEvent implements IEventType {

    private int status;

    /**
     * Leaves status at the int default of zero.
     */
    public GetCommentsDoneEvent(){

    }

    public GetCommentsDoneEvent(int status){
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

}
