/*
 * Decides where the app goes after launch. checkAccount first runs two one-time checks stored in
 * preferences. DBDATE_BUILD below 3 clears the default account. YINDAO_BUILD below 1 opens
 * YinDaoActivity after 1.5 s. Otherwise a complete logged-in account is handled in one of three
 * ways: a conflicting account is logged out; with no connect address the user is sent to login; in
 * the remaining case its data is initialised and goToNextActivity opens the main tab screen, going
 * through checkGesture first when RCSApp.GESTURELOCK is set. The navigation helpers post to the UI
 * thread and finish this activity once they have started the next screen.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.evrerel.ercs.biz.login.activity.AbstractSplashActivity;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

/**
 * app入口界面
 * 
 */
public class SplashActivity extends AbstractSplashActivity {
    private static final String TAG = "SplashActivity";

    @Override
    public void checkAccount() {
        // A missing key reads as 0, so on a first launch 0 < 3 removes any default account;
        // writing 3 afterwards means later launches read 3 and skip this block.
        int versionCode = RCSApp.getInstance().getPreferences().getInt("DBDATE_BUILD", 0);
        if (versionCode < 3) {
            Account account = AccountManager.getInstance().getAccount();
            if (account != null) {
                AccountManager.getInstance().removeDefaultAccout();
            }
            RCSApp.getInstance().getPreferences().edit().putInt("DBDATE_BUILD", 3).commit();
        }

        versionCode = RCSApp.getInstance().getPreferences().getInt("YINDAO_BUILD", 0);
        if (versionCode < 1) {
            // The YINDAO_BUILD marker is written only when this runnable runs 1500 ms later, just
            // before the guide screen opens. No account check happens on this path.
            ThreadUtil.runInUIThreadDelayed(new Runnable() {

                @Override
                public void run() {
                    MyLogger.getLogger(TAG).d("SplashActivity jump to YinDaoActivity");
                    RCSApp.getInstance().getPreferences().edit().putInt("YINDAO_BUILD", 1).commit();
                    YinDaoActivity.showActivity(SplashActivity.this);
                    finish();
                }
            }, 1500);
        } else {
            Account account = AccountManager.getInstance().getAccount();
            if (hasLoginedAccount(account)) {
                MyLogger.getLogger(TAG).d("has logined Account");
                // The flag is reset on the account object before the logout is posted 1000 ms
                // later; this branch does not finish the activity itself.
                if (account.isConflict()) {
                    account.setConflict(false);
                    ThreadUtil.runInUIThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyLogger.getLogger(TAG).d("account is conflict and try to log out!");
                            LoginManager.getInstance().logOut(SplashActivity.this);
                        }
                    }, 1000);
                } else {
                    // Seeds the global login user id from the stored account only when the network
                    // is connected and no id is set yet, so an existing id is never overwritten.
                    if (NetUtils.isConnected(this) && TextUtils.isEmpty(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
                        LCChatConfig.LCChatGlobalStorage.getInstance().setLoginUserId(account.getUserId());
                    }

                    // An empty connect address sends the user to login even when the stored
                    // account is complete.
                    if (TextUtils.isEmpty(LCChatConfig.ServerConfig.getConnectAddress())) {
                        goLoginActivity();
                    } else {
                        LoginManager.getInstance().initAccountDataAfterLogin(this, false);
                        // When getTransitionAd returns true, nothing further is navigated here.
                        boolean jump2Ad = LoginManager.getTransitionAd(this);
                        if (!jump2Ad) {
                            goToNextActivity();
                        }
                    }
                }
            } else {
                MyLogger.getLogger(TAG).e("did not has logined Account");
                goLoginActivity();
            }
        }
    }

    /**
     * Reached from checkAccount and from onActivityResult. With the gesture lock on, finishing is
     * left to the gesture success callback; without it, the main screen is started and this
     * activity finishes at once.
     */
    private void goToNextActivity() {
        MyLogger.getLogger(TAG).d("goToNextActivity ,gesture lock:" + RCSApp.GESTURELOCK);
        if (RCSApp.GESTURELOCK) {
            MyLogger.getLogger(TAG).d("need check gesture!");
            checkGesture();
        } else {
            MyLogger.getLogger(TAG).d("do not need check,so go main activity!");
            goMainActivity();
            finish();
        }
    }

    /**
     * 密码验证
     */
    private void checkGesture() {
        // An account whose gesture is not set gets SET mode and may skip. An account with a
        // gesture set, or a null account, gets CHECK mode with no skip.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                GestureLockActivity.GestureMode mode = GestureLockActivity.GestureMode.CHECK;
                Account account = AccountManager.getInstance().getAccount();
                boolean isCanSkip = false;
                if (account != null && !account.isGestureSetted()) {
                    mode = GestureLockActivity.GestureMode.SET;
                    isCanSkip = true;
                }
                MyLogger.getLogger(SplashActivity.class.getName()).d("mode=" + mode.name() + " isCanSkip=" + isCanSkip);
                GestureLockActivity.checkGesture(SplashActivity.this, new GestureLockActivity.OnGestureSuccessCallback() {
                    @Override
                    public boolean onSuccess(final GestureLockActivity context, long pullTime) {
                        // On success the main screen is started, and both the gesture screen and
                        // this activity are finished. Returning true reports the success as
                        // handled.
                        ThreadUtil.runInUIThread(new Runnable() {

                            @Override
                            public void run() {
                                goMainActivity();
                                context.finish();
                                finish();
                            }
                        });
                        return true;
                    }

                    @Override
                    public Account getAccount() {
                        // Re-reads the current account on each call rather than the one captured
                        // when the mode was chosen.
                        return AccountManager.getInstance().getAccount();
                    }
                }, mode, isCanSkip);
            }
        });
    }

    private void goLoginActivity() {
        // Login opens 1000 ms after the call and this activity then finishes.
        ThreadUtil.runInUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                MyLogger.getLogger(TAG).d("jump to LoginActivity after 1s");
                LoginActivity.startByStart(SplashActivity.this);
                finish();
            }
        }, 1000);
    }

    private void goMainActivity() {
        MyLogger.getLogger(TAG).d("alread has account,and login corporation,so just finish SplashActivity");
        MainTabActivity.startActivity(this, TAG);
    }

    private boolean hasLoginedAccount(Account account) {
        // All four checks must pass. For example, an account with a user id whose corporation has
        // id 0, or an empty name, counts as not logged in.
        if (account != null && !TextUtils.isEmpty(account.getUserId())
                && account.getLoginCorporation() != null
                && account.getLoginCorporation().getCorp_id() > 0
                && !TextUtils.isEmpty(account.getLoginCorporation().getCorp_name())
                ) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLogger.getLogger(TAG).d("onActivityResult");
        // The request code is not checked. Any RESULT_OK, such as the one TransitionalAdActivity
        // always sets before finishing (request 9000), moves on to goToNextActivity.
        if (resultCode == RESULT_OK) {
            goToNextActivity();
        }
    }
}
