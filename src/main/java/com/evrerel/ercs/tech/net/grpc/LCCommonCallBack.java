/*
 * Reports either a plain success or a failure carrying a numeric code and message.
 */
package com.evrerel.ercs.tech.net.grpc;

/**
 * 通用回调类，简单的返回成功与失败
 */
public interface LCCommonCallBack {
    void onSuccess();
    void onFailed(int code, String errorMsg);
}
