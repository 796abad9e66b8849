/*
 * Runs PubaccountManager's static calls against an in-process ImServer and EnterpriseHttpServer,
 * after a real password login through LCGrpcClient. setUp starts both servers on free ports, adds
 * users in two corps, logs alice in and records her corp and login flag in UserInfoSP. tearDown
 * releases the connection manager, the singleton cache and the global storage before stopping the
 * servers. The test publishes accounts of country, province and corp reach, and checks which ones
 * the list returns for one province and city. It then follows one post from delivery to its read
 * mark.
 */
package com.evrerel.ercs.biz.contact.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode;
import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Pubaccount;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;

/** The public accounts a member sees and the reading of their posts, against the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PubaccountManagerTest {
    private ImServer im;
    private EnterpriseHttpServer http;
    private ImServer.Account alice;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port; the HTTP server is pointed at the IM port, and the client
        // reaches HTTP through setCustomPortHost.
        im = new ImServer().start(0);
        http = new EnterpriseHttpServer("127.0.0.1:" + im.getPort()).start(0);
        alice = im.addUser("13800000001", "Alice", "secret1", "Acme");
        im.addUser("13800000009", "Zed", "secret9", "Other");
        LCGrpcClient.getInstance().init(RuntimeEnvironment.getApplication(), LCAppOptions.newBuilder().build());
        LCChatConfig.ServerConfig.setCustomPortHost(http.getHostPort());
        // The callback stores either the user info or a code-and-message string, so the assert can
        // print why a login failed.
        final AtomicReference<Object> login = new AtomicReference<>();
        LCGrpcClient.getInstance().doLogin(alice.phone, "secret1", Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD, new LCLoginCallBack() {
            @Override
            public void onSuccess(UserInfo.UserBasicInfo userBasicInfo, String token) {
                login.set(userBasicInfo);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                login.set(code + errorMsg);
            }
        });
        // Polls for up to 30 seconds, idling the main looper each turn so that callbacks posted to
        // it run.
        long end = System.currentTimeMillis() + 30000;
        while (login.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(login.get()), login.get() instanceof UserInfo.UserBasicInfo);
        // The session is marked in UserInfoSP with alice's corp and a set login flag before any
        // manager call.
        UserInfoSP.putLong("corpId", alice.corpId);
        UserInfoSP.setBoolean("login_flag", true);
    }

    @After
    public void tearDown() {
        // Client-side singletons are released first, so nothing holds a connection when the
        // servers stop.
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.releaseCache();
        LCChatConfig.LCChatGlobalStorage.getInstance().destory();
        http.stop();
        im.stop();
    }

    @Test
    public void theListSortsTheAccountsByReachAndReadingAPostIsKept() throws Exception {
        long news = im.work.addPubaccount("全国新闻", "", 0, "", "");
        long local = im.work.addPubaccount("广东资讯", "", 0, "广东", "");
        // Accounts for another province and for another corp id are added so that each list has to
        // leave one out; each list ends up with exactly one id.
        im.work.addPubaccount("四川资讯", "", 0, "四川", "");
        long own = im.work.addPubaccount("Acme 公告", "", alice.corpId, "", "");
        im.work.addPubaccount("Other 公告", "", alice.corpId + 100, "", "");

        // For this province and city, the response splits the accounts into country, province and
        // company lists.
        Pubaccount.GetPubaccountListResponse list = PubaccountManager.getPubAccountList("广东", "深圳");
        assertEquals(news, list.getCountryPubaccount(0).getPubaccountId());
        assertEquals(1, list.getCountryPubaccountCount());
        assertEquals(local, list.getProvincePubaccount(0).getPubaccountId());
        assertEquals(1, list.getProvincePubaccountCount());
        assertEquals(own, list.getCompanyPubaccount(0).getPubaccountId());
        assertEquals(1, list.getCompanyPubaccountCount());

        long post = im.work.postPubaccountMessage(own, "放假通知", "周五放假");
        // The post arrives in alice's inbox as a gateway message of type PUB_UPDATE, whose content
        // carries the post's id.
        Msg.MsggwMessage delivered = Msg.MsggwMessage.parseFrom(im.inbox(alice.userId).get(0).getData());
        assertEquals(Msg.GWMsgType.PUB_UPDATE, delivered.getType());
        assertEquals(post, Pubaccount.PubaccountMsg.parseFrom(delivered.getContent()).getPubaccountNotify().getMessageId());

        PubaccountManager.readPubaccountMsg(new ArrayList<>(Arrays.asList(post)));
        // The read mark is kept on the server for this post and user.
        assertTrue(im.work.isPubaccountMessageRead(post, alice.userId));
        try {
            // No post was made with an id one past the real one, so the server answers with an
            // error that readPubaccountMsg raises as an LCException carrying the code.
            PubaccountManager.readPubaccountMsg(new ArrayList<>(Arrays.asList(post + 1)));
            fail("read a post never made");
        } catch (LCException e) {
            assertEquals(EErrorCode.PUBACCOUNT_MESSAGE_NOT_EXIST.getNumber(), e.getErrorCode());
        }
    }
}
