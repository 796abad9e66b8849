/*
 * Closure built by showCardActivity. Run casts state[0] to Context and state[1] to String and
 * calls doShowCardActivity, which in turn needs that Context to be an Activity.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardImageShowActivity$ShowCardActivityClosure extends AroundClosure {
    public CardImageShowActivity$ShowCardActivityClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CardImageShowActivity.doShowCardActivity((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
