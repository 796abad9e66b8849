/*
 * Takes a phone number from the login screen, asks the server to send a login verification code,
 * and moves on to code entry. onNextGetSMS first loads the adapter config when the stored
 * "first_loaded" value is zero, then hands over to checkPhoneAndGetVerifyCode; the config-loaded
 * path does the same from its success callback. The number is checked through SettingManager
 * before the code request is made. On success VerifyCodeFragment replaces this screen. Failures
 * become an inline tip via setErrorTip, and an unregistered number also gets a confirm dialog.
 */
package com.evrerel.ercs.yqx.main.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.login.fragment.AbstractVerifyTelFragment;
import com.evrerel.ercs.biz.setting.manager.SettingManager;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.SdkInfoSp;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.yqx.R;
import com.selrilin.sdk.manager.managerimpl.LCClient;

public class VerifyTelFragment extends AbstractVerifyTelFragment implements View.OnClickListener {

    private static final String TAG = "VerifyTelFragment";

    @Override
    public void onNextGetSMS(String tel) {
        // Fetch the adapter config first if it has never been loaded
        if (SdkInfoSp.getLong("first_loaded") == 0) {
            // The number is saved in the global chat storage before the config request, so it is
            // already set when that request runs and when its success callback goes on with the
            // same tel.
            LCChatConfig.LCChatGlobalStorage.getInstance().setLoginUserName(tel);
            LCGrpcClient.getInstance().getAdapterConfig(new LCCommonCallBack() {
                @Override
                public void onSuccess() {
                    checkPhoneAndGetVerifyCode(tel);
                }

                @Override
                public void onFailed(int optsCode, String error) {
                    // If the config fetch fails, the flow stops here and no code is requested; an
                    // empty server message falls back to the default tip.
                    setErrorTip(TextUtils.isEmpty(error) ? "验证失败" : error);
                }
            });
        } else {
            checkPhoneAndGetVerifyCode(tel);
        }
    }

    private void checkPhoneAndGetVerifyCode(final String tel) {
        try {
            // An LCException thrown by the number check or by starting the request skips
            // everything after it in the try and is handled by the catch block below.
            SettingManager.getInstance().checkPhone(tel,0);
            LCClient.getInstance().userManager()
                    .getVerifyCode(tel,
                            User.GetVerifyCodeRequest.ESmsVerifyCodeType.TerminalLoginAuth, new LCCommonCallBack() {
                                @Override
                                public void onSuccess() {
                                    MyLogger.getLogger(TAG).d("LoginManager:sendVerifyCodeAsync:success");
                                    // The callback may arrive after the fragment has been
                                    // detached; getActivity is then null and both navigation and
                                    // the tip are skipped.
                                    if (getActivity() != null) {
                                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                        transaction.replace(R.id.fl_login_content, VerifyCodeFragment.newInstance(tel, 0));
                                        // Putting the transaction on the back stack lets the back
                                        // key return to this number-entry screen.
                                        transaction.addToBackStack(null);
                                        transaction.commit();
                                    }
                                }

                                @Override
                                public void onFailed(int optsCode, String error) {
                                    MyLogger.getLogger(TAG).d("LoginManager:sendVerifyCodeAsync:failure [" + optsCode + "]" + error);
                                    if (getActivity() != null) {
                                        String tip = null;
                                        // The network tip is set first; a code that forNumber also
                                        // maps to a listed enum value overwrites it in the switch.
                                        if (optsCode == LCError.COMMON_CONNECT_ERROR.getValue()) {
                                            tip = getString(R.string.hint_network_error);
                                        }
                                        // forNumber gives null for a number outside the enum, so
                                        // tip keeps its earlier value. For example, an unknown
                                        // code that is not the connect error leaves tip null and
                                        // shows the default text.
                                        ErrorCode.EErrorCode ec = ErrorCode.EErrorCode.forNumber(optsCode);
                                        if (ec != null) {
                                            switch (ec) {
                                                case USER_NOT_EXISTED:
                                                    tip = "用户不存在";
                                                    // An unknown user gets both the inline tip and a
                                                    // confirm dialog.
                                                    showSingleConfirmDialog(getString(R.string.phone_not_registed));
                                                    break;
                                                case USER_PHONE_INVALID:
                                                    tip = getString(R.string.phone_invaild);
                                                    break;
                                                case USER_VERIFY_CODE_PIROD_LIMIT:
                                                    tip = "请求频繁，请稍后再试";
                                                    break;
                                            }
                                        }
                                        setErrorTip(TextUtils.isEmpty(tip) ? "验证失败" : tip);
                                    }
                                }
                            });
        } catch (LCException e) {
            e.printStackTrace();
            // Code 502 gets the same tip plus dialog handling as USER_NOT_EXISTED in the async
            // path. Any unlisted code reuses the 504 text.
            switch (e.getErrorCode()) {
                case 502:
                    setErrorTip("该手机号未注册");
                    showSingleConfirmDialog(getString(R.string.phone_not_registed));
                    break;
                case 504:
                    setErrorTip("手机号格式错误");
                    break;
                case 604:
                    setErrorTip("与服务器连接异常，请检测网络设置，稍后重试");
                    break;
                default:
                    setErrorTip("手机号格式错误");
                    break;
            }
        }
    }

    private void showSingleConfirmDialog(final String hint) {
        // Posting to the UI thread lets this be called from the network callbacks as well as from
        // the catch block. getActivity is read only when the runnable runs.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                DialogFactory.getSingleConfirmDialog(getActivity(),
                        hint, getString(android.R.string.ok), null).show();
            }
        });
    }

    public static VerifyTelFragment newInstance(String tel) {
        // The number goes into the arguments bundle under "tel", so it survives when the system
        // re-creates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("tel", tel);
        VerifyTelFragment fragment = new VerifyTelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
