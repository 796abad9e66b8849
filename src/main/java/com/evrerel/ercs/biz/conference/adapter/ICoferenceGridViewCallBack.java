/*
 * Callbacks for taps on the member grid's add cell or a member.
 */
package com.evrerel.ercs.biz.conference.adapter;

import com.evrerel.ercs.tech.db.bean.Contact;

public interface ICoferenceGridViewCallBack {

    public void onAddContact();

    public void onSelectContact(Contact contact);
}
