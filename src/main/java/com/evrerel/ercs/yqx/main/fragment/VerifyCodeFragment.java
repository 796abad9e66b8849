/*
 * Handles the SMS code step for login and registration on top of AbstractVerifySMSCodeFragment.
 * For login, onClickLoginBySMS shows the host's dialog and asks LoginManager for an access token.
 * LoginResponseEvent answers reach onEventMainThread, which only shows error tips. On the register
 * path, a confirm click calls LoginManager.doLogin with a callback; on success it stores the
 * returned user id as the current account and moves to RegisterPswFragment. newInstance packs the
 * phone number and origin type into arguments under "tel" and "from".
 */
package com.evrerel.ercs.yqx.main.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.login.fragment.AbstractVerifySMSCodeFragment;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.main.LoginResponseEvent;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.selrilin.sdk.manager.managerimpl.LCClient;

public class VerifyCodeFragment extends AbstractVerifySMSCodeFragment implements View.OnClickListener {

    private static final String TAG = "VerifyCodeFragment";

    @Override
    public void onClickLoginBySMS(String tel, String verifyCode) {
        // The host's dialog may be null, so it is shown only when present before the asynchronous
        // token request starts.
        Dialog loadingDialog = ((LoginActivity) getActivity()).getLoginDialog();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        LoginManager.getInstance().getLoginAccessTokenAsync(tel, verifyCode, Connector.SessionRequest.ESessionRequestType.LOGIN_BY_SMS);
    }


    /**
     * On the register path (from RegisterTelFragment, FROM_REGISTER) the confirmed code makes the
     * account: it logs in by SMS code without the login screen's corporation steps, keeps the
     * account, and goes on to setting the password.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_login_verify_code_confirm && from_type == FROM_REGISTER) {
            String code = ((TextView) getView().findViewById(R.id.et_login_verify_code_name)).getText().toString();
            // Only an empty box is rejected here, by showing the error tip with no request sent.
            if (code.length() >= 1) {
                registerBySMS(verify_tel, code);
            } else {
                setErrorTip("验证码错误");
            }
        }
    }

    private void registerBySMS(final String tel, String verifyCode) {
        // This is the same host dialog as in onClickLoginBySMS, and both callback branches dismiss
        // it.
        final Dialog loadingDialog = ((LoginActivity) getActivity()).getLoginDialog();
        loadingDialog.show();
        LoginManager.doLogin(tel, verifyCode, Connector.SessionRequest.ESessionRequestType.LOGIN_BY_SMS, new LoginManager.LoginCallback() {
            @Override
            public void onSuccess(final String userid, String token) {
                // The callbacks may arrive off the main thread, so all UI work is posted to it.
                ThreadUtil.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        // A new Account holding only the user id becomes the current account.
                        // Initor gets the id as a long, and the phone number is saved under that
                        // user's USER_NAME preference. Long.valueOf throws NumberFormatException
                        // if userid is not numeric.
                        Account account = new Account();
                        account.setUserId(userid);
                        AccountManager.getInstance().setAccount(account);
                        Initor.setUid(Long.valueOf(userid));
                        SharedAccountPrefUtil.putString(userid, SharedAccountPrefUtil.USER_NAME, tel);
                        // The fragment may be detached by the time this runs. In that case the
                        // screen change is skipped, although the account has already been stored.
                        if (getActivity() != null) {
                            FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
                            t.replace(R.id.fl_login_content, new RegisterPswFragment());
                            t.addToBackStack(null);
                            t.commit();
                        }
                    }
                });
            }

            @Override
            public void onFailed(int errorCode, final String description) {
                ThreadUtil.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        if (getActivity() != null) {
                            // An empty failure description falls back to a generic "verification
                            // failed" tip.
                            setErrorTip(TextUtils.isEmpty(description) ? "验证失败" : description);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClickReGetSMS(String tel) {
        // The code type is fixed to TerminalLoginAuth here. The outcome is only logged, with no
        // change on screen.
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

    /**
     * Only a LoginResponseEvent with response type 1 produces a tip, and the request type picks
     * the text. Type 0 uses the server's message, or a network fallback when it is empty; types 2
     * and 3 use fixed texts. All other combinations are ignored.
     */
    public void onEventMainThread(IEventType event) {
        if (event instanceof LoginResponseEvent) {
            LoginResponseEvent loginResponseEvent = (LoginResponseEvent) event;
            switch (loginResponseEvent.getRequest_type()) {
                case 0: // 登录请求返回
                    if (loginResponseEvent.getResponse_type() == 1) {
                        String errorTip = loginResponseEvent.getResponse_msg();
                        if (!TextUtils.isEmpty(errorTip)) {
                            setErrorTip(errorTip);
                        } else {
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
     * Arguments go under "tel" and "from"; RegisterTelFragment passes 1 as the from type.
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
