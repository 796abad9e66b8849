/*
 * Stores the caller's Context, the Contact to edit and the join point, in that order; run casts
 * them back and calls showActivityImpl to start the screen, returning null.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.Context;

import com.evrerel.ercs.tech.db.bean.Contact;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowActivityClosure extends AroundClosure {
    public ShowActivityClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TeamSingleMemberOperActivity.showActivityImpl((Context) state[0],(Contact)state[1], (JoinPoint) state[2]);
        return null;
    }
}
