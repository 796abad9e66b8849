/*
 * Closure built by onCreate. Run calls the instance method doOnCreate on state[0], passing the
 * saved Bundle at index 1 (null on a fresh start) and the join point at index 2.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardImageShowActivity$OnCreateClosure extends AroundClosure {
    public CardImageShowActivity$OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((CardImageShowActivity) state[0]).doOnCreate((Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
