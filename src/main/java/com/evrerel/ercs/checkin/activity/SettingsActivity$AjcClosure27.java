/*
 * AspectJ around closure whose run passes the activity, a String and the JoinPoint from its state
 * array to parseWeekDay_aroundBody26. It then boxes the int result with Conversions.intObject,
 * because run must return an Object.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SettingsActivity$AjcClosure27 extends AroundClosure
{

    public SettingsActivity$AjcClosure27(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        int weekDay = SettingsActivity.parseWeekDay_aroundBody26((SettingsActivity)closureState[0], (String)closureState[1], (JoinPoint)closureState[2]);
        return Conversions.intObject(weekDay);
    }
}
