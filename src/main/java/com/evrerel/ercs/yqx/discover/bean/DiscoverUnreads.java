/*
 * Serializable pair of an app id and its unread count, with public fields and plain getters and
 * setters for both.
 */
package com.evrerel.ercs.yqx.discover.bean;

import java.io.Serializable;

public class DiscoverUnreads implements Serializable {
    /**
     * 应用Id
     */
    public String app_id;


    /**
     * 当前应用未读数
     */
    public int unreads;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public int getUnreads() {
        return unreads;
    }

    public void setUnreads(int unreads) {
        this.unreads = unreads;
    }
}
