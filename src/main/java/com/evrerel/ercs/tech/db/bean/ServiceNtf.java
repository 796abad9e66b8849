/*
 * Holds one service notification: an id, type text, a time value, content and a read state, with a
 * getter and setter for each.
 */
package com.evrerel.ercs.tech.db.bean;

/**
 * 服务消息实体类
 */

public class ServiceNtf {
    /**
     * Fields are package-private. After the empty constructor, the id and time are 0, readOrNot is
     * false and both strings are null.
     */
    long service_ntf_id;
    String serviceNtfType;
    long serviceNtfTime;
    String serviceNtfContent;
    boolean readOrNot;

    /**
     * Arguments are stored unchecked in the order id, type, time, content, read flag, so a null
     * type or content stays null.
     */
    public ServiceNtf(long service_ntf_id,String serviceNtfType, long serviceNtfTime, String serviceNtfContent,boolean readOrNot) {

        this.service_ntf_id = service_ntf_id;
        this.serviceNtfType = serviceNtfType;
        this.serviceNtfTime = serviceNtfTime;
        this.serviceNtfContent = serviceNtfContent;
        this.readOrNot = readOrNot;
    }

    public ServiceNtf() {
        super();
    }

    public String getServiceNtfType() {
        return serviceNtfType;
    }

    public void setServiceNtfType(String serviceNtfType) {
        this.serviceNtfType = serviceNtfType;
    }

    public long getServiceNtfTime() {
        return serviceNtfTime;
    }

    public void setServiceNtfTime(long serviceNtfTime) {
        this.serviceNtfTime = serviceNtfTime;
    }

    public String getServiceNtfContent() {
        return serviceNtfContent;
    }

    public void setServiceNtfContent(String serviceNtfContent) {
        this.serviceNtfContent = serviceNtfContent;
    }

    public long getService_ntf_id() {
        return service_ntf_id;
    }

    public void setService_ntf_id(long service_ntf_id) {
        this.service_ntf_id = service_ntf_id;
    }

    /**
     * Returns false for an object built with the empty constructor until setReadOrNot(true) is
     * called.
     */
    public boolean getReadOrNot() {
        return readOrNot;
    }

    public void setReadOrNot(boolean readOrNot) {
        this.readOrNot = readOrNot;
    }
}
