package com.evrerel.ercs.yqx.app;

import android.app.Activity;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.activity.GestureLockActivity;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.main.activity.SplashActivity;
import com.evrerel.ercs.yqx.main.activity.YinDaoActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: runs the program under Robolectric from SplashActivity, behind the signature
 * check (RcsStarter), against the IM and HTTP stand-ins on 127.0.0.1, and prints each screen it
 * reaches with the texts it shows. The IM stand-in holds one account, 13800000001 with password
 * secret1, in the corporation "Acme"; the phone number and password typed into the login form are
 * the arguments (start.args, "phone password"). A first run goes through the guide to the login;
 * a login that the server takes goes on (the gesture lock's first-time setup is skipped) to the
 * main tab, whose tabs are then opened one by one.
 *
 *   mvn -q -B test -Dtest=StartCommand -Dstart.args="13800000001 secret1"
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommand {

    public static void main(String[] args) {
        // Joined with single spaces here and split on whitespace in run, so an argument that
        // itself contains a space arrives as two.
        System.setProperty("start.args", String.join(" ", args));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The exit code is 0 only when the run succeeded; each failure's stack trace is printed
        // first.
        Result result = JUnitCore.runClasses(StartCommand.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private AppDriver driver;

    private void show(Activity a) {
        // Only log entries starting with "toast " are printed, with that 6-character prefix cut
        // off; any other entry is dropped.
        for (String s : driver.takeLog()) {
            if (s.startsWith("toast ")) {
                System.out.println("  toast: " + s.substring(6));
            }
        }
        System.out.println(AppDriver.describe(a));
    }

    @Test
    public void run() throws Exception {
        // With no arguments, trimming gives "" and the split gives one empty element, so
        // args.length is 1, phone is "" and password falls back to "".
        String[] args = System.getProperty("start.args", "").trim().split("\\s+");
        String phone = args.length > 0 ? args[0] : "";
        String password = args.length > 1 ? args[1] : "";
        driver = new AppDriver();
        try {
            driver.im.addUser("13800000001", "Alice", "secret1", "Acme");
            show(driver.launch(SplashActivity.class));
            // The result is checked with instanceof, so the walk copes with settling on a screen
            // other than the one asked for.
            Activity a = driver.settle(YinDaoActivity.class, 10000);
            show(a);
            if (a instanceof YinDaoActivity) {
                AppDriver.swipeToLastPage(a, R.id.vp_yindao);
                // A short settle lets the pager finish its swipe before the start button on the
                // last page is tapped.
                driver.settle(null, 1000);
                AppDriver.tap(a, R.id.btn_yindao_start);
                a = driver.settle(LoginActivity.class, 10000);
                show(a);
            }
            if (!(a instanceof LoginActivity)) {
                // Returning here ends the test without a failure, so the process still exits with
                // 0.
                return;
            }
            AppDriver.type(a, R.id.et_login_name, phone);
            AppDriver.type(a, R.id.et_login_psw, password);
            show(a);
            AppDriver.tap(a, R.id.btn_login_login);
            a = driver.settle(GestureLockActivity.class, 20000);
            show(a);
            if (a instanceof GestureLockActivity) {
                AppDriver.tap(a, R.id.tv_gesture_skip);
                a = driver.settle(MainTabActivity.class, 20000);
                show(a);
            }
            if (a instanceof MainTabActivity) {
                for (int tab : new int[]{R.id.contact_tab_layout, R.id.task_tab_layout, R.id.dail_tab_layout,
                        R.id.discover_tab_layout, R.id.flow_conv_tab_layout, R.id.conv_tab_layout}) {
                    // Each tab is tapped, given up to 3 s to load, then printed, in the order of
                    // the array.
                    AppDriver.tap(a, tab);
                    driver.settle(null, 3000);
                    show(a);
                }
                // The "me" side: the menu behind the toolbar's navigation button.
                AppDriver.tapNavigation(a, R.id.toolbar);
                driver.settle(null, 3000);
                show(a);
            }
        } finally {
            driver.stop();
        }
    }
}
