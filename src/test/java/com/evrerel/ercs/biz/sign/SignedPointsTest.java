package com.evrerel.ercs.biz.sign;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.evrerel.ercs.biz.sign.activity.SignedExchangeHistoryActivity;
import com.evrerel.ercs.biz.sign.activity.SignedExchangeStepActivity;
import com.evrerel.ercs.biz.sign.activity.SignedMainPageActivity;
import com.evrerel.ercs.biz.sign.activity.SignedScoreExchangeActivity;
import com.evrerel.ercs.biz.sign.event.SigninEvent;
import com.evrerel.ercs.checkin.CheckinRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The sign-in points, opened from the work tab's 签到有礼 banner. */
@RunWith(RobolectricTestRunner.class)
public class SignedPointsTest {
    private CheckinRun server;
    private String me;

    @Before
    public void setUp() throws Exception {
        server = new CheckinRun();
        me = String.valueOf(server.me.userId);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void waitFor(final Activity a, final int id, final String value) throws Exception {
        server.until(new Callable<Boolean>() {
            public Boolean call() {
                return value.equals(text(a, id));
            }
        });
        assertEquals(value, text(a, id));
    }

    private ViewPager banners() {
        return (ViewPager) server.main.findViewById(R.id.displug_banner_vp);
    }

    @Test
    public void signInEarnsPointsThatAreExchangedAndListed() throws Exception {
        server.api.setCredit(me, 45);
        server.starter.http.apps.addBanner(server.me.corpId, "签到有礼", "http://127.0.0.1/signin", "");
        // the work tab asks the server again each time it comes back
        server.main.findViewById(R.id.discover_tab_layout).performClick();
        server.main.findViewById(R.id.conv_tab_layout).performClick();
        server.main.findViewById(R.id.discover_tab_layout).performClick();
        assertTrue(server.until(() -> banners() != null && banners().getChildCount() == 1));
        banners().getChildAt(0).performClick();
        final SignedMainPageActivity main = server.next(SignedMainPageActivity.class);
        waitFor(main, R.id.tv_sign_keep_days, "已签到0次");
        assertEquals("签到有礼", text(main, R.id.tvTitle));

        SigninEvent signed = server.next(SigninEvent.class, new Runnable() {
            public void run() {
                main.findViewById(R.id.tv_sign).performClick();
            }
        });
        assertEquals(SigninEvent.EventType.MAKE_SIGNED, signed.getEvent());
        waitFor(main, R.id.tv_sign_keep_days, "已签到1次");
        // the screen asks for the sign-ins again: its answer (GET_SIGNIN) comes before the second tap
        server.next(SigninEvent.class, new Runnable() {
            public void run() {
            }
        }, 3000);
        // signed today: a second tap sends nothing
        assertEquals(null, server.next(SigninEvent.class, new Runnable() {
            public void run() {
                main.findViewById(R.id.tv_sign).performClick();
            }
        }, 1000));

        main.findViewById(R.id.tvRight).performClick();
        final SignedScoreExchangeActivity exchange = server.next(SignedScoreExchangeActivity.class);
        waitFor(exchange, R.id.tv_top_left_up, "55");
        assertEquals("5", text(exchange, R.id.tv_top_right_up));
        exchange.findViewById(R.id.tv_next).performClick();
        waitFor(exchange, R.id.tv_top_left_up, "5");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        exchange.findViewById(R.id.tv_next).performClick();
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());

        exchange.findViewById(R.id.tvRight).performClick();
        final SignedExchangeHistoryActivity history = server.next(SignedExchangeHistoryActivity.class);
        final ListView list = (ListView) history.findViewById(R.id.lv_history_list);
        // the list is shown empty first; the record that comes in is laid out as a row
        assertTrue(server.until(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 1 && list.getChildCount() == 1;
            }
        }));
        // the list is as high as its one row, so the row shows whole
        assertEquals(list.getChildAt(0).getHeight(), list.getLayoutParams().height);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("兑换规则：50积分兑换5元话费", ((TextView) row.findViewById(R.id.tv_rule)).getText().toString());
        assertEquals("充值号码：" + server.me.phone, ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void topUpStepSendsTheExchangeForTheChosenPhone() throws Exception {
        server.api.setCredit(me, 100);
        // nothing in the program opens the step screen
        SignedExchangeStepActivity.showActivity(server.main, "5", "50");
        final SignedExchangeStepActivity step = server.next(SignedExchangeStepActivity.class);
        assertEquals("50积分兑换5元话费", text(step, R.id.tv_rule));
        step.findViewById(R.id.rb_other_phone).performClick();
        assertEquals(android.view.View.VISIBLE, step.findViewById(R.id.et_other_phone).getVisibility());
        ((TextView) step.findViewById(R.id.et_other_phone)).setText("13900000000");
        SigninEvent done = server.next(SigninEvent.class, new Runnable() {
            public void run() {
                step.findViewById(R.id.tv_charge).performClick();
                assertFalse(step.findViewById(R.id.tv_charge).isEnabled());
            }
        });
        assertEquals(SigninEvent.SUCCESS, done.getEventResult());
        assertTrue(step.findViewById(R.id.tv_charge).isEnabled());
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        SigninEvent listed = server.next(SigninEvent.class, new Runnable() {
            public void run() {
                com.evrerel.ercs.biz.sign.manager.ActivityManager.getInstance().getExchangeRecord();
            }
        });
        JSONArray exchanges = JSONArray.parseArray(com.alibaba.fastjson.JSON.toJSONString(
                ((com.evrerel.ercs.biz.sign.bean.ExchangeRecordBean) listed.getMsg()).getExchange_list()));
        assertEquals("13900000000", exchanges.getJSONObject(0).getString("phone"));
    }
}
