/*
 * Keeps the connection and sync-message listeners and passes user account requests (a phone number
 * check and a verification-code request) to the LCGrpcClient singleton. The connection listener is
 * both stored here and handed to the client. The sync listener is only stored and read back
 * through its getter. Before a verification code is requested, the adapter config is fetched when
 * the stored "first_loaded" value is 0, so in that case the code request waits on the config call.
 */
package com.selrilin.sdk.manager.managerimpl;

import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.net.grpc.ILCConnectionListener;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.LCSyncMsgListener;
import com.evrerel.ercs.tech.net.grpc.utils.SdkInfoSp;
import com.selrilin.sdk.manager.imanager.ILCUserManager;

class LCUserManager extends LCBaseManager implements ILCUserManager, ILCUserManager.InnerInterface {

    private LCSyncMsgListener syncMsgListener;
    private ILCConnectionListener connectionListener;

    /**
     * Private, so other classes can't create instances with new.
     */
    private LCUserManager() {
    }

    @Override
    public void addConnectListener(ILCConnectionListener connectionListener) {
        Logger.e("GRPC LCUserManager addConnectListener");
        this.connectionListener = connectionListener;
        // The field copy is what getConnectionListener returns; the client gets the same object.
        LCGrpcClient.getInstance().setConnectListener(connectionListener);
    }

    @Override
    public void addSyncMsgListener(LCSyncMsgListener listener) {
        // Only stored; nothing here registers it with LCGrpcClient.
        this.syncMsgListener = listener;
    }

    @Override
    public ILCConnectionListener getConnectionListener() {
        return connectionListener;
    }

    @Override
    public LCSyncMsgListener getSyncMsgListener() {
        return syncMsgListener;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void checkPhoneNum(String phone, LCCommonCallBack callBack) {
        Logger.e("GRPC LCUserManager to checkPhoneNum, phone:" + phone);
        // Results come back only through the callback, so a null one fails at once before any
        // request; phone is not checked.
        if (callBack == null)
            throw new NullPointerException();

        LCGrpcClient.getInstance().checkPhoneNum(phone, callBack);
    }

    @Override
    public void getVerifyCode(final String phone, final User.GetVerifyCodeRequest.ESmsVerifyCodeType type, final LCCommonCallBack callBack) {
        Logger.e("GRPC LCUserManager to getVerifyCode, phone:" + phone);
        if (callBack == null)
            throw new NullPointerException();

        // Fetch the adapter config first if it has never been loaded
        if (SdkInfoSp.getLong("first_loaded") == 0) {
            // On config success, the verify-code request goes out with the same phone, type and
            // callback.
            LCGrpcClient.getInstance().getAdapterConfig(new LCCommonCallBack() {
                @Override
                public void onSuccess() {
                    LCGrpcClient.getInstance().getVerifyCode(phone, type, callBack);
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    // A config failure goes to the caller's callback with its code and message,
                    // and no verify-code request is sent.
                    callBack.onFailed(code, errorMsg);
                }
            });
        } else {
            // A nonzero stored value skips the config step.
            LCGrpcClient.getInstance().getVerifyCode(phone, type, callBack);
        }
    }
}
