/*
 * Describes one plug-in application entry as fastjson maps it: each public field carries a
 * JSONField name that gives its JSON key, so parsing and serializing use those keys and not the
 * Java field names. The class also carries int and String constants for app types, category types
 * and particular apps. Identity rests on appId alone: equals and hashCode ignore every other
 * field, so hash-based collections treat two entries with the same id as one plug.
 */
package com.evrerel.ercs.tech.db.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DisPlug implements Serializable {
    private static final long serialVersionUID = 1933892479714113573L;
    public static final int TYPE_LOCAL_APP = 0;
    public static final int TYPE_THIRD_APP = 1;
    public static final int  TYPE_LOCAL_H5 = 2;
    public static final int  TYPE_THIRD_H5 = 3;
    public static final int CONF_ASSISTANT = 72;

    public static final String S_GONGZUOQUAN = "gongzuoquan";
    public static final String S_GONGGAO = "gonggao";
    public static final String S_QIANDAO = "kaoqin";
    public static final String S_SHENPI = "shenpi";
    public static final String S_YUNPAN = "yunpan";
    public static final String S_DUANXINQUNFA = "groupsms";
    public static final String S_TELECONF = "teleconf";
    public static final String S_AI_YUN_DONG = "aiyundong";
    public static final String S_HUIBAO = "huibao";
    public static final String S_YOU_XIANG = "yqxmail";
    public static final String S_NUM_SERVICE_LINE = "fuwurexian";
    public static final String S_CONF_ASSISTANT = "huiyitongzhi";
    public static final String S_LIE_CHE_CHA_XUN  = "liechechaxun";
    public static final String S_GONG_ZI_DAN = "gongzidan";
    public static final String S_TASK = "daiban";

    public static final int GONGZUOQUAN = 6;
    public static final int GONGGAO = 66;
    public static final int QIANDAO = 60;
    public static final int SHENPI = 5;
    public static final int YUNPAN = 4;
    public static final int DUANXINQUNFA = 68;
    public static final int TELECONF = 67;
    public static final int AI_YUN_DONG = 75;
    public static final int TASK = 86;
    public static final int YQX_MAIL = 163;
    public static final int CATEGORY_TYPE_SERVICE_ZONE = 0;
    public static final int CATEGORY_TYPE_APP_INDIVIDUAL_ZONE = 2;
    public static final int CATEGORY_TYPE_APP_CORPORATION_ZONE = 3;
    public static final int CATEGORY_TYPE_OTHEER = -1;
    public static final String NAME_INDIVIDUAL_APP = "individualApp";
    public static final String NAME_CORPORATION_APP = "corporationApp";
    public static final int NOTICE_TYPE = 17494;
    public static final int GONG_ZI_DAN = 78;

     /*
    * 电信组件特殊的id
    */
    public static final int TELECONF_SPECIAL = 10;

    /**
     * Deprecated, and it shares the value 1 with TYPE_THIRD_APP, so an int comparison cannot tell
     * the two apart.
     */
    @Deprecated
    public static final int TYPE_APPLICATION_ZONE = 1;


    @JSONField(name = "app_category")
    public int appCategory;
    @JSONField(name = "id")
    public  long appId;
    @JSONField(name = "logo")
    public String  appImg;
    @JSONField(name = "app_name")
    public String appName;
    @JSONField(name = "link")
    public String appLink;
    @JSONField(name = "app_type")
    public int  app_type;
    /**
     * These defaults stay in place when the JSON lacks the key and after either constructor: 0
     * unread, postion 1000, visibility false.
     */
    @JSONField(name = "notify_count")
    public int  appUnreadCount = 0;
    /**
     * The JSON key is spelled postion, like the field, and must match exactly; input under any
     * other spelling leaves the default 1000.
     */
    @JSONField(name = "postion")
    public int  postion = 1000;
    @JSONField(name = "visibility")
    public boolean visibility = false;
    @JSONField(name = "is_notice")
    public boolean isFromNotice;
    @JSONField(name = "tip_url")
    public String appTipUrl;
    @JSONField(name = "info")
    public String appInfo;

    @JSONField(name = "title")
    public String title;
    @JSONField(name = "app_key")
    public  String app_key;
    @JSONField(name = "scheme_tag")
    public String scheme_tag;

    public DisPlug() {
    }

    /**
     * Sets only id, logo, name, link and category; the remaining fields keep their declared
     * defaults (0, 1000, false or null).
     */
    public DisPlug(long appId, String appImg, String appName, String appLink, int appCategory) {
        this.appId = appId;
        this.appImg = appImg;
        this.appName = appName;
        this.appLink = appLink;
        this.appCategory = appCategory;
    }


    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    /**
     * Compares appId only, so entries that differ in name, link or counts are still equal;
     * instanceof lets a subclass instance equal a DisPlug with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisPlug)) return false;

        DisPlug disPlug = (DisPlug) o;

        if (appId != disPlug.appId) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its upper half into its lower half, in line
        // with equals; for example, appId 4294967301 (2^32 + 5) gives 1 ^ 5 = 4.
        return  (int) (appId ^ (appId >>> 32));
    }

    @Override
    public String toString() {
        // Shows only category, id, logo, name, link and unread count; the other fields are left
        // out.
        return "DisPlug{" +
                "appCategory='" + appCategory + "'" +
                "appId='" + appId + "'" +
                ", appImg='" + appImg + '\'' +
                ", appName='" + appName + '\'' +
                ", appLink='" + appLink  + '\'' +
                ", appUnreadCount=" + appUnreadCount +
                '}';
    }
}
