/*
 * Closure for onEventMainThread: run passes the activity, the uncast event object and the
 * JoinPoint from state to onEventMainThreadBody, which does the type test.
 */
package com.evrerel.ercs.yqx.auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnEventMainThreadClosure extends AroundClosure { public OnEventMainThreadClosure(Object[] args){super(args);}public Object run(Object[] args) { Object[] state = (Object[]) this . state           ;AuthoExplainActivity . onEventMainThreadBody ((AuthoExplainActivity) state[0],state[1],(JoinPoint)state[2]);return null;}}
