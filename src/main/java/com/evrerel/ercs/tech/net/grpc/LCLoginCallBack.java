/*
 * Receives the login result: the user's basic info with a token, or an error code and message.
 */
package com.evrerel.ercs.tech.net.grpc;

import com.cmcc.selrilin.proto.common.UserInfo;

/**
 * 登陆回调
 */
public interface LCLoginCallBack {
    void onSuccess(UserInfo.UserBasicInfo userBasicInfo, String token);

    void onFailed(int code, String errorMsg);
}
