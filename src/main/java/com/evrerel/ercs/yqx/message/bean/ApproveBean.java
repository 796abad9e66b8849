/*
 * Holds one user's id, an integer state, a name and a phone number; all four are set by the
 * constructor, and only the state can be changed afterwards through its setter.
 */
package com.evrerel.ercs.yqx.message.bean;

public class ApproveBean {
    private String user_id;
    private int user_state;
    private String name;
    private String tel;

    public ApproveBean(String user_id, int user_state, String name, String tel) {
        this.user_id = user_id;
        this.user_state = user_state;
        this.name = name;
        this.tel = tel;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getUser_state() {
        return user_state;
    }

    public String getName() {
        return name;
    }



    public void setUser_state(int user_state) {
        this.user_state = user_state;
    }


    public String getTel() {
        return tel;
    }
}
