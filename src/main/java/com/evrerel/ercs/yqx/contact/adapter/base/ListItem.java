/*
 * Holds one list row: a type code plus either a Contact or a header string, and getData returns
 * whichever one matches the type.
 */
package com.evrerel.ercs.yqx.contact.adapter.base;

import com.evrerel.ercs.yqx.app.db.bean.Contact;

public class ListItem {
    public static final int CONTACT = 0;
    public static final int CHARACTER = 1;
    public static final int COMPANY = 2;
    public static final int GROUP = 3;
    /**
     * -1 marks no type. COMPANY and GROUP rows come only from the int constructor and carry no
     * data.
     */
    int type = -1;
    String character = "";
    Contact contact = null;

    public ListItem(int type) {
        this.type = type;
    }

    public ListItem(Contact contact) {
        this.type = ListItem.CONTACT;
        this.contact = contact;
    }

    public ListItem(String character) {
        this.type = ListItem.CHARACTER;
        this.character = character;
    }

    public Object getData() {
        if(type == ListItem.CONTACT) {
            return contact;
        } else if(type == ListItem.CHARACTER) {
            return character;
        }
        return null;
    }

    /**
     * Changes contact without touching type, so getData returns it only for CONTACT rows.
     */
    public void setData(Contact data) {
        this.contact = data;
    }

    public int getType() {
        return type;
    }
}
