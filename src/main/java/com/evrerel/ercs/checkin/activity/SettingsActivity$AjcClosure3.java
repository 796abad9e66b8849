/*
 * AspectJ around closure whose run unpacks the activity, the saved-state Bundle and the JoinPoint
 * from its state array, in that order, calls onCreate_aroundBody2, and returns null.
 */
package com.evrerel.ercs.checkin.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure3 extends AroundClosure
{

    public SettingsActivity$AjcClosure3(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        SettingsActivity.onCreate_aroundBody2((SettingsActivity)closureState[0], (Bundle)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
