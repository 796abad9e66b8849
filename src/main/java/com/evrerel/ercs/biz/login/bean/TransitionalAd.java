/*
 * Serializable holder for one transitional ad: an integer type, an image URL, a jump link, a
 * duration and a skippable flag. It can be built empty and filled through the setters, or filled
 * in one call by the five-argument constructor. The getters return the stored fields unchanged.
 */
package com.evrerel.ercs.biz.login.bean;

import java.io.Serializable;

public class TransitionalAd implements Serializable {
    //广告类型
    private int type;
    //图片Url
    private String  url;
    //跳转链接
    private String jumpLink;
    //持续时长
    private int duration;
    //是否可被跳过
    private boolean skipable;
    public TransitionalAd(){

    }

    /**
     * Arguments are assigned in field order: type, url, jumpLink, duration, skipable.
     */
    public TransitionalAd(int ad_type,String ad_url,String ad_jumpLink,
    int ad_duration,boolean ad_skipable){
        this.type=ad_type;
        this.url=ad_url;
        this.jumpLink=ad_jumpLink;
        this.duration=ad_duration;
        this.skipable=ad_skipable;
    }

    public int getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public boolean isSkipable() {
        return skipable;
    }

    public String getUrl() {
        return url;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public void setSkipable(boolean skipable) {
        this.skipable = skipable;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
