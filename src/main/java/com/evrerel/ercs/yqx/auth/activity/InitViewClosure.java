/*
 * Closure for initView: run ignores its argument and calls initViewBody with the activity at state
 * index 0 and the JoinPoint at index 1.
 */
package com.evrerel.ercs.yqx.auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InitViewClosure extends AroundClosure { public InitViewClosure(Object[] args){super(args);}public Object run(Object[] args) { Object[] state = (Object[]) this . state           ;AuthoExplainActivity . initViewBody         ((AuthoExplainActivity) state[0],(JoinPoint)state[1]);return null;}}
