/*
 * AspectJ around closure whose run unpacks the activity, the warning String and the JoinPoint from
 * its state array, calls showDialogWarming_aroundBody22, and returns null.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure23 extends AroundClosure
{

    public SettingsActivity$AjcClosure23(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        SettingsActivity.showDialogWarming_aroundBody22((SettingsActivity)closureState[0], (String)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
