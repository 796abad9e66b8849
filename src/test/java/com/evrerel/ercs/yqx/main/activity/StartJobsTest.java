package com.evrerel.ercs.yqx.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.AppDriver;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.main.fragment.LoginFragment;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start's jobs through the real screens from SplashActivity, behind the signature check,
 * against the IM and HTTP stand-ins on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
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

    private Activity toLogin() {
        driver.launch(SplashActivity.class);
        Activity a = driver.settle(YinDaoActivity.class, 10000);
        assertTrue(a instanceof YinDaoActivity);
        AppDriver.swipeToLastPage(a, R.id.vp_yindao);
        driver.settle(null, 1000);
        assertTrue(AppDriver.tap(a, R.id.btn_yindao_start));
        return driver.settle(LoginActivity.class, 10000);
    }

    private Activity login(String phone, String password) {
        Activity a = toLogin();
        AppDriver.type(a, R.id.et_login_name, phone);
        AppDriver.type(a, R.id.et_login_psw, password);
        AppDriver.tap(a, R.id.btn_login_login);
        return a;
    }

    @Test
    public void firstRunGoesThroughTheGuideToTheLoginForm() {
        Activity a = toLogin();
        assertTrue(a instanceof LoginActivity);
        Fragment shown = ((LoginActivity) a).getVisibleFragment(((LoginActivity) a).getSupportFragmentManager());
        assertTrue(shown instanceof LoginFragment);
        // The guide is not shown again.
        assertEquals(1, RCSApp.getInstance().getPreferences().getInt("YINDAO_BUILD", 0));
    }

    @Test
    public void loginWithThePasswordTheServerHoldsReachesTheMainTabWhoseTabsOpen() {
        login("13800000001", "secret1");
        Activity a = driver.settle(GestureLockActivity.class, 20000);
        assertTrue("first login offers the gesture lock: " + a, a instanceof GestureLockActivity);
        assertTrue(AppDriver.tap(a, R.id.tv_gesture_skip));
        a = driver.settle(MainTabActivity.class, 20000);
        assertTrue(a instanceof MainTabActivity);
        assertEquals("Acme", AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());
        MainTabActivity main = (MainTabActivity) a;
        for (int tab : new int[]{R.id.contact_tab_layout, R.id.task_tab_layout, R.id.discover_tab_layout,
                R.id.flow_conv_tab_layout, R.id.conv_tab_layout}) {
            assertTrue(AppDriver.tap(main, tab));
            driver.settle(null, 3000);
            Fragment shown = main.getVisibleFragment(main.getSupportFragmentManager());
            assertNotNull(shown);
            assertTrue(shown.isAdded());
        }
    }

    @Test
    public void aWrongPasswordShowsTheServersAnswerAndAnEmptyPhoneSendsNothing() {
        Activity a = login("13800000001", "wrong");
        assertTrue(driver.settleUntil(() -> driver.latestToast() != null, 10000));
        assertEquals("用户名或者密码错误", driver.latestToast());
        assertTrue(driver.current() instanceof LoginActivity);
        AppDriver.type(a, R.id.et_login_name, "");
        AppDriver.type(a, R.id.et_login_psw, "secret1");
        // The login button stays disabled while a field is empty.
        assertFalse(AppDriver.tap(a, R.id.btn_login_login));
    }

    @Test
    public void aReturningLoggedInAccountGoesStraightToTheMainTab() {
        login("13800000001", "secret1");
        AppDriver.tap(driver.settle(GestureLockActivity.class, 20000), R.id.tv_gesture_skip);
        Activity main = driver.settle(MainTabActivity.class, 20000);
        main.finish();
        driver.settle(null, 2000);
        driver.launch(SplashActivity.class);
        assertTrue(driver.settle(MainTabActivity.class, 10000) instanceof MainTabActivity);
    }
}
