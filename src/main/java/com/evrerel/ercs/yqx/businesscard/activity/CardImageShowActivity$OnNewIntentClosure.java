/*
 * Closure built by onNewIntent. Run calls doOnNewIntent on the activity in state[0] with the
 * Intent at index 1 and the join point at index 2, then returns null.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardImageShowActivity$OnNewIntentClosure extends AroundClosure {
    public CardImageShowActivity$OnNewIntentClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((CardImageShowActivity) state[0]).doOnNewIntent((Intent) state[1], (JoinPoint) state[2]);
        return null;
    }
}
