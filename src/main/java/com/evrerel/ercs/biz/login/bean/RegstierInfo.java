/*
 * Plain mutable holder: each register step sets its own field on the same instance, which it gets
 * from the login screen's getRegstierInfo.
 */
package com.evrerel.ercs.biz.login.bean;

/**
 * What the register steps collect, one step after the other: the name, then the phone number,
 * then the password. The login screen holds it while the steps run.
 */
public class RegstierInfo {
    private String name;
    private String tel;
    private String psw;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }
}
