/*
 * AspectJ around closure whose run unpacks the activity, the clicked View and the JoinPoint from
 * its state array, in that order, calls onClick_aroundBody14, and returns null.
 */
package com.evrerel.ercs.checkin.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure15 extends AroundClosure
{

    public SettingsActivity$AjcClosure15(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        SettingsActivity.onClick_aroundBody14((SettingsActivity)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
