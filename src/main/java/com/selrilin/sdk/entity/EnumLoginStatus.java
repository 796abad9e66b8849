/*
 * Names the four states a login can be in; it has no fields or logic.
 */
package com.selrilin.sdk.entity;

/** Where the XMPP login stands. */
public enum EnumLoginStatus {
    STATE_NONE, STATE_LOGINING, STATE_LOGINED, STATE_STANDBY
}
