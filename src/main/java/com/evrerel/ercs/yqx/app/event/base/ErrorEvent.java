/*
 * Event carrying an error message string, set at construction and changeable through the setter.
 */
package com.evrerel.ercs.yqx.app.event.base;

public class ErrorEvent implements com.evrerel.ercs.tech.db.daohelper.IEventType{
    public String getErrorStr() {
        return errorStr;
    }

    public void setErrorStr(String errorStr) {
        this.errorStr = errorStr;
    }

    /**
     * Package-private, so classes in this package may read it directly.
     */
    String errorStr;
    public ErrorEvent(String str){
        errorStr =str;
    }


}
