/*
 * AspectJ around closure whose run passes the activity and JoinPoint from its state array to
 * _access$100_aroundBody38 and returns that result unchanged.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure39 extends AroundClosure
{

    public SettingsActivity$AjcClosure39(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        return SettingsActivity._access$100_aroundBody38((SettingsActivity)closureState[0], (JoinPoint)closureState[1]);
    }
}
