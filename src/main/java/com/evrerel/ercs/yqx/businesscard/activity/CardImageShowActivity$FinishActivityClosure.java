/*
 * Carries a call to finishActivity into LogAspect. The state array holds the activity at index 0
 * and the join point at index 1, and run unpacks them into doFinishActivity.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardImageShowActivity$FinishActivityClosure extends AroundClosure {
    public CardImageShowActivity$FinishActivityClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CardImageShowActivity.doFinishActivity((CardImageShowActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
