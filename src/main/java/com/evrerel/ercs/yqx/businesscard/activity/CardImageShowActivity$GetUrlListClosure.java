/*
 * Closure for getUrlList. Run unpacks the activity and join point from state and returns the
 * activity's URL list from doGetUrlList as a plain Object.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardImageShowActivity$GetUrlListClosure extends AroundClosure {
    public CardImageShowActivity$GetUrlListClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return CardImageShowActivity.doGetUrlList((CardImageShowActivity) state[0], (JoinPoint) state[1]);
    }
}
