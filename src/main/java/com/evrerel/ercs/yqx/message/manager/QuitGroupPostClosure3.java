/*
 * Carries QuitGroupTask's failure-path post. The state array holds task, bus, event and join point
 * in that order; run ignores its own arguments, calls postSecond with that state and returns null.
 */
package com.evrerel.ercs.yqx.message.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QuitGroupPostClosure3 extends AroundClosure {
    public QuitGroupPostClosure3(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        QuitGroupTask.postSecond((QuitGroupTask)state[0],(EventBus)state[1],state[2],(JoinPoint)state[3]);
        return null;
    }
}
