/*
 * Parses the create-conference response text once, in the constructor, and exposes the two values
 * read from it.
 */
package com.evrerel.ercs.biz.conference.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * The server's answer to creating a teleconference (POST /neas2/v1/teleconfs): the conference id
 * and the number that calls the members in. An answer that is no JSON leaves both empty.
 */
public class CreateConfInfo {
    private String conferenceId = "";
    private String phone = "";

    public CreateConfInfo(String response) {
        try {
            // A null parse result, as for missing text, skips the reads and keeps the empty
            // defaults.
            JSONObject object = JSONObject.parseObject(response);
            if (object != null) {
                // getString gives null for a missing key, so {"conf_id":"7"} gives id "7" and a
                // null phone rather than an empty one.
                conferenceId = object.getString("conf_id");
                phone = object.getString("conf_phone");
            }
        } catch (Exception e) {
            // not JSON: nothing known
        }
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        return "CreateConfInfo [conferenceId=" + conferenceId + ", phone=" + phone + "]";
    }
}
