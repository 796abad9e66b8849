/*
 * Tests the gesture lock for an AppDriver holding one account. setPatternAndRestart logs in,
 * confirms the login password in the settings, and draws a too-short pattern and then 1-2-3-6
 * twice. It then checks the lock is on, closes the screens, starts the program again and returns
 * the lock screen that start shows. Each test draws on that screen or uses its forgotten-pattern
 * dialog. draw turns a list of points into one finger's touch events on GestureLockViewGroup.
 */
package com.evrerel.ercs.yqx.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.AppDriver;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.RcsStarter;
import com.evrerel.ercs.yqx.main.view.gesturelock.GestureLockViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The gesture lock: set from the settings (after the login password), checked on the next start,
 * the login password for a forgotten pattern, and five wrong patterns logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.im.addUser("13800000001", "Alice", "secret1", "Acme");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Draws through the points (1..9, row by row) with one finger. */
    private static void draw(Activity a, int... points) {
        GestureLockViewGroup g = (GestureLockViewGroup) a.findViewById(R.id.gesture_lock_group);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // The point numbers are used directly as view ids inside the group.
            View p = g.findViewById(points[i]);
            // The touch lands at the centre of the point's view; a view from left 0 to right 100
            // gives x = 50.
            float x = (p.getLeft() + p.getRight()) / 2f, y = (p.getTop() + p.getBottom()) / 2f;
            // The first point gets ACTION_DOWN and the rest ACTION_MOVE, all with the same down
            // and event time t. UP follows at the last point, so one point gives DOWN then UP.
            g.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == points.length - 1) {
                g.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private static String tip(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_gesture_tip)).getText().toString();
    }

    /** Logs in, sets the pattern 1-2-3-6 from the settings, and starts the program again. */
    private Activity setPatternAndRestart() throws Exception {
        Activity a = driver.launch(SplashActivity.class);
        a = driver.settle(YinDaoActivity.class, 10000);
        AppDriver.swipeToLastPage(a, R.id.vp_yindao);
        driver.settle(null, 1000);
        AppDriver.tap(a, R.id.btn_yindao_start);
        a = driver.settle(LoginActivity.class, 10000);
        AppDriver.type(a, R.id.et_login_name, "13800000001");
        AppDriver.type(a, R.id.et_login_psw, "secret1");
        AppDriver.tap(a, R.id.btn_login_login);
        AppDriver.tap(driver.settle(GestureLockActivity.class, 20000), R.id.tv_gesture_skip);
        Activity main = driver.settle(MainTabActivity.class, 20000);
        AppDriver.tapNavigation(main, R.id.toolbar);
        driver.settle(null, 1000);
        AppDriver.tap(main, R.id.rl_menu_left_set);
        Activity set = driver.settle(SetActivity.class, 10000);
        set.findViewById(R.id.gesturelock).performClick();
        driver.settle(null, 1000);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input)).setText("secret1");
        assertTrue(AppDriver.tapDialog(R.id.dialog_ok_btn));
        Activity lock = driver.settle(GestureLockActivity.class, 10000);
        assertTrue(lock instanceof GestureLockActivity);
        // Two points are fewer than the minimum of four, so the tip asks for a redraw and nothing
        // is stored.
        draw(lock, 1, 2);
        driver.settle(null, 1500);
        assertEquals("至少连接4个点，请重新绘制", tip(lock));
        draw(lock, 1, 2, 3, 6);
        driver.settle(null, 500);
        assertEquals("请再次绘制解锁图案", tip(lock));
        // The second identical drawing confirms the pattern, after which the lock screen finishes
        // back to SetActivity.
        draw(lock, 1, 2, 3, 6);
        driver.settle(SetActivity.class, 5000);
        assertTrue(lock.isFinishing());
        // RCSApp.GESTURELOCK is a static flag, read here to show that the lock is now on.
        assertTrue(RCSApp.GESTURELOCK);
        // main and set are finished so the restart below starts from the splash with no older
        // screens left.
        main.finish();
        set.finish();
        driver.settle(null, 1000);
        RcsStarter.startApp(driver.http.getHostPort());
        driver.launch(SplashActivity.class);
        return driver.settle(GestureLockActivity.class, 10000);
    }

    @Test
    public void aPatternSetInTheSettingsIsAskedForOnTheNextStart() throws Exception {
        Activity lock = setPatternAndRestart();
        assertTrue(lock instanceof GestureLockActivity);
        draw(lock, 1, 2, 3, 5);
        driver.settle(null, 500);
        // 1-2-3-5 differs from the stored 1-2-3-6, so one of five tries is used and four remain.
        assertEquals("密码错误，还可以再输入4次", tip(lock));
        draw(lock, 1, 2, 3, 6);
        assertTrue(driver.settle(MainTabActivity.class, 10000) instanceof MainTabActivity);
    }

    @Test
    public void aForgottenPatternGivesWayOnlyToTheRightLoginPassword() throws Exception {
        Activity lock = setPatternAndRestart();
        assertTrue(AppDriver.tap(lock, R.id.tv_gesture_forget));
        driver.settle(null, 1000);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input)).setText("wrong11");
        assertTrue(AppDriver.tapDialog(R.id.dialog_ok_btn));
        // A wrong password must bring up a dialog holding "密码错误" while the lock screen stays
        // current.
        assertTrue(driver.settleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.childWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "密码错误") != null, 10000));
        assertTrue(driver.current() instanceof GestureLockActivity);
        // 重试 asks for the password again.
        assertTrue(AppDriver.tapDialog(R.id.dialog_ok_btn));
        driver.settle(null, 1000);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input)).setText("secret1");
        assertTrue(AppDriver.tapDialog(R.id.dialog_ok_btn));
        assertTrue(driver.settle(MainTabActivity.class, 10000) instanceof MainTabActivity);
    }

    @Test
    public void fiveWrongPatternsLogOut() throws Exception {
        Activity lock = setPatternAndRestart();
        // Each draw of 9-8-7-4 is wrong; a 1200 ms settle lets each attempt be handled before the
        // next. The fifth brings the toast and the login screen.
        for (int i = 0; i < 5; i++) {
            draw(lock, 9, 8, 7, 4);
            driver.settle(null, 1200);
        }
        assertEquals("你已连续输错5次", driver.latestToast());
        assertTrue(driver.settle(LoginActivity.class, 10000) instanceof LoginActivity);
    }
}
