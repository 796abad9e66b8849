/*
 * Kinds of contact request: first load, normal, or update.
 */
package com.evrerel.ercs.biz.contact.event;

public enum ContactRequestType {

    FIRST_LOAD,
    NORMAL,
    UPDATE
}
