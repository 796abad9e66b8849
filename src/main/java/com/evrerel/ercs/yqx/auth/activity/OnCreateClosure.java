/*
 * Closure for onCreate: run ignores its argument and calls onCreateBody with the activity, saved
 * Bundle and JoinPoint stored in state, which then calls the superclass onCreate.
 */
package com.evrerel.ercs.yqx.auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure { public OnCreateClosure(Object[] args){super(args);}public Object run(Object[] args) { Object[] state = (Object[]) this . state           ;AuthoExplainActivity . onCreateBody         ((AuthoExplainActivity) state[0],(Bundle)state[1],(JoinPoint)state[2]);return null;}}
