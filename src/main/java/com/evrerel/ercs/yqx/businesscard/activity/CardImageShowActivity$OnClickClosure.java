/*
 * Closure built by onClick. State holds the activity, the clicked View and the join point in that
 * order, and run passes them to doOnClick and returns null.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardImageShowActivity$OnClickClosure extends AroundClosure {
    public CardImageShowActivity$OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CardImageShowActivity.doOnClick((CardImageShowActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
