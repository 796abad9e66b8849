/*
 * Wraps one NoticeMessageTypeBean, stored by reference in the constructor and returned as is; a
 * null value is stored without a check.
 */
package com.evrerel.ercs.yqx.app.event.notice;

import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.yqx.notice.NoticeMessageTypeBean;

public class NoticeMessageEvent implements IEventType {



    private NoticeMessageTypeBean message;


    public NoticeMessageEvent(NoticeMessageTypeBean message) {
        this.message = message;
    }

    public NoticeMessageTypeBean getMessage() {
        return message;
    }
}
