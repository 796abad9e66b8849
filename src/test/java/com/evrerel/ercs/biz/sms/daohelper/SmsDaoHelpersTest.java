/*
 * Checks the SMS conversation and message DAO helpers against a fresh TestDb in each test. A
 * conversation is stored first, with its members written as a JSON array, and messages are then
 * stored under its id. The tests check paging back through message history, the last message, the
 * order of the conversation list, lookup by members or by create time, and the update event each
 * store posts.
 */
package com.evrerel.ercs.biz.sms.daohelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.biz.sms.event.SMSMessageUpdateEvent;
import com.evrerel.ercs.biz.sms.event.SMSUpdateEvent;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.SMSConversation;
import com.evrerel.ercs.tech.db.bean.SMSMessage;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsDaoHelpersTest {
    /**
     * Opened in setUp and closed in tearDown, so each test starts with an empty "sms.db";
     * events(...) returns the events the helpers posted while it was open.
     */
    private TestDb db;

    @Before
    public void setUp() {
        db = new TestDb("sms.db");
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Stores a conversation whose last and create times are the same instant. Members are
     * serialized in the order given, and lookup by members depends on that order.
     */
    private SMSConversation conversation(String name, long last, List<String> members) {
        SMSConversation c = new SMSConversation();
        c.setConversationName(name);
        c.setLast_time(new Date(last));
        c.setCreate_time(new Date(last));
        c.setGroup_id("g");
        c.setMember_id(JSON.toJSONString(members));
        // The caller then uses getId() on this same object as the messages' conv id.
        SMSConversationDaoHelper.getInstance().addData(c);
        return c;
    }

    @Test
    public void historyComesInPagesOfTenBeforeTheGivenMessageWithSendingShownAsFailed() {
        SMSConversation c = conversation("c", 1, Arrays.asList("1"));
        SMSMessageDaoHelper helper = SMSMessageDaoHelper.getInstance();
        // Twelve messages created at 100 to 1200 ms; only the newest, s12, is stored with status 0
        // and the rest with status 2.
        for (int i = 1; i <= 12; i++) {
            SMSMessage m = new SMSMessage();
            m.setConv_id(c.getId());
            m.setCreate_time(new Date(i * 100L));
            m.setStatus(i == 12 ? 0 : 2);
            m.setContent("s" + i);
            helper.addData(m);
        }
        // One SMSMessageUpdateEvent is posted per stored message.
        assertEquals(12, db.events(SMSMessageUpdateEvent.class).size());

        // With a null anchor the newest ten come back, oldest first: s3 through s12 of the twelve.
        List<SMSMessage> page = helper.getHistory(null, c.getId());
        assertEquals(10, page.size());
        assertEquals("s3", page.get(0).getContent());
        assertEquals("s12", page.get(9).getContent());
        // s12 was stored with status 0 and is read back as 1, the sending message shown as failed.
        assertEquals(1, page.get(9).getStatus().intValue());
        // Anchoring on s3, the oldest of the first page, returns the messages before it; only s1
        // and s2 remain.
        List<SMSMessage> older = helper.getHistory(page.get(0), c.getId());
        assertEquals(Arrays.asList("s1", "s2"), Arrays.asList(older.get(0).getContent(), older.get(1).getContent()));
        assertEquals("s12", helper.getLastMessage(c).getContent());
    }

    @Test
    public void conversationsListNewestFirstAndAreFoundByTheirMembers() {
        conversation("old", 100, Arrays.asList("1", "2"));
        conversation("new", 300, Arrays.asList("3"));
        SMSConversationDaoHelper helper = SMSConversationDaoHelper.getInstance();
        // Each stored conversation posts one SMSUpdateEvent.
        assertEquals(2, db.events(SMSUpdateEvent.class).size());
        // Newest last_time first: "new" at 300 comes before "old" at 100.
        List<SMSConversation> all = helper.getAllData();
        assertEquals("new", all.get(0).getConversationName());
        assertEquals("old", helper.getDataBySingleMember(Arrays.asList("1", "2")).getConversationName());
        // The same members in the other order serialize to a different JSON array, so nothing
        // matches.
        assertNull(helper.getDataBySingleMember(Arrays.asList("2", "1")));
        // Create time must match exactly; "new" was created at 300.
        assertEquals("new", helper.getDataByCreateTime(new Date(300)).getConversationName());
    }
}
