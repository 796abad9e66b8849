package com.evrerel.ercs.yqx.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.chinamobile.rcsdailer.contacts.data.Phonebook;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.yqx.main.fragment.RegisterTeamMultiFragment;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.AppDriver;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.RcsStarter;
import com.evrerel.ercs.yqx.main.fragment.LoginFragment;
import com.evrerel.ercs.yqx.main.fragment.RegisterNameFragment;
import com.evrerel.ercs.yqx.main.fragment.RegisterPswFragment;
import com.evrerel.ercs.yqx.main.fragment.RegisterTeamFragment;
import com.evrerel.ercs.yqx.main.fragment.RegisterTelFragment;
import com.evrerel.ercs.yqx.main.fragment.VerifyCodeFragment;

import standin.server.ImServer;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The start's jobs through the real screens from SplashActivity, behind the signature check,
 * against the IM and HTTP stand-ins on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private AppDriver driver;
    private ImServer.Account alice;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        alice = driver.im.addUser("13800000001", "Alice", "secret1", "Acme");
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

    private Fragment shown(Activity a) {
        return ((LoginActivity) a).getVisibleFragment(((LoginActivity) a).getSupportFragmentManager());
    }

    /** Bob's name, number and the server's code, up to the step that sets his password. */
    private void registerUpToThePassword(final Activity a) {
        assertTrue(AppDriver.tap(a, R.id.tv_login_register));
        assertTrue(driver.settleUntil(() -> shown(a) instanceof RegisterNameFragment, 5000));
        AppDriver.type(a, R.id.et_login_register_name_name, "Bob");
        assertTrue(AppDriver.tap(a, R.id.btn_login_register_name_next));
        assertTrue(driver.settleUntil(() -> shown(a) instanceof RegisterTelFragment, 5000));
        AppDriver.type(a, R.id.et_login_register_tel_tel, "13900000002");
        assertTrue(AppDriver.tap(a, R.id.btn_login_register_tel_next));
        assertTrue(driver.settleUntil(() -> shown(a) instanceof VerifyCodeFragment, 5000));
        AppDriver.type(a, R.id.et_login_verify_code_name, ImServer.VERIFY_CODE);
        assertTrue(AppDriver.tap(a, R.id.btn_login_verify_code_confirm));
        assertTrue(driver.settleUntil(() -> shown(a) instanceof RegisterPswFragment, 10000));
    }

    @Test
    public void aNewAccountAndTeamAreRegisteredThroughTheRegisterSteps() {
        final Activity a = toLogin();
        registerUpToThePassword(a);
        AppDriver.type(a, R.id.et_login_register_psw_psw, "Secret123");
        assertTrue(AppDriver.tap(a, R.id.btn_login_register_psw_confirm));
        assertTrue(driver.settleUntil(() -> shown(a) instanceof RegisterTeamFragment, 15000));
        AppDriver.type(a, R.id.et_login_register_team_name, "Bobs");
        // The invite code given on its screen shows there again and goes with the new team.
        assertTrue(AppDriver.tap(a, R.id.invite_code_tv));
        Activity code = driver.settle(InviteCodeActivity.class, 5000);
        AppDriver.type(code, R.id.et_invite_code, "QX7788");
        assertTrue(AppDriver.tap(code, R.id.btn_invite_code_confirm));
        driver.settle(LoginActivity.class, 5000);
        assertTrue(AppDriver.tap(a, R.id.invite_code_tv));
        code = driver.settle(InviteCodeActivity.class, 5000);
        assertEquals("QX7788", AppDriver.text(code, R.id.et_invite_code));
        assertTrue(AppDriver.tap(code, R.id.btn_invite_code_confirm));
        driver.settle(LoginActivity.class, 5000);
        assertTrue(AppDriver.tap(a, R.id.btn_login_register_team_create));
        Activity lock = driver.settle(GestureLockActivity.class, 20000);
        assertTrue(AppDriver.tap(lock, R.id.tv_gesture_skip));
        assertTrue(driver.settle(MainTabActivity.class, 20000) instanceof MainTabActivity);
        assertEquals("Bobs", AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());
        // The password set on the way is the one the server now holds.
        assertEquals("13900000002", driver.im.byToken(com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP.getToken()).phone);
        assertEquals("Secret123", driver.im.byToken(com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP.getToken()).password);
        // The name typed on the first step is the user's, on the server and on the account's own card.
        assertTrue(driver.settleUntil(() -> AccountManager.getInstance().getAccount().getContact() != null
                && "Bob".equals(AccountManager.getInstance().getAccount().getName()), 20000));
        assertEquals("QX7788", driver.im.inviteCode(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id()));
        assertEquals("Bob", driver.im.memberCard(driver.im.byToken(com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP.getToken()).corpId, "13900000002")[0]);
    }

    @Test
    public void anAnswerToTheJoinRequestThatComesAfterTheUserWentBackToTheLoginIsLeftAlone() {
        // Bob's phone holds Alice's number, so the register steps offer him her corporation.
        Phonebook.install();
        Phonebook.contact(null, "Alice", "13800000001");
        final Activity a = toLogin();
        registerUpToThePassword(a);
        AppDriver.type(a, R.id.et_login_register_psw_psw, "Secret123");
        assertTrue(AppDriver.tap(a, R.id.btn_login_register_psw_confirm));
        assertTrue(driver.settleUntil(() -> shown(a) instanceof RegisterTeamMultiFragment, 15000));
        assertEquals("Acme", AppDriver.text(a, R.id.tv_login_register_corp_list_1_name));
        assertTrue(AppDriver.tap(a, R.id.btn_login_register_corp_list_1));
        final long bob = driver.im.byToken(com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP.getToken()).userId;
        assertTrue(driver.settleUntil(() -> driver.http.applications.state(alice.corpId, bob) == 76, 10000));
        JSONObject approve = new JSONObject();
        approve.put("action", "approve");
        approve.put("users", "[{\"user_id\":\"" + bob + "\"}]");
        assertEquals(200, driver.http.applications.answer("POST", "/neas2/v1/corps/" + alice.corpId + "/users", approve)[0]);

        // The page's next poll for the answer goes out, but the client's worker is still busy
        // when Bob goes back to the login form.
        ThreadPoolExecutor worker = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        CountDownLatch busy = new CountDownLatch(1);
        worker.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        HttpEqClient.client.setThreadPool(worker);
        try {
            assertTrue(driver.settleUntil(() -> !worker.getQueue().isEmpty(), 30000));
            assertTrue(AppDriver.tap(a, R.id.tv_back_to_login));
            assertTrue(shown(a) instanceof LoginFragment);
            busy.countDown();
            assertTrue(driver.settleUntil(() -> worker.getQueue().isEmpty() && worker.getActiveCount() == 0, 10000));
            assertTrue(driver.settle(LoginActivity.class, 5000) instanceof LoginActivity);
            assertTrue(shown(a) instanceof LoginFragment);
        } finally {
            worker.shutdown();
            HttpEqClient.client.setThreadPool(Executors.newCachedThreadPool());
        }
    }

    @Test
    public void theCodeCountdownGoesOnWhenTheUserComesBackToTheCodeStep() {
        final Activity a = toLogin();
        registerUpToThePassword(a);
        a.onBackPressed();
        assertTrue(driver.settleUntil(() -> shown(a) instanceof VerifyCodeFragment, 5000));
        // The count goes on down (past a last tick of the stopped one), so the resend is offered
        // again when it runs out.
        final String left = AppDriver.text(a, R.id.btn_login_verify_code_refresh);
        assertTrue(driver.settleUntil(() -> !left.equals(AppDriver.text(a, R.id.btn_login_verify_code_refresh)), 5000));
        final String later = AppDriver.text(a, R.id.btn_login_verify_code_refresh);
        assertTrue(driver.settleUntil(() -> !later.equals(AppDriver.text(a, R.id.btn_login_verify_code_refresh)), 5000));
    }

    @Test
    public void loggingOutFromTheSettingsReturnsToTheLoginForm() {
        login("13800000001", "secret1");
        AppDriver.tap(driver.settle(GestureLockActivity.class, 20000), R.id.tv_gesture_skip);
        Activity main = driver.settle(MainTabActivity.class, 20000);
        assertTrue(AppDriver.tapNavigation(main, R.id.toolbar));
        driver.settle(null, 2000);
        assertTrue(AppDriver.tap(main, R.id.rl_menu_left_set));
        Activity set = driver.settle(SetActivity.class, 10000);
        assertTrue(set instanceof SetActivity);
        assertTrue(AppDriver.tap(set, R.id.ll_account_logout));
        driver.settle(null, 2000);
        assertTrue(AppDriver.tapDialog(R.id.dialog_ok_btn));
        Activity login = driver.settle(LoginActivity.class, 10000);
        assertTrue(login instanceof LoginActivity);
        assertEquals("13800000001", ((android.widget.EditText) login.findViewById(R.id.et_login_name)).getText().toString());
        assertTrue(main.isFinishing() || main.isDestroyed());
    }

    @Test
    public void aReturningLoggedInAccountGoesStraightToTheMainTab() throws Exception {
        login("13800000001", "secret1");
        AppDriver.tap(driver.settle(GestureLockActivity.class, 20000), R.id.tv_gesture_skip);
        Activity main = driver.settle(MainTabActivity.class, 20000);
        main.finish();
        driver.settle(null, 2000);
        // The next start of the program: RCSApp's start reads the stored account again.
        RcsStarter.startApp(driver.http.getHostPort());
        driver.launch(SplashActivity.class);
        assertTrue(driver.settle(MainTabActivity.class, 10000) instanceof MainTabActivity);
    }
}
