package com.selrilin.sdk.manager.managerimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cmcc.selrilin.proto.common.Enum;
import com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode;
import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Group;
import com.cmcc.selrilin.proto.outer.GroupServiceGrpc;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.bean.LCTextMessageBody;
import com.selrilin.sdk.manager.imanager.ILCGroupManager;

import io.grpc.ManagedChannel;
import io.grpc.okhttp.OkHttpChannelBuilder;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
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
 * The group manager's list, quit, ownership and history jobs through LCClient against the IM
 * stand-in, with Bob acting from his own connection.
 */
@RunWith(RobolectricTestRunner.class)
public class LCGroupManagerTest {
    private ImServer im;
    private EnterpriseHttpServer http;
    private ImServer.Account alice;
    private ImServer.Account bob;
    /**
     * Bob's own channel to the IM port; his calls skip LCClient and carry his user id in each
     * request, so they never touch Alice's logged-in session.
     */
    private ManagedChannel bobs;

    @Before
    public void setUp() throws Exception {
        im = new ImServer().start(0);
        http = new EnterpriseHttpServer("127.0.0.1:" + im.getPort()).start(0);
        alice = im.addUser("13800000001", "Alice", "secret1", "Acme");
        bob = im.addUser("13800000002", "Bob", "secret2", "Acme");
        // Only getCid gets an answer (Alice's corp id); every other IMain method gets null, which
        // would throw NullPointerException on unboxing if a caller used a method with a primitive
        // return.
        MediatorHelper.registerModule(IMain.class, (IMain) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMain.class}, (proxy, method, args) -> method.getName().equals("getCid") ? (Object) alice.corpId : null));
        LCClient.getInstance().init(RuntimeEnvironment.getApplication(), LCAppOptions.newBuilder().build());
        LCChatConfig.ServerConfig.setCustomPortHost(http.getHostPort());
        bobs = OkHttpChannelBuilder.forAddress("127.0.0.1", im.getPort()).usePlaintext(true).build();
        // login() returns a UserBasicInfo on success, a "code:message" string on failure, and null
        // on timeout; only the first passes this check.
        assertTrue(login() instanceof UserInfo.UserBasicInfo);
    }

    @After
    public void tearDown() {
        bobs.shutdownNow();
        // Client state is released before the servers stop, so the connection manager is not left
        // holding a channel to a closed port.
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.releaseCache();
        LCChatConfig.LCChatGlobalStorage.getInstance().destory();
        http.stop();
        im.stop();
    }

    /**
     * Polls for up to 30 s, idling the main looper each round so callbacks posted to the main
     * thread can run; on timeout it returns the last value, which may be null.
     */
    private static <T> T await(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        T v;
        while ((v = value.call()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return v;
    }

    /**
     * Both callbacks write to the same reference, so whichever fires first ends the wait in await.
     */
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

    private GroupServiceGrpc.GroupServiceBlockingStub bob() {
        return GroupServiceGrpc.newBlockingStub(bobs);
    }

    private static int code(LCException e) {
        return e.getErrorCode();
    }

    @Test
    public void aMemberWhoQuitsSeesTheGroupDisabledAndTheOwnerMayNotQuit() throws Exception {
        ILCGroupManager groups = LCClient.getInstance().groupManager();
        // Alice creates the group and is its owner, and Bob is its only other member.
        Group.GroupInfo team = groups.createGroup("Team", alice.corpId, Arrays.asList(bob.userId), Collections.<Long>emptyList(), "", "");
        List<Group.CrewInGroup> mine = groups.getGroupListFromServer(alice.corpId, 0);
        assertEquals(1, mine.size());
        assertEquals(Enum.EEnable.ENABLED, mine.get(0).getEnable());
        // The modification stamp from the first listing is passed back later as the since value,
        // so that listing returns only groups changed after it.
        long seen = mine.get(0).getModified();

        try {
            // An owner's exit is refused, and the refusal reaches the caller as an LCException
            // carrying GROUP_OWNER_CAN_NOT_EXIT.
            groups.exitGroup(team.getUri(), alice.corpId);
            fail("the owner left");
        } catch (LCException e) {
            assertEquals(EErrorCode.GROUP_OWNER_CAN_NOT_EXIT.getNumber(), code(e));
        }
        // Bob, still a plain member, cannot kick the owner; the refusal comes back in the
        // response's ret field rather than as an exception.
        assertEquals(EErrorCode.GROUP_REQUESTER_IS_NOT_OWNER_OR_ADMIN, bob().kick(Group.KickRequest.newBuilder().setUri(team.getUri())
                .setKickerUserId(bob.userId).addBekickedUserId(alice.userId).build()).getRet());

        // Once ownership is handed to Bob, Alice may leave, and the server's member list holds
        // only Bob.
        groups.handoverOwner(team.getUri(), String.valueOf(bob.userId));
        groups.exitGroup(team.getUri(), alice.corpId);
        assertEquals(Arrays.asList(bob.userId), im.groupMembers(team.getUri()));
        // The group Alice left still comes back in her changed list, marked DISABLED rather than
        // left out.
        List<Group.CrewInGroup> changed = groups.getGroupListFromServer(alice.corpId, seen);
        assertEquals(1, changed.size());
        assertEquals(Enum.EEnable.DISABLED, changed.get(0).getEnable());

        // Bob, the owner now, sees the hand-over and Alice's leaving in the crew list
        Group.GetCrewListResponse crew = bob().getCrewList(Group.GetCrewListRequest.newBuilder().setUri(team.getUri()).setUserId(bob.userId).build());
        for (Group.CrewDetail c : crew.getCrewDetailList()) {
            assertEquals(c.getUserId() == bob.userId ? Enum.EEnable.ENABLED : Enum.EEnable.DISABLED, c.getEnable());
            assertEquals(c.getUserId() == bob.userId ? Enum.CrewType.OWNER : Enum.CrewType.MEMBER, c.getRole());
        }
        // Alice stays in the crew list as a disabled MEMBER, so the count is 2 and not 1.
        assertEquals(2, crew.getCrewDetailCount());
    }

    @Test
    public void theGroupHistoryComesNewestFirstFromBeforeTheGivenGuidAndRemovedMessagesStayAway() throws Exception {
        ILCGroupManager groups = LCClient.getInstance().groupManager();
        Group.GroupInfo team = groups.createGroup("Team", alice.corpId, Arrays.asList(bob.userId), Collections.<Long>emptyList(), "", "");
        for (String text : new String[]{"one", "two", "three"}) {
            // Bob sends straight to the server, with each message's id equal to its text and
            // content type 0 carrying TextMessage bytes.
            assertEquals(EErrorCode.OK, bob().sendGroupMessage(Group.GroupMessageRequest.newBuilder().setUri(team.getUri()).setFromUserId(bob.userId)
                    .setMsgId(text).setMsgContentTypeValue(0).setData(Msg.TextMessage.newBuilder().setText(text).build().toByteString()).build()).getRet());
        }
        // A guid of 0 asks for the newest page; with a count of 2 that is "three" then "two".
        List<LCMessage> latest = LCClient.getInstance().hmsManager().getHistoryMessage(LCMessage.ChatType.GroupChat, team.getUri(), 0, 2);
        assertEquals(Arrays.asList("three", "two"), Arrays.asList(text(latest.get(0)), text(latest.get(1))));

        // Paging back from the guid of "two" with room for 5 returns "one" and then one
        // SIGNAL-type entry, which is older than all three texts.
        List<LCMessage> older = LCClient.getInstance().hmsManager().getHistoryMessage(LCMessage.ChatType.GroupChat, team.getUri(),
                latest.get(1).LCMessageEntity().getGuid(), 5);
        assertEquals("one", text(older.get(0)));
        assertEquals(2, older.size());
        assertEquals(LCMessage.ContentType.SIGNAL.value(), older.get(1).LCMessageEntity().getContentType());

        // After "three" is deleted, the newest single message is "two".
        LCClient.getInstance().hmsManager().deleteMessage(LCMessage.ChatType.GroupChat, team.getUri(),
                Arrays.asList(latest.get(0).LCMessageEntity().getGuid()));
        assertEquals("two", text(LCClient.getInstance().hmsManager().getHistoryMessage(LCMessage.ChatType.GroupChat, team.getUri(), 0, 1).get(0)));
    }

    private static String text(LCMessage m) {
        // Only text bodies can be read here; the SIGNAL entry is checked by content type instead.
        return ((LCTextMessageBody) m.LCMessageBody()).getMessageContent();
    }
}
