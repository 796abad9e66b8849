/*
 * Guide screen whose hand-off to login bypasses the login screen when a complete account is
 * stored: it initialises account data and starts the message service with UI instead. Otherwise it
 * opens LoginActivity. Both paths finish this activity.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evrerel.ercs.biz.login.activity.AbstractYinDaoActivity;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

public class YinDaoActivity extends AbstractYinDaoActivity {

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, YinDaoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showLoginActivity() {
        Account account = AccountManager.getInstance().getAccount();
        if (hasLoginedAccount(account)) {
            LoginManager.getInstance().initAccountDataAfterLogin(this, false);
            LoginManager.getInstance().startMessageServiceWithUI(this);
            finish();
        } else {
            LoginActivity.startByStart(this);
            finish();
        }

    }

    private boolean hasLoginedAccount(Account account) {
        // Applies the same four checks as SplashActivity: user id, corporation present,
        // corporation id above 0, and corporation name non-empty.
        if (account != null && !TextUtils.isEmpty(account.getUserId())
                && account.getLoginCorporation() != null
                && account.getLoginCorporation().getCorp_id() > 0
                && !TextUtils.isEmpty(account.getLoginCorporation().getCorp_name())) {
            return true;
        }
        return false;
    }

}
