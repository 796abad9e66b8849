/*
 * run hands the stored activity, a raw List from slot 1 and the JoinPoint from slot 2 to
 * _access$000_aroundBody48; the cast does not check the List's element type.
 */
package com.evrerel.ercs.yqx.main.activity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure49 extends AroundClosure {
    public GestureLockActivity$AjcClosure49(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity._access$000_aroundBody48((GestureLockActivity) state[0], (List) state[1], (JoinPoint) state[2]);
        return null;
    }
}
