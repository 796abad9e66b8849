/*
 * Runs the static TeamDetailActivty.startTeamDetailActivityBody as an aspect closure, so there is
 * no activity in state; it unpacks the context, the message and the join point, in that order.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.content.Context;

import com.evrerel.ercs.tech.db.bean.Message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 环绕通知相关类
 */
class StartTeamDetailClosure extends AroundClosure {

    StartTeamDetailClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TeamDetailActivty.startTeamDetailActivityBody((Context) state[0], (Message) state[1], (JoinPoint) state[2]);
        return null;
    }
}
