/*
 * AspectJ around closure whose run unpacks the activity, a LocationWifisBean and the JoinPoint
 * from its state array, in that order, calls showDialogValidity_distance_aroundBody28, and returns
 * null.
 */
package com.evrerel.ercs.checkin.activity;

import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure29 extends AroundClosure
{

    public SettingsActivity$AjcClosure29(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        SettingsActivity.showDialogValidity_distance_aroundBody28((SettingsActivity)closureState[0], (AttendanceRulesBean.LocationWifisBean)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
