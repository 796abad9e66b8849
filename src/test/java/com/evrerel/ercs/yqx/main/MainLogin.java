/*
 * Shared helpers that walk the app from launch to the logged-in main tab with an AppDriver.
 * toLogin launches the splash, waits for the guide, swipes to its last page and taps start. toMain
 * builds on it: it types the credentials, skips the gesture-lock offer and waits for the main tab.
 * toMenu then opens the side menu. Each tap comes only after settle has returned the screen it
 * needs.
 */
package com.evrerel.ercs.yqx.main;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.AppDriver;
import com.evrerel.ercs.yqx.main.activity.GestureLockActivity;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.main.activity.SplashActivity;
import com.evrerel.ercs.yqx.main.activity.YinDaoActivity;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

/** The main part's way in: from the launcher through the guide and the login screen to the main tab. */
public final class MainLogin {
    private MainLogin() {
    }

    /** The login screen, reached from the launcher through the guide. */
    public static Activity toLogin(AppDriver driver) {
        driver.launch(SplashActivity.class);
        Activity a = driver.settle(YinDaoActivity.class, 10000);
        AppDriver.swipeToLastPage(a, R.id.vp_yindao);
        // A one-second settle between the swipe and the tap lets the last page become the one
        // shown before its start button is tapped.
        driver.settle(null, 1000);
        AppDriver.tap(a, R.id.btn_yindao_start);
        return driver.settle(LoginActivity.class, 10000);
    }

    /** Logs in (no gesture lock) and waits for the main tab with the account's own card. */
    public static Activity toMain(AppDriver driver, String phone, String password) {
        Activity a = toLogin(driver);
        AppDriver.type(a, R.id.et_login_name, phone);
        AppDriver.type(a, R.id.et_login_psw, password);
        AppDriver.tap(a, R.id.btn_login_login);
        // The login is followed by the gesture-lock offer; skipping it is what lets the main tab
        // open.
        AppDriver.tap(driver.settle(GestureLockActivity.class, 20000), R.id.tv_gesture_skip);
        Activity main = driver.settle(MainTabActivity.class, 20000);
        // The main tab may appear before the account's own contact is loaded. Waiting up to 20 s
        // for both conditions gives callers a main tab whose contact card is present.
        assertTrue(driver.settleUntil(() -> AccountManager.getInstance().getAccount().getContact() != null
                && driver.current() instanceof MainTabActivity, 20000));
        return main;
    }

    /** Logs in and opens the main tab's side menu. */
    public static Activity toMenu(AppDriver driver, String phone, String password) {
        Activity main = toMain(driver, phone, password);
        // Tapping the toolbar's navigation button opens the side menu that toMenu hands back.
        AppDriver.tapNavigation(main, R.id.toolbar);
        driver.settle(null, 1000);
        return main;
    }
}
