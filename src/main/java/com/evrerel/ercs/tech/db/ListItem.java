/*
 * Row model for a list that mixes contacts and letter headers: the constructor fixes the type, and
 * getData returns the contact for CONTACT, the string for CHARACTER, and null for COMPANY, GROUP
 * or any other type.
 */
package com.evrerel.ercs.tech.db;

import com.evrerel.ercs.tech.db.bean.Contact;

public class ListItem {

    public static final int CONTACT = 0;
    public static final int CHARACTER = 1;
    public static final int COMPANY = 2;
    public static final int GROUP = 3;
    int type = -1;
    String character = "";
    Contact contact = null;

    public ListItem(int type) {
        this.type = type;
    }

    public ListItem(Contact contact) {
        this.type = CONTACT;
        this.contact = contact;
    }

    public ListItem(String character) {
        type = CHARACTER;
        this.character = character;
    }

    public Object getData() {
        if (type == CONTACT) {
            return contact;
        } else if (type == CHARACTER) {
            return character;
        } else {
            return null;
        }
    }

    /**
     * Replaces the contact without changing the type.
     */
    public void setData(Contact data) {
        this.contact = data;
    }

    public int getType() {
        return type;
    }

}
