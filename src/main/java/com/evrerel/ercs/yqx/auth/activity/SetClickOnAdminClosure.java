/*
 * Closure for setClickOnAdmin: run reads the activity, target TextView, prompt text, admins JSON
 * string and JoinPoint from state in that order and calls setClickOnAdminBody.
 */
package com.evrerel.ercs.yqx.auth.activity;

import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetClickOnAdminClosure extends AroundClosure { public SetClickOnAdminClosure(Object[] args){super(args);}public Object run(Object[] args) { Object[] state = (Object[]) this . state           ;AuthoExplainActivity . setClickOnAdminBody((AuthoExplainActivity) state[0],(TextView)state[1],(String)state[2],(String)state[3],(JoinPoint)state[4]);return null;}}
