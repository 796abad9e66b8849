/*
 * Carries an int type code and an optional description; the one-argument constructor leaves desc
 * null, so getDesc can return null.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class FullScreenEvent implements IEventType{

    public static final int TYPE_DATA_OF_ERROR = 2;
    public static final int TYPE_USER_DELETED = 3;
    public static final int TYPE_GRANT_OF_EXPIRED = 1;
    public static final int TYPE_LOGIN_BY_OTHER = 0;
    public static final int TYPE_RECONECTED_ERROR_BY_EXPIRED = -1; //使用之前的授权已经过期，重连也无法登录
    /**
     * Starts at 0, the TYPE_LOGIN_BY_OTHER value, but both constructors overwrite it.
     */
    private int mType = 0;
    private String desc;
    public FullScreenEvent(int type) {
        this.mType = type;
    }

    public FullScreenEvent(int mType, String desc) {
        this.mType = mType;
        this.desc = desc;
    }

    public int getType() {
        return mType;
    }

    public String getDesc() {
        return desc;
    }

}
