/*
 * Event carrying an error message string, set by the constructor and replaceable through the
 * setter; null is not rejected.
 */
package com.evrerel.ercs.biz.contact.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class ErrorEvent implements IEventType {

    String errorStr;
    public String getErrorStr() {
        return errorStr;
    }
    public void setErrorStr(String errorStr) {
        this.errorStr = errorStr;
    }

    public ErrorEvent(String errorStr) {
        this.errorStr =  errorStr;
    }

}
