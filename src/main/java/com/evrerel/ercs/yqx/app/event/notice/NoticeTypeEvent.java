/*
 * Wraps one NoticeMessageTypeBean that setMessageType can replace after construction, so every
 * holder of this event sees the new value.
 */
package com.evrerel.ercs.yqx.app.event.notice;

import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.yqx.notice.NoticeMessageTypeBean;

public class NoticeTypeEvent implements IEventType {
    /**
     * Package-private, so other classes in this package can also read and write it directly.
     */
    NoticeMessageTypeBean messageType;

    public NoticeTypeEvent(NoticeMessageTypeBean messageType) {
        this.messageType = messageType;
    }

    public NoticeMessageTypeBean getMessageType() {
        return messageType;
    }

    public void setMessageType(NoticeMessageTypeBean messageType) {
        this.messageType = messageType;
    }
}
