/*
 * Holds packed arguments for showNoUserDialog and, when run, calls the static body method with
 * them.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure41 extends AroundClosure {
    public ContactDetailActivity$AjcClosure41(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        // Reads this.state rather than the args parameter; slot 0 is the activity.
        ContactDetailActivity.showNoUserDialog_aroundBody40((ContactDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
