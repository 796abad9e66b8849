/*
 * Closure that Hugo's eventBusLog receives for the failure-path post in AttendanceMgr$4; running
 * it performs that post.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$4$AjcClosure3 extends AroundClosure
{
    public AttendanceMgr$4$AjcClosure3(final Object[] array) {
        super(array);
    }

    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        // The state is read in the order onFailureBody packs it (handler, bus, event, join point);
        // any other order breaks these casts.
        com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$4.postBody2((com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$4)state[0], (EventBus)state[1], state[2], (JoinPoint)state[3]);
        return null;
    }
}
