/*
 * AspectJ around closure for onActivityResult. Its run unboxes state[1] and state[2] to ints with
 * Conversions.intValue, then passes them with the activity, the Intent and the JoinPoint to
 * onActivityResult_aroundBody32. It returns null.
 */
package com.evrerel.ercs.checkin.activity;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SettingsActivity$AjcClosure33 extends AroundClosure
{

    public SettingsActivity$AjcClosure33(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        SettingsActivity.onActivityResult_aroundBody32((SettingsActivity)closureState[0], Conversions.intValue(closureState[1]), Conversions.intValue(closureState[2]), (Intent)closureState[3], (JoinPoint)closureState[4]);
        return null;
    }
}
