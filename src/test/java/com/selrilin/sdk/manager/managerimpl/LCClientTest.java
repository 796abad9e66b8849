package com.selrilin.sdk.manager.managerimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Chat;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Group;
import com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode;
import com.cmcc.selrilin.proto.outer.Robot;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.selrilin.sdk.LCMessageListener;
import com.selrilin.sdk.LCMessageSendCallBack;
import com.selrilin.sdk.chat.bean.LCAudioMessageBody;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.bean.LCMessageBody;
import com.selrilin.sdk.chat.bean.LCTextMessageBody;
import com.selrilin.sdk.chat.core.LCPoolFactory;
import com.selrilin.sdk.chat.core.repeater.ExcTaskManager;
import com.selrilin.sdk.database.DBFactory;
import com.selrilin.sdk.database.entity.DownloadDBEntity;
import com.selrilin.sdk.database.entity.ExcTaskDBEntity;
import com.selrilin.sdk.database.entity.UploadDBEntity;
import com.selrilin.sdk.manager.imanager.ILCGroupManager;
import com.selrilin.sdk.network.DownloadTask;
import com.selrilin.sdk.network.DownloadTaskListener;

import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.okhttp.OkHttpChannelBuilder;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;

/** The chat SDK's jobs through LCClient against the IM and adapter stand-ins on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class LCClientTest {
    private ImServer im;
    private EnterpriseHttpServer http;
    private ImServer.Account alice;
    private ImServer.Account bob;

    @Before
    public void setUp() throws Exception {
        im = new ImServer().start(0);
        http = new EnterpriseHttpServer("127.0.0.1:" + im.getPort()).start(0);
        alice = im.addUser("13800000001", "Alice", "secret1", "Acme");
        bob = im.addUser("13800000002", "Bob", "secret2", "Acme");
        // the receive cursor is kept per corporation, which the main module names
        MediatorHelper.registerModule(IMain.class, (IMain) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMain.class}, (proxy, method, args) -> method.getName().equals("getCid") ? (Object) alice.corpId : null));
        LCClient.getInstance().init(RuntimeEnvironment.getApplication(), LCAppOptions.newBuilder().build());
        LCChatConfig.ServerConfig.setCustomPortHost(http.getHostPort());
    }

    @After
    public void tearDown() {
        DBFactory.getDBManager().release();
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.releaseCache();
        LCChatConfig.LCChatGlobalStorage.getInstance().destory();
        http.stop();
        im.stop();
    }

    /** Runs the main looper until the value is there (at most 10 s). */
    private static <T> T await(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        T v;
        while ((v = value.call()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return v;
    }

    private Object login() throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        LCClient.getInstance().doLogin(alice.phone, "secret1", Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD,
                new LCLoginCallBack() {
                    @Override
                    public void onSuccess(UserInfo.UserBasicInfo userBasicInfo, String token) {
                        result.set(userBasicInfo);
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        result.set(code + ":" + errorMsg);
                    }
                });
        return await(result::get);
    }

    /** Bob's own client: a chat request straight to the server. */
    private void bobSays(String text) {
        ManagedChannel channel = OkHttpChannelBuilder.forAddress("127.0.0.1", im.getPort()).usePlaintext(true).build();
        try {
            ClientCalls.blockingUnaryCall(channel, MethodDescriptor.create(MethodDescriptor.MethodType.UNARY,
                    "outer.chat.ChatService/Chat", ProtoLiteUtils.marshaller(Chat.ChatMessageRequest.getDefaultInstance()),
                    ProtoLiteUtils.marshaller(Chat.ChatMessageResponse.getDefaultInstance())), io.grpc.CallOptions.DEFAULT,
                    Chat.ChatMessageRequest.newBuilder().setFromUserId(bob.userId).setToUserId(alice.userId).setMsgId("b1")
                            .setMsgContentTypeValue(0).setData(Msg.TextMessage.newBuilder().setText(text).build().toByteString()).build());
        } finally {
            channel.shutdownNow();
        }
    }

    @Test
    public void logInSendATextReceiveOneAndFetchTheHistory() throws Exception {
        Object user = login();
        assertTrue(String.valueOf(user), user instanceof UserInfo.UserBasicInfo);

        final List<LCMessage> received = new CopyOnWriteArrayList<>();
        LCClient.getInstance().messageManager().addMessageListener(new LCMessageListener() {
            @Override
            public void onReceivedChatMessage(List<LCMessage> messages) {
                received.addAll(messages);
            }
        });
        final AtomicReference<Object> sent = new AtomicReference<>();
        LCClient.getInstance().messageManager().setMessageStatusCallback(new LCMessageSendCallBack() {
            @Override
            public void onSuccess(LCMessage message) {
                sent.set(message);
            }

            @Override
            public void onProgress(LCMessage message, int progress) {
            }

            @Override
            public void onError(LCMessage message, int code, String errorString) {
                sent.set(code + ":" + errorString);
            }
        });

        LCClient.getInstance().messageManager().sendMessage(LCMessage.initMessageWithBody(new LCTextMessageBody("hello bob"),
                LCMessage.ChatType.Chat, String.valueOf(bob.userId), alice.corpId));
        Object result = await(sent::get);
        assertTrue(String.valueOf(result), result instanceof LCMessage);
        List<Msg.MessageUnit> bobs = im.inbox(bob.userId);
        assertEquals(1, bobs.size());
        Chat.ChatMessage delivered = Chat.ChatMessage.parseFrom(bobs.get(0).getData());
        assertEquals(alice.userId, delivered.getFromUserId());
        assertEquals("hello bob", Msg.TextMessage.parseFrom(delivered.getData()).getText());

        bobSays("hi alice");
        LCMessage in = await(() -> received.isEmpty() ? null : received.get(0));
        assertEquals(String.valueOf(bob.userId), in.LCMessageEntity().getFrom());
        assertEquals(LCMessage.Direct.RECEIVE.value(), in.LCMessageEntity().getSendOrRecv());
        assertEquals("hi alice", ((LCTextMessageBody) in.LCMessageBody()).getMessageContent());

        // the conversation's history: what Alice sent and what she got
        List<LCMessage> history = LCClient.getInstance().hmsManager().getHistoryMessage(LCMessage.ChatType.Chat,
                String.valueOf(bob.userId), 0, 20);
        assertEquals(2, history.size());
        assertEquals("hi alice", ((LCTextMessageBody) history.get(0).LCMessageBody()).getMessageContent());
        assertEquals("hello bob", ((LCTextMessageBody) history.get(1).LCMessageBody()).getMessageContent());
        assertEquals(LCMessage.Direct.SEND.value(), history.get(1).LCMessageEntity().getSendOrRecv());
    }

    @Test
    public void createAGroupAddAndRemoveAMemberAndRenameIt() throws Exception {
        ImServer.Account carol = im.addUser("13800000003", "Carol", "secret3", "Acme");
        assertTrue(login() instanceof UserInfo.UserBasicInfo);
        ILCGroupManager groups = LCClient.getInstance().groupManager();
        Group.GroupInfo group = groups.createGroup("Team", alice.corpId, Arrays.asList(bob.userId), Arrays.<Long>asList(), "", "");
        assertEquals("Team", group.getGroupName());
        assertEquals(Arrays.asList(String.valueOf(alice.userId), String.valueOf(bob.userId)), group.getCrewList());

        groups.addUsersToGroup(group.getUri(), alice.corpId, Arrays.asList(carol.userId), Arrays.<Long>asList(), "");
        assertEquals(3, groups.getGroupInfoFromServer(group.getUri()).getCrewCount());
        groups.removeUserFromGroup(group.getUri(), alice.corpId, Arrays.asList(bob.userId));
        groups.modifyGroupName(group.getUri(), alice.corpId, "Team B");

        Group.GroupInfo now = groups.getGroupInfoFromServer(group.getUri());
        assertEquals("Team B", now.getGroupName());
        assertEquals(Arrays.asList(String.valueOf(alice.userId), String.valueOf(carol.userId)), now.getCrewList());
    }

    @Test
    public void askTheRobot() throws Exception {
        try {
            LCClient.getInstance().robotManager().getRobotReply("hello");
            fail("asked before logging in");
        } catch (LCException e) {
            assertEquals(LCError.COMMON_NOT_LOGIN_ERROR.getValue(), e.getErrorCode());
        }
        assertTrue(login() instanceof UserInfo.UserBasicInfo);
        im.work.teachRobot("weather", Robot.ERobotClass.CLASS_LINK,
                Robot.ClassLinkData.newBuilder().setUrl("http://127.0.0.1/weather").setText("Sunny").build().toByteString());

        LCMessage link = LCClient.getInstance().robotManager().getRobotReply("the weather today?");
        assertEquals(15, link.LCMessageEntity().getContentType());
        assertEquals("robot", link.LCMessageEntity().getFrom());
        assertEquals(alice.phone, link.LCMessageEntity().getTo());
        JSONObject extra = new JSONObject(link.LCMessageEntity().getExtra());
        assertEquals("http://127.0.0.1/weather", extra.getString("detailUrl"));
        assertEquals("Sunny", extra.getString("text"));

        // untaught, the robot refuses
        try {
            LCClient.getInstance().robotManager().getRobotReply("good morning");
            fail("an untaught request was answered");
        } catch (LCException e) {
            assertEquals(EErrorCode.ROBOT_CORE_REFUSED.getNumber(), e.getErrorCode());
        }
    }

    @Test
    public void aFileMessageIsUploadedOnTheQueueAndDownloadedFromItsLink() throws Exception {
        assertTrue(login() instanceof UserInfo.UserBasicInfo);
        DBFactory.getDBManager().initDataBase(RuntimeEnvironment.getApplication(), String.valueOf(alice.userId), alice.corpId);
        byte[] data = new byte[20000];
        new java.util.Random(7).nextBytes(data);
        File voice = File.createTempFile("voice", ".amr");
        voice.deleteOnExit();
        java.nio.file.Files.write(voice.toPath(), data);
        final List<Object> progress = new CopyOnWriteArrayList<>();
        LCClient.getInstance().messageManager().setMessageStatusCallback(new LCMessageSendCallBack() {
            @Override
            public void onSuccess(LCMessage message) {
                progress.add(message);
            }

            @Override
            public void onProgress(LCMessage message, int percent) {
                progress.add(percent);
            }

            @Override
            public void onError(LCMessage message, int code, String errorString) {
                progress.add(code + ":" + errorString);
            }
        });
        LCMessage message = LCMessage.initMessageWithBody(LCMessageBody.createAudioMessageBody(voice.getPath(), 3),
                LCMessage.ChatType.Chat, String.valueOf(bob.userId), alice.corpId);
        LCClient.getInstance().messageManager().sendMessage(message);
        Object last = await(() -> progress.isEmpty() || progress.get(progress.size() - 1) instanceof Integer ? null : progress.get(progress.size() - 1));
        assertEquals(message, last);
        assertTrue(progress.size() > 3);
        assertEquals(100, progress.get(progress.size() - 2));

        // the Upload row follows the task to the end (HTTP_STATUS_COMPLETED) with the link the server gave
        UploadDBEntity up = DBFactory.getDBManager().getDBUploadService().query(message.getMsgId());
        String link = ((LCAudioMessageBody) message.LCMessageBody()).getOriginalUri();
        assertEquals(Integer.valueOf(5), up.getStatus());
        assertEquals(Long.valueOf(data.length), up.getCompletedSize());
        assertEquals(link, up.getRemoteUrl());
        Chat.ChatMessage delivered = Chat.ChatMessage.parseFrom(im.inbox(bob.userId).get(0).getData());
        assertEquals(link, Msg.AudioMessage.parseFrom(delivered.getData()).getAudioLink());

        // Bob's side: the link fetched by a download task on the SDK's pool
        final List<String> steps = new CopyOnWriteArrayList<>();
        DownloadTaskListener listener = (DownloadTaskListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DownloadTaskListener.class}, (proxy, method, args) -> {
                    if (!steps.contains(method.getName())) {
                        steps.add(method.getName());
                    }
                    return null;
                });
        File got = new File(voice.getParentFile(), "got-" + voice.getName());
        got.deleteOnExit();
        LCPoolFactory.getThreadPoolManager().execute(new DownloadTask("d-" + message.getMsgId(), CommonUtils.getFullLink(link), got.getPath(), listener));
        await(() -> steps.contains("onCompleted") || steps.contains("onError") ? steps : null);
        assertEquals(Arrays.asList("onPrepare", "onStart", "update", "onDownloading", "onCompleted"), steps);
        assertTrue(Arrays.equals(data, java.nio.file.Files.readAllBytes(got.toPath())));
        DownloadDBEntity down = DBFactory.getDBManager().getDBDownloadService().query("d-" + message.getMsgId());
        assertEquals(Integer.valueOf(5), down.getStatus());
        assertEquals(Long.valueOf(data.length), down.getTotalSize());

        // a link the server does not have ends in an error, not in a file
        steps.clear();
        File none = new File(voice.getParentFile(), "none-" + voice.getName());
        LCPoolFactory.getThreadPoolManager().execute(new DownloadTask("d-none", CommonUtils.getFullLink("/upload/others/none"), none.getPath(), listener));
        await(() -> steps.contains("onError") || steps.contains("onCompleted") ? steps : null);
        assertEquals(Arrays.asList("onPrepare", "onError"), steps);
        assertFalse(none.exists());
        assertEquals(Integer.valueOf(4), DBFactory.getDBManager().getDBDownloadService().query("d-none").getStatus());
    }

    @Test
    public void aFileMessagePausedOnItsWayIsNotFailedAndGoesOutWhenResumed() throws Exception {
        assertTrue(login() instanceof UserInfo.UserBasicInfo);
        DBFactory.getDBManager().initDataBase(RuntimeEnvironment.getApplication(), String.valueOf(alice.userId), alice.corpId);
        File voice = File.createTempFile("voice", ".amr");
        voice.deleteOnExit();
        java.nio.file.Files.write(voice.toPath(), new byte[20000]);
        final List<Object> results = new CopyOnWriteArrayList<>();
        LCClient.getInstance().messageManager().setMessageStatusCallback(new LCMessageSendCallBack() {
            @Override
            public void onSuccess(LCMessage message) {
                results.add(message);
            }

            @Override
            public void onProgress(LCMessage message, int percent) {
                if (percent < 100 && results.isEmpty()) {
                    results.add("paused");
                    LCClient.getInstance().messageManager().pauseSendingMessage(message.getMsgId());
                }
            }

            @Override
            public void onError(LCMessage message, int code, String errorString) {
                results.add(code + ":" + errorString);
            }
        });
        final LCMessage message = LCMessage.initMessageWithBody(LCMessageBody.createAudioMessageBody(voice.getPath(), 3),
                LCMessage.ChatType.Chat, String.valueOf(bob.userId), alice.corpId);
        LCClient.getInstance().messageManager().sendMessage(message);
        UploadDBEntity up = await(() -> {
            UploadDBEntity row = DBFactory.getDBManager().getDBUploadService().query(message.getMsgId());
            return row != null && row.getStatus() != 1 ? row : null;
        });
        assertEquals(Integer.valueOf(6), up.getStatus());

        LCClient.getInstance().messageManager().resumeSendingMessage(message.getMsgId());
        await(() -> results.contains(message) ? results : null);
        assertEquals(Arrays.asList("paused", message), results);
        assertEquals(1, im.inbox(bob.userId).size());
    }

    @Test
    public void aMessageSentOfflineWaitsInTheTaskTableAndGoesOutWhenTheNetworkIsBack() throws Exception {
        assertTrue(login() instanceof UserInfo.UserBasicInfo);
        DBFactory.getDBManager().initDataBase(RuntimeEnvironment.getApplication(), String.valueOf(alice.userId), alice.corpId);
        final AtomicReference<Object> sent = new AtomicReference<>();
        LCClient.getInstance().messageManager().setMessageStatusCallback(new LCMessageSendCallBack() {
            @Override
            public void onSuccess(LCMessage message) {
                sent.set(message);
            }

            @Override
            public void onProgress(LCMessage message, int progress) {
            }

            @Override
            public void onError(LCMessage message, int code, String errorString) {
                sent.set(code + ":" + errorString);
            }
        });
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            LCMessage message = LCMessage.initMessageWithBody(new LCTextMessageBody("later"),
                    LCMessage.ChatType.Chat, String.valueOf(bob.userId), alice.corpId);
            LCClient.getInstance().messageManager().sendMessage(message);
            ExcTaskDBEntity row = await(() -> DBFactory.getDBManager().getDBExcTaskService().query(message.getMsgId()));
            assertEquals(String.valueOf(bob.userId), row.getTo());
            assertTrue(im.inbox(bob.userId).isEmpty());

            shadowOf(cm).setActiveNetworkInfo(network);
            assertEquals(message, await(sent::get));
            assertEquals(LCMessage.Status.MSG_SEND_SUCCESS.value(), message.LCMessageEntity().getStatus());
            assertEquals(null, DBFactory.getDBManager().getDBExcTaskService().query(message.getMsgId()));
            Chat.ChatMessage delivered = Chat.ChatMessage.parseFrom(im.inbox(bob.userId).get(0).getData());
            assertEquals("later", Msg.TextMessage.parseFrom(delivered.getData()).getText());
        } finally {
            ExcTaskManager.getInstance().stopRepeater();
        }
    }

    @Test
    public void aReplyThatComesAfterTheWaitIsNotTakenForTheNextMessages() throws Exception {
        assertTrue(login() instanceof UserInfo.UserBasicInfo);
        DBFactory.getDBManager().initDataBase(RuntimeEnvironment.getApplication(), String.valueOf(alice.userId), alice.corpId);
        final List<LCMessage> sent = new CopyOnWriteArrayList<>();
        LCClient.getInstance().messageManager().setMessageStatusCallback(new LCMessageSendCallBack() {
            @Override
            public void onSuccess(LCMessage message) {
                sent.add(message);
            }

            @Override
            public void onProgress(LCMessage message, int progress) {
            }

            @Override
            public void onError(LCMessage message, int code, String errorString) {
            }
        });
        // the server is slow with the first message: it numbers it only after the client's wait
        java.lang.reflect.Field guids = ImServer.class.getDeclaredField("guids");
        guids.setAccessible(true);
        final LCMessage slow = LCMessage.initMessageWithBody(new LCTextMessageBody("slow"),
                LCMessage.ChatType.Chat, String.valueOf(bob.userId), alice.corpId);
        try {
            synchronized (guids.get(im)) {
                LCClient.getInstance().messageManager().sendMessage(slow);
                assertEquals(String.valueOf(bob.userId), await(() -> DBFactory.getDBManager().getDBExcTaskService().query(slow.getMsgId())).getTo());
            }
            final LCMessage next = LCMessage.initMessageWithBody(new LCTextMessageBody("next"),
                    LCMessage.ChatType.Chat, String.valueOf(bob.userId), alice.corpId);
            LCClient.getInstance().messageManager().sendMessage(next);
            assertEquals(next, await(() -> sent.contains(next) ? next : null));
            long guid = 0;
            for (Msg.MessageUnit u : im.inbox(bob.userId)) {
                Chat.ChatMessage m = Chat.ChatMessage.parseFrom(u.getData());
                if (m.getMsgId().equals(next.getMsgId())) {
                    guid = m.getGuid();
                }
            }
            assertEquals(guid, next.LCMessageEntity().getGuid());
        } finally {
            ExcTaskManager.getInstance().stopRepeater();
        }
    }

    @Test
    public void aPullPutOffByANotificationIsTheOnlyOneInFlight() throws Exception {
        assertTrue(login() instanceof UserInfo.UserBasicInfo);
        final List<String> texts = new CopyOnWriteArrayList<>();
        final AtomicInteger inFlight = new AtomicInteger();
        final AtomicBoolean beside = new AtomicBoolean();
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<Long> held = new AtomicReference<>();
        LCClient.getInstance().messageManager().addMessageListener(new LCMessageListener() {
            @Override
            public void onReceivedChatMessage(List<LCMessage> messages) {
                if (inFlight.incrementAndGet() > 1) {
                    beside.set(true);
                }
                try {
                    for (LCMessage m : messages) {
                        String text = ((LCTextMessageBody) m.LCMessageBody()).getMessageContent();
                        texts.add(text);
                        if (text.equals("second")) {
                            // Alice's app is still busy with what this pull brought
                            held.set(System.currentTimeMillis());
                            done.await(30, TimeUnit.SECONDS);
                        }
                    }
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                } finally {
                    inFlight.decrementAndGet();
                }
            }
        });
        java.lang.reflect.Field ntf = LCClient.class.getDeclaredField("ntfListener");
        ntf.setAccessible(true);
        final Object listener = ntf.get(LCClient.getInstance());
        java.lang.reflect.Field delayed = listener.getClass().getDeclaredField("pullRevDelayTaskExist");
        delayed.setAccessible(true);
        final AtomicBoolean putOff = (AtomicBoolean) delayed.get(listener);

        bobSays("first");
        await(() -> texts.contains("first") ? true : null);
        // within the second after that pull: this one is put off
        bobSays("second");
        await(() -> held.get());
        await(() -> System.currentTimeMillis() - held.get() > 1500 ? true : null);
        // a second and more after the put-off pull began, while it is still in flight
        bobSays("third");
        await(() -> beside.get() || putOff.get() ? true : null);
        done.countDown();
        await(() -> texts.contains("third") ? true : null);
        assertFalse(beside.get());
        assertEquals(Arrays.asList("first", "second", "third"), texts);
    }
}
