/*
 * Holds one pending EventBus post for the filled success event from AttendanceMgr$1's success
 * callback.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$1$AjcClosure9 extends AroundClosure {

	public AttendanceMgr$1$AjcClosure9(Object[] args) {
            super(args);
        }

	@Override
	public Object run(Object[] args) {
            // Unpacks the stored handler, bus, event and join point, then delegates to
            // post_aroundBody8, which posts the event.
            Object[] state = this.state;
            AttendanceMgr$1.post_aroundBody8((AttendanceMgr$1) state[0], (EventBus) state[1], state[2],
                                             (JoinPoint) state[3]);
            return null;
        }
}
