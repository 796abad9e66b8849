/*
 * Closure handed to LogAspect.testDebugLog for addProMeaage; run ignores its argument and calls
 * addProMessageBody with the activity and JoinPoint held in state.
 */
package com.evrerel.ercs.yqx.auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddProMessageClosure extends AroundClosure { public AddProMessageClosure(Object[] args){super(args);}public Object run(Object[] args) { Object[] state = (Object[]) this . state           ;AuthoExplainActivity . addProMessageBody    ((AuthoExplainActivity) state[0],(JoinPoint)state[1]);return null;}}
