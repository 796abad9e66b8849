/*
 * Bundles the activity and its join point; run forwards them to finishActivityImpl, which
 * dismisses a showing dialog and finishes the screen, and then returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinishActivityClosure extends AroundClosure {
    public FinishActivityClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TeamSingleMemberOperActivity.finishActivityImpl((TeamSingleMemberOperActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
