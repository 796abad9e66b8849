/*
 * Closure built by onEventMainThread. State holds the activity, the event object and the join
 * point, and run passes the event on uncast to doOnEventMainThread.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardImageShowActivity$OnEventMainThreadClosure extends AroundClosure {
    public CardImageShowActivity$OnEventMainThreadClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CardImageShowActivity.doOnEventMainThread((CardImageShowActivity) state[0], state[1], (JoinPoint) state[2]);
        return null;
    }
}
