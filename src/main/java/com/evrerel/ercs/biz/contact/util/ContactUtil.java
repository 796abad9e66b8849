/*
 * Turns a group's member string into stored Contact objects, leaving out the contact whose uid
 * matches the one given.
 */
package com.evrerel.ercs.biz.contact.util;

import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;

import java.util.ArrayList;

public class ContactUtil {


    public static ArrayList<Contact> getContacListFromGroup(GroupEQ g, String uid) {
        ArrayList<Contact> conts = new ArrayList<Contact>();
        if (g != null) {
            // Members are separated by ';', and the uid is the text before the first '_'. For
            // example, "a_1;b_2" looks up a and b; members with no stored contact are skipped.
            String[] memlist = g.getMembers().split(";");
            for (String mem : memlist) {
                String memuid = mem.split("_")[0];
                Contact cont = ContactDaoHelper.getInstance().getContactByUid(memuid);
                if (cont != null && !cont.getUid().equals(uid)) {
                    conts.add(cont);
                }
            }
        }
        return conts;
    }

}
