/*
 * AspectJ around closure for the showDetailActivity overload that also takes an organization; run
 * forwards all four saved values to its body.
 */
package com.evrerel.ercs.biz.contact.view;

import android.content.Context;

import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Organization;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure3 extends AroundClosure {

    public ContactDetailActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array holds the context, the contact, the organization and the join point, in
        // the same order as the method's parameters.
        ContactDetailActivity.showDetailActivity_aroundBody2((Context) state[0], (Contact) state[1], (Organization) state[2], (JoinPoint) state[3]);
        return null;
    }
}
