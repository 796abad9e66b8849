/*
 * AspectJ around closure whose run passes the activity, a String and the JoinPoint from its state
 * array to _access$102_aroundBody36 and returns that result.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure37 extends AroundClosure
{

    public SettingsActivity$AjcClosure37(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        return SettingsActivity._access$102_aroundBody36((SettingsActivity)closureState[0], (String)closureState[1], (JoinPoint)closureState[2]);
    }
}
