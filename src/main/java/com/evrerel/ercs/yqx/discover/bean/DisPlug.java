/*
 * Holds one app entry with its id, image, name and link, plus an unread count and a zone type, in
 * a serializable form. Two entries are equal when their appId values match; no other field counts.
 */
package com.evrerel.ercs.yqx.discover.bean;

import java.io.Serializable;

public class DisPlug implements Serializable {
    public static final String SERVERICE_LINE="fuwurexian";
    public static final String GONGZUOQUAN="gongzuoquan";
    public static final String TELECONF="teleconf";
    public static final String QIANDAO="kaoqin";
    public static final String YUNPAN="yunpan";
    public static final String GONGGAO="gonggao";
    public static final String DUANXINQUNFA="groupsms";
    public static final String HUIBAO="huibao";
    public static final String SHENPI="shenpi";
    public static final String TASK="daiban";
    public static final String MyComunicationBill="wodehuafei";
    public static final String MyVInternet="vwangtong";

    /**
     * Values meant for appType; the 4-argument constructor leaves appType at 0, which equals
     * TYPE_SERVICE_ZONE.
     */
    public static final int TYPE_SERVICE_ZONE=0;
    public static final int TYPE_APPLICATION_ZONE=1;
    public static final int TYPE_OTHEER=-1;

    public DisPlug() {
    }

    public DisPlug(String appId, String appImg, String appName, String appLink) {
        this.appId = appId;
        this.appImg = appImg;
        this.appName = appName;
        this.appLink = appLink;
    }
    public DisPlug(String appId, String appImg, String appName, String appLink,int type) {
        this.appId = appId;
        this.appImg = appImg;
        this.appName = appName;
        this.appLink = appLink;
        this.appType=type;
    }
    public String appId;
    public String appImg;
    public String appName;
    public String appLink;

    /**
     * Starts at 0 on every constructor path; nothing in this class changes it.
     */
    public int appUnreadCount = 0;

    public int appType=0;

    @Override
    public boolean equals(Object o) {
        // Any object that is not a DisPlug, including null, is unequal; otherwise only appId is
        // compared, so this entry's appId must be non-null or the call throws
        // NullPointerException.
        if (! (o instanceof DisPlug)) {
            return false;
        } else {
            if (this.appId.equals(((DisPlug) o).appId)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * appType is not part of the text, so two entries differing only in type print the same.
     */
    @Override
    public String toString() {
        return "DisPlug{" +
                "appId='" + appId + '\'' +
                ", appImg='" + appImg + '\'' +
                ", appName='" + appName + '\'' +
                ", appLink='" + appLink + '\'' +
                ", appUnreadCount=" + appUnreadCount +
                '}';
    }
}
