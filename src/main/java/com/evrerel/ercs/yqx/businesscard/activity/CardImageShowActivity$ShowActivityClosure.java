/*
 * Closure built by the list overload of showActivity, which has no activity instance. State holds
 * the Context, the URL ArrayList, the boxed start position and the join point; run unboxes the
 * position and calls doShowActivity.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.content.Context;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CardImageShowActivity$ShowActivityClosure extends AroundClosure {
    public CardImageShowActivity$ShowActivityClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CardImageShowActivity.doShowActivity((Context) state[0], (ArrayList) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
