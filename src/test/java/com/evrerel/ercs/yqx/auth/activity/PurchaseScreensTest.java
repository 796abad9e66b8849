package com.evrerel.ercs.yqx.auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.conference.activity.ConferenceConsumeActivity;
import com.evrerel.ercs.biz.conference.activity.TeleConfLeftTimeNotifyActivity;
import com.evrerel.ercs.biz.conference.activity.TeleConfListActivity;
import com.evrerel.ercs.biz.conference.manager.ConfManager;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.AppDriver;
import com.evrerel.ercs.yqx.app.event.conference.TeleconfTimeInsufficientEvent;
import com.evrerel.ercs.yqx.main.MainLogin;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import de.greenrobot.event.EventBus;
import standin.server.ImServer;

/**
 * The purchase screens the router opens for an admin, against the stand-ins on 127.0.0.1: the
 * payment stand-in answers unpaid, so nothing is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreensTest {
    private AppDriver driver;
    private ImServer.Account alice;
    private ImServer.Account bob;

    @Before
    public void setUp() throws Exception {
        // Both accounts are in the corporation Acme; in these tests Alice gets the admin's screens
        // and Bob the member's.
        driver = new AppDriver();
        alice = driver.im.addUser("13800000001", "Alice", "secret1", "Acme");
        bob = driver.im.addUser("13800000002", "Bob", "secret2", "Acme");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void theMinutesAndTheProfessionalEditionOpenedFromTheConferenceUsageStayUnpaid() {
        driver.http.licences.offer(1, 12, 100f, 120f, true);
        driver.http.teleconf.setMinutes(String.valueOf(alice.corpId), 100, 50, 30);
        Activity main = MainLogin.toMain(driver, "13800000001", "secret1");
        // The server tells the admin the conference minutes run short (MessageReceiver's event).
        EventBus.getDefault().post(new TeleconfTimeInsufficientEvent());
        AppDriver.tap(driver.settle(TeleConfLeftTimeNotifyActivity.class, 10000), R.id.tv_left_time_view);
        Activity usage = driver.settle(ConferenceConsumeActivity.class, 10000);
        assertTrue(driver.settleUntil(() -> ConfManager.getInstance().getTeleconfUsedTime() == 30, 10000));
        AppDriver.tap(usage, R.id.buy_teleconf_goto_btn);
        Activity buy = driver.settle(BuyTeleconfTimeActivity.class, 10000);
        assertTrue(buy instanceof BuyTeleconfTimeActivity);
        // The 120 minutes left come from the usage screen, plus the 1000 offered.
        assertTrue(AppDriver.text(buy, R.id.buy_teleconf_summarize_tv), AppDriver.text(buy, R.id.buy_teleconf_summarize_tv).contains("1120分钟"));
        // Finishing the purchase screen goes back to the usage screen, which is settled on again
        // below.
        buy.finish();

        AppDriver.tap(driver.settle(ConferenceConsumeActivity.class, 10000), R.id.goto_buy_pro_tv);
        Activity pay = driver.settle(AuthoParforActivity.class, 10000);
        assertTrue(pay instanceof AuthoParforActivity);
        assertEquals("开通专业版", pay.getTitle().toString());
        assertEquals("Acme", AppDriver.text(pay, R.id.team_content_tv));
        // The team's two members at the default package's price.
        assertEquals("2", AppDriver.text(pay, R.id.mansize_count_et));
        // The price appears only after the screen opens, so it is polled for rather than read
        // once.
        assertTrue(driver.settleUntil(() -> "￥200.00".equals(AppDriver.text(pay, R.id.money_content_tv)), 10000));
        // Fewer seats than the team has are refused before any order.
        AppDriver.type(pay, R.id.mansize_count_et, "1");
        AppDriver.tap(pay, R.id.goto_payfor_btn);
        assertTrue(driver.settleUntil(() -> "授权人数不得小于当前通讯录人数".equals(driver.latestToast()), 10000));
        assertTrue(driver.http.licences.orders().isEmpty());

        AppDriver.type(pay, R.id.mansize_count_et, "2");
        AppDriver.tap(pay, R.id.goto_payfor_btn);
        assertTrue(driver.settleUntil(() -> "支付失败".equals(driver.latestToast()), 10000));
        // The order was recorded with the corporation, licence and seat count, yet left unpaid, so
        // the pay screen stays open and the corporation's status stays FREE.
        JSONObject order = driver.http.licences.orders().get(0);
        assertEquals(String.valueOf(alice.corpId), order.getString("corp_id"));
        assertEquals("1", order.getString("license_id"));
        assertEquals("2", order.getString("number"));
        assertFalse(order.getBooleanValue("paid"));
        assertTrue(driver.current() instanceof AuthoParforActivity);
        assertEquals("FREE", AccountManager.getInstance().getAccount().getLoginCorporation().getStatus());
    }

    @Test
    public void theAdminOpensTheProfessionalEditionFromTheExplanationAndStaysUnpaid() {
        driver.http.licences.offer(2, 6, 60f, 80f, true);
        MainLogin.toMain(driver, "13800000001", "secret1");
        // As the task and contact screens call it when a free team's limit is reached.
        MediatorHelper.getModuleApi(IMain.class).showAuthoActivity();
        Activity explain = driver.settle(AuthoExplainActivity.class, 10000);
        assertEquals("开通专业版", explain.getTitle().toString());
        assertEquals("立即开通专业版", AppDriver.text(explain, R.id.open_grant_tv));
        assertFalse(explain.findViewById(R.id.grant_contant_btn).isShown());
        AppDriver.tap(explain, R.id.open_grant_btn);
        Activity pay = driver.settle(AuthoParforActivity.class, 10000);
        assertTrue(driver.settleUntil(() -> "￥120.00".equals(AppDriver.text(pay, R.id.money_content_tv)), 10000));
        AppDriver.tap(pay, R.id.goto_payfor_btn);
        assertTrue(driver.settleUntil(() -> "支付失败".equals(driver.latestToast()), 10000));
        pay.finish();
        // settle hands back the same explanation instance, so the screen was resumed and not
        // rebuilt. Its success banner is still hidden.
        assertTrue(driver.settle(AuthoExplainActivity.class, 5000) == explain);
        // No success banner: the team is still on the free edition.
        assertFalse(explain.findViewById(R.id.grant_rl).isShown());
        assertEquals("立即开通专业版", AppDriver.text(explain, R.id.open_grant_tv));
    }

    @Test
    public void aMemberIsToldToAskTheAdminWhoseCardIsLinked() {
        // Bob is not the admin, so the explanation names Alice and shows no button to open the
        // edition.
        MainLogin.toMain(driver, "13800000002", "secret2");
        MediatorHelper.getModuleApi(IMain.class).showAuthoActivity();
        Activity explain = driver.settle(AuthoExplainActivity.class, 10000);
        assertEquals("开通专业版享有更多功能", AppDriver.text(explain, R.id.autho_explain_tv));
        assertEquals("如需开通请联系管理员Alice", AppDriver.text(explain, R.id.autho_sendadmin_tv));
        assertFalse(explain.findViewById(R.id.open_grant_btn).isShown());
    }

    @Test
    public void conferenceMinutesOfferedWhenTooFewLeftStayUnbought() {
        // Minutes are set low so the list screen offers to buy more once members are picked.
        driver.http.teleconf.setMinutes(String.valueOf(alice.corpId), 5, 0, 0);
        Activity main = MainLogin.toMain(driver, "13800000001", "secret1");
        TeleConfListActivity.showActivity(main);
        TeleConfListActivity list = (TeleConfListActivity) driver.settle(TeleConfListActivity.class, 10000);
        // The members picked in the selector come back to the list screen.
        list.onSelected(list, 0, Collections.singletonList(ContactDaoHelper.getInstance().getContactByUid(String.valueOf(bob.userId))), null, null);
        // The dialog appears only after the selection is handled, so tapDialog is retried until it
        // reports a tap.
        assertTrue(driver.settleUntil(() -> AppDriver.tapDialog(R.id.dialog_ok_btn), 10000));
        Activity buy = driver.settle(BuyTeleconfTimeActivity.class, 10000);
        assertTrue(buy instanceof BuyTeleconfTimeActivity);
        // The 5 minutes left come through the route, plus the 1000 offered.
        assertTrue(AppDriver.text(buy, R.id.buy_teleconf_summarize_tv), AppDriver.text(buy, R.id.buy_teleconf_summarize_tv).contains("1005分钟"));

        AppDriver.tap(buy, R.id.buy_teleconf_pay_btn);
        assertTrue(driver.settleUntil(() -> "支付失败".equals(driver.latestToast()), 10000));
        // The minutes purchase is recorded as an order even though payment fails, and the buy
        // screen stays open.
        assertEquals("4", driver.http.licences.orders().get(0).getString("license_id"));
        assertTrue(driver.current() instanceof BuyTeleconfTimeActivity);
    }
}
