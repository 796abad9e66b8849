/*
 * Closure for onClick: run ignores its argument and calls onClickBody with the activity, clicked
 * View and JoinPoint, read in that order from state.
 */
package com.evrerel.ercs.yqx.auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure { public OnClickClosure(Object[] args){super(args);}public Object run(Object[] args) { Object[] state = (Object[]) this . state           ;AuthoExplainActivity . onClickBody        ((AuthoExplainActivity) state[0],(View)state[1],(JoinPoint)state[2]);return null;}}
