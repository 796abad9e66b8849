/*
 * Implements IHeader's avatar and name lookups for contacts. Every avatar overload hands the
 * drawing to HeadImgCreate, and the id-based methods first load the Contact through the
 * ContactDaoHelper singleton.
 */
package com.evrerel.ercs.biz.contact.provider;

import android.content.Context;
import android.widget.ImageView;

import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.mediator.base.module.IHeader;
import com.evrerel.ercs.tech.db.bean.Contact;

/**
 * 通讯录提供类
 */
public class ContactProvider implements IHeader{

    @Override
    public void getAvatarBitmap(Context context, ImageView imageView, Object object) {
        // The object must be a Contact; any other type makes this cast throw ClassCastException.
        HeadImgCreate.getAvatarBitmap(context, imageView, (Contact)object);
    }

    @Override
    public void getAvatarBitmap(Context context, ImageView imageView, String url, String name) {
        HeadImgCreate.getAvatarBitmap(context, imageView, url, name);
    }

    @Override
    public void getAvatarBitmap(Context context, ImageView imageView, long id) {
        Contact contact = ContactDaoHelper.getInstance().getDataById(id);
        // An id with no stored contact still draws an avatar, passing an empty url and name to
        // HeadImgCreate.
        if(null == contact) {
            HeadImgCreate.getAvatarBitmap(context, imageView, "", "");
        }else {
            HeadImgCreate.getAvatarBitmap(context, imageView, contact.getThumb(), contact.getName());
        }
    }

    @Override
    public String getContactName(long id) {
        // Stays null when no contact has this id, so callers get null rather than an empty name.
        String name = null;
        Contact contact = ContactDaoHelper.getInstance().getDataById(id);
        if(null != contact) {
            name = contact.getName();
        }
        return name;
    }

    @Override
    public Object getContact(long id) {
        // Returned as a plain Object; it may be null, as the null checks in the other lookups
        // show.
        Contact contact = ContactDaoHelper.getInstance().getDataById(id);
        return contact;
    }

}
