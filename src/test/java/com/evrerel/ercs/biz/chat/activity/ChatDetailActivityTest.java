/*
 * Takes a one-to-one chat with Bob through pinning and muting in its detail screen, checking the
 * stored conversation flags and the notifications Robolectric records. Bob's first message creates
 * the conversation and a notification, and opening the chat clears it. After pin and mute, a new
 * message is stored and counted unread but raises no notification. After unmuting, the next
 * message notifies again. The notification id is derived from the conversation id, so every check
 * reads the same slot.
 */
package com.evrerel.ercs.biz.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.Switch;

import com.cmcc.selrilin.proto.common.Msg;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.message.ChatEnv;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatDetailActivityTest {
    private ChatEnv env;

    @Before
    public void setUp() throws Exception {
        env = new ChatEnv().login();
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
    }

    /**
     * Reads the notification posted under this id from the shadow NotificationManager. Null means
     * nothing is showing there, because it was never posted or has been cancelled.
     */
    private static android.app.Notification notice(int id) {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private void bobSays(String text) {
        // Bob sends with message type 0 and a payload serialized as a TextMessage protobuf.
        env.bobSends(0, Msg.TextMessage.newBuilder().setText(text).build().toByteString());
    }

    @Test
    public void aChatPinnedAndMutedInItsDetailsIsStoredPinnedAndRaisesNoNotificationUntilUnmuted() {
        bobSays("first");
        // Conversations are addressed by the peer's user id as a string, so Bob's first message
        // must create one under that address.
        env.await("Bob's chat", () -> ConversationDaoHelper.getInstance().getConversationByAddress("" + env.bob.userId) != null);
        final Conversation conv = ConversationDaoHelper.getInstance().getConversationByAddress("" + env.bob.userId);
        // The notification id is 105 plus the conversation id, e.g. conversation 3 gives 108.
        // GroupScreensTest uses the same formula.
        final int id = 105 + conv.getId().intValue();
        env.await("the first notification", () -> notice(id) != null);

        MessageActivity2.startMessageActivityFromContactDetail(env.current(), ContactDaoHelper.getInstance().getContactByUid("" + env.bob.userId));
        MessageActivity2 chat = env.awaitScreen(MessageActivity2.class);
        // Opening the conversation cancels its notification, so it is already gone before the
        // detail screen is touched.
        assertNull(notice(id));
        chat.findViewById(R.id.rl_msg_list_title_bar_detail).performClick();
        ChatDetailActivity detail = env.awaitScreen(ChatDetailActivity.class);
        ((Switch) detail.findViewById(R.id.switch_msg_detail_up)).setChecked(true);
        ((Switch) detail.findViewById(R.id.switch_msg_detail_mute)).setChecked(true);
        // Pinning is written straight to the stored conversation, read back by its id as a string,
        // where top becomes 1.
        assertEquals(1, (int) ConversationDaoHelper.getInstance().getDataById("" + conv.getId()).getTop());
        detail.finish();
        chat.finish();
        // Both screens must be destroyed, so the second message arrives while no chat is open and
        // the mute alone decides whether it notifies.
        env.await("back on the list", chat::isDestroyed);

        // muted: a new message is stored and counted, but no notification comes
        bobSays("second");
        // Two stored messages means the second has been written next to the first.
        env.await("stored", () -> MessageDaoHelper.getInstance().getMessageNewSize(conv.getId(), -1, 0).size() == 2);
        // Gives the environment 2500 of run time, so a notification that was going to appear has
        // had its chance before its absence is asserted.
        env.run(2500);
        assertNull(notice(id));
        // Only the second message counts as unread, since the first was read when the chat was
        // opened.
        assertEquals(1, (int) ConversationDaoHelper.getInstance().getDataById("" + conv.getId()).getUnread_count());

        // and unmuted again, the next one is notified
        MessageActivity2.startMessageActivityFromContactDetail(env.current(), ContactDaoHelper.getInstance().getContactByUid("" + env.bob.userId));
        env.awaitScreen(MessageActivity2.class).findViewById(R.id.rl_msg_list_title_bar_detail).performClick();
        detail = env.awaitScreen(ChatDetailActivity.class);
        ((Switch) detail.findViewById(R.id.switch_msg_detail_mute)).setChecked(false);
        detail.finish();
        // After the detail screen finishes, the current screen is taken to be the reopened chat.
        // It is closed too, so the third message arrives with no chat open.
        final MessageActivity2 again = (MessageActivity2) env.current();
        again.finish();
        env.await("back on the list", again::isDestroyed);
        bobSays("third");
        env.await("the third notification", () -> notice(id) != null);
        assertNotNull(notice(id));
    }
}
