/*
 * Holds one pending call to AttendanceMgr$10.post_aroundBody2, built from a four-element state
 * array.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$10$AjcClosure3 extends AroundClosure {

	public AttendanceMgr$10$AjcClosure3(Object[] args) {
            super(args);
        }

	@Override
	public Object run(Object[] args) {
            // run ignores its argument and casts stored state slots 0 to 3 to the handler, bus,
            // event and join point.
            Object[] state = this.state;
            AttendanceMgr$10.post_aroundBody2((AttendanceMgr$10) state[0], (EventBus) state[1], state[2],
                                              (JoinPoint) state[3]);
            return null;
        }
}
