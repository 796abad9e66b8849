/*
 * AspectJ around closure whose run unpacks a Context and a JoinPoint from its state array, in that
 * order, calls showActivity_aroundBody0, and returns null.
 */
package com.evrerel.ercs.checkin.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure1 extends AroundClosure
{

    public SettingsActivity$AjcClosure1(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        SettingsActivity.showActivity_aroundBody0((Context)closureState[0], (JoinPoint)closureState[1]);
        return null;
    }
}
