/*
 * Exercises the chat DAO helpers for conversations, messages, notification settings and group
 * members against a TestDb that is opened fresh for each test and closed after it. The small
 * factories below insert as they build, and each object's id is read back afterwards to link
 * messages to conversations. TestDb records the events the helpers post, so a test clears them and
 * then inspects only those raised by the step under test.
 */
package com.evrerel.ercs.biz.chat.daohelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evrerel.ercs.biz.chat.event.ConvChangeEvent;
import com.evrerel.ercs.biz.chat.event.MessageDbOperateEvent;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupMember;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.db.bean.Notification;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatDaoHelpersTest {
    private TestDb db;

    @Before
    public void setUp() {
        db = new TestDb("chat.db");
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Inserts a conversation with the given pin flag, edit time in milliseconds and unread count;
     * callers then use c.getId(), so addData must fill in the id.
     */
    private Conversation conversation(String address, int top, long edit, int unread) {
        Conversation c = new Conversation();
        c.setRecipient_address(address);
        c.setTop(top);
        c.setEdit_date(new Date(edit));
        c.setUnread_count(unread);
        ConversationDaoHelper.getInstance().addData(c);
        return c;
    }

    /**
     * Inserts a message with fixed content type and direction values, whose content is "m" plus
     * its time, so results can be identified by time alone.
     */
    private Message message(long conv, long time, int status, int read) {
        Message m = new Message();
        m.setConversation_id(String.valueOf(conv));
        m.setTime(new Date(time));
        m.setStatus(status);
        m.setRead(read);
        m.setContent_type(0);
        m.setSend_recv(1);
        m.setContent("m" + time);
        MessageDaoHelper.getInstance().addData(m);
        return m;
    }

    /**
     * Joins the messages' times with spaces, so a page such as times 30 and 40 becomes "30 40" and
     * its order and bounds fit one string.
     */
    private static String times(List<Message> list) {
        StringBuilder b = new StringBuilder();
        for (Message m : list) {
            b.append(m.getTime().getTime()).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void storingAMessagePostsItsConversationEventsAndUpdatesTheConversation() {
        Conversation c = conversation("1001", 0, 1, 0);
        // Events from creating the conversation are cleared, so only those from the message insert
        // are counted.
        db.events.clear();
        message(c.getId(), 10, 2, 1);

        List<MessageDbOperateEvent> ops = db.events(MessageDbOperateEvent.class);
        assertEquals(1, ops.size());
        assertEquals(MessageDbOperateEvent.TYPE_INSERT, ops.get(0).getType());
        assertEquals(String.valueOf(c.getId()), ops.get(0).getConv_id());
        assertEquals(ConvChangeEvent.TYPE_INSERT, db.events(ConvChangeEvent.class).get(0).getEventType());
        // The insert also updates its conversation row: the last content becomes "m10", and the
        // unread count goes from 0 to 1, so read value 1 counts as unread.
        Conversation stored = ConversationDaoHelper.getInstance().getDataById(String.valueOf(c.getId()));
        assertEquals("m10", stored.getMsg_content());
        assertEquals(1, stored.getUnread_count().intValue());
    }

    @Test
    public void pagesOfHistoryAndNewMessagesComeOldestFirstWithoutDrafts() {
        Conversation c = conversation("1002", 0, 1, 0);
        List<Message> stored = new ArrayList<>();
        // Five messages at times 10 to 50 whose ids follow insert order, so stored.get(4) is the
        // one at 50.
        for (long t = 10; t <= 50; t += 10) {
            stored.add(message(c.getId(), t, 2, 0));
        }
        // Its time, 45, lies inside the pages below, yet no expected string holds 45, so rows with
        // status -1 are left out.
        message(c.getId(), 45, -1, 0); // draft
        // c.getId() + 1 is another conversation; its time 35 shows in no page, so every query
        // filters by conversation.
        message(c.getId() + 1, 35, 2, 0); // other conversation

        // the pages are bounded by the id of the first or last message shown
        MessageDaoHelper helper = MessageDaoHelper.getInstance();
        // History before the message at 50: size 2 gives the two nearest older ones, 30 and 40,
        // still oldest first, and size 0 gives all four older ones.
        assertEquals("30 40", times(helper.getMessageHistorySize(c.getId(), stored.get(4).getId(), 2)));
        assertEquals("10 20 30 40", times(helper.getMessageHistorySize(c.getId(), stored.get(4).getId(), 0)));
        // A bound of -1 gives the newest two, 40 and 50; bounded by the message at 20 with room
        // for 5, only the three after it come back.
        assertEquals("40 50", times(helper.getMessageNewSize(c.getId(), -1, 2)));
        assertEquals("30 40 50", times(helper.getMessageNewSize(c.getId(), stored.get(1).getId(), 5)));
        // By time with the false flag, date 30 yields 10 and 20, so the boundary time itself is
        // excluded in this mode.
        assertEquals("10 20", times(helper.getMessageNewSizeByTime(c.getId(), new Date(30), 5, false)));
    }

    @Test
    public void conversationsListPinnedFirstNewestEditFirst() {
        conversation("a", 0, 100, 0);
        conversation("b", 1, 50, 0);
        conversation("c", 0, 300, 0);
        conversation("d", 1, 80, 0);
        StringBuilder order = new StringBuilder();
        for (Conversation c : ConversationDaoHelper.getInstance().getAllOrderData()) {
            order.append(c.getRecipient_address());
        }
        // Pinned rows (top 1) come first, and within each group the newest edit comes first: d(80)
        // before b(50), then c(300) before a(100).
        assertEquals("dbca", order.toString());
        assertEquals("1", ConversationDaoHelper.getInstance().getConversationByAddress("b").getTop().toString());
        // An unknown address yields null rather than an empty conversation.
        assertNull(ConversationDaoHelper.getInstance().getConversationByAddress("zz"));
    }

    @Test
    public void unreadTotalLeavesOutMutedConversationsAndReadingClearsTheMessages() {
        Conversation loud = conversation("2001", 0, 1, 0);
        Conversation muted = conversation("2002", 0, 1, 0);
        message(loud.getId(), 1, 2, 1);
        message(loud.getId(), 2, 2, 1);
        message(muted.getId(), 3, 2, 1);
        Notification mute = new Notification();
        mute.set_address("2002");
        // Notify value 1 on address 2002 removes that conversation from the total, so three unread
        // messages count as 2.
        mute.set_notify(1);
        NotificationDaoHelper.getInstance().addData(mute);
        assertEquals(2, ConversationDaoHelper.getInstance().getConversationUnreadNum());

        db.events.clear();
        // The false flag is passed as given; the event posted is TYPE_NO_EFFECT, and the total
        // drops to 0 because both of loud's messages now have read 0.
        ConversationDaoHelper.getInstance().markConversationReaded(String.valueOf(loud.getId()), false);
        assertEquals(ConvChangeEvent.TYPE_NO_EFFECT, db.events(ConvChangeEvent.class).get(0).getEventType());
        assertEquals(0, ConversationDaoHelper.getInstance().getConversationUnreadNum());
        for (Object m : MessageDaoHelper.getInstance().getAllMessageByConversation(loud.getId())) {
            assertEquals(0, ((Message) m).getRead().intValue());
        }
    }

    @Test
    public void groupMembersAreFoundReplacedAndDeletedPerGroup() {
        GroupMemberDaoHelper helper = GroupMemberDaoHelper.getInstance();
        // Three memberships: member 7 in g1 and g2, member 8 in g1.
        for (String[] gm : new String[][]{{"g1", "7"}, {"g1", "8"}, {"g2", "7"}}) {
            GroupMember m = new GroupMember();
            m.setGroupId(gm[0]);
            m.setMemberId(gm[1]);
            m.setMemberShip(1);
            helper.addData(m);
        }
        GroupMember seven = helper.getDataByMemberId("g1", "7").get(0);
        seven.setMemberShip(2);
        // addData on a row already stored replaces it rather than adding one, so g1 still has two
        // members and 7's membership is now 2.
        helper.addData(seven);
        assertEquals(2, helper.getDataByGroupId("g1").size());
        assertEquals(2, helper.getDataByMemberId("g1", "7").get(0).getMemberShip().intValue());

        // Deletion is scoped to the group: member 7 stays in g2.
        helper.deleteDataByMemberId("g1", "7");
        assertTrue(helper.getDataByMemberId("g1", "7").isEmpty());
        assertEquals(1, helper.getDataByMemberId("g2", "7").size());
    }
}
