/*
 * Around closure for the GestureLockActivity$9$1 constructor: when LogAspect's advice proceeds it
 * unpacks {this, owner, pass, join point} by index and runs init$_aroundBody0.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GestureLockActivity$9$1$AjcClosure1 extends AroundClosure {
    public GestureLockActivity$9$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity$9$1 ajc$this = (GestureLockActivity$9$1) state[0];
        GestureLockActivity$9 owner = (GestureLockActivity$9) state[1];
        // pass was boxed with Conversions.longObject for the Object array and is unboxed back
        // here.
        long pass = Conversions.longValue(state[2]);
        JoinPoint thisJoinPoint = (JoinPoint) state[3];

        GestureLockActivity$9$1.init$_aroundBody0(ajc$this, owner, pass, thisJoinPoint);
        return null;
    }
}
