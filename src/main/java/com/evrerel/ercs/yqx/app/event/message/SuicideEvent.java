/*
 * A signal with no state; the constructor's comment names the screens it is meant to close.
 */
package com.evrerel.ercs.yqx.app.event.message;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class SuicideEvent implements IEventType {

    public SuicideEvent() {
        //用于结束MessageListActivity,ConversationListActivity,ConversationActivity
    }

}
