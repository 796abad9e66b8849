/*
 * Closure for grantSuccess: run reads the activity, man size, boxed end time, boxed type and
 * JoinPoint from state, unboxes both numbers with Conversions and calls grantSuccessBody.
 */
package com.evrerel.ercs.yqx.auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GrantSuccessClosure extends AroundClosure { public GrantSuccessClosure(Object[] args){super(args);}public Object run(Object[] args) { Object[] state = (Object[]) this . state           ;AuthoExplainActivity . grantSuccessBody     ((AuthoExplainActivity) state[0],(String) state[1],Conversions.longValue(state[2]),Conversions.intValue(state[3]),(JoinPoint)state[4]);return null;}}
