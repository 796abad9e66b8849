package com.evrerel.ercs.yqx.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.yqx.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;
import standin.server.PayrollApi;

/** The payslip screen asks the IM stand-in's payroll service for the month picked. */
@RunWith(RobolectricTestRunner.class)
public class PayrollActivityTest {
    private ImServer im;
    private EnterpriseHttpServer http;
    private PayrollApi payroll;
    private ImServer.Account alice;

    @Before
    public void setUp() throws Exception {
        payroll = new PayrollApi();
        im = new ImServer().addService(payroll.definition()).start(0);
        http = new EnterpriseHttpServer("127.0.0.1:" + im.getPort()).start(0);
        alice = im.addUser("13800000001", "Alice", "secret1", "Acme");
        LCGrpcClient.getInstance().init(RuntimeEnvironment.getApplication(), LCAppOptions.newBuilder().build());
        LCChatConfig.ServerConfig.setCustomPortHost(http.getHostPort());
        final AtomicReference<Object> result = new AtomicReference<>();
        LCGrpcClient.getInstance().doLogin("13800000001", "secret1", Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD,
                new LCLoginCallBack() {
                    @Override
                    public void onSuccess(UserInfo.UserBasicInfo userBasicInfo, String token) {
                        result.set(userBasicInfo);
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        result.set(errorMsg);
                    }
                });
        assertTrue(await(new Callable<Object>() {
            @Override
            public Object call() {
                return result.get();
            }
        }) instanceof UserInfo.UserBasicInfo);
        UserInfoSP.putLong("corpId", alice.corpId);
    }

    @After
    public void tearDown() {
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.releaseCache();
        LCChatConfig.LCChatGlobalStorage.getInstance().destory();
        http.stop();
        im.stop();
    }

    private static <T> T await(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        T v;
        while ((v = value.call()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return v;
    }

    private PayrollActivity query(String month) {
        PayrollActivity activity = Robolectric.buildActivity(PayrollActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.payroll_date_tv)).setText(month);
        activity.findViewById(R.id.payroll_query_bt).performClick();
        return activity;
    }

    @Test
    public void showsThePayslipsOfTheMonthAsked() throws Exception {
        payroll.issue(alice, 2024, 3, "2024-04-05", "基本工资", "8000", "实发", "7500");
        payroll.issue(alice, 2024, 4, "2024-05-05", "基本工资", "9000");
        final PayrollActivity activity = query("2024-03");

        final LinearLayout details = (LinearLayout) activity.findViewById(R.id.payroll_detail_ll);
        assertTrue(await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.payroll_show_sv).getVisibility() == View.VISIBLE && details.getChildCount() > 0 ? true : null;
            }
        }));
        assertEquals("Alice", ((TextView) activity.findViewById(R.id.payroll_name_tv)).getText().toString());
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.payroll_phone_tv)).getText().toString());
        assertEquals(1, details.getChildCount());
        assertEquals("接收时间2024-04-05", ((TextView) details.getChildAt(0).findViewById(R.id.date_tv)).getText().toString());
        assertEquals(2, ((RecyclerView) details.getChildAt(0).findViewById(R.id.detail_payroll)).getAdapter().getItemCount());
    }

    @Test
    public void aMonthWithoutPayslipShowsTheReminder() throws Exception {
        payroll.issue(alice, 2024, 3, "2024-04-05", "基本工资", "8000");
        final PayrollActivity activity = query("2024-02");

        assertTrue(await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.payroll_reminder_ll).getVisibility() == View.VISIBLE ? true : null;
            }
        }));
        assertEquals(View.GONE, activity.findViewById(R.id.payroll_show_sv).getVisibility());
        assertEquals("当前月份没有工资数据", ShadowToast.getTextOfLatestToast());
    }
}
