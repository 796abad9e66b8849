/*
 * Holds one eagerly created picker instance, reached through getInstance, plus a Callback
 * interface that reports either a cancel or the contacts and groups chosen, together with the
 * Context they were chosen in.
 */
package com.evrerel.ercs.yqx.contact.activity.contactpicker;

import android.content.Context;

import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;

import java.util.WeakHashMap;

public class ContactsPicker {
    private static ContactsPicker ourInstance = new ContactsPicker();

    /**
     * Weak keys let a Context be garbage collected once nothing else refers to it, and its
     * Callback entry goes with it.
     */
    WeakHashMap<Context, Callback> _listeners = new WeakHashMap<Context, Callback>();

    private ContactsPicker() {
    }

    public static ContactsPicker getInstance() {
        return ourInstance;
    }

    public void doPick(Callback pickerListener) {
    }

    public interface Callback {
        void onCancel();

        void onSelectedCompleted(Context curContext, Iterable<Contact> selectMembers, Iterable<GroupEQ> selectGroups);
    }
}
