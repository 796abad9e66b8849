/*
 * Closure built by the single-URL overload of showActivity. Run passes the Context at state[0],
 * the URL string at state[1] and the join point to doShowActivityUrl.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardImageShowActivity$ShowActivityUrlClosure extends AroundClosure {
    public CardImageShowActivity$ShowActivityUrlClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CardImageShowActivity.doShowActivityUrl((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
