/*
 * Declares user-level hooks: registering and reading back a connection listener and a sync-message
 * listener, plus two phone-number requests that report through LCCommonCallBack rather than
 * throwing.
 */
package com.selrilin.sdk.manager.imanager;

import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.net.grpc.ILCConnectionListener;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.LCSyncMsgListener;

public interface ILCUserManager {

    void addConnectListener(ILCConnectionListener connectionListener);

    void addSyncMsgListener(LCSyncMsgListener syncMsgListener);

    ILCConnectionListener getConnectionListener();

    LCSyncMsgListener getSyncMsgListener();

    void getVerifyCode(String phone, User.GetVerifyCodeRequest.ESmsVerifyCodeType type, LCCommonCallBack callBack);

    void checkPhoneNum(String phone, LCCommonCallBack callBack);

    /**
     * Holds onDestroy apart from the public calls, for resource release at logout.
     */
    interface InnerInterface {

        /**
         * 退出登录调用，释放资源。
         */
        void onDestroy();
    }
}
