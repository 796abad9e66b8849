package com.evrerel.ercs.yqx.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Chat;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.ISetting;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.AppDriver;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.RcsStarter;
import com.evrerel.ercs.yqx.main.activity.member.TeamManageActivity;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.ChatEnv;

import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.netty.NettyChannelBuilder;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ImServer;

/**
 * The main part's jobs from the main tab's side menu, against the stand-ins on 127.0.0.1: the
 * settings (each user's own), the account's password, the team's name, the team switcher (each
 * team with its own conversations), and the setting module as other modules call it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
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

    /** Logs in as Alice (no gesture lock) and opens the main tab's side menu. */
    private Activity toMenu() {
        return driver.loginToMenu("13800000001", "secret1");
    }

    private static boolean checked(Activity a, int id) {
        return ((Switch) a.findViewById(id)).isChecked();
    }

    @Test
    public void theSettingsSwitchesSetTheFlagsAndStayAfterARestart() throws Exception {
        Activity main = toMenu();
        AppDriver.tap(main, R.id.rl_menu_left_set);
        Activity set = driver.settle(SetActivity.class, 10000);
        assertTrue(checked(set, R.id.switch_set_notify));
        set.findViewById(R.id.switch_set_vibrate).performClick();
        assertFalse(RCSApp.NOTIFY_VIBRATE);
        set.findViewById(R.id.switch_set_notify).performClick();
        assertFalse(RCSApp.NOTIFY_RECEVICE);
        // Without notifications the sound, vibration and detail rows go.
        assertEquals(View.GONE, set.findViewById(R.id.ll_set_voice).getVisibility());
        assertTrue(RCSApp.NOTIFY_VOICE);
        set.finish();
        main.finish();
        driver.settle(null, 1000);

        RcsStarter.startApp(driver.http.getHostPort());
        assertFalse(RCSApp.NOTIFY_RECEVICE);
        assertFalse(RCSApp.NOTIFY_VIBRATE);
        driver.launch(SplashActivity.class);
        main = driver.settle(MainTabActivity.class, 10000);
        AppDriver.tapNavigation(main, R.id.toolbar);
        driver.settle(null, 1000);
        AppDriver.tap(main, R.id.rl_menu_left_set);
        set = driver.settle(SetActivity.class, 10000);
        assertFalse(checked(set, R.id.switch_set_notify));
        assertFalse(checked(set, R.id.switch_set_vibrate));
        assertTrue(checked(set, R.id.switch_set_voice));
    }

    /** The user sends the other a text of the corporation over his own connection to the IM stand-in. */
    private void says(ImServer.Account from, ImServer.Account to, long corpId, String text) {
        ManagedChannel channel = NettyChannelBuilder.forAddress("127.0.0.1", driver.im.getPort()).usePlaintext(true).build();
        try {
            ClientCalls.blockingUnaryCall(channel, MethodDescriptor.create(MethodDescriptor.MethodType.UNARY, "outer.chat.ChatService/Chat",
                    ProtoLiteUtils.marshaller(Chat.ChatMessageRequest.getDefaultInstance()), ProtoLiteUtils.marshaller(Chat.ChatMessageResponse.getDefaultInstance())),
                    CallOptions.DEFAULT, Chat.ChatMessageRequest.newBuilder().setMsgId(from.phone + System.nanoTime()).setFromUserId(from.userId)
                            .setToUserId(to.userId).setCorpId(corpId).setData(Msg.TextMessage.newBuilder().setText(text).build().toByteString()).build());
        } finally {
            channel.shutdownNow();
        }
    }

    @Test
    public void theNextUserToLogInHasHisOwnSettingsAndIsNotified() {
        ImServer.Account qiao = driver.im.addUser("13800000003", "Qiao", "secret3", "Acme");
        ImServer.Account dong = driver.im.addUser("13800000004", "Dong", "secret4", "Acme");
        Activity main = driver.loginToMenu(qiao.phone, "secret3");
        AppDriver.tap(main, R.id.rl_menu_left_set);
        Activity set = driver.settle(SetActivity.class, 10000);
        for (int id : new int[]{R.id.switch_set_notify_detail, R.id.switch_set_voice, R.id.switch_set_vibrate, R.id.switch_set_notify}) {
            set.findViewById(id).performClick();
        }
        assertFalse(RCSApp.NOTIFY_RECEVICE);
        assertTrue(AppDriver.tap(set, R.id.ll_account_logout));
        driver.settle(null, 2000);
        assertTrue(AppDriver.tapDialog(R.id.dialog_ok_btn));
        Activity login = driver.settle(LoginActivity.class, 10000);
        AppDriver.type(login, R.id.et_login_name, dong.phone);
        AppDriver.type(login, R.id.et_login_psw, "secret4");
        AppDriver.tap(login, R.id.btn_login_login);
        AppDriver.tap(driver.settle(GestureLockActivity.class, 20000), R.id.tv_gesture_skip);
        main = driver.settle(MainTabActivity.class, 20000);
        assertTrue(driver.settleUntil(() -> AccountManager.getInstance().getAccount().getContact() != null, 20000));
        AppDriver.tapNavigation(main, R.id.toolbar);
        driver.settle(null, 1000);
        AppDriver.tap(main, R.id.rl_menu_left_set);
        set = driver.settle(SetActivity.class, 10000);
        for (int id : new int[]{R.id.switch_set_notify, R.id.switch_set_notify_detail, R.id.switch_set_voice, R.id.switch_set_vibrate}) {
            assertTrue(checked(set, id));
        }
        says(qiao, dong, qiao.corpId, "在吗");
        android.app.NotificationManager notices = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(driver.settleUntil(() -> !shadowOf(notices).getAllNotifications().isEmpty(), 15000));
    }

    @Test
    public void thePasswordChangesOnTheServerOnlyWithTheRightCurrentOneAndAValidNewOne() {
        Activity main = toMenu();
        AppDriver.tap(main, R.id.rl_menu_account);
        Activity account = driver.settle(AccountActivity.class, 10000);
        AppDriver.tap(account, R.id.ll_account_change_psw);
        Activity psw = driver.settle(AccountPswActivity.class, 10000);
        // The screen starts on the SMS code check; the current password is the other way.
        assertTrue(AppDriver.tap(psw, R.id.bt_use_code));

        AppDriver.type(psw, R.id.old_psw, "secret1");
        AppDriver.type(psw, R.id.et_account_change_psw, "Newpass12");
        AppDriver.type(psw, R.id.new_origin_psw, "Newpass13");
        AppDriver.tap(psw, R.id.btcomfirm);
        assertEquals("两次密码输入不一致", driver.latestToast());

        AppDriver.type(psw, R.id.et_account_change_psw, "12345678");
        AppDriver.type(psw, R.id.new_origin_psw, "12345678");
        AppDriver.tap(psw, R.id.btcomfirm);
        assertEquals("密码不合法，请重新输入", AppDriver.text(psw, R.id.tv_account_psw_error_tip));

        AppDriver.type(psw, R.id.old_psw, "wrong111");
        AppDriver.type(psw, R.id.et_account_change_psw, "Newpass12");
        AppDriver.type(psw, R.id.new_origin_psw, "Newpass12");
        AppDriver.tap(psw, R.id.btcomfirm);
        assertTrue(driver.settleUntil(() -> "当前密码错误".equals(driver.latestToast()), 10000));
        assertEquals("secret1", alice.password);

        AppDriver.type(psw, R.id.old_psw, "secret1");
        AppDriver.tap(psw, R.id.btcomfirm);
        assertTrue(driver.settleUntil(() -> "密码设置成功".equals(driver.latestToast()), 10000));
        assertEquals("Newpass12", alice.password);
    }

    @Test
    public void theClosedPasswordScreenNoLongerWatchesTheSmsInbox() {
        AppDriver.tap(toMenu(), R.id.rl_menu_account);
        AppDriver.tap(driver.settle(AccountActivity.class, 10000), R.id.ll_account_change_psw);
        Activity psw = driver.settle(AccountPswActivity.class, 10000);
        android.net.Uri inbox = android.net.Uri.parse("content://sms/");
        assertEquals(1, shadowOf(psw.getContentResolver()).getContentObservers(inbox).size());
        AppDriver.tap(psw, R.id.rl_title_bar_back);
        assertTrue(driver.settleUntil(() -> psw.isDestroyed(), 10000));
        assertTrue(shadowOf(psw.getContentResolver()).getContentObservers(inbox).isEmpty());
    }

    @Test
    public void theAdminRenamesTheTeamOnTheServer() {
        Activity main = toMenu();
        AppDriver.tap(main, R.id.rl_menu_left_accounts);
        Activity team = driver.settle(TeamManageActivity.class, 10000);
        assertEquals("Acme", AppDriver.text(team, R.id.tv_team_name));
        AppDriver.tap(team, R.id.ll_team_name);
        Activity rename = driver.settle(UpdateCorpNameActivity.class, 10000);
        AppDriver.type(rename, R.id.et_copr_name, "");
        AppDriver.tap(rename, R.id.tv_title_bar_next);
        assertEquals("企业名称不能为空", driver.latestToast());
        AppDriver.type(rename, R.id.et_copr_name, "Acme Two");
        AppDriver.tap(rename, R.id.tv_title_bar_next);
        assertEquals("企业名称含有非法字符，请重新输入", driver.latestToast());
        AppDriver.type(rename, R.id.et_copr_name, "AcmeTwo");
        AppDriver.tap(rename, R.id.tv_title_bar_next);
        // The new name goes to the server off the UI thread: the loading dialog shows meanwhile.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(rename.isFinishing());
        assertTrue(driver.settle(TeamManageActivity.class, 10000) instanceof TeamManageActivity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("AcmeTwo", AppDriver.text(team, R.id.tv_team_name));
        assertEquals("AcmeTwo", AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());
    }

    @Test
    public void feedbackGoesWithTheLogToTheServers() throws Exception {
        Activity main = toMenu();
        // The debug log the feedback carries, where the app's logger keeps it.
        java.io.File logs = new java.io.File(com.evrerel.ercs.tech.util.file.FileUtil.MTC_LOG_PATH, "debug");
        logs.mkdirs();
        java.nio.file.Files.write(new java.io.File(logs, "rcs.log").toPath(), "started".getBytes("UTF-8"));
        AppDriver.tap(main, R.id.rl_menu_left_feedback);
        FeedbackActivity feedback = (FeedbackActivity) driver.settle(FeedbackActivity.class, 10000);
        android.widget.ListView types = (android.widget.ListView) ((android.view.ViewGroup) feedback.findViewById(R.id.feedback_container)).getChildAt(0);
        types.performItemClick(types.getChildAt(1), 1, 1);
        driver.settle(null, 1000);
        // Submit stays dimmed until there is text.
        AppDriver.type(feedback, R.id.etFeedback, "收不到消息");
        assertTrue(AppDriver.tap(feedback, R.id.tv_title_bar_next));
        assertTrue(driver.settleUntil(() -> feedback.getVisibleFragment(feedback.getSupportFragmentManager())
                instanceof com.evrerel.ercs.yqx.main.fragment.FeedbackResultFragment, 15000));
        assertEquals(1, driver.im.work.feedbacks().size());
        assertEquals("收不到消息", driver.im.work.feedbacks().get(0).getContent());
        assertEquals(1, driver.im.work.feedbacks().get(0).getContentTypeValue());
        assertTrue(driver.im.work.feedbacks().get(0).getUrl().startsWith("/upload/"));
    }

    @Test
    public void afterATurnTheFeedbackScreenShowsOneTypeList() {
        AppDriver.tap(toMenu(), R.id.rl_menu_left_feedback);
        driver.settle(FeedbackActivity.class, 10000).recreate();
        Activity turned = driver.settle(FeedbackActivity.class, 10000);
        assertEquals(1, ((android.view.ViewGroup) turned.findViewById(R.id.feedback_container)).getChildCount());
    }

    @Test
    public void theTeamSwitcherMovesTheAccountIntoAnotherCorporation() {
        long acme = alice.corpId;
        long beta = driver.im.createCorp(alice, "Beta");
        alice.corpId = acme;
        Activity main = toMenu();
        assertEquals("Acme", AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());
        AppDriver.tap(main, R.id.rl_menu_left_switch);
        Activity change = driver.settle(ChangeRcsActivity.class, 10000);
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) change.findViewById(R.id.team_rv);
        assertTrue(driver.settleUntil(() -> AppDriver.childWithText(list, "Beta") != null, 10000));
        AppDriver.childWithText(list, "Beta").performClick();
        assertTrue(driver.settleUntil(() -> change.isDestroyed(), 15000));
        assertEquals("Beta", AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());
        assertEquals(beta, alice.corpId);
    }

    @Test
    public void eachTeamListsOnlyItsOwnConversations() {
        long acme = alice.corpId;
        ImServer.Account bob = driver.im.addUser("13800000002", "Bob", "secret2", "Acme");
        long beta = driver.im.createCorp(alice, "Beta");
        ImServer.Account carol = driver.im.addUser("13800000003", "Carol", "secret3", "Beta");
        alice.corpId = acme;
        says(bob, alice, acme, "hi from Acme");
        says(carol, alice, beta, "hi from Beta");
        Activity main = toMenu();
        RecyclerView acmeList = (RecyclerView) main.findViewById(R.id.list_converstaion);
        assertTrue(driver.settleUntil(() -> ChatEnv.rows(acmeList).toString().contains("Bob|"), 15000));
        assertFalse(ChatEnv.rows(acmeList).toString(), ChatEnv.rows(acmeList).toString().contains("hi from Beta"));

        AppDriver.tap(main, R.id.rl_menu_left_switch);
        Activity change = driver.settle(ChangeRcsActivity.class, 10000);
        RecyclerView teams = (RecyclerView) change.findViewById(R.id.team_rv);
        assertTrue(driver.settleUntil(() -> AppDriver.childWithText(teams, "Beta") != null, 10000));
        AppDriver.childWithText(teams, "Beta").performClick();
        assertTrue(driver.settleUntil(() -> change.isDestroyed() && driver.current() instanceof MainTabActivity, 15000));
        RecyclerView betaList = (RecyclerView) driver.current().findViewById(R.id.list_converstaion);
        assertTrue(driver.settleUntil(() -> ChatEnv.rows(betaList).toString().contains("Carol|"), 15000));
        assertFalse(ChatEnv.rows(betaList).toString(), ChatEnv.rows(betaList).toString().contains("hi from Acme"));
    }

    @Test
    public void thePhoneChangesAfterTheCodeSentToTheNewNumber() {
        Activity main = toMenu();
        AppDriver.tap(main, R.id.rl_menu_account);
        Activity account = driver.settle(AccountActivity.class, 10000);
        AppDriver.tap(account, R.id.ll_account_change_tel);
        Activity tel = driver.settle(AccountTelInputActivity.class, 10000);
        AppDriver.type(tel, R.id.et_account_change_tel, "1390000");
        AppDriver.tap(tel, R.id.tv_title_bar_next);
        assertEquals(View.VISIBLE, tel.findViewById(R.id.tv_account_change_tel_error_tip).getVisibility());
        // A number another user holds is refused as registered.
        driver.im.addUser("13800000002", "Bob", "secret2", "Beta");
        AppDriver.type(tel, R.id.et_account_change_tel, "13800000002");
        AppDriver.tap(tel, R.id.tv_title_bar_next);
        assertEquals("该手机号已注册", AppDriver.text(tel, R.id.tv_account_change_tel_error_tip));
        AppDriver.type(tel, R.id.et_account_change_tel, "13900000003");
        AppDriver.tap(tel, R.id.tv_title_bar_next);
        Activity code = driver.settle(VerifyCodeActivity.class, 10000);
        assertTrue(code instanceof VerifyCodeActivity);
        AppDriver.type(code, R.id.et_account_change_verify, ImServer.VERIFY_CODE);
        AppDriver.tap(code, R.id.tv_title_bar_next);
        assertTrue(driver.settleUntil(() -> "13900000003".equals(alice.phone), 15000));
    }

    @Test
    public void theClosedCodeScreenNoLongerWatchesTheSmsInbox() {
        AppDriver.tap(toMenu(), R.id.rl_menu_account);
        AppDriver.tap(driver.settle(AccountActivity.class, 10000), R.id.ll_account_change_tel);
        Activity tel = driver.settle(AccountTelInputActivity.class, 10000);
        AppDriver.type(tel, R.id.et_account_change_tel, "13900000003");
        AppDriver.tap(tel, R.id.tv_title_bar_next);
        Activity code = driver.settle(VerifyCodeActivity.class, 10000);
        AppDriver.tap(code, R.id.rl_title_bar_back);
        assertTrue(driver.settleUntil(() -> code.isDestroyed(), 10000));
        assertTrue(shadowOf(code.getContentResolver()).getContentObservers(android.net.Uri.parse("content://sms/")).isEmpty());
    }

    @Test
    public void theSettingModuleNamesAMemberAsOtherModulesAskIt() throws Exception {
        toMenu();
        ImServer.Account bob = driver.im.addUser("13800000002", "Bob", "secret2", "Acme");
        assertEquals("Bob", MediatorHelper.getModuleApi(ISetting.class).getUserName(bob.userId));
        assertEquals(UserInfoSP.getToken(), alice.token);
    }
}
