/*
 * Covers reading a jimao end to end. Setup starts the IM server and an enterprise HTTP server
 * pointing at it, creates two accounts, opens a separate plaintext gRPC channel for bob, and logs
 * alice in through the SDK's LCGrpcClient, polling the main looper until the login callback
 * answers. Bob's channel sends the jimao and queries its status directly, while alice's read goes
 * through MessageServiceImpl on the logged-in SDK. Teardown closes bob's channel, then the SDK's
 * connection manager, singleton cache and global storage, and only then the servers, so no session
 * is left cached for the next test.
 */
package com.selrilin.sdk.chat.core.launcher.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode;
import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Chat;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.HistoryServiceGrpc;
import com.cmcc.selrilin.proto.outer.History;
import com.cmcc.selrilin.proto.outer.Jimao;
import com.cmcc.selrilin.proto.outer.JimaoServiceGrpc;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.bean.LCTextMessageBody;

import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.okhttp.OkHttpChannelBuilder;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;

/**
 * Reading a jimao (a message whose reading the sender learns of) and asking the robot, through
 * the SDK's message and robot services against the IM stand-in; Bob uses his own connection.
 */
@RunWith(RobolectricTestRunner.class)
public class JimaoAndRobotTest {
    private ImServer im;
    private EnterpriseHttpServer http;
    private ImServer.Account alice;
    private ImServer.Account bob;
    /**
     * Bob's own channel, kept apart from the SDK's connection so his calls never go through
     * alice's session.
     */
    private ManagedChannel bobs;

    @Before
    public void setUp() throws Exception {
        im = new ImServer().start(0);
        // The HTTP server is given the IM server's address; both start on port 0, and the actual
        // ports are read back with getPort and getHostPort.
        http = new EnterpriseHttpServer("127.0.0.1:" + im.getPort()).start(0);
        alice = im.addUser("13800000001", "Alice", "secret1", "Acme");
        bob = im.addUser("13800000002", "Bob", "secret2", "Acme");
        bobs = OkHttpChannelBuilder.forAddress("127.0.0.1", im.getPort()).usePlaintext(true).build();
        LCGrpcClient.getInstance().init(RuntimeEnvironment.getApplication(), LCAppOptions.newBuilder().build());
        // The SDK is pointed at the HTTP server's host and port before logging in.
        LCChatConfig.ServerConfig.setCustomPortHost(http.getHostPort());
        // Holds the UserBasicInfo on success or the code followed by the message on failure, so
        // the assertion below shows why a login failed.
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
        // Polls for up to 30 seconds, running queued main-looper tasks each round in case the
        // callback is posted there.
        long end = System.currentTimeMillis() + 30000;
        while (login.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(login.get()), login.get() instanceof UserInfo.UserBasicInfo);
    }

    @After
    public void tearDown() {
        bobs.shutdownNow();
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.releaseCache();
        LCChatConfig.LCChatGlobalStorage.getInstance().destory();
        http.stop();
        im.stop();
    }

    /** Bob's jimao to Alice; its guid. */
    private long bobSendsAJimao() {
        // The chat call is built by hand from the full method name and lite marshallers, with no
        // generated ChatService stub; setIsJimao marks the message as a jimao, and the msgId j1 is
        // fixed since one is sent per test.
        Chat.ChatMessageResponse r = ClientCalls.blockingUnaryCall(bobs, MethodDescriptor.create(MethodDescriptor.MethodType.UNARY,
                "outer.chat.ChatService/Chat", ProtoLiteUtils.marshaller(Chat.ChatMessageRequest.getDefaultInstance()),
                ProtoLiteUtils.marshaller(Chat.ChatMessageResponse.getDefaultInstance())), CallOptions.DEFAULT,
                Chat.ChatMessageRequest.newBuilder().setFromUserId(bob.userId).setToUserId(alice.userId).setMsgId("j1").setIsJimao(true)
                        .setCorpId(alice.corpId).setData(Msg.TextMessage.newBuilder().setText("urgent").build().toByteString()).build());
        assertEquals(EErrorCode.OK, r.getRet());
        // The server's guid identifies this jimao in the status queries and in the read call.
        return r.getGuid();
    }

    @Test
    public void readingAJimaoTellsTheSenderAndCompletesItsStatus() throws Exception {
        long guid = bobSendsAJimao();
        Jimao.GetJimaoStatusRequest status = Jimao.GetJimaoStatusRequest.newBuilder().setGuid(guid).setFromUserId(bob.userId).build();
        Jimao.GetJimaoStatusResponse before = JimaoServiceGrpc.newBlockingStub(bobs).getJimaoStatus(status);
        // Before the read the status is 0, and alice is the only user listed as unread.
        assertEquals(0, before.getJimaoStatus());
        assertEquals(java.util.Arrays.asList(alice.userId), before.getUnreadUserIdList());

        // readJimao is given the message type, the sender's id, the corporation and the guid; the
        // last argument is left empty.
        new MessageServiceImpl().readJimao(Msg.EMsgType.CHAT_MSG, bob.userId, alice.corpId, guid, "");

        // After alice's read the same status query returns 1.
        assertEquals(1, JimaoServiceGrpc.newBlockingStub(bobs).getJimaoStatus(status).getJimaoStatus());
        // The read notice is taken from bob's history sync; the first synced unit is expected to
        // be that notice.
        History.MsgGetResponse bobsBox = HistoryServiceGrpc.newBlockingStub(bobs).messageSync(History.MessageSyncRequest.newBuilder().setUserId(bob.userId).build());
        Chat.ChatMessage note = Chat.ChatMessage.parseFrom(bobsBox.getData(0).getData());
        assertEquals(LCMessage.ContentType.JIMAO_READED.value(), note.getMsgContentTypeValue());
        // The notice's payload is a JimaoReadedSignal naming the reader's id, the jimao's guid and
        // the reader's nick.
        Jimao.JimaoReadedSignal read = Jimao.JimaoReadedSignal.parseFrom(note.getData());
        assertEquals(alice.userId, read.getReadUserId());
        assertEquals(guid, read.getGuid());
        assertEquals("Alice", read.getReadNick());

        try {
            // guid + 1 was never issued in this test, so the read must end in an LCException.
            new MessageServiceImpl().readJimao(Msg.EMsgType.CHAT_MSG, bob.userId, alice.corpId, guid + 1, "");
            fail("read a jimao never sent");
        } catch (LCException expected) {
            // the server knows no such jimao
        }
    }
}
