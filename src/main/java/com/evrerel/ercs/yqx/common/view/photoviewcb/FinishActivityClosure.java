/*
 * Holds {activity, join point} as state so the aspect can reach finishActivity_aroundBody4, which
 * finishes the activity; run ignores its argument array and returns null.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinishActivityClosure extends AroundClosure {
    public FinishActivityClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageGridShowActivity.finishActivity_aroundBody4((ImageGridShowActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
