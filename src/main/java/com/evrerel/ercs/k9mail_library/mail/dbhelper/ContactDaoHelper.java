/*
 * Finds the local contact whose mail field equals an address, giving null when there is none.
 */
package com.evrerel.ercs.k9mail_library.mail.dbhelper;

import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.dao.ContactDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class ContactDaoHelper {

    /**
     * 从人脉模块获取联系人信息
     */
    public static Contact getContactByMail(String address) {
        ContactDao contactDao = DbManager.getInstance().getDaoSession().getContactDao();
        Contact contact = null;
        if (contactDao != null) {
            QueryBuilder builder = contactDao.queryBuilder();
            builder.where(ContactDao.Properties.Mail.eq(address));
            try {
                // list().get(0) throws when the query is empty, and the catch turns that into
                // null; with several matches, the first in result order is returned.
                contact = (Contact) builder.list().get(0);
            } catch (Exception e) {
                contact = null;
            }
        }
        return contact;
    }

}
