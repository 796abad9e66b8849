/*
 * AspectJ around closure for addOrgItem; run unpacks the activity, an organization, a boolean flag
 * and the join point and passes them to the body.
 */
package com.evrerel.ercs.biz.contact.view;

import com.evrerel.ercs.tech.db.bean.Organization;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ContactDetailActivity$AjcClosure29 extends AroundClosure {

    public ContactDetailActivity$AjcClosure29(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The flag is stored boxed in the Object array, so Conversions.booleanValue unboxes it
        // before the call; the join point is always the last slot.
        ContactDetailActivity.addOrgItem_aroundBody28((ContactDetailActivity) state[0], (Organization) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
