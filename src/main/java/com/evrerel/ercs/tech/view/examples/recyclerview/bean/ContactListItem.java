/*
 * Holds one row of the contact list, which is either a section header carrying a letter string or
 * a contact entry, told apart by the type field.
 */
package com.evrerel.ercs.tech.view.examples.recyclerview.bean;

public class ContactListItem {

    public static final int CONTACT = 0;
    public static final int CHARACTER = 1;

    /**
     * Defaults to CONTACT; the delegates compare it only against CONTACT and CHARACTER.
     */
    private int type = 0;
    private String character = "";
    /**
     * Read through getContact() when CONTACT rows are bound, so it must be set for those items.
     */
    private Contact contact = null;

    public ContactListItem(int type, String character, Contact contact) {
        this.type = type;
        this.character = character;
        this.contact = contact;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getCharacter() {
        return character;
    }

    public Contact getContact() {
        return contact;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }
}
