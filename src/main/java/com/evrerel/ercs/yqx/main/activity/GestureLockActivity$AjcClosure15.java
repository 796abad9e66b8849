/*
 * Around closure for initHeadView: when LogAspect's advice proceeds it reads the activity, the
 * Account argument and the join point from state in that order and runs initHeadView_aroundBody14,
 * returning null.
 */
package com.evrerel.ercs.yqx.main.activity;

import com.evrerel.ercs.yqx.main.bean.Account;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure15 extends AroundClosure {
    public GestureLockActivity$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity ajc$this = (GestureLockActivity) state[0];
        Account account = (Account) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];

        GestureLockActivity.initHeadView_aroundBody14(ajc$this, account, thisJoinPoint);
        return null;
    }
}
