/*
 * Holds one contact's name and telephone number, both set once by the constructor and only read
 * afterwards.
 */
package com.evrerel.ercs.tech.view.examples.recyclerview.bean;

/**
 * A name and telephone number shown in the contact list demo.
 */
public class Contact {
    private String name;
    private String telNumber;

    public Contact(String name, String telNumber) {
        this.name = name;
        this.telNumber = telNumber;
    }

    public String getName() {
        return name;
    }

    public String getTelNumber() {
        return telNumber;
    }
}
