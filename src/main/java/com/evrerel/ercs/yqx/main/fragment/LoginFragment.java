/*
 * Login-screen fragment on top of AbstractLoginFragment. Password login and unified-auth login
 * each check the network, then start LoginManager's asynchronous token request. The SMS option and
 * the register link replace the login content area with the next step's fragment and add it to the
 * back stack. The fragment can also show an auto-login hint panel driven by AutoLoginHintManager,
 * whose instance is destroyed and cleared when the panel is hidden or when the view or fragment is
 * destroyed. newInstance packs the entry type and the phone number into the arguments.
 */
package com.evrerel.ercs.yqx.main.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.biz.login.fragment.AbstractLoginFragment;
import com.evrerel.ercs.biz.login.manager.AutoLoginHintManager;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

public class LoginFragment extends AbstractLoginFragment implements View.OnClickListener {
    private AutoLoginHintManager hintManager;

    @Override
    public void actionLogin(String phone, String passwd) {
        // With a connection, the host's login dialog is shown, then the token request starts; its
        // result arrives later, not from this call. Offline, only a toast appears. The host must
        // be a LoginActivity for the cast to work.
        if (NetUtils.isConnected(getActivity())) {
            ((LoginActivity) getActivity()).getLoginDialog().show();
            LoginManager.getInstance().getLoginAccessTokenAsync(phone, passwd, Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD);
        } else {
            Toast.makeText(getActivity(), "连接失败，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when the request was started and false when offline. Unlike password login, it
     * shows no login dialog.
     */
    public boolean actionLoginByUnifiedAuth(String richUserId, String token) {
        if (NetUtils.isConnected(getActivity())) {
            LoginManager.getInstance().getLoginAccessTokenAsync(richUserId, token, Connector.SessionRequest.ESessionRequestType.LOGIN_BY_UNIFIED);
            return true;
        } else {
            Toast.makeText(getActivity(), "连接失败，请检查网络设置", Toast.LENGTH_SHORT).show();
            return false;
        }

    }


    @Override
    public void actionUseSMS(String phone) {
        // The SMS fragment receives the phone number, and the back-stack entry lets Back return to
        // this login screen.
        FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();
        fm.replace(R.id.fl_login_content, VerifyTelFragment.newInstance(phone));
        fm.addToBackStack(null);
        fm.commit();
    }

    /**
     * The register link starts the register steps (name, phone, code, password, team); the other
     * controls are the base's.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_login_register) {
            FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();
            fm.replace(R.id.fl_login_content, new RegisterNameFragment());
            fm.addToBackStack(null);
            fm.commit();
        } else {
            super.onClick(v);
        }
    }

    public void showAutoLoginPager() {
        if (getRootView() != null) {
            TextView tv_login_hint = (TextView) getRootView().findViewById(R.id.tv_login_hint2);
            getRootView().findViewById(R.id.rl_login_hint_container).setVisibility(View.VISIBLE);
            // Uses the application context, whose lifetime is not tied to the hosting activity.
            hintManager = AutoLoginHintManager.init(getContext().getApplicationContext());
            hintManager.setPointTv(tv_login_hint);
            hintManager.start();
        }
    }

    public void hiddenAutoLoginPager() {
        if (getRootView() != null) {
            getRootView().findViewById(R.id.rl_login_hint_container).setVisibility(View.GONE);
        }
        // The manager is destroyed and set to null here and in both destroy callbacks, so
        // whichever runs first releases it and later calls do nothing.
        if (hintManager != null) {
            hintManager.destroy();
            hintManager = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (hintManager != null) {
            hintManager.destroy();
            hintManager = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hintManager != null) {
            hintManager.destroy();
            hintManager = null;
        }
    }

    public static LoginFragment newInstance(int type, String num) {
        Bundle bundle = new Bundle();
        // The entry type goes under "from" and the phone number under "loginNumber", and
        // setConfigVisibile(false) is applied before the fragment is returned.
        bundle.putInt("from", type);
        bundle.putString("loginNumber", num);
        LoginFragment l = new LoginFragment();
        l.setArguments(bundle);
        l.setConfigVisibile(false);
        return l;
    }
}
