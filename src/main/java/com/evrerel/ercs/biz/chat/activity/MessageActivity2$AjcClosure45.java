/*
 * Lets around advice resume sendGroupTeamMessage, replaying the activity, message and join point
 * stored when the closure was built.
 */
package com.evrerel.ercs.biz.chat.activity;

import com.evrerel.ercs.tech.db.bean.Message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure45 extends AroundClosure {

    public MessageActivity2$AjcClosure45(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        // Slot order is fixed: 0 activity, 1 message, 2 join point, so a value of another type in
        // a slot fails its cast.
        state1 = this.state;
        MessageActivity2.sendGroupTeamMessage_aroundBody44((MessageActivity2) state1[0], (Message) state1[1], (JoinPoint) state1[2]);
        return null;
    }
}
