/*
 * Holds one like on a moment: who liked it (userinfo), when, and the like's own id, which alone
 * decides equality and hashing, so likes with the same like_id collapse into one in sets.
 */
package com.evrerel.ercs.yqx.discover.workmoments.bean;

import java.io.Serializable;

public class LikerBean implements Serializable {
    private static final long serialVersionUID = 1L;
    String create_time;
    String like_id;
    UserInfo userinfo;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public String getLike_id() {
        return like_id;
    }

    public void setLike_id(String like_id) {
        this.like_id = like_id;
    }

    /**
     * Equal exactly when like_id matches; both sides need a non-null like_id, and hashCode reads
     * the same field, so the two stay consistent.
     */
    @Override
    public boolean equals(Object o){
        if (!(o instanceof LikerBean)) {
            return false;
        }
        return ((LikerBean)o).getLike_id().equals(this.like_id);
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Override
    public int hashCode() {
        return this.like_id.hashCode();
    }
}
