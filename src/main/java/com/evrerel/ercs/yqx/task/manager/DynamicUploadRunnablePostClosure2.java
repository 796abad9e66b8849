/*
 * Around-closure holding the post for a non-200 upload. When run, it hands the stored runnable,
 * bus, event and join point to DynamicUploadRunnable.postEvent2.
 */
package com.evrerel.ercs.yqx.task.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DynamicUploadRunnablePostClosure2 extends AroundClosure {
    public DynamicUploadRunnablePostClosure2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the state captured at construction, not run's argument. It returns null because
        // post returns nothing.
        Object[] state = this.state;
        DynamicUploadRunnable.postEvent2((DynamicUploadRunnable) state[0], (EventBus) state[1], state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
