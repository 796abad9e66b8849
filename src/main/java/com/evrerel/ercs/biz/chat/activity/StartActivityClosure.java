/*
 * Runs startActivityBody with the context and join point that the static startAdminApproveActivity
 * packs, ignoring run's args and returning null.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartActivityClosure extends AroundClosure {
    public StartActivityClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdminApproveActivity.startActivityBody((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
