/*
 * Closure that finishFromTap hands to LogAspect. Run takes the activity and join point from state
 * indexes 0 and 1, calls doFinishFromTap and returns null.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardImageShowActivity$FinishFromTapClosure extends AroundClosure {
    public CardImageShowActivity$FinishFromTapClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CardImageShowActivity.doFinishFromTap((CardImageShowActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
