/*
 * Holds an activity and its join point as closure state in the order {activity, point}; run casts
 * them back and calls finishActivityBody, ignoring its argument array and returning null.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinishAccessClosure extends AroundClosure {
    public FinishAccessClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageGridShowActivity.finishActivityBody((ImageGridShowActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
