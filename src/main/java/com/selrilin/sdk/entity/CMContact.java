/*
 * Holds a user name and a nick name, both fixed at construction; there are no setters, so a
 * changed nick needs a new object.
 */
package com.selrilin.sdk.entity;

/** A user of the chat server: user name and nick name. */
public class CMContact {
    private String userName;
    private String nickName;

    public CMContact(String userName, String nickName) {
        this.userName = userName;
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }
}
