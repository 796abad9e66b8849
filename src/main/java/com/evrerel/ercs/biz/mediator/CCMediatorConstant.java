/*
 * Holds one shared string constant that other code can reference by name.
 */
package com.evrerel.ercs.biz.mediator;

public class CCMediatorConstant {

    public final static String CONTACT_DB_DAOHEPLER = "contact.daohelper.contactdaohepler";



}
