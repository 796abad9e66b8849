/*
 * Holds the display, routing and content fields of one notice message type as a plain bean
 * extending DisPlug. Each field is package-private and reached through a getter/setter pair that
 * performs no checks, so null or empty values pass through unchanged.
 */
package com.evrerel.ercs.yqx.notice;

import com.evrerel.ercs.tech.db.bean.DisPlug;

/**
 * 消息类型Bean
 */
public class NoticeMessageTypeBean extends DisPlug {
    //头像
    String logo;
    //名称
    String title;
    //应用的ID
    String app_id;
    //应用消息类型
    String noticeType;
    //所属领域
    String type;
    //点击跳转的链接URL地址
    String link;
    // 点击拓展服务编码
    String service_id;
    //消息显示方式
    int noticeState;

    /**
     * The mainText field is declared further down the class, which Java allows; this accessor
     * reads it like any other.
     */
    public String getMainText() {
        return mainText;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getApns_digest() {
        return apns_digest;
    }

    public void setApns_digest(String apns_digest) {
        this.apns_digest = apns_digest;
    }

    //消息内容
    String mainText;
    //图片
    String picUrl;
    //摘要
    String overview;
    /**
     * Kept alongside the content fields and exposed through getApns_digest and setApns_digest,
     * with no comment of its own.
     */
    String apns_digest;
    /**
     * Read and written only through getPofile and setPofile; nothing here derives it from the
     * other fields.
     */
    String pofile;


    public String getPofile() {
        return pofile;
    }

    public void setPofile(String pofile) {
        this.pofile = pofile;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * noticeState is a primitive int, so a bean whose value was never set reports 0 rather than
     * null.
     */
    public int getNoticeState() {
        return noticeState;
    }

    public void setNoticeState(int noticeState) {
        this.noticeState = noticeState;
    }

    /**
     * Accessor names keep their underscores, as getApp_id does, so bean-property tools see the
     * properties as service_id and app_id.
     */
    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

}
