package com.evrerel.ercs.biz.contact.view;

import android.content.Context;

import com.evrerel.ercs.tech.db.bean.Contact;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure for the two-argument showDetailActivity.
 */
public class ContactDetailActivity$AjcClosure1 extends AroundClosure {

    public ContactDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        Object[] i = this.state;
        // Order is fixed: 0 Context, 1 Contact, 2 JoinPoint; a mismatch fails the casts.
        ContactDetailActivity.showDetailActivity_aroundBody0((Context) i[0], (Contact) i[1], (JoinPoint) i[2]);
        return null;
    }
}
