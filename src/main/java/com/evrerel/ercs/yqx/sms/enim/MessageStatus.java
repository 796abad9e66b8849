/*
 * Lists the three states a message passes through while sending.
 */
package com.evrerel.ercs.yqx.sms.enim;

public enum MessageStatus {
    STATUS_SENDING,
    STATUS_FAILED,
    STATUS_SUCCESS,
}
