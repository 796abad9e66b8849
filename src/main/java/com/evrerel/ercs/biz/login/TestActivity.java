/*
 * A login screen subclass whose showLoginActivity does nothing.
 */
package com.evrerel.ercs.biz.login;

import com.evrerel.ercs.biz.login.activity.AbstractYinDaoActivity;

public class TestActivity extends AbstractYinDaoActivity {
    @Override
    public void showLoginActivity() {

    }
}
