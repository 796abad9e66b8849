/*
 * AspectJ around closure whose run passes the activity and JoinPoint from its state array to
 * _access$200_aroundBody40 and returns that result unchanged.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure41 extends AroundClosure
{

    public SettingsActivity$AjcClosure41(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        return SettingsActivity._access$200_aroundBody40((SettingsActivity)closureState[0], (JoinPoint)closureState[1]);
    }
}
