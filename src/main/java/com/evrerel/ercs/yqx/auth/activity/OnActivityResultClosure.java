/*
 * Closure for onActivityResult: run unboxes the request and result codes from state with
 * Conversions.intValue and calls onActivityResultBody with the activity, both codes, the Intent
 * and the JoinPoint.
 */
package com.evrerel.ercs.yqx.auth.activity;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnActivityResultClosure extends AroundClosure { public OnActivityResultClosure(Object[] args){super(args);}public Object run(Object[] args) { Object[] state = (Object[]) this . state           ;AuthoExplainActivity . onActivityResultBody((AuthoExplainActivity) state[0],Conversions.intValue(state[1]),Conversions.intValue(state[2]),(Intent) state[3],(JoinPoint)state[4]);return null;}}
