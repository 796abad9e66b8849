/*
 * Closure for getLongClickView. Run reads the activity and join point from state indexes 0 and 1
 * and returns the layout from doGetLongClickView, which the caller casts back.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardImageShowActivity$GetLongClickViewClosure extends AroundClosure {
    public CardImageShowActivity$GetLongClickViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return CardImageShowActivity.doGetLongClickView((CardImageShowActivity) state[0], (JoinPoint) state[1]);
    }
}
