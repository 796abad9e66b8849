/*
 * Holds packed arguments for an options-item selection and replays them through the static body
 * method when run.
 */
package com.evrerel.ercs.biz.contact.view;

import android.view.MenuItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ContactDetailActivity$AjcClosure37 extends AroundClosure {
    public ContactDetailActivity$AjcClosure37(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        // The slots are activity, menu item and join point; a mismatched order fails the casts.
        return Conversions.booleanObject(ContactDetailActivity.onOptionsItemSelected_aroundBody36((ContactDetailActivity) state[0], (MenuItem) state[1], (JoinPoint) state[2]));
    }
}
