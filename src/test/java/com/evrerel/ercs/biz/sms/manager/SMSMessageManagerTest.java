package com.evrerel.ercs.biz.sms.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.sms.event.SMSSendEvent;
import com.evrerel.ercs.checkin.TestMain;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.core.LCLogin;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.EnterpriseHttpServer;

/** Group SMS sent through the enterprise API stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class SMSMessageManagerTest {
    private static final String PATH = "/neas2/v1/msgs/message";
    private EnterpriseHttpServer http;
    private final AtomicReference<SMSSendEvent> sent = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        http = new EnterpriseHttpServer("127.0.0.1:1").start(0);
        LCGrpcClient.getInstance().init(RuntimeEnvironment.getApplication(), LCAppOptions.newBuilder().build());
        LCChatConfig.ServerConfig.setCustomPortHost(http.getHostPort());
        final AtomicReference<String> adapter = new AtomicReference<>();
        LCLogin.doGetAdapterConfig(new LCCommonCallBack() {
            @Override
            public void onSuccess() {
                adapter.set("ok");
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                adapter.set(code + errorMsg);
            }
        });
        assertEquals("ok", await(adapter));
        HttpEqClient.reInit();
        TestMain.register(false);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        http.stop();
    }

    public void onEvent(SMSSendEvent event) {
        sent.set(event);
    }

    private static <T> T await(AtomicReference<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value.get();
    }

    private static SMSMessage message(String receivers, String content) {
        SMSMessage message = new SMSMessage();
        message.setRecievers(receivers);
        message.setContent(content);
        Calendar at = Calendar.getInstance();
        at.set(2030, Calendar.MARCH, 5, 9, 30, 0);
        message.setSend_time(at.getTime());
        return message;
    }

    @Test
    public void sendsTheReceiversEncryptedWithSenderTeamAndTimeAndReportsSuccess() throws Exception {
        SMSMessage message = message("[\"13900000001\",\"13900000002\"]", "明天九点开会");
        SMSMessageManager.sendMessage(message);

        SMSSendEvent event = await(sent);
        assertNotNull(event);
        assertSame(message, event.getMessage());
        assertEquals(SMSSendEvent.STATUS_SUCCESS, event.getStatus());
        JSONObject posted = http.posted(PATH).getJSONObject(0);
        assertEquals("13900000001,13900000002", DESEncrypt_iv.decrypt(posted.getString("to")));
        assertEquals("13800000000", posted.getString("from"));
        assertEquals("7", posted.getString("corp_id"));
        assertEquals("42", posted.getString("user_id"));
        assertEquals("测试团队", posted.getString("corpname"));
        assertEquals("明天九点开会", posted.getString("sign"));
        assertEquals("2030-03-05 09:30:00", posted.getString("send_time"));
        assertEquals("true", posted.getString("hide"));
    }

    @Test
    public void aServerThatCannotBeReachedReportsFailure() throws Exception {
        http.stop();
        SMSMessageManager.sendMessage(message("[\"13900000001\"]", "hi"));
        assertEquals(SMSSendEvent.STATUS_FAILED, await(sent).getStatus());
        http = new EnterpriseHttpServer("127.0.0.1:1").start(0);
    }
}
