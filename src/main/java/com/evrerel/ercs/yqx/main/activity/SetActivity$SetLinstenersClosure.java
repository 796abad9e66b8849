/*
 * Holds a SetActivity and its JoinPoint in the closure state so LogAspect's around advice can run
 * SetActivity.setLinstenersBody, which attaches the screen's listeners. run returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetActivity$SetLinstenersClosure extends AroundClosure {
    public SetActivity$SetLinstenersClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SetActivity.setLinstenersBody((SetActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
