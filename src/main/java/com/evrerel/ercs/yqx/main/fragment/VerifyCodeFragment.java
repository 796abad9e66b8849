package com.evrerel.ercs.yqx.main.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.login.fragment.AbstractVerifySMSCodeFragment;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.yqx.app.event.main.LoginResponseEvent;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.selrilin.sdk.manager.managerimpl.LCClient;

/**
 * Verification code screen. An entered code logs in through LoginManager, and results come back as
 * LoginResponseEvent.
 */
public class VerifyCodeFragment extends AbstractVerifySMSCodeFragment implements View.OnClickListener {

    private static final String TAG = "VerifyCodeFragment";

    @Override
    public void onClickLoginBySMS(String tel, String verifyCode) {
        // The dialog is shown only if the activity provides one; the login call runs either way.
        Dialog loadingDialog = ((LoginActivity) getActivity()).getLoginDialog();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        LoginManager.getInstance().getLoginAccessTokenAsync(tel, verifyCode, Connector.SessionRequest.ESessionRequestType.LOGIN_BY_SMS);
    }


    @Override
    public void onClickReGetSMS(String tel) {
        // Resending asks for a TerminalLoginAuth code, while RegisterTelFragment sends
        // TerminalRegister. Either outcome is only logged.
        LCClient.getInstance().userManager().getVerifyCode(tel, User.GetVerifyCodeRequest.ESmsVerifyCodeType.TerminalLoginAuth, new LCCommonCallBack() {
            @Override
            public void onSuccess() {
                MyLogger.getLogger(TAG).d("GRPC LCClient:getVerifyCode:onSuccess");
            }

            @Override
            public void onFailed(int code, String description) {
                MyLogger.getLogger(TAG).d("GRPC LCClient:getVerifyCode:failure [" + code + "]" + description);
            }
        });
    }

    public void onEventMainThread(IEventType event) {
        if (event instanceof LoginResponseEvent) {
            LoginResponseEvent loginResponseEvent = (LoginResponseEvent) event;
            switch (loginResponseEvent.getRequest_type()) {
                case 0: // 登录请求返回
                    // For each request type, only response type 1 sets an error tip. Other
                    // responses leave the screen unchanged here.
                    if (loginResponseEvent.getResponse_type() == 1) {
                        String errorTip = loginResponseEvent.getResponse_msg();
                        if (!TextUtils.isEmpty(errorTip)) {
                            setErrorTip(errorTip);
                        } else {
                            // An empty server message falls back to a generic network error tip.
                            setErrorTip("网络连接存在问题，请稍后再试");
                        }
                    }
                    break;
                case 2: // 获取企业请求返回
                    if (loginResponseEvent.getResponse_type() == 1) {
                        setErrorTip("获取企业列表失败");

                    }
                    break;
                case 3:// 登录企业请求返回
                    if (loginResponseEvent.getResponse_type() == 1) {
                        setErrorTip("登录企业失败");
                    }
                    break;
            }

        }
    }

    public VerifyCodeFragment() {

    }

    /**
     * Arguments go in a Bundle so they survive fragment re-creation. "tel" and "from" are the keys
     * used.
     */
    public static VerifyCodeFragment newInstance(String tel, int fromType) {
        Bundle bundle = new Bundle();
        bundle.putString("tel", tel);
        bundle.putInt("from", fromType);
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
