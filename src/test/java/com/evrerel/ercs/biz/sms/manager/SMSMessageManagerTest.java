/*
 * Sends a group SMS through SMSMessageManager in a logged-in ChatEnv. It then checks both the
 * SMSSendEvent posted on the default EventBus and the JSON body the HTTP server recorded on PATH.
 * The test registers itself as a subscriber before each test, onEvent stores the event, and
 * awaitSent polls for it through env.await. Teardown unregisters before stopping the environment,
 * so no event reaches a test that has finished.
 */
package com.evrerel.ercs.biz.sms.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.sms.event.SMSSendEvent;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.yqx.message.ChatEnv;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

/** Group SMS sent as the compose screen sends it, from the program's start, through the HTTP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SMSMessageManagerTest {
    /**
     * The path whose posted bodies the HTTP server records; posted(PATH) returns them as a JSON
     * array, one entry per request.
     */
    private static final String PATH = "/neas2/v1/msgs/message";
    private ChatEnv env;
    /**
     * Set from whichever thread posts the event and read by the test thread after awaitSent's
     * wait.
     */
    private final AtomicReference<SMSSendEvent> sent = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        env = new ChatEnv().login();
        // Registration must come before sendMessage, or the result event would pass with no
        // subscriber.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        env.stop();
    }

    /**
     * greenrobot EventBus finds this subscriber method by its onEvent name and parameter type.
     */
    public void onEvent(SMSSendEvent event) {
        sent.set(event);
    }

    private SMSSendEvent awaitSent() {
        env.await("the send result", () -> sent.get() != null);
        return sent.get();
    }

    /**
     * Receivers are given as a JSON array string. The send time is fixed to the minute with
     * seconds at zero, so its formatted value is known in advance.
     */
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

        SMSSendEvent event = awaitSent();
        assertSame(message, event.getMessage());
        assertEquals(SMSSendEvent.STATUS_SUCCESS, event.getStatus());
        JSONObject posted = env.starter.http.posted(PATH).getJSONObject(0);
        // The "to" field is DES-encrypted; decrypted, it is the receivers joined by commas in
        // array order.
        assertEquals("13900000001,13900000002", DESEncrypt_iv.decrypt(posted.getString("to")));
        // the sender is the logged-in account in its corporation
        assertEquals(env.alice.phone, posted.getString("from"));
        assertEquals("" + env.alice.corpId, posted.getString("corp_id"));
        assertEquals("" + env.alice.userId, posted.getString("user_id"));
        assertEquals("Acme", posted.getString("corpname"));
        assertEquals("明天九点开会", posted.getString("sign"));
        // The send time is posted as year-month-day hours:minutes:seconds, with milliseconds
        // dropped.
        assertEquals("2030-03-05 09:30:00", posted.getString("send_time"));
        assertEquals("true", posted.getString("hide"));
    }

    @Test
    public void aServerThatCannotBeReachedReportsFailure() throws Exception {
        // With the HTTP server stopped, the request fails, and the manager still posts an event,
        // with STATUS_FAILED.
        env.starter.http.stop();
        SMSMessageManager.sendMessage(message("[\"13900000001\"]", "hi"));
        assertEquals(SMSSendEvent.STATUS_FAILED, awaitSent().getStatus());
    }
}
