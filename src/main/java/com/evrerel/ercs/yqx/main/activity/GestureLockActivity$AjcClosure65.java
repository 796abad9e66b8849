/*
 * Returns whatever _access$800_aroundBody64 gives for the stored activity and JoinPoint; the array
 * passed to run itself is never read.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure65 extends AroundClosure {
    public GestureLockActivity$AjcClosure65(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return GestureLockActivity._access$800_aroundBody64((GestureLockActivity) state[0], (JoinPoint) state[1]);
    }
}
