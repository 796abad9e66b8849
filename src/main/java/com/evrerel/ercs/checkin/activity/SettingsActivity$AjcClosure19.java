/*
 * AspectJ around closure whose run casts state[0] to SettingsActivity and state[1] to JoinPoint,
 * calls showDialogBeginTime_aroundBody18, and returns null.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure19 extends AroundClosure
{

    public SettingsActivity$AjcClosure19(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        SettingsActivity.showDialogBeginTime_aroundBody18((SettingsActivity)closureState[0], (JoinPoint)closureState[1]);
        return null;
    }
}
