/*
 * Closure for getViewPager. Run unpacks the activity and join point from state indexes 0 and 1 and
 * returns the pager from doGetViewPager for the caller to cast.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardImageShowActivity$GetViewPagerClosure extends AroundClosure {
    public CardImageShowActivity$GetViewPagerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return CardImageShowActivity.doGetViewPager((CardImageShowActivity) state[0], (JoinPoint) state[1]);
    }
}
