/*
 * Drives LCGrpcClient against an ImServer and an EnterpriseHttpServer that each test starts on
 * local ports. It covers password login, a pushed notification arriving on the session stream, a
 * unary user lookup, and the phone and password checks. The client is pointed at the HTTP server's
 * address, which knows the IM server's port. Callbacks are awaited by idling the main looper until
 * a result shows up. tearDown destroys the connection manager and clears the singleton cache and
 * the global storage, so the next test's init starts from nothing.
 */
package com.evrerel.ercs.tech.net.grpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.common.Ntf;
import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;

/**
 * The jobs of LCGrpcClient against the IM and adapter stand-ins on 127.0.0.1: logging in with a
 * phone number and password, the session stream delivering what the server pushes, and unary
 * requests answered from what the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class LCGrpcClientTest {
    private ImServer im;
    private EnterpriseHttpServer http;
    private ImServer.Account alice;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets each server take a free port; the HTTP server is then given the IM server's
        // port.
        im = new ImServer().start(0);
        http = new EnterpriseHttpServer("127.0.0.1:" + im.getPort()).start(0);
        // Registers one account whose userId, token and corpId the tests compare against.
        alice = im.addUser("13800000001", "Alice", "secret1", "Acme");
        LCGrpcClient.getInstance().init(RuntimeEnvironment.getApplication(), LCAppOptions.newBuilder().build());
        // Points the client's custom host at the HTTP server's host and port.
        LCChatConfig.ServerConfig.setCustomPortHost(http.getHostPort());
    }

    @After
    public void tearDown() {
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.releaseCache();
        LCChatConfig.LCChatGlobalStorage.getInstance().destory();
        http.stop();
        im.stop();
    }

    /** Runs the main looper until the value is there (at most 10 s). */
    private static <T> T await(Callable<T> value) throws Exception {
        // Polls for up to 30 seconds from now, idling the main looper between calls so that posted
        // callbacks can run; on timeout it returns null, and the asserts then fail.
        long end = System.currentTimeMillis() + 30000;
        T v;
        while ((v = value.call()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return v;
    }

    private static final class LoginResult implements LCLoginCallBack {
        /**
         * Holds the user info on success or a code:message string on failure, so one value shows
         * which callback ran; it stays null until either one does.
         */
        final AtomicReference<Object> result = new AtomicReference<>();

        @Override
        public void onSuccess(UserInfo.UserBasicInfo userBasicInfo, String token) {
            result.set(userBasicInfo);
        }

        @Override
        public void onFailed(int code, String errorMsg) {
            result.set(code + ":" + errorMsg);
        }
    }

    private Object login(String phone, String password) throws Exception {
        final LoginResult cb = new LoginResult();
        // The request type selects login by password, and the result arrives later through cb.
        LCGrpcClient.getInstance().doLogin(phone, password, Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD, cb);
        return await(new Callable<Object>() {
            @Override
            public Object call() {
                return cb.result.get();
            }
        });
    }

    @Test
    public void loginWithPhoneAndPasswordOpensTheSession() throws Exception {
        Object result = login("13800000001", "secret1");

        // String.valueOf puts the failure string into the assertion message when the login failed.
        assertTrue(String.valueOf(result), result instanceof UserInfo.UserBasicInfo);
        assertEquals(alice.userId, ((UserInfo.UserBasicInfo) result).getUserId());
        assertEquals("Alice", ((UserInfo.UserBasicInfo) result).getName());
        // A successful login stores the server's token, and the user id as a string, in
        // UserInfoSP.
        assertEquals(alice.token, UserInfoSP.getToken());
        assertEquals(String.valueOf(alice.userId), UserInfoSP.getUserId());
        // Both sides see the session: the server marks the user online, and the connect manager
        // reports a usable connection.
        assertTrue(im.isOnline(alice.userId));
        assertTrue(LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable());
    }

    @Test
    public void wrongPasswordAndUnknownPhoneGiveTheServersErrorAndNoSession() throws Exception {
        // A wrong password and an unknown phone both give the identical code 3 string, and neither
        // leaves a session open on either side.
        assertEquals("3:\u7528\u6237\u540d\u6216\u8005\u5bc6\u7801\u9519\u8bef", login("13800000001", "wrong"));
        assertEquals("3:\u7528\u6237\u540d\u6216\u8005\u5bc6\u7801\u9519\u8bef", login("13900000000", "secret1"));
        assertTrue(!im.isOnline(alice.userId));
        assertTrue(!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable());
    }

    @Test
    public void theSessionStreamDeliversWhatTheServerPushes() throws Exception {
        assertTrue(login("13800000001", "secret1") instanceof UserInfo.UserBasicInfo);
        final AtomicReference<Connector.SessionNotify> got = new AtomicReference<>();
        // Subscribes under NTF_CODE to notifications of type NEW_NOTICE_MSG_NOTIFICATION only.
        LCGrpcClient.getInstance().addGrpcNtfListener(LCGrpcClient.NTF_CODE, new Ntf.ENtfType[]{Ntf.ENtfType.NEW_NOTICE_MSG_NOTIFICATION},
                new ILCGrpcNtfListener<Connector.SessionNotify>() {
                    @Override
                    public void onNext(Connector.SessionNotify lcNtfInfo) {
                        got.set(lcNtfInfo);
                    }
                });

        // The payload is a serialized NewNoticeMsgNotification with notice app id 77, which the
        // listener should get back intact.
        assertTrue(im.push(alice.userId, Ntf.ENtfType.NEW_NOTICE_MSG_NOTIFICATION,
                Ntf.NewNoticeMsgNotification.newBuilder().setNoticeAppId(77).build().toByteString()));

        Connector.SessionNotify notify = await(new Callable<Connector.SessionNotify>() {
            @Override
            public Connector.SessionNotify call() {
                return got.get();
            }
        });
        assertNotNull(notify);
        // The notify's data bytes parse back into the pushed message, whose app id is 77.
        assertEquals(77, Ntf.NewNoticeMsgNotification.parseFrom(notify.getData()).getNoticeAppId());
    }

    @Test
    public void aUserLookupReturnsWhatTheServerHolds() throws Exception {
        ImServer.Account bob = im.addUser("13800000002", "Bob", "pw", "Acme");
        assertTrue(login("13800000001", "secret1") instanceof UserInfo.UserBasicInfo);

        // Asks, as the logged-in user, for the details of another user in that user's corp.
        User.GetCorpUserInfoRequest lookup = User.GetCorpUserInfoRequest.newBuilder()
                .setUserId(alice.userId).setCorpId(bob.corpId).setQueryUserId(bob.userId).build();
        // Called synchronously, since the response is used on the next lines; the request names
        // the service and the method and carries the serialized lookup as data.
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(Connector.UnaryRequest.newBuilder()
                .setServiceName("selrilin-user").setMethodName("getCorpUserInfo").setData(lookup.toByteString()).build());

        // The result has two levels: ret on the response envelope, then ret inside the decoded
        // GetCorpUserInfoResponse.
        assertEquals(ErrorCode.EErrorCode.OK, response.getRet());
        User.GetCorpUserInfoResponse info = User.GetCorpUserInfoResponse.parseFrom(response.getData());
        assertEquals(ErrorCode.EErrorCode.OK, info.getRet());
        assertEquals("Bob", info.getCorpUserDetailInfo().getUserCorpInfo().getName());
        assertEquals("13800000002", info.getCorpUserDetailInfo().getUserCorpInfo().getPhone());
    }

    @Test
    public void checkPhoneAndPasswordCheckFollowTheServersAnswer() throws Exception {
        assertEquals("ok", checkPhone("13800000001"));
        // An unknown phone fails with USER_NOT_EXISTED's number as the code and its enum name as
        // the message.
        assertEquals(ErrorCode.EErrorCode.USER_NOT_EXISTED.getNumber() + ":USER_NOT_EXISTED", checkPhone("13700000000"));

        assertTrue(login("13800000001", "secret1") instanceof UserInfo.UserBasicInfo);
        // checkPassword reports success by returning normally and failure by throwing LCException
        // with the server's error code.
        LCGrpcClient.getInstance().checkPassword(alice.userId, "secret1");
        try {
            LCGrpcClient.getInstance().checkPassword(alice.userId, "nope");
            throw new AssertionError("a wrong password passed");
        } catch (com.evrerel.ercs.tech.net.grpc.entity.LCException e) {
            assertEquals(ErrorCode.EErrorCode.USER_PASSWORD_ERROR.getNumber(), e.getErrorCode());
        }
    }

    /**
     * Follows the same pattern as login: the callback stores ok or code:message, and await waits
     * until one of them is set.
     */
    private String checkPhone(String phone) throws Exception {
        final AtomicReference<String> result = new AtomicReference<>();
        LCGrpcClient.getInstance().checkPhoneNum(phone, new LCCommonCallBack() {
            @Override
            public void onSuccess() {
                result.set("ok");
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                result.set(code + ":" + errorMsg);
            }
        });
        return await(new Callable<String>() {
            @Override
            public String call() {
                return result.get();
            }
        });
    }
}
