/*
 * Drives Alice's group screens against groups Bob creates on ImServer: the group list, the group
 * chat, its detail screen, the @-member chooser and group notifications. Each test waits for Bob's
 * group to reach the local store, then opens it through the UI, acts and checks the outcome both
 * on screen and on the server. Bob's server inbox is the place where Alice's outgoing group
 * messages are inspected. Rows are read through ChatEnv.rows or forced into layout with row(), and
 * every asynchronous effect is polled with env.await rather than assumed.
 */
package com.evrerel.ercs.biz.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.message.ChatEnv;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ImServer;

@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {
    private ChatEnv env;
    private ImServer.Account carol;

    @Before
    public void setUp() throws Exception {
        env = new ChatEnv();
        // Carol is registered before login, so she already exists on the server when Alice's
        // session starts and can be put in a group by the second test.
        carol = env.im.addUser("13800000003", "Carol", "secret3", "Acme");
        env.login();
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
    }

    static View row(RecyclerView list, int position) {
        // Forces a measure and layout pass at a fixed 480 by 2000 size, so the RecyclerView binds
        // its children. findViewByPosition only returns laid-out children and gives null
        // otherwise.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String title(MessageActivity2 chat) {
        // The title has the form name(member count), e.g. "Team(2)" for Bob and Alice.
        return ((TextView) chat.findViewById(R.id.tv_msg_list_title_bar_title)).getText().toString();
    }

    private List<Group.GroupMessage> groupMessages() throws Exception {
        List<Group.GroupMessage> out = new ArrayList<>();
        // Collects the group messages held in Bob's inbox on ImServer, skipping other message
        // types and decoding each unit's payload. Parsing can fail, hence throws Exception.
        for (Msg.MessageUnit u : env.im.inbox(env.bob.userId)) {
            if (u.getMsgType() == Msg.EMsgType.GROUP_MSG) {
                out.add(Group.GroupMessage.parseFrom(u.getData()));
            }
        }
        return out;
    }

    @Test
    public void aGroupBobMadeIsListedChattedInAndRenamed() throws Exception {
        final Group.GroupInfo team = env.bobCreatesGroup("Team");
        final MessageActivity2 chat = openFromGroupList(team);
        assertEquals("Team(2)", title(chat));
        ((EditText) chat.findViewById(R.id.send_et)).setText("hi all");
        chat.findViewById(R.id.send_btn).performClick();
        // Exactly one group message in Bob's inbox means the text just typed went out once.
        env.await("Bob's group message", () -> groupMessages().size() == 1);
        Group.GroupMessage sent = groupMessages().get(0);
        assertEquals(team.getUri(), sent.getUri());
        assertEquals("hi all", Msg.TextMessage.parseFrom(sent.getData()).getText());
        // stored with the guid the server gave it, at the time it was sent
        env.await("sent", () -> MessageDaoHelper.getInstance().getDataByPacketId(sent.getMsgId()).getStatus() == 2);
        Message mine = MessageDaoHelper.getInstance().getDataByPacketId(sent.getMsgId());
        assertEquals(sent.getGuid(), mine.getGuid().longValue());
        // The stored time must be within 60000 ms of the test's own clock. The time's text is the
        // failure message.
        assertTrue(mine.getTime().toString(), Math.abs(System.currentTimeMillis() - mine.getTime().getTime()) < 60000);

        // the group's details show its members, and a new name goes to the server and the title
        chat.findViewById(R.id.rl_msg_list_title_bar_detail).performClick();
        ChatDetailActivity detail = env.awaitScreen(ChatDetailActivity.class);
        // Only checks that the member count text mentions 2, Bob and Alice.
        assertTrue(((TextView) detail.findViewById(R.id.tv_msg_detail_group_members)).getText().toString().contains("2"));
        detail.findViewById(R.id.ll_msg_detail_group_name).performClick();
        env.await("the name dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_input)).setText("Core");
        input.findViewById(R.id.dialog_ok_btn).performClick();
        // The rename has reached the chat title once it reads Core(2). The detail label and the
        // server's group info are then checked as well.
        env.await("renamed", () -> "Core(2)".equals(title(chat)));
        assertEquals("Core", ((TextView) detail.findViewById(R.id.tv_msg_detail_set_group_name)).getText().toString());
        assertEquals("Core", env.groupInfo(team.getUri()).getGroupName());

        // leaving the group takes Alice off it on the server
        detail.findViewById(R.id.ll_msg_detail_quit_group).performClick();
        // Requiring a dialog other than input keeps the rename dialog, if it is still the latest,
        // from being taken for the quit confirmation.
        env.await("the quit dialog", () -> ShadowDialog.getLatestDialog() != input && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        env.await("Alice left", () -> !env.im.groupMembers(team.getUri()).contains(env.alice.userId));
        // Bob, who created the group, is then its only member.
        assertEquals(Collections.singletonList(env.bob.userId), env.im.groupMembers(team.getUri()));
    }

    @Test
    public void aGroupBobMadeWithAliceAndCarolOpensWithItsThreeMembersAndOneNotice() throws Exception {
        final Group.GroupInfo team = env.bobCreatesGroup("周报小组", carol.userId);
        // The conversation is created by Bob's creation notice. Background work is awaited after
        // it appears, before the conversation is read back and its chat opened.
        env.await("the notice", () -> ConversationDaoHelper.getInstance().getConversationByAddress(team.getUri()) != null);
        env.awaitBackground();
        Conversation c = ConversationDaoHelper.getInstance().getConversationByAddress(team.getUri());
        MessageActivity2.startMessageActivityFromConversation(env.current(), c.getId());
        MessageActivity2 chat = env.awaitScreen(MessageActivity2.class);
        // Three members are counted: Bob, Alice and Carol.
        assertEquals("周报小组(3)", title(chat));
        List<String> rows = ChatEnv.rows((RecyclerView) chat.findViewById(R.id.lv_message));
        // The creation notice naming Bob and the group must be the chat's only row. The full row
        // list is the failure message.
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Bob创建了群聊「周报小组」"));
    }

    @Test
    public void aGroupMessageComingInWhileTheGroupsChatIsOpenIsStoredRead() {
        final Group.GroupInfo team = env.bobCreatesGroup("Team");
        final MessageActivity2 chat = openFromGroupList(team);
        final RecyclerView messages = (RecyclerView) chat.findViewById(R.id.lv_message);
        // Bob sends with message type 0 while Alice has the group chat open.
        env.bobSendsToGroup(team.getUri(), 0, Msg.TextMessage.newBuilder().setText("lunch?").build().toByteString());
        env.await("lunch? in the chat", () -> ChatEnv.rows(messages).toString().contains("lunch?|"));
        Conversation c = ConversationDaoHelper.getInstance().getConversationByAddress(team.getUri());
        // A message arriving into the open chat leaves the conversation's unread count at 0.
        assertEquals(0, (int) ConversationDaoHelper.getInstance().getDataById(c.getId() + "").getUnread_count());
    }

    /** The group's chat, opened from Alice's group list (as the contacts tab opens it). */
    private MessageActivity2 openFromGroupList(final Group.GroupInfo team) {
        // The group must reach the local group store first, since the list below is expected to
        // hold exactly this one group.
        env.await("the group signalled", () -> GroupDaoHelper.getInstance().getGroupByGroupId(team.getUri()) != null);
        GroupListActivity.startGroupListActivity(env.current());
        GroupListActivity groups = env.awaitScreen(GroupListActivity.class);
        final RecyclerView list = (RecyclerView) groups.findViewById(R.id.lv_group_list);
        // Both a count of 1 and a laid-out first row are awaited, because the click needs the
        // row's view.
        env.await("the group listed", () -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null);
        row(list, 0).findViewById(R.id.rl_group_list_item).performClick();
        return env.awaitScreen(MessageActivity2.class);
    }

    @Test
    public void anAtTypedInAGroupChatChoosesAnotherMemberWhoGetsTheMessageAsAMention() throws Exception {
        Group.GroupInfo team = env.bobCreatesGroup("Team");
        MessageActivity2 chat = openFromGroupList(team);
        EditText input = (EditText) chat.findViewById(R.id.send_et);
        // Typing "@" with the cursor after it is what opens the member chooser.
        input.setText("@");
        input.setSelection(1); // where typing leaves the cursor
        ContactChoiceActivity choice = env.awaitScreen(ContactChoiceActivity.class);
        // the members but Alice herself
        RecyclerView members = (RecyclerView) choice.findViewById(R.id.contact_rv);
        // The chooser lists the group's members except the current user, so only Bob's row
        // appears.
        List<String> rows = ChatEnv.rows(members);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).contains("Bob|"));
        members.getLayoutManager().findViewByPosition(0).findViewById(R.id.main_rl).performClick();
        // Picking Bob finishes the chooser with a result.
        assertTrue(choice.isFinishing());
        // Robolectric does not pass the result back on its own, so the chooser's result intent is
        // handed to the chat by hand. The chat then inserts "@Bob " with a trailing space.
        shadowOf(chat).receiveResult(choice.getIntent(), android.app.Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        assertEquals("@Bob ", input.getText().toString());

        input.append("lunch?");
        chat.findViewById(R.id.send_btn).performClick();
        env.await("Bob's group message", () -> groupMessages().size() == 1);
        Group.GroupMessage sent = groupMessages().get(0);
        assertEquals(team.getUri(), sent.getUri());
        // The message goes out as an AtMessage that keeps the full typed text and lists Bob's id
        // as the mentioned member.
        Msg.AtMessage at = Msg.AtMessage.parseFrom(sent.getData());
        assertEquals("@Bob lunch?", at.getText());
        assertEquals(Collections.singletonList(env.bob.userId), at.getAtMemberList());
    }

    @Test
    public void aGroupMessageNamingAliceIsNotifiedAsSuchUnderTheGroupsName() {
        final Group.GroupInfo team = env.bobCreatesGroup("Team");
        env.await("the group signalled", () -> GroupDaoHelper.getInstance().getGroupByGroupId(team.getUri()) != null);
        env.bobSendsToGroup(team.getUri(), 0, Msg.TextMessage.newBuilder().setText("lunch?").build().toByteString());
        // Unread reaching 1 before the mention is sent keeps the two messages in order.
        env.await("one stored", () -> {
            Conversation c = ConversationDaoHelper.getInstance().getConversationByAddress(team.getUri());
            return c != null && c.getUnread_count() == 1;
        });
        // The second message carries type 5 and an AtMessage naming Alice's user id.
        env.bobSendsToGroup(team.getUri(), 5, Msg.AtMessage.newBuilder().setText("@Alice lunch?").addAtMember(env.alice.userId).build().toByteString());
        env.await("both stored", () -> {
            Conversation c = ConversationDaoHelper.getInstance().getConversationByAddress(team.getUri());
            return c != null && c.getUnread_count() == 2;
        });
        // The same formula as in ChatDetailActivityTest: 105 plus the conversation id.
        final int id = 105 + ConversationDaoHelper.getInstance().getConversationByAddress(team.getUri()).getId().intValue();
        // Polls until the text starts with the two-message count prefix, since a notification for
        // the first message alone may show up first.
        env.await("the notification of both", () -> notice(id) != null
                && String.valueOf(notice(id).extras.getCharSequence(android.app.Notification.EXTRA_TEXT)).startsWith("[2条]"));
        android.app.Notification n = notice(id);
        assertEquals("Team", String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)));
        // The title is the group name. The text joins the count prefix, a mention marker, the
        // sender's name and the latest message's text.
        assertEquals("[2条][有人@我]Bob:@Alice lunch?", String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)));
    }

    /**
     * Reads the notification under this id from the shadow NotificationManager, or null if none is
     * showing.
     */
    private static android.app.Notification notice(int id) {
        return shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(id);
    }
}
