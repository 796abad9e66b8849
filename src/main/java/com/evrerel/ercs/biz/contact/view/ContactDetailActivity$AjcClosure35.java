/*
 * Holds packed arguments for options-menu creation and replays them through the static body method
 * when run.
 */
package com.evrerel.ercs.biz.contact.view;

import android.view.Menu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ContactDetailActivity$AjcClosure35 extends AroundClosure {
    public ContactDetailActivity$AjcClosure35(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        // The slot order is fixed as activity, menu, join point, and the boolean result is boxed.
        return Conversions.booleanObject(ContactDetailActivity.onCreateOptionsMenu_aroundBody34((ContactDetailActivity) state[0], (Menu) state[1], (JoinPoint) state[2]));
    }
}
