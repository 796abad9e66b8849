/*
 * Holds one participant's conference state: phone, status code, speaking, caller and mute flags,
 * and begin and end strings. It is filled either from a fastjson member object through the
 * constructor or from an org.json push payload through parsePushMessage. Conference keys these
 * objects by phone number.
 */
package com.evrerel.ercs.biz.conference.bean;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.tech.log.MyLogger;

import org.json.JSONException;

/**
 * Title: ParticipantInfo
 * Description: 与会人员信息
 */

public class ParticipantInfo {
    private String phoneNum;
    private String status;
    private boolean speak;
    private boolean iscaller;
    private boolean mute;
    private String begin;
    private String end;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSpeak() {
        return speak;
    }

    public void setSpeak(boolean speak) {
        this.speak = speak;
    }

    public boolean isIscaller() {
        return iscaller;
    }

    public void setIscaller(boolean iscaller) {
        this.iscaller = iscaller;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    /**
     * Reads only "number" and "state", so the flags stay false and begin and end stay null.
     */
    public ParticipantInfo(JSONObject jm) {
        this.phoneNum = jm.getString("number");
        this.status = jm.getString("state");
    }

    @Override
    public String toString() {
        return "ParticipantInfo [phoneNum=" + phoneNum + ", status=" + status + ", speak=" + speak + ", iscaller="
                + iscaller + ", mute=" + mute + ", begin=" + begin + ", end=" + end + "]";
    }

    /**
     * Only keys present in the payload overwrite fields, so a partial push keeps earlier values.
     * Flags are read as strings and parsed with Boolean.parseBoolean, so anything but "true" in
     * any letter case gives false. A JSONException is logged, and fields not yet reached keep
     * their old values.
     */
    public void parsePushMessage(org.json.JSONObject contentJson) {
        try {
            if (contentJson.has("callee")) {
                this.phoneNum = contentJson.getString("callee");
            }
            if (contentJson.has("status")) {
                this.status = contentJson.getString("status");
            }
            if (contentJson.has("speak")) {
                this.speak = Boolean.parseBoolean(contentJson.getString("speak"));
            }
            if (contentJson.has("iscaller")) {
                this.iscaller = Boolean.parseBoolean(contentJson.getString("iscaller"));
            }
            if (contentJson.has("begin")) {
                this.begin = contentJson.getString("begin");
            }
            if (contentJson.has("mute")) {
                this.mute = Boolean.parseBoolean(contentJson.getString("mute"));
            }
            if (contentJson.has("end")) {
                this.end = contentJson.getString("end");
            }
        } catch (JSONException e) {
            MyLogger.getLogger("all").e("", e);
        }
    }
}
