/*
 * Plain mutable holder pairing a vcode with a vteam id as strings. Both start null, and the
 * setters accept any value.
 */
package com.evrerel.ercs.biz.contact;

public class VTeamBean {
    private String vcode;
    private String vteamId;

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getVteamId() {
        return vteamId;
    }

    public void setVteamId(String vteamId) {
        this.vteamId = vteamId;
    }
}
