/*
 * AspectJ around closure for the static showDetailActivity that takes a context and a contact;
 * when the advice proceeds, run hands the saved arguments back to that method's body.
 */
package com.evrerel.ercs.biz.contact.view;

import android.content.Context;

import com.evrerel.ercs.tech.db.bean.Contact;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure1 extends AroundClosure {

    public ContactDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array holds the context, the contact and the join point, in that order, and
        // each cast must match that order.
        ContactDetailActivity.showDetailActivity_aroundBody0((Context) state[0], (Contact) state[1], (JoinPoint) state[2]);
        return null;
    }
}
