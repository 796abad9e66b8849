/*
 * Around closure that holds the captured onSelected arguments and join point in its state array
 * and, when run, unboxes them and calls AddCardFromPhoneContactActivity.onSelectedBody.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AddCardFromPhoneContactActivity$AjcClosure1 extends AroundClosure {
    public AddCardFromPhoneContactActivity$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        // The state order must match the array built in onSelected: activity, parent, view, boxed
        // position, boxed id, join point.
        AddCardFromPhoneContactActivity.onSelectedBody((AddCardFromPhoneContactActivity)state[0], (AdapterView)state[1], (View)state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint)state[5]);
        return null;
    }
}
