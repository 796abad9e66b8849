package com.evrerel.ercs.biz.sms.enim;

/**
 * 点对点消息的状态
 */
public enum MessageStatus {
    /**
     * 发送中
     */
    STATUS_SENDING,

    /**
     * 发送失败
     */
    STATUS_FAILED,

    /**
     * 发送成功
     */
    STATUS_SUCCESS
}
