/*
 * Runs the login screen. Two static starters open it in a new task. initLoginFragment drops the
 * previous account's DAO resources and default account, then adds the login fragment. When no
 * login number was passed, it shows an auto-login pager and asks the unified-auth manager for a
 * token through a weak-referenced listener. Progress then arrives as events in onEventMainThread:
 * request type 0 fetches the corporation list, type 2 picks or offers a corporation, and type 3
 * initialises account data, groups and the message service. A corp-list event swaps in a
 * register-team fragment, and contact first-load failures are retried. dissmissLoginDialog hides
 * the shared loading dialog and the auto-login pager together.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.cmcc.selrilin.proto.common.Events;
import com.cmcc.sso.sdk.auth.TokenListener;
import com.evrerel.ercs.biz.contact.event.ContactFirstLoadEvent;
import com.evrerel.ercs.biz.login.activity.AbstractLoginActivity;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.analytics.MobStatAgent;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.base.ErrorEvent;
import com.evrerel.ercs.yqx.app.event.main.GetCorpEvent;
import com.evrerel.ercs.yqx.app.event.main.LoginResponseEvent;
import com.evrerel.ercs.yqx.app.event.main.LoginSuicideEvent;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.contact.ContactMgr;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.fragment.LoginFragment;
import com.evrerel.ercs.yqx.main.fragment.RegisterPswFragment;
import com.evrerel.ercs.yqx.main.fragment.RegisterTeamFragment;
import com.evrerel.ercs.yqx.main.fragment.RegisterTeamMultiFragment;
import com.evrerel.ercs.yqx.main.fragment.VerifyCodeFragment;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.DBHelperManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.evrerel.ercs.yqx.main.manager.UnifiedAuthManager;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * fragmentManager, fl_content, loginNumber and getRegstierInfo are not declared here and come from
 * AbstractLoginActivity; the handlers below switch on which fragment is visible in
 * R.id.fl_login_content.
 */
public class LoginActivity extends AbstractLoginActivity {

    private static final String TAG = "LoginActivity";

    /**
     * Created lazily by getLoginDialog and then reused, so it can still be null when
     * dissmissLoginDialog runs, which is why that method checks it.
     */
    private Dialog loginDialog;

    /**
     * Set by showLoginFragment; the token listener and the failure branches of the login handlers
     * call methods on it directly.
     */
    private LoginFragment loginFragment;

    /**
     * HTTP重试次数
     */
    private int httpTryTimes = 0;

    /**
     * The extras are read back later: "gestureneed" decides whether startMessageServiceWithUI asks
     * for a gesture, and an empty loginNumber is only logged before the launch still goes ahead,
     * which sends showLoginFragment down the auto-login path.
     */
    public static void startByLogout(Context context, String loginNumber, boolean isNeedGesture) {
        if (TextUtils.isEmpty(loginNumber)) {
            MyLogger.getLogger("LoginActivity").e("LoginActivity startByLogout loginNumber is empty");
        } else {
            MyLogger.getLogger("LoginActivity").d("LoginActivity startByLogout");
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("loginNumber", loginNumber);
        intent.putExtra("gestureneed",isNeedGesture);
        // FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity Context such as the
        // application, which Android otherwise rejects for startActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * No extras are set, so loginNumber is empty (auto-login is tried) and
     * getBooleanExtra("gestureneed", true) later yields true.
     */
    public static void startByStart(Context context) {
        MyLogger.getLogger("LoginActivity").d("LoginActivity startByStart");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Delay handed to runInUIThreadDelayed before the dialog is dismissed once a request-type-3
     * response has been handled.
     */
    private static final  long DELAY = 200;

    /**
     * Returns the same dialog instance on every call, so a later dismiss acts on the one that was
     * shown.
     */
    public Dialog getLoginDialog() {
        if (loginDialog == null) {
            loginDialog = DialogFactory.getLoadingDialog(this, "正在登录…");
        }
        return loginDialog;

    }

    @Override
    public void initLoginFragment(){
        DbManager.getInstance();
        // The order matters: the old account's DAO helpers are released and its default account
        // removed before the fragment is shown, so a new login does not start on top of the
        // previous account's state.
        if (!TextUtils.isEmpty(DbManager.getDbName())){
            // 释放当前账号的dao相关的资源
            DBHelperManager.releaseAll();
        }

        if (AccountManager.getInstance().getAccount() != null) {
            // 底层账户初始化
            AccountManager.getInstance().removeDefaultAccout();
        }
        showLoginFragment();
    }

    /**
     * 设置fragment
     */
    private void showLoginFragment() {
        MyLogger.getLogger("LoginActivity").d("showLoginFragment");
        getWindow().setBackgroundDrawableResource(R.color.background_material_light);

        loginFragment = LoginFragment.newInstance(0,loginNumber);

        // Fetched here only if the parent has not set it yet; all later transactions and
        // getVisibleFragment calls use this same manager.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The login fragment is added rather than replaced; the register fragments later replace
        // whatever is in this container and go on the back stack.
        transaction.add(R.id.fl_login_content, loginFragment);
        transaction.commit();
        // The auto-login path is taken only without a known number. With one, no token is
        // requested and the pager is not shown.
        if (TextUtils.isEmpty(loginNumber)) {
            MyLogger.getLogger("LoginActivity").d("UnifiedAuthManager getAccessToken");
            MyLogger.getLogger("LoginActivity").d("showLoginFragment 显示统一认证自动登录过渡页");
            showOrHiddenAutoLoginImg(true);
            //统一认证登录
            UnifiedAuthManager.getInstance().getAccessToken(new SIMTokenListener(this));
        }
    }

    /**
     * 统一认证结果回调
     */
    private static class SIMTokenListener implements TokenListener {

        /**
         * A weak reference lets a finished activity be collected while the token request is still
         * pending; if it has gone, the result is dropped.
         */
        private final WeakReference<LoginActivity> mActivity;

        public SIMTokenListener(LoginActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        /**
         * 获取token和Passid结果回调接口
         *
         * @param result 获取token的请求结果
         */
        @Override
        public void onGetTokenComplete(JSONObject result) {
            LoginActivity activity = mActivity.get();
            if (activity != null) {
                MyLogger.getLogger("LoginActivity").d("onGetTokenComplete:" + result);
                // optInt returns 0 when "resultCode" is missing, which falls into the failure
                // branch.
                int code = result.optInt("resultCode");
                if (code == 102000 || code == 103000) {//success
                    String passid = result.optString("passid");
                    String token = result.optString("token");
                    // Short-circuit order means actionLoginByUnifiedAuth runs only when both
                    // passid and token are non-empty; a false return falls back to manual entry,
                    // exactly like a failed token request.
                    if (TextUtils.isEmpty(passid) || TextUtils.isEmpty(token) || !activity.loginFragment.actionLoginByUnifiedAuth(passid, token)) {
                        activity.showOrHiddenAutoLoginImg(false);
                        activity.showInputLayout(activity.loginFragment);
                    }
                } else {
                    activity.showOrHiddenAutoLoginImg(false);
                    activity.showInputLayout(activity.loginFragment);
                }
            }
        }
    }

    /**
     * Posted to the UI thread because it is also reached from the token callback; it does nothing
     * while loginFragment is still null.
     */
    private void showOrHiddenAutoLoginImg(final boolean show) {
        MyLogger.getLogger("LoginActivity").d("showOrHiddenAutoLoginImg" + show);
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (loginFragment != null) {
                    if (show) {
                        loginFragment.showAutoLoginPager();
                    } else {
                        loginFragment.hiddenAutoLoginPager();
                    }
                }
            }
        });
    }

    /**
     * 显示手机输入框
     *
     * @param loginFragment
     */
    private void showInputLayout(final LoginFragment loginFragment) {
        // Uses the fragment passed in, captured by the runnable, rather than re-reading the field
        // when it runs.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                loginFragment.setInputLayoutVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Each branch checks the concrete event class; any other IEventType is ignored.
     */
    public void onEventMainThread(IEventType iEventType) {
        if (iEventType instanceof LoginResponseEvent) {
            handleLoginResponseEvent((LoginResponseEvent) iEventType);
        } else if (iEventType instanceof GetCorpEvent) {
            handleGetCorpEvent((GetCorpEvent) iEventType);
        } else if (iEventType instanceof ContactFirstLoadEvent) {
            // Retry trace, with the counter at 0: first failure gives 1, which is under 3, so it
            // reloads; the second gives 2 and reloads again; the third gives 3, so the counter
            // resets and the dialog is dismissed with no further reload. Success also resets it.
            if (((ContactFirstLoadEvent) iEventType).getType() == 0) {// 成功
                dissmissLoginDialog();
                httpTryTimes = 0;
            } else {//失败
                httpTryTimes++;
                if (httpTryTimes < 3) {
                    MyLogger.getLogger("LoginActivity").e("first load failed," + httpTryTimes + ",load again");
                    ContactMgr.getInstance().firstLoad(true);
                } else {
                    httpTryTimes = 0;
                    dissmissLoginDialog();
                }
            }
        } else if (iEventType instanceof ErrorEvent) {
            Toast.makeText(LoginActivity.this, ((ErrorEvent) iEventType).getErrorStr(), Toast.LENGTH_SHORT).show();
        } else if (iEventType instanceof LoginSuicideEvent) {
            // Dismisses the dialog before finish so it is not left attached to a finishing window.
            dissmissLoginDialog();
            finish();
        }

    }

    private void handleLoginResponseEvent(LoginResponseEvent loginResponseEvent) {
        // Only request types 0, 2 and 3 are handled; any other value leaves the dialog showing.
        switch (loginResponseEvent.getRequest_type()) {

            case 0:
                //所有账号成功，都会执行这一块
                if (loginResponseEvent.getResponse_type() == 0) {
                    // On success the dialog is kept up while the corporation list is fetched, and
                    // that result comes back here as request type 2.
                    LoginManager.getInstance().getCorporationListAsync();
                } else {//登录没成功，就会弹出界面
                    dissmissLoginDialog();
                    // The dialog is already dismissed at this point, so on the verification-code
                    // screen the user simply stays there.
                    if (getVisibleFragment(fragmentManager) instanceof VerifyCodeFragment) {
                        //在验证码界面，不需要做任何操作
                    } else { //不在验证码界面，而且登录没成功，显示登录界面
                        fl_content.setVisibility(View.VISIBLE);
                        loginFragment.setInputLayoutVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(loginResponseEvent.getResponse_msg()))
                            Toast.makeText(this, loginResponseEvent.getResponse_msg(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 2:
                //所有账号成功，都会执行这一块
                if (loginResponseEvent.getResponse_type() == 0) {
                    // No corporations: full-screen is cleared before the confirm dialog is shown,
                    // then the account is logged out; the return skips the selection below.
                    if (AccountManager.getInstance().getAccount().getCorporationList().size() == 0) {
                        setNotFullScreen();
                        dissmissLoginDialog();
                        DialogFactory.getSingleConfirmDialog(LoginActivity.this, getString(R.string.noCompany), getString(android.R.string.ok), null).show();
                        LoginManager.getInstance().logOut(LoginActivity.this);
                        return;
                    }
                    // The first corporation flagged last_login is chosen without asking, and the
                    // loading dialog stays up because the return skips the dismissal below.
                    for (Corporation corporation : AccountManager.getInstance().getAccount().getCorporationList()) {
                        if (corporation.isLast_login()) {
                            LoginManager.getInstance().setLogingetCorporation(corporation.getCorp_id());
                            countInstallAPP();
                            return;
                        }
                    }
                    dissmissLoginDialog();

                    DialogFactory.getCorpListDialog(LoginActivity.this,
                            AccountManager.getInstance().getAccount().getCorporationList(), new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // position indexes the same list the dialog was built from, so
                                    // this relies on the account's corporation list not changing
                                    // while the picker is open.
                                    LoginManager.getInstance().setLogingetCorporation(AccountManager.getInstance().getAccount().getCorporationList().get(position).getCorp_id());
                                    countInstallAPP();
                                }
                            }).show();


                } else {//登录没成功，就会弹出界面
                    dissmissLoginDialog();

                    //在验证码界面，直接退出登录
                    if (getVisibleFragment(fragmentManager) instanceof VerifyCodeFragment) {
                        LoginManager.getInstance().logOut(LoginActivity.this);
                        return;
                    }

                    // 申请注册提交后，刷新注册界面
                    if (getVisibleFragment(fragmentManager) instanceof RegisterPswFragment) {
                        try {
                            String contacts = AccountManager.getInstance().getPhoneContacts();
                            AccountManager.getInstance().getCorplistByContacts(contacts, loginNumber);
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    Toast.makeText(LoginActivity.this, "拉取企业列表失败", Toast.LENGTH_LONG).show();
                    LoginManager.getInstance().logOut(LoginActivity.this);
                    fl_content.setVisibility(View.VISIBLE);
                    loginFragment.setInputLayoutVisibility(View.VISIBLE);

                }


                break;
            case 3:
                if (loginResponseEvent.getResponse_type() == 0) {
                    try {
                        MyLogger.getLogger("LoginActivity").d("LoginActivity request default corp success,and do init");
                        LoginManager.getInstance().initAccountDataAfterLogin(LoginActivity.this, false);
                        // A registration that went through: the account takes the name typed on its first step.
                        if (getRegstierInfo() != null && (getVisibleFragment(fragmentManager) instanceof RegisterTeamFragment
                                || getVisibleFragment(fragmentManager) instanceof RegisterTeamMultiFragment)) {
                            AccountManager.getInstance().updateAccountName(getRegstierInfo().getName());
                        }

                        LoginManager.getInstance().initGroup();
                        // Defaults to true, so only startByLogout can turn the gesture off; a null
                        // intent turns it off.
                        boolean isNeedGesture = true;
                        Intent intent = getIntent();
                        if(null != intent){
                            isNeedGesture = intent.getBooleanExtra("gestureneed",true);
                        }else{
                            isNeedGesture = false;
                        }
                        // 登录成功后,初始化完群组信息再开启消息服务
                        LoginManager.getInstance().startMessageServiceWithUI(LoginActivity.this,isNeedGesture);
                    } catch (Exception e) {
                        // Init failures are only logged; the delayed runnable after the switch
                        // still dismisses the dialog.
                        MyLogger.getLogger("LoginActivity").e("LoginActivity request default corp exception.",e);
                    }
                } else {//登录没成功，就会弹出界面
                    //在验证码界面，不要显示登陆界面
                    if (getVisibleFragment(fragmentManager) instanceof VerifyCodeFragment) {
                        return;
                    }
                    try {
                        // The failure message is parsed as JSON and its error_description is
                        // appended when present, giving for example "登录企业失败:<description>";
                        // anything unparsable shows the network toast instead.
                        JSONObject object = new JSONObject(loginResponseEvent.getResponse_msg());
                        Toast.makeText(LoginActivity.this, "登录企业失败" + (object.has("error_description") ? (":" + object.getString("error_description")) : ""), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(LoginActivity.this, "网络连接存在问题，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    fl_content.setVisibility(View.VISIBLE);
                    loginFragment.setInputLayoutVisibility(View.VISIBLE);

                }
                // Runs for both outcomes of type 3, but the early return on the verification-code
                // screen skips it, so that path leaves the dialog showing.
                ThreadUtil.runInUIThreadDelayed(new Runnable() {
                    @Override
                    public void run() {

                        dissmissLoginDialog();
                    }
                }, DELAY);
                break;
        }

    }

    /**
     * The dialog is dismissed for every corp event, but only a successful response changes
     * fragments; a failed one does nothing else.
     */
    private void handleGetCorpEvent(GetCorpEvent getCorpEvent) {

        dissmissLoginDialog();

        if (getCorpEvent.getResponse_type() == 0) {
            if (getVisibleFragment(fragmentManager) instanceof LoginFragment ||
                    getVisibleFragment(fragmentManager) instanceof VerifyCodeFragment) {
                try {
                    // An empty array opens the single-team form and a non-empty one passes the raw
                    // JSON to the multi-team form; a parse error also falls back to the single
                    // form. Each uses addToBackStack so Back returns to the previous screen.
                    JSONArray jsonArray = new JSONArray(getCorpEvent.getResponse_msg());
                    if (jsonArray.length() == 0) {
                        FragmentTransaction t = fragmentManager.beginTransaction();
                        t.replace(R.id.fl_login_content, new RegisterTeamFragment());
                        t.addToBackStack(null);
                        t.commit();
                    } else {
                        FragmentTransaction t = fragmentManager.beginTransaction();
                        t.replace(R.id.fl_login_content, RegisterTeamMultiFragment.newInstance(getCorpEvent.getResponse_msg()));
                        t.addToBackStack(null);
                        t.commit();
                    }
                } catch (Exception e) {
                    FragmentTransaction t = fragmentManager.beginTransaction();
                    t.replace(R.id.fl_login_content, new RegisterTeamFragment());
                    t.addToBackStack(null);
                    t.commit();
                }
            } else {
                // From any other visible fragment, the single-team form is always shown without
                // parsing the response.
                MyLogger.getLogger("LoginActivity").e("GetCorpEvent LoginActivity replace fl_login_content,RegisterTeamFragment");
                FragmentTransaction t = fragmentManager.beginTransaction();
                t.replace(R.id.fl_login_content, new RegisterTeamFragment());
                t.addToBackStack(null);
                t.commit();
            }
        }
    }


    private void setNotFullScreen() {
        final WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
        // AND with the inverted mask clears only the full-screen bit and keeps the other window
        // flags; the attributes must be set back for the change to apply.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setAttributes(attrs);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    }

    /**
     * Also hides the auto-login pager, so every path that closes the dialog ends the auto-login
     * transition too.
     */
    private void dissmissLoginDialog() {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        showOrHiddenAutoLoginImg(false);
    }

    /**
     * Fires the install statistic once: a stored value below 1 (0 when absent) sends the event and
     * writes 1, so later logins skip it. commit() writes the preference synchronously before the
     * event is sent.
     */
    private void countInstallAPP() {
        //INSTALL_APP
        if (RCSApp.getInstance().getPreferences().getInt("INSTALL_BUILD", 0) < 1) {
            MyLogger.getLogger("LoginActivity").d("MobStatAgent onEvent INSTALL_APP");
            RCSApp.getInstance().getPreferences().edit().putInt("INSTALL_BUILD", 1).commit();
            MobStatAgent.onEvent(Events.EEventType.INSTALL_APP);
        }
    }

}
