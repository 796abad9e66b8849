/*
 * Closure for showActivity: run ignores its argument and calls showActivityBody with the Context
 * and JoinPoint held in state, with no activity instance.
 */
package com.evrerel.ercs.yqx.auth.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowActivityClosure extends AroundClosure { public ShowActivityClosure(Object[] args){super(args);}public Object run(Object[] args) { Object[] state = (Object[]) this . state           ;AuthoExplainActivity . showActivityBody        ((Context) state[0],(JoinPoint)state[1]);return null;}}
