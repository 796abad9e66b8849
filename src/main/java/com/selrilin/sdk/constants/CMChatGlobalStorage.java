/*
 * Holds the current XMPP login in a lazily created singleton; destory drops the instance, so the
 * next getInstance starts from null credentials and STATE_NONE.
 */
package com.selrilin.sdk.constants;

import com.selrilin.sdk.entity.EnumLoginStatus;

/** The XMPP login in memory: user name, password and login status. */
public class CMChatGlobalStorage {
    private static CMChatGlobalStorage instance;
    private String loginUserName;
    private String loginPassWord;
    /**
     * A fresh instance reports STATE_NONE until setLoginStatus is called.
     */
    private EnumLoginStatus loginStatus = EnumLoginStatus.STATE_NONE;

    private CMChatGlobalStorage() {
    }

    /**
     * Synchronized so two first calls cannot create two instances.
     */
    public static synchronized CMChatGlobalStorage getInstance() {
        if (instance == null) {
            instance = new CMChatGlobalStorage();
        }
        return instance;
    }

    public String getLoginUserName() {
        return loginUserName;
    }

    public void setLoginUserName(String loginUserName) {
        this.loginUserName = loginUserName;
    }

    public String getLoginPassWord() {
        return loginPassWord;
    }

    public void setLoginPassWord(String loginPassWord) {
        this.loginPassWord = loginPassWord;
    }

    public EnumLoginStatus getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(EnumLoginStatus loginStatus) {
        this.loginStatus = loginStatus;
    }

    /** Forgets the login (log out). */
    public void destory() {
        synchronized (CMChatGlobalStorage.class) {
            // Only the static reference goes; code still holding the old object keeps reading its
            // values.
            instance = null;
        }
    }
}
