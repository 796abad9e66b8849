/*
 * Feeds hand-built MessageUnit lists into MsgReceiveParser.parseMessageUnit and checks which units
 * become LCMessage objects and how their fields are filled. The second argument selects history
 * mode, which keeps units that live parsing drops, such as the user's own group messages. The
 * chat, group and newAdmin builders wrap a ChatMessage, GroupMessage or GroupSignal into the unit
 * type the parser dispatches on. Group signals are also checked for the listener calls they cause,
 * through a proxy registered on LCClient's group manager. Login in setup gives the user id me,
 * which senders and receivers are compared with.
 */
package com.selrilin.sdk.chat.core.launcher.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cmcc.selrilin.proto.common.Enum;
import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Chat;
import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.yqx.message.ChatEnv;
import com.google.protobuf.ByteString;
import com.selrilin.sdk.LCGroupChangeListener;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.bean.LCTextMessageBody;
import com.selrilin.sdk.common.LCMember;
import com.selrilin.sdk.manager.managerimpl.LCClient;
import com.selrilin.sdk.utils.IdWorker;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules by which pulled message units become messages (MsgReceiveParser, GroupSignalParser). */
@RunWith(RobolectricTestRunner.class)
public class MsgReceiveParserTest {
    private ChatEnv env;
    /**
     * alice's user id; the tests make it sender, receiver, new admin or actor to see how each case
     * is parsed.
     */
    private long me;

    @Before
    public void login() throws Exception {
        // from the program's start: Alice logged in (her id, her corporation's receive cursor)
        env = new ChatEnv().login();
        me = env.alice.userId;
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
    }

    /**
     * A serialised TextMessage, the payload every chat and group unit here carries in its data
     * field.
     */
    private static ByteString text(String s) {
        return Msg.TextMessage.newBuilder().setText(s).build().toByteString();
    }

    /**
     * Every chat unit has content type 0 and the text hi plus its msgId, so a parsed body can be
     * traced to its unit; retracted sets the unit's own flag, not a retract payload.
     */
    private static Msg.MessageUnit chat(long from, long to, String msgId, long guid, boolean retracted) {
        Chat.ChatMessage m = Chat.ChatMessage.newBuilder().setFromUserId(from).setToUserId(to).setMsgId(msgId)
                .setFromNick("n" + from).setGuid(guid).setMsgContentTypeValue(0).setData(text("hi " + msgId)).build();
        return Msg.MessageUnit.newBuilder().setMsgType(Msg.EMsgType.CHAT_MSG).setIsRetracted(retracted)
                .setData(m.toByteString()).build();
    }

    /**
     * Group messages all go to uri g1 with text content and get a new guid from IdWorker on each
     * call.
     */
    private static Msg.MessageUnit group(long from, String msgId) {
        Group.GroupMessage m = Group.GroupMessage.newBuilder().setFromUserId(from).setMsgId(msgId).setUri("g1")
                .setGuid(IdWorker.getInstance().nextId()).setMsgContentType(Msg.EMsgContentType.TEXT).setData(text("all")).build();
        return Msg.MessageUnit.newBuilder().setMsgType(Msg.EMsgType.GROUP_MSG).setData(m.toByteString()).build();
    }

    @Test
    public void unitsAreDedupedRetractionsSkippedAndOwnGroupMessagesKeptOnlyInHistory() {
        long guid = IdWorker.getInstance().nextId();
        // Six units: m1 twice, a retracted m2, alice's own group message, another member's group
        // message and a chat from alice to herself. All three chats share one guid, yet self is
        // kept, so the guid alone never makes a unit a duplicate.
        List<Msg.MessageUnit> units = Arrays.asList(chat(200, me, "m1", guid, false), chat(200, me, "m1", guid, false),
                chat(200, me, "m2", guid, true), group(me, "g-own"), group(300, "g-other"), chat(me, me, "self", guid, false));

        List<LCMessage> live = MsgReceiveParser.parseMessageUnit(units, false);
        // Live mode keeps 3 of the 6: m1 once, g-other and the self message, in unit order.
        assertEquals(3, live.size());
        LCMessage first = live.get(0);
        assertEquals("m1", first.LCMessageEntity().getMsgId());
        assertEquals(LCMessage.Direct.RECEIVE.value(), first.LCMessageEntity().getSendOrRecv());
        assertEquals("hi m1", ((LCTextMessageBody) first.LCMessageBody()).getMessageContent());
        // The creation time is restored by IdWorker from the guid; the chat carries no separate
        // time field.
        assertEquals(IdWorker.getInstance().restore(guid), first.LCMessageEntity().getCreateTime());
        assertEquals("g-other", live.get(1).LCMessageEntity().getMsgId());
        // a message to oneself gets an id of its own, and counts as sent
        assertNotEquals("self", live.get(2).LCMessageEntity().getMsgId());
        assertEquals(LCMessage.Direct.SEND.value(), live.get(2).LCMessageEntity().getSendOrRecv());

        // History mode on the same list keeps 4: the live three plus g-own, which lands second as
        // it follows m1 in unit order.
        List<LCMessage> history = MsgReceiveParser.parseMessageUnit(units, true);
        assertEquals(4, history.size());
        assertEquals("g-own", history.get(1).LCMessageEntity().getMsgId());
        // A null list yields null, not an empty list.
        assertNull(MsgReceiveParser.parseMessageUnit(null, false));
    }

    @Test
    public void aRetractionNamesTheRetractedMessageAndWhoRetractedIt() {
        // The retracted message's guid differs from the guid of the retract message that names it.
        long retracted = IdWorker.getInstance().nextId();
        Chat.ChatMessage m = Chat.ChatMessage.newBuilder().setFromUserId(200).setToUserId(me).setMsgId("r1")
                .setGuid(IdWorker.getInstance().nextId()).setMsgContentTypeValue(LCMessage.ContentType.RETRACT.value())
                .setData(Msg.RetractMessage.newBuilder().setRetractGuid(retracted).build().toByteString()).build();
        LCMessage r = MsgReceiveParser.parseMessageUnit(Arrays.asList(Msg.MessageUnit.newBuilder()
                .setMsgType(Msg.EMsgType.CHAT_MSG).setData(m.toByteString()).build()), false).get(0);
        // The parsed entity carries the retracted message's guid, not the retract message's own
        // guid.
        assertEquals(retracted, r.LCMessageEntity().getGuid());
        // This ChatMessage sets no fromNick, and the notice starts with the bare sender id 200.
        assertEquals("200撤回了一条消息", r.LCMessageEntity().getExtra());
    }

    /**
     * Builds a BE_ADMIN_SIGNAL in group g1 (named Team) in which the actor makes admin an
     * administrator from the MEMBER role; only the listed receivers are added to the signal.
     */
    private Msg.MessageUnit newAdmin(long actor, long admin, long... receivers) {
        Group.BeAdminSignal signal = Group.BeAdminSignal.newBuilder()
                .setActor(Group.Crew.newBuilder().setUserId(actor).setNick("Carol").build())
                .addAdmins(Group.BeAdminSignal.NewAdmin.newBuilder()
                        .setAdmin(Group.Crew.newBuilder().setUserId(admin).setNick("Dan").build())
                        .setOldRole(Enum.CrewType.MEMBER).build()).build();
        Group.GroupSignal.Builder g = Group.GroupSignal.newBuilder()
                .setGroupInfo(Group.GroupInfo.newBuilder().setUri("g1").setGroupName("Team").build())
                .setGuid(IdWorker.getInstance().nextId()).setSignalType(Group.GroupSignal.ESignalType.BE_ADMIN_SIGNAL)
                .setData(signal.toByteString());
        for (long r : receivers) {
            g.addReceiver(r);
        }
        return Msg.MessageUnit.newBuilder().setMsgType(Msg.EMsgType.GROUP_SIGNAL).setData(g.build().toByteString()).build();
    }

    @Test
    public void adminSignalReachesOnlyItsReceiversWithTextFromTheirSide() {
        final List<Object[]> calls = new ArrayList<Object[]>();
        // The proxy answers every listener method with null and records only the arguments of
        // onAdminChanged, so calls counts admin changes reported to listeners.
        LCClient.getInstance().groupManager().addGroupChangeListener((LCGroupChangeListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{LCGroupChangeListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onAdminChanged")) {
                        calls.add(args);
                    }
                    return null;
                }));

        // A change between users 300 and 400 that does not list alice as a receiver gives no
        // message and no listener call.
        assertTrue(MsgReceiveParser.parseMessageUnit(Arrays.asList(newAdmin(300, 400, 300, 400)), false).isEmpty());
        assertTrue(calls.isEmpty());

        // With alice as receiver and new admin, the text is written from her side and names the
        // actor by nick.
        List<LCMessage> toMe = MsgReceiveParser.parseMessageUnit(Arrays.asList(newAdmin(300, me, 300, me)), false);
        assertEquals("Carol设置你成为管理员", toMe.get(0).LCMessageEntity().getExtra());
        // Of the listener arguments, index 1 is the group uri and index 3 the new admin as an
        // LCMember, whose user name is the id as a string.
        assertEquals("g1", calls.get(0)[1]);
        LCMember admin = (LCMember) calls.get(0)[3];
        assertEquals(String.valueOf(me), admin.getMemberUserName());
        assertEquals(LCMember.MemberShip.Admin, admin.getMemberShip());

        // With alice as actor, parsed in history mode, the text names the new admin by nick, and
        // calls stays at 1, so this signal makes no listener call.
        List<LCMessage> byMe = MsgReceiveParser.parseMessageUnit(Arrays.asList(newAdmin(me, 400, me, 400)), true);
        assertEquals("你设置Dan成为管理员", byMe.get(0).LCMessageEntity().getExtra());
        assertEquals(1, calls.size());
    }
}
